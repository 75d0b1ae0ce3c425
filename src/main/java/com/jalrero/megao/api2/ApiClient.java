/*
 * Turns app-level requests into RxJava Observables through one lazily created singleton that
 * inherits its service lookup, body building and transformer helpers from ApiClient2. Each public
 * method shapes its arguments into what the service call expects: optional query maps, lowercase
 * MD5 password digests, JSON or multipart bodies, and fixed flag strings. It then calls a service
 * from getDefaultService(), or from getService(sortedMap) when key parameters must go with the
 * request, and composes getTransformer(). Most results are then passed to ensureInitThen, while a
 * smaller set is returned without it. The only state held here is the singleton reference; the
 * image upload is the one chain that picks its own threads.
 */
package com.jalrero.megao.api2;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.entity.ApiAboutMeBean;
import com.jalrero.megao.entity.ApiAfterSaleBean;
import com.jalrero.megao.entity.ApiAgentShareBean;
import com.jalrero.megao.entity.ApiAlbumShareRecordBean;
import com.jalrero.megao.entity.ApiAnalysisAddressBean;
import com.jalrero.megao.entity.ApiCustomerServiceDetailBean;
import com.jalrero.megao.entity.ApiDiscountAuthorityBean;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.ApiExplainBean;
import com.jalrero.megao.entity.ApiExpressDescBean;
import com.jalrero.megao.entity.ApiFileUpdateBean;
import com.jalrero.megao.entity.ApiGoodsBrandListBean;
import com.jalrero.megao.entity.ApiGoodsListBean;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.entity.ApiIdBean;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.ApiIntegralRuleDataBean;
import com.jalrero.megao.entity.ApiInviteCodeBean;
import com.jalrero.megao.entity.ApiJpusCleanBindingBean;
import com.jalrero.megao.entity.ApiLevelBean;
import com.jalrero.megao.entity.ApiMaxAddressNumBean;
import com.jalrero.megao.entity.ApiMsmBean;
import com.jalrero.megao.entity.ApiOnlineServiceBean;
import com.jalrero.megao.entity.ApiPayStatusBean;
import com.jalrero.megao.entity.ApiPrivacyPolicyDataBean;
import com.jalrero.megao.entity.ApiSKUBean;
import com.jalrero.megao.entity.ApiSeniorAgencyIntroductionBean;
import com.jalrero.megao.entity.ApiServiceTokenBean;
import com.jalrero.megao.entity.ApiShopNoticsBean;
import com.jalrero.megao.entity.ApiSplashAdvBean;
import com.jalrero.megao.entity.ApiStoreCodeBean;
import com.jalrero.megao.entity.ApiStoreConfigsBean;
import com.jalrero.megao.entity.ApiUpdateBindBean;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.entity.ApiVersionUpdateBean;
import com.jalrero.megao.entity.ApiWareHouseNoticeDataBean;
import com.jalrero.megao.entity.CheckHasPermissionBean;
import com.jalrero.megao.entity.account.ApiLoginStatusBean;
import com.jalrero.megao.entity.account.ApiLogoutApplyBean;
import com.jalrero.megao.entity.account.ApiLogoutApplyStatusBean;
import com.jalrero.megao.entity.account.ApiLogoutProtocolBean;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.jalrero.megao.entity.account.ApiRegisterCreateBean;
import com.jalrero.megao.entity.account.ApiRegisterProtocolDataBean;
import com.jalrero.megao.entity.account.ApiResetPwdBean;
import com.jalrero.megao.entity.agent.ApiAdjustPriceConfigBean;
import com.jalrero.megao.entity.agent.ApiAgentBaseGoodsListBean;
import com.jalrero.megao.entity.agent.ApiBalancesBean;
import com.jalrero.megao.entity.agent.ApiBalancesLogBean;
import com.jalrero.megao.entity.agent.ApiBankcardBean;
import com.jalrero.megao.entity.agent.ApiDividendBean;
import com.jalrero.megao.entity.agent.ApiDividendListBean;
import com.jalrero.megao.entity.agent.ApiDividendTimeBean;
import com.jalrero.megao.entity.agent.ApiRefundProgressBean;
import com.jalrero.megao.entity.agent.ApiTagGoodsListBean;
import com.jalrero.megao.entity.agent.ApiWithdrawCreateBean;
import com.jalrero.megao.entity.agent.ApiWithdrawListBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.entity.area.ApiAddressListBean;
import com.jalrero.megao.entity.area.ApiAreaBean;
import com.jalrero.megao.entity.area.ApiAreaCodeBean;
import com.jalrero.megao.entity.auth.ApiWxAuthStateBean;
import com.jalrero.megao.entity.cart.ApiCartBean;
import com.jalrero.megao.entity.cart.ApiCartNumBean;
import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.entity.category.ApiCategoryGoodsBean;
import com.jalrero.megao.entity.category.ApiCategoryParentDataBean;
import com.jalrero.megao.entity.category.ApiEditCategoryDataBean;
import com.jalrero.megao.entity.express.ApiExpressBean;
import com.jalrero.megao.entity.goods.ApiAlbumCateBean;
import com.jalrero.megao.entity.goods.ApiBrandValueListBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.entity.goods.ApiGoodsLableListBean;
import com.jalrero.megao.entity.goods.ApiSearchsBean;
import com.jalrero.megao.entity.goods.ApiSimilarGoodsBean;
import com.jalrero.megao.entity.goods.ApiSkuValueListBean;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.entity.integralmall.ApiIntegralGoodsListBean;
import com.jalrero.megao.entity.msg.ApiShopMsgListBean;
import com.jalrero.megao.entity.msg.ApiShopNoticeListBean;
import com.jalrero.megao.entity.order.APiPayStatusBean;
import com.jalrero.megao.entity.order.ApiAliPayBean;
import com.jalrero.megao.entity.order.ApiHelpPayOrderInfoBean;
import com.jalrero.megao.entity.order.ApiNewOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiNewRefundConfirmBean;
import com.jalrero.megao.entity.order.ApiNewRefundGoodsListBean;
import com.jalrero.megao.entity.order.ApiNewRefundOrderListBean;
import com.jalrero.megao.entity.order.ApiOrderAddBean;
import com.jalrero.megao.entity.order.ApiOrderAddTwoBean;
import com.jalrero.megao.entity.order.ApiOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiOrderIsRefundBean;
import com.jalrero.megao.entity.order.ApiOrderListBean;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;
import com.jalrero.megao.entity.order.ApiPayerListBean;
import com.jalrero.megao.entity.order.ApiPointListBean;
import com.jalrero.megao.entity.order.ApiQfPayBean;
import com.jalrero.megao.entity.order.ApiRefundConfirmBean;
import com.jalrero.megao.entity.order.ApiRefundGoodsListBean;
import com.jalrero.megao.entity.order.ApiRefundOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiRefundOrderListBean;
import com.jalrero.megao.entity.order.ApiRefundReasonBean;
import com.jalrero.megao.entity.order.ApiWxPayBean;
import com.jalrero.megao.entity.order.OrderSettlementCartBean;
import com.jalrero.megao.entity.replenish.ApiClendarRedPickBean;
import com.jalrero.megao.entity.replenish.ApiShelfReplenishGoodsListBean;
import com.jalrero.megao.entity.request.RqRefundSubmitBean;
import com.jalrero.megao.entity.store.ApiStartUsingTemplateBean;
import com.jalrero.megao.entity.store.ApiStoreTemplateBean;
import com.jalrero.megao.entity.video.ApiVideoBean;
import com.jalrero.megao.entity.vipintegral.ApiIntegralChannelListBean;
import com.jalrero.megao.entity.vipintegral.ApiIntegralDetailListBean;
import com.jalrero.megao.entity.vipintegral.ApiStoreSpendRecordListBean;
import com.jalrero.megao.entity.vipintegral.ApiVipInfoBean;
import com.jalrero.megao.entity.visits.ApiMemberListBean;
import com.jalrero.megao.entity.visits.ApiVisiterInfoBean;
import com.jalrero.megao.entity.visits.ApiVisitsGoodsData;
import com.jalrero.megao.entity.visits.ApiVisitsListBean;
import com.jalrero.megao.entity.warehouse.ApiWarehouseConfirmOrderBean;
import com.jalrero.megao.entity.withdraw.ApiWithDrawAcountStatusBean;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 这是接口请求入口类
 */
public class ApiClient extends ApiClient2 {

    /**
     * Lazily created shared client; it stays null until the first getInstance() call and is never
     * reset afterwards.
     */
    private static ApiClient instance;

    /**
     * Private so that getInstance() is the only way to obtain a client.
     */
    private ApiClient() {
    }

    /**
     * Double-checked lazy creation: the unlocked null check skips the lock once the client exists,
     * and the lock is taken only while it may still be missing.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // Checked again under the lock so that a thread that was blocked while another
                // thread created the client returns that client instead of building a second one.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    // ----------------------------- 封装body ------------------------------------

    public static final String IMAGE_TYPE = "image/*";

    /**
     * 将JSON字符串封装成RequestBody
     */
    private RequestBody toJsonBody(String json) {
        // Used only by confirmWarehouseOrder; other JSON senders use the inherited toRequestBody.
        // OkHttp's String overload encodes the text as UTF-8 when the media type names no charset.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
    //---------------------------------------------------------------------------


    public Observable<ApiInviteCodeBean> getInviteCode() {
        // Shows the pattern most methods below follow: take the service, make the call, compose
        // getTransformer() so the result arrives as the bean type, and pass the Observable to
        // ensureInitThen.
        return ensureInitThen(getDefaultService()
                .getInviteCode()
                .compose(getTransformer()));
    }

    /**
     * Takes the same three phone arguments as sendMsmVerify and sendVerification; only the service
     * call differs (registration SMS here).
     */
    public Observable<ApiMsmBean> sendMsm(String pre, String preId, String phone) {
        return ensureInitThen(getDefaultService()
                .getRegisterSms(pre, preId, phone)
                .compose(getTransformer()));
    }

    /**
     * Same arguments as sendMsm but requests the forgotten-password SMS, so the caller picks the
     * flow by choosing the method.
     */
    public Observable<ApiMsmBean> sendMsmVerify(String pre, String preId, String phone) {
        return ensureInitThen(getDefaultService()
                .getForgetPasswordSms(pre, preId, phone)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> submitPasswordCode(String code, String password) {
        // The password leaves the device only as an MD5 hex digest, lowercased here; a null
        // password would make the hash call fail before any Observable is returned.
        String newStr = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        return ensureInitThen(getDefaultService()
                .ChangePassword(code, newStr)
                .compose(getTransformer()));
    }


    /**
     * Fetches privacy policy content with no parameters.
     */
    public Observable<ApiPrivacyPolicyDataBean> getPrivacyPolicy() {
        return ensureInitThen(getDefaultService()
                .getPrivacyPolicy()
                .compose(getTransformer()));
    }

    /**
     * Fetches the registration agreement that sits beside the privacy policy on sign-up screens.
     */
    public Observable<ApiRegisterProtocolDataBean> getRegisterProtocol() {
        return ensureInitThen(getDefaultService()
                .getRegisterProtocol()
                .compose(getTransformer()));
    }

    /**
     * Fetches registration setup data; no caller input is sent.
     */
    public Observable<ApiRegisterCreateBean> getRegisterCreate() {
        return ensureInitThen(getDefaultService()
                .getRegisterCreate()
                .compose(getTransformer()));
    }

    /**
     * Unlike nearly every other call here, the init request is returned without ensureInitThen.
     */
    public Observable<ApiInitBean> getInit() {
        return getDefaultService()
                .getInit()
                .compose(getTransformer());
    }

    /**
     * Sends the raw address text for the server to split into fields; the text is not trimmed or
     * checked here.
     */
    public Observable<ApiAnalysisAddressBean> analyzeAddress(String content) {
        return ensureInitThen(getDefaultService()
                .analysisAddress(content)
                .compose(getTransformer()));
    }

    /**
     * Issued without ensureInitThen, with a fixed argument rather than a caller value.
     */
    public Observable<ApiJpusCleanBindingBean> getJpusCleanBinding() {
        return getDefaultService()
                .getJPushPruneAliasBindingDevice("")
                .compose(getTransformer());
    }

    /**
     * Both password fields are hashed one by one, so the server compares two digests; this request
     * goes out without ensureInitThen.
     */
    public Observable<ApiEmptyDataBean> registerFull(String name, String mobilePrefix,
                                             String mobilePrefixId, String phone,
                                             String code, String password,
                                             String confirmPassword) {

        String md5Password = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        String md5PasswordConfirm = EncryptUtils.encryptMD5ToString(confirmPassword).toLowerCase();
        return getDefaultService()
                .postAddCustomer(name, mobilePrefix, mobilePrefixId, phone, code, md5Password, md5PasswordConfirm)
                .compose(getTransformer());
    }

    /**
     * Picks one of three register calls. An empty password means registration by phone code only;
     * with a password and both prefix fields empty, registerByCode is used; otherwise the prefixed
     * call is used. Example: pre="", preId="", password="abc" takes the second branch, while
     * pre="86", preId="1", password="abc" takes the third.
     */
    public Observable<ApiRegisterBean> register(String pre, String preId, String phone, String code, String password) {
        if (TextUtils.isEmpty(password)) {
            return ensureInitThen(getDefaultService()
                    .registerByPhoneCode(pre, preId, phone, code)
                    .compose(getTransformer()));
        } else if (TextUtils.isEmpty(pre) && TextUtils.isEmpty(preId)) {
            // Reached only when a password is present and neither prefix value is set, so this
            // call carries no country prefix.
            return ensureInitThen(getDefaultService()
                    .registerByCode(phone, code, password)
                    .compose(getTransformer()));
        } else {
            // Only this branch computes the digest, because the first branch sends no password at
            // all.
            String md5Password = EncryptUtils.encryptMD5ToString(password).toLowerCase();
            return ensureInitThen(getDefaultService()
                    .registerByPhone(pre, preId, phone, code, md5Password)
                    .compose(getTransformer()));
        }

    }

    /**
     * Resets the password after SMS verification; the new password is sent as its lowercase MD5
     * digest alongside the phone, prefix and code.
     */
    public Observable<ApiResetPwdBean> resetPwd(String pre, String preId, String phone, String code, String pwd) {
        String md5Password = EncryptUtils.encryptMD5ToString(pwd).toLowerCase();
        return ensureInitThen(getDefaultService()
                .resetPwd(pre, preId, phone, code, md5Password)
                .compose(getTransformer()));
    }

    // -------------  get config info-------------------------------------------------------------
    public Observable<ApiAreaCodeBean> getAreaCode() {

        // Loads the phone-prefix list used by the prefix/preId pairs that the SMS and login calls
        // take.
        return ensureInitThen(getDefaultService().getAreaCode().compose(getTransformer()));
    }

    /**
     * Loads one level of the region tree; level and parentId are forwarded as given, so the caller
     * walks the tree by passing the id chosen at the level above.
     */
    public Observable<ApiAreaBean> getAreas(int level, String parentId) {

        return ensureInitThen(getDefaultService().getJDArea(level, parentId).compose(getTransformer()));
    }

    public Observable<ApiSplashAdvBean> getSplashAdv() {

        // Fetches splash-screen advertising data.
        return ensureInitThen(getDefaultService()
                .getSplashAdv()
                .compose(getTransformer()));
    }

    public Observable<ApiIntegralRuleDataBean> getIntegralRule() {

        // Fetches the points rule text.
        return ensureInitThen(getDefaultService()
                .getIntegralRule()
                .compose(getTransformer()));
    }

    public Observable<ApiVersionUpdateBean> getVersionUpdate() {

        // Both version-check arguments are fixed in the code; the caller cannot supply its own.
        return ensureInitThen(getDefaultService()
                .getVersions(2, String.valueOf(80))
                .compose(getTransformer()));
    }

    public Observable<ApiSearchsBean> getSearchs() {

        // Fetches search data such as suggested terms; it takes no parameters.
        return ensureInitThen(getDefaultService()
                .getSearch()
                .compose(getTransformer()));
    }

    public Observable<ApiOnlineServiceBean> getOnlineService() {

        // Fetches online customer-service data.
        return ensureInitThen(getDefaultService()
                .getOnlineService()
                .compose(getTransformer()));
    }

    public Observable<ApiExplainBean> getExplain() {
        // Not passed through ensureInitThen, like getDiscountAuthority and
        // getSeniorAgencyIntroduction below.
        return getDefaultService()
                .getInterpret()
                .compose(getTransformer());
    }

    public Observable<ApiDiscountAuthorityBean> getDiscountAuthority() {
        // Returned straight from the transformer without ensureInitThen.
        return getDefaultService()
                .getDiscountAuthority()
                .compose(getTransformer());
    }

    public Observable<ApiExpressDescBean> getExpressDesc() {
        // Fetches the shipping description copy.
        return ensureInitThen(getDefaultService()
                .getExpressDesc()
                .compose(getTransformer()));
    }

    public Observable<ApiSeniorAgencyIntroductionBean> getSeniorAgencyIntroduction() {
        // Another call that skips ensureInitThen.
        return getDefaultService()
                .getSeniorAgencyIntroduction()
                .compose(getTransformer());
    }

    public Observable<ApiStoreCodeBean> getStoreCode() {
        // Requests the user's QR code through getUserQrcode and maps it to the store-code bean.
        return ensureInitThen(getDefaultService()
                .getUserQrcode()
                .compose(getTransformer()));
    }

    public Observable<ApiVideoBean> getVideo(String videoId) {
        // Requests playback authorisation for one video id; the id is forwarded as is.
        return ensureInitThen(getDefaultService()
                .getVideoPlayAuth(videoId)
                .compose(getTransformer()));
    }


    public Observable<ApiEmptyDataBean> addGoodsToTag(String goodsId, String tagId) {

        // Attaches one goods id to one tag id; both are strings and are not checked here.
        return ensureInitThen(getDefaultService()
                .setGoodsTag(goodsId, tagId)
                .compose(getTransformer()));
    }

    public Observable<ApiIdBean> addGoodsToCategory(String goodsId, String cateId) {
        // Links goods to a category and returns an id bean rather than an empty one, so the caller
        // receives the created link's id.
        return ensureInitThen(getDefaultService()
                .postAgencyGoodsId(goodsId, cateId)
                .compose(getTransformer()));
    }

    public Observable<ApiAgentBaseGoodsListBean> getAgentBaseGoods(int page, String firstCataId, String secondCataId, String thirdCataId, String goodsName) {

        // Only page is always sent; each filter below is added only when non-empty, so a null or
        // "" filter is left out of the query instead of being sent blank.
        Map<String, String> querys = new HashMap<>();
        querys.put("page", String.valueOf(page));

        if (!TextUtils.isEmpty(firstCataId)) {
            // The filters here use the goods_cat_id_* and name keys, which differ from
            // first_cate_id and goods_name in getShelfReplenishGoods; the two maps are not
            // interchangeable.
            querys.put("goods_cat_id_first", firstCataId);
        }

        if (!TextUtils.isEmpty(secondCataId)) {
            querys.put("goods_cat_id_second", secondCataId);
        }

        if (!TextUtils.isEmpty(thirdCataId)) {
            querys.put("goods_cat_id_third", thirdCataId);
        }

        if (!TextUtils.isEmpty(goodsName)) {
            querys.put("name", goodsName);
        }

        return ensureInitThen(getDefaultService()
                .getBaseGoodlist(querys)
                .compose(getTransformer()));
    }

    public Observable<ApiShelfReplenishGoodsListBean> getShelfReplenishDefault(int page, String firstCataId, String secondCataId, String thirdCataId, String goodsName, String showDate) {
        // Fixes type to 0, which falls through to the replenish list in getShelfReplenishGoods.
        return getShelfReplenishGoods(0, page, firstCataId, secondCataId, thirdCataId, goodsName, showDate);
    }


    /**
     * Builds one shared query map and then chooses among three list endpoints by type; page is
     * always present and every other key is optional.
     */
    public Observable<ApiShelfReplenishGoodsListBean> getShelfReplenishGoods(int type, int page, String firstCataId, String secondCataId, String thirdCataId, String goodsName, String showDate) {

        Map<String, String> querys = new HashMap<>();
        // Page goes in as a string since the map only holds strings.
        querys.put("page", String.valueOf(page));


        if (!TextUtils.isEmpty(firstCataId)) {
            querys.put("first_cate_id", firstCataId);
        }

        if (!TextUtils.isEmpty(secondCataId)) {
            querys.put("second_cate_id", secondCataId);
        }

        if (!TextUtils.isEmpty(thirdCataId)) {
            querys.put("third_cate_id", thirdCataId);
        }

        if (!TextUtils.isEmpty(goodsName)) {
            querys.put("goods_name", goodsName);
        }

        if (!TextUtils.isEmpty(showDate)) {
            // Date is also optional, so an empty showDate asks for the list without a date filter.
            querys.put("date", showDate);
        }

        // type 1 and 2 use their own lists, any other type the default one
        if (type == 1) {
            // Example: type=1, page=2, firstCataId="5" and every other filter empty gives the map
            // {page=2, first_cate_id=5}, sent to the shelf list. Type 2 sends the same map to the
            // adjust list, and any other value, negative ones included, falls through to the
            // replenish list.
            return ensureInitThen(getDefaultService()
                    .getShopGoodsShelfList(querys)
                    .compose(getTransformer()));
        } else if (type == 2) {
            return ensureInitThen(getDefaultService()
                    .getShopGoodsAdjustList(querys)
                    .compose(getTransformer()));
        }

        return ensureInitThen(getDefaultService()
                .getshopGoodsReplenishList(querys)
                .compose(getTransformer()));
    }


    public Observable<ApiCategoryBean> getCategoryTree() {

        // Loads the whole goods category tree.
        return ensureInitThen(getDefaultService()
                .getGoodsCategorys()
                .compose(getTransformer()));
    }

    public Observable<ApiCategoryParentDataBean> getCategoryParent(String parent_id, String is_goods_num, String is_category_null) {

        // The three arguments are strings passed through unchanged; no default is applied here
        // when they are null.
        return ensureInitThen(getDefaultService()
                .getCategoryParentData(parent_id, is_goods_num, is_category_null)
                .compose(getTransformer()));
    }

    public Observable<ApiCategoryGoodsBean> getCategoryGoods(int page) {

        // Despite the method name, the service call is getCollectGoods and only the page number is
        // sent.
        return ensureInitThen(getDefaultService()
                .getCollectGoods(page)
                .compose(getTransformer()));

    }

    public Observable<ApiCategoryGoodsBean> getCategoryGoodsById(String categoryId) {
        // Loads goods for one category id using the single-argument getGoodses overload.
        return ensureInitThen(getDefaultService()
                .getGoodses(categoryId)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> saveCategory(String id, String parent_id, String name, String logo, int level) {

        // A null id selects creation; any non-null id, even an empty one, selects update.
        if (id == null) {

            // Only creation sends level; the update call below has no level argument.
            return ensureInitThen(getDefaultService()
                    .addCategoryParentData(parent_id, name, logo, level)
                    .compose(getTransformer()));

        } else {

            // The update keeps the original id and can move the category by giving a new
            // parent_id.
            return ensureInitThen(getDefaultService()
                    .updateCategoryParentData(id, parent_id, name, logo)
                    .compose(getTransformer()));
        }

    }

    public Observable<ApiEmptyDataBean> addCategory(String parent_id, String name, String logo, int sort, int level) {

        return ensureInitThen(getDefaultService()
                .addCategoryParentData(parent_id, name)
                .compose(getTransformer()));
    }

    public Observable<ApiEditCategoryDataBean> getEditCategory(String id) {

        // Loads the data needed to edit one category.
        return ensureInitThen(getDefaultService()
                .getEditCategoryData(id)
                .compose(getTransformer()));
    }

    // --------------  分类 api  ----------------------------
    public Observable<ApiCategoryBean> getCategoryList() {
        // Loads categories through the level-three category endpoint, using the same bean type as
        // getCategoryTree.
        return ensureInitThen(getDefaultService()
                .getLevelThreeCategorys()
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> removeItem(String id) {
        // Deletes by id through deleteById; deleteRecord below sends the same request.
        return ensureInitThen(getDefaultService()
                .deleteById(id)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> removeById(String id) {
        // Category deletion uses its own endpoint, distinct from removeItem.
        return ensureInitThen(getDefaultService()
                .deleteCategory(id)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> sortCategory(String id, List<String> ids) {
        // Sends the parent id and the ordered child id list; the order of ids in the list is the
        // order that is sent.
        return ensureInitThen(getDefaultService()
                .categorySort(id, ids)
                .compose(getTransformer()));
    }

    public Observable<ApiUserInfoBean> getUserInfo(int open) {
        // The open flag is forwarded as an int with no checking here.
        return ensureInitThen(getDefaultService().getUserInfos(open).compose(getTransformer()));
    }

    /**
     * Updates avatar, nickname or both. If both are null it returns an error Observable without
     * any request; if both are set it runs two requests one after the other.
     */
    public Observable<ApiEmptyDataBean> updateProfile(String headimg, String nickName) {

        if (headimg == null && nickName == null) {
            // Failing through the Observable rather than throwing lets callers handle this case in
            // their normal onError path.
            return Observable.error(new IllegalArgumentException("headimg and nickName are both null"));
        }
        if (headimg != null && nickName != null) {
            // Avatar goes first and the nickname request starts only after the avatar result
            // arrives; if the avatar request fails, the nickname is never sent.
            return updateProfile(headimg, null).flatMap(new Function<ApiEmptyDataBean, ObservableSource<ApiEmptyDataBean>>() {
                @Override
                public ObservableSource<ApiEmptyDataBean> apply(ApiEmptyDataBean bean) throws Exception {
                    return updateProfile(null, nickName);
                }
            });
        }
        // Both-null and both-set are handled above, so here exactly one value is non-null and the
        // nested conditional always picks setHeadimg or setUserName.
        return ensureInitThen((headimg != null && nickName == null
                ? getDefaultService().setHeadimg(headimg)
                : headimg == null && nickName != null
                ? getDefaultService().setUserName(nickName)
                : null).compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> updateShopInfo(String shop_headimg_id, String shop_name, String desc, String realname) {
        // Sends shop avatar id, shop name, description and real name together in one request.
        return ensureInitThen(getDefaultService()
                .postStoreConfigs(shop_headimg_id, shop_name, desc, realname)
                .compose(getTransformer()));
    }


    public Observable<ApiEmptyDataBean> saveStoreConfigs(ApiStoreConfigsBean.ApiStoreConfigsItem item) {

        // item.generateMap() runs as soon as this method is called, so a null item throws straight
        // away instead of being delivered through the Observable.
        return ensureInitThen(getDefaultService()
                .postAgencyConfigs(item.generateMap())
                .compose(getTransformer()));

    }

    public Observable<ApiStoreConfigsBean> getStoreConfigs() {
        // Reads the store configuration that saveStoreConfigs writes.
        return ensureInitThen(getDefaultService()
                .getStoreConfigs()
                .compose(getTransformer()));
    }

    public Observable<ApiShopNoticsBean> getShopNotice(String id) {
        // Loads one notice by id through getNoticsById.
        return ensureInitThen(getDefaultService()
                .getNoticsById(id)
                .compose(getTransformer()));
    }

    public Observable<ApiShopNoticeListBean> getShopNoticeList(int page) {
        // Shop notice list by page; getNoticeList below uses a different endpoint but the same
        // bean type.
        return ensureInitThen(getDefaultService()
                .getShopNoticeList(page)
                .compose(getTransformer()));
    }

    public Observable<ApiShopNoticeListBean> getNoticeList(int page) {
        // Paged notices from getNotics, parsed into the same list bean as getShopNoticeList.
        return ensureInitThen(getDefaultService()
                .getNotics(page)
                .compose(getTransformer()));
    }

    public Observable<ApiShopMsgListBean> getShopMsgList(int page) {
        // Paged shop messages.
        return ensureInitThen(getDefaultService()
                .getShopMessages(page)
                .compose(getTransformer()));
    }

    public Observable<ApiUpdateBindBean> getUpdateBind() {
        // Calls updateBind with no arguments and maps the result to the bind bean.
        return ensureInitThen(getDefaultService()
                .updateBind()
                .compose(getTransformer()));
    }

    // -------------- goods api ----------------------------------------------------------


    public Observable<ApiGoodsListBean> getGoodsListByQuery(int page, Map<String, String> querys) {
        // The caller owns the filter map; page is sent as a separate argument, so it should not
        // also be put in querys.
        return ensureInitThen(getDefaultService()
                .getGoodses(page, querys)
                .compose(getTransformer()));
    }

    public Observable<ApiWareHouseNoticeDataBean> getWareHouseNotice() {
        // Warehouse notice request issued without ensureInitThen.
        return getDefaultService()
                .getWarehouseNotice()
                .compose(getTransformer());
    }

    public Observable<ApiGoodsDetailsBean> getGoodsInfo(String id) {

        // Same getAgencyGoodsInfo call that getGoodsSimple makes; the two methods differ only in
        // name.
        return ensureInitThen(getDefaultService()
                .getAgencyGoodsInfo(id)
                .compose(getTransformer()));
    }

    public Observable<ApiGoodsDetailsBean> getGoodsDetailsById(String goodsId) {
        // Uses the agency goods-details call, returned as the same bean as getGoodsInfo.
        return ensureInitThen(getDefaultService()
                .getAgencyGoodsDetails(goodsId)
                .compose(getTransformer()));
    }

    public Observable<ApiGoodsBrandListBean> getGoodsBrandList(String id) {
        // Brand list for one id; getBrandValueList uses a map-based overload of getGoodsBrands
        // instead.
        return ensureInitThen(getDefaultService()
                .getGoodsBrands(id)
                .compose(getTransformer()));
    }

    public Observable<ApiGoodsLableListBean> getGoodsLabelList(Map<String, String> querys) {
        // The label query map is passed through exactly as the caller built it.
        return ensureInitThen(getDefaultService()
                .getGoodsLabel(querys)
                .compose(getTransformer()));
    }

    public Observable<ApiTagGoodsListBean> getTagGoodsList(int page, int is_bracket, String tag_id, String name, String goods_id) {


        // Initial capacity 4 is only a sizing hint; with all five keys present the map grows as
        // needed.
        Map<String, String> querys = new HashMap<>(4);
        querys.put("page", String.valueOf(page));
        // is_bracket is always sent, including 0, unlike the string filters below, which are
        // dropped when empty.
        querys.put("is_bracket", String.valueOf(is_bracket));

        if (!TextUtils.isEmpty(tag_id)) {
            querys.put("tag_id", tag_id);
        }

        if (!TextUtils.isEmpty(name)) {
            querys.put("name", name);
        }

        if (!TextUtils.isEmpty(goods_id)) {
            querys.put("goods_id", goods_id);
        }

        return ensureInitThen(getDefaultService()
                .getAgencyTagGoods(querys)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> setGoodsBracket(String goodsId, int is_bracket) {
        // Sets or clears the bracket flag for one goods id.
        return ensureInitThen(getDefaultService()
                .putGoodsId(goodsId, is_bracket)
                .compose(getTransformer()));
    }

    public Observable<ApiSKUBean> getSkuList(String categoryId) {

        // Takes a category id and calls getSkuValueList, a different service method from the
        // map-based getSKUValueList below.
        return ensureInitThen(getDefaultService()
                .getSkuValueList(categoryId)
                .compose(getTransformer()));
    }

    public Observable<ApiSkuValueListBean> getSkuValues(Map<String, String> querys) {
        // Map-based SKU value lookup through the default service, with the caller's map sent
        // unchanged.
        return ensureInitThen(getDefaultService()
                .getSKUValueList(querys)
                .compose(getTransformer()));
    }

    public Observable<ApiSkuValueListBean> getSkuValuesWithGoods(Map<String, String> querys) {

        // The entries are copied into a TreeMap so the keys are in ascending order; a null key in
        // the caller's map would make put throw.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        for (Map.Entry<String, String> entry : querys.entrySet()) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        // The same sorted map both selects the service through getService and is sent as the
        // query.
        return ensureInitThen(getService(sortedMap)
                .getSKUValueList(sortedMap)
                .compose(getTransformer()));

    }


    public Observable<ApiBrandValueListBean> getBrandValueList(Map<String, String> querys) {
        // Map-based brand lookup; see getGoodsBrandList for the id form.
        return ensureInitThen(getDefaultService()
                .getGoodsBrands(querys)
                .compose(getTransformer()));
    }

    public Observable<ApiGoodsDetailsBean> getGoodsDetails(String agencyGoodsId) {
        // Details by agency goods id through getGoodsDetails.
        return ensureInitThen(getDefaultService()
                .getGoodsDetails(agencyGoodsId)
                .compose(getTransformer()));
    }

    public Observable<ApiSimilarGoodsBean> getSimilarGoods(int goods_id) {
        // This goods id is an int, unlike the string ids used by most goods calls.
        return ensureInitThen(getDefaultService()
                .getSimilarGoods(goods_id)
                .compose(getTransformer()));
    }

    public Observable<ApiAgentShareBean> getAgentShare(String goods_id) {
        // Share request returned without ensureInitThen.
        return getDefaultService()
                .postShareGoods(goods_id)
                .compose(getTransformer());
    }

    public Observable<ApiAlbumCateBean> getAlbumCate(Map<String, String> querys) {

        // Album categories filtered by the caller's map.
        return ensureInitThen(getDefaultService()
                .getGoodsAlbumCate(querys)
                .compose(getTransformer()));
    }

    public Observable<ApiHomeBannerBean.ApiAlbumBean> getAlbumBanner(Map<String, String> querys) {

        // Returns the nested album bean type and skips ensureInitThen.
        return getDefaultService()
                .getGoodsAlbum(querys)
                .compose(getTransformer());
    }


    // -------------- home page --------------------------------------------

    public Observable<ApiHomeBannerBean> getHomeBanner() {
        // Home page banners.
        return ensureInitThen(getDefaultService()
                .getBanners()
                .compose(getTransformer()));
    }

    public Observable<ApiIndexBean> getIndexData(int page, String cate_id) {

        // Paged home index filtered by category id.
        return ensureInitThen(getDefaultService()
                .getShopIndexs(page, cate_id)
                .compose(getTransformer()));
    }

    public Observable<ApiIndexBean> getIndexPage(int page, int page_size) {

        // Same bean as getIndexData, but the caller chooses the page size instead of a category.
        return ensureInitThen(getDefaultService()
                .getShopIndexsPer(page, page_size)
                .compose(getTransformer()));
    }

    public Observable<ApiGoodsListBean> getLikeGoodsList(int page) {

        Map<String, String> querys = new HashMap<>();
        // Reuses the general goods list endpoint with a fixed is_like=1 filter, so only liked
        // goods come back.
        querys.put("is_like", "1");

        return ensureInitThen(getDefaultService()
                .getGoodses(page, querys)
                .compose(getTransformer()));
    }

    public Observable<ApiHomeNavBean> getHomeNav() {
        // Home navigation entries.
        return ensureInitThen(getDefaultService()
                .getHomeNav()
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> setAgencyGoodsValue(String agency_goods_id, String goods_explain, int type) {

        // Sends the agency goods id, the explain text and an int type to updateGoodsPrice.
        return ensureInitThen(getDefaultService()
                .updateGoodsPrice(agency_goods_id, goods_explain, type)
                .compose(getTransformer()));
    }

    // ----------------------- 封装 JSONBODY --------------------------

    public Observable<ApiEmptyDataBean> saveGoodsJson(String id, String jsonBody) {


        // Built with the inherited toRequestBody rather than the local toJsonBody.
        RequestBody body = toRequestBody(jsonBody);

        return ensureInitThen(getDefaultService()
                .putGoodsOne(id, body)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> submitCartsJson(String jsonBody) {


        // The cart JSON is sent as the body of a batch call; it is not parsed or checked here.
        RequestBody body = toRequestBody(jsonBody);

        return ensureInitThen(getDefaultService()
                .batch(body)
                .compose(getTransformer()));
    }

    public Observable<ApiWarehouseConfirmOrderBean> confirmWarehouseOrder(String json, String addressId) {
        // The body goes through toJsonBody; the sorted map carries address_id only when it is
        // non-empty, so with no address getService receives an empty map.
        RequestBody body = toJsonBody(json);
        SortedMap<String, String> sortedMap = new TreeMap<>();
        if (!TextUtils.isEmpty(addressId)) {
            sortedMap.put("address_id", addressId);
        }
        return ensureInitThen(getService(sortedMap)
                .confirmWarehouseOrder(body)
                .compose(getTransformer()));
    }


    public Observable<ApiEmptyDataBean> triggerSync() {

        return ensureInitThen(getDefaultService()
                .setEditPasswordsSms()
                .compose(getTransformer()));
    }

    public Observable<ApiCartBean> getCart() {
        return ensureInitThen(getDefaultService()
                .getCarts()
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> updateCartNum(String num, String skuId) {

        // num and skuId are strings and are forwarded to setCarts unchanged.
        return ensureInitThen(getDefaultService()
                .setCarts(num, skuId)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> changeCartQuantity(String cart_id, String quantity, boolean is_increase) {

        // Turns the boolean into the int flag: true sends 1, false sends 0.
        int change_quantity_type = is_increase ? 1 : 0;
        return ensureInitThen(getDefaultService()
                .putCarts(cart_id, quantity, change_quantity_type)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> modifyCartNum(String num, String skuId) {

        // Uses the warehouse add-to-cart call, not the setCarts call used by updateCartNum.
        return ensureInitThen(getDefaultService()
                .addWarehouseCarts(num, skuId)
                .compose(getTransformer()));
    }

    public Observable<ApiDividendBean> getDividend() {

        // Dividend summary.
        return ensureInitThen(getDefaultService()
                .getDividend()
                .compose(getTransformer()));
    }

    public Observable<ApiDividendListBean> getDividendList(String date, int page) {

        // Paged dividend entries for one date string.
        return ensureInitThen(getDefaultService()
                .getDividendList(date, page)
                .compose(getTransformer()));

    }

    public Observable<ApiDividendTimeBean> getDividendTime() {

        // Dividend time data.
        return ensureInitThen(getDefaultService()
                .getDividendTime()
                .compose(getTransformer()));
    }

    public Observable<ApiVisitsGoodsData> getVisitsGoods(String user_id, int page) {

        // Goods viewed by one visitor, by page.
        return ensureInitThen(getDefaultService()
                .getVisitsGoods(user_id, page)
                .compose(getTransformer()));
    }

    public Observable<ApiVisitsListBean> getVisitsList(int page, String key) {

        // Paged visit records filtered by key.
        return ensureInitThen(getDefaultService()
                .getVisitsList(page, key)
                .compose(getTransformer()));
    }

    public Observable<ApiGoodsDetailsBean> getGoodsSimple(String goods_id) {

        // Same request as getGoodsInfo.
        return ensureInitThen(getDefaultService()
                .getAgencyGoodsInfo(goods_id)
                .compose(getTransformer()));
    }

    public Observable<ApiGoodsDetailsBean> getGoodsByOrderId(String order_id) {

        // Goods details looked up through a warehouse order id, without ensureInitThen.
        return getDefaultService()
                .getWarehouseGoodsDetails(order_id)
                .compose(getTransformer());
    }

    public Observable<ApiVisiterInfoBean> getVisiterInfo(String user_id) {
        // Profile data for one visitor id.
        return ensureInitThen(getDefaultService()
                .getVisiterInfo(user_id)
                .compose(getTransformer()));
    }

    public Observable<ApiVipInfoBean> getVipInfo() {
        // VIP info returned without ensureInitThen.
        return getDefaultService()
                .getVipInfo()
                .compose(getTransformer());
    }

    public Observable<ApiMemberListBean> getMemberList(int page, String key) {
        // Paged members from getCustomer, filtered by key.
        return ensureInitThen(getDefaultService()
                .getCustomer(page, key)
                .compose(getTransformer()));
    }


    //----------- order api -----------------------------------------------------


    // 提交订单
    public Observable<ApiOrderAddBean> getOrderAdd(String skuId, int num, String addressId, String fraId) {


        // The device value is fixed as "APP" for every order placed through this call.
        return ensureInitThen(getDefaultService()
                .setOrders(skuId, num, addressId, "APP", fraId)
                .compose(getTransformer()));
    }


    /**
     * Fills the settlement bean and a sorted key map from the same values, serialises the bean as
     * the body and chooses the service from the map.
     */
    public Observable<ApiOrderAddBean> submitOrderFromCart(OrderSettlementCartBean mOrderSettlementBean,
                                                   String address_id, String pickup_id, String use_credits) {

        SortedMap<String, String> sortedMap = new TreeMap<>();

        // The caller's bean is changed in place, so these four fields stay set on it after the
        // call.
        mOrderSettlementBean.address_id = address_id;
        mOrderSettlementBean.pickup_id = pickup_id;
        mOrderSettlementBean.use_credits = use_credits;
        mOrderSettlementBean.device = "APP";

        // These four keys are always in the map, even when a value is null, because a TreeMap
        // accepts null values.
        sortedMap.put("address_id", address_id);
        sortedMap.put("pickup_id", pickup_id);
        sortedMap.put("use_credits", use_credits);
        sortedMap.put("device", "APP");

        // Numeric fields are added only when positive. Example: goods_id=0, sku_id=12, num=3 adds
        // sku_id=12 and num=3 but no goods_id key.
        if (mOrderSettlementBean.goods_id > 0) {
            sortedMap.put("goods_id", mOrderSettlementBean.goods_id + "");
        }

        if (mOrderSettlementBean.sku_id > 0) {
            sortedMap.put("sku_id", mOrderSettlementBean.sku_id + "");
        }

        if (mOrderSettlementBean.num > 0) {
            sortedMap.put("num", mOrderSettlementBean.num + "");
        }

        // String fields are added only when non-empty.
        if (!TextUtils.isEmpty(mOrderSettlementBean.fraId)) {
            sortedMap.put("fraId", mOrderSettlementBean.fraId);
        }

        if (mOrderSettlementBean.user_subscriber_id > 0) {
            sortedMap.put("user_subscriber_id", mOrderSettlementBean.user_subscriber_id + "");
        }

        if (!TextUtils.isEmpty(mOrderSettlementBean.desc)) {
            sortedMap.put("desc", mOrderSettlementBean.desc);
        }

        // The body is the whole bean as JSON, so bean fields that were left out of the map are
        // still sent in the body.
        RequestBody requestBody = toRequestBody(new Gson().toJson(mOrderSettlementBean));
        System.out.println(new Gson().toJson(mOrderSettlementBean));
        // createOrderV2 here, while submitCreditsOrder uses createOrder.
        return ensureInitThen(getService(sortedMap)
                .createOrderV2(requestBody)
                .compose(getTransformer()));


    }

    public Observable<ApiCustomerServiceDetailBean> getCustomerServiceDetail() {

        // Customer service details returned without ensureInitThen.
        return getDefaultService()
                .getCustomerServiceDetail()
                .compose(getTransformer());
    }


    /**
     * Follows submitOrderFromCart step for step, adding credits_goods_id to both the bean and the
     * map and sending through createOrder.
     */
    public Observable<ApiOrderAddBean> submitCreditsOrder(OrderSettlementCartBean mOrderSettlementBean,
                                                  String address_id, String pickup_id, String use_credits,
                                                  String credits_goods_id) {

        SortedMap<String, String> sortedMap = new TreeMap<>();

        mOrderSettlementBean.address_id = address_id;
        mOrderSettlementBean.pickup_id = pickup_id;
        mOrderSettlementBean.use_credits = use_credits;
        // Set on the bean as well so the JSON body matches the map.
        mOrderSettlementBean.credits_goods_id = credits_goods_id;
        mOrderSettlementBean.device = "APP";

        sortedMap.put("address_id", address_id);
        sortedMap.put("pickup_id", pickup_id);
        sortedMap.put("use_credits", use_credits);
        // Always present in this map, even when null.
        sortedMap.put("credits_goods_id", credits_goods_id);
        sortedMap.put("device", "APP");

        // The same positive-value rule as in submitOrderFromCart decides which numeric keys are
        // added.
        if (mOrderSettlementBean.goods_id > 0) {
            sortedMap.put("goods_id", mOrderSettlementBean.goods_id + "");
        }

        if (mOrderSettlementBean.sku_id > 0) {
            sortedMap.put("sku_id", mOrderSettlementBean.sku_id + "");
        }

        if (mOrderSettlementBean.num > 0) {
            sortedMap.put("num", mOrderSettlementBean.num + "");
        }

        if (!TextUtils.isEmpty(mOrderSettlementBean.fraId)) {
            sortedMap.put("fraId", mOrderSettlementBean.fraId);
        }

        if (mOrderSettlementBean.user_subscriber_id > 0) {
            sortedMap.put("user_subscriber_id", mOrderSettlementBean.user_subscriber_id + "");
        }

        if (!TextUtils.isEmpty(mOrderSettlementBean.desc)) {
            sortedMap.put("desc", mOrderSettlementBean.desc);
        }

        // The request body comes from the bean after every field above has been set.
        RequestBody requestBody = toRequestBody(new Gson().toJson(mOrderSettlementBean));
        System.out.println(new Gson().toJson(mOrderSettlementBean));
        return ensureInitThen(getService(sortedMap)
                .createOrder(requestBody)
                .compose(getTransformer()));
    }


    public Observable<ApiAliPayBean> payAlipayOrder(String order_id, String version) {

        // Only order_id and version come from the caller; the other three values are literals.
        return ensureInitThen(getDefaultService()
                .AliPay(order_id, "alipay", version, "qf", "app")
                .compose(getTransformer()));
    }


    public Observable<ApiWxPayBean> payWxOrder(String order_id) {

        // The pay method and the two other values are fixed literals; only order_id varies.
        return ensureInitThen(getDefaultService()
                .wxPay(order_id, "wechatpay", "app", "qf")
                .compose(getTransformer()));
    }

    public Observable<ApiWxPayBean> payWxOrderSimple(String order_id) {

        // Same literals as payWxOrder, but through purchaseWxPay.
        return ensureInitThen(getDefaultService()
                .purchaseWxPay(order_id, "wechatpay", "app", "qf")
                .compose(getTransformer()));
    }

    public Observable<ApiQfPayBean> payQfOrder(String order_id) {

        // Every value except order_id is fixed in the code.
        return ensureInitThen(getDefaultService()
                .payByWxOrAliWithVersion2(order_id, "wechatpay", "HK", "app", "qf")
                .compose(getTransformer()));
    }

    public Observable<ApiAliPayBean> payAlipayQf(String order_id, String version) {
        // Alipay for purchase orders, with the same fixed literals as payAlipayOrder.
        return ensureInitThen(getDefaultService()
                .purchaseAliPay(order_id, "alipay", version, "qf", "app")
                .compose(getTransformer()));
    }

    public Observable<ApiQfPayBean> payQfWechat(String order_id) {
        // Purchase-order version of payQfOrder, with the same literals.
        return ensureInitThen(getDefaultService()
                .purchaseQfPay(order_id, "wechatpay", "HK", "app", "qf")
                .compose(getTransformer()));
    }

    public Observable<ApiAliPayBean> payAlipayWithData(String order_id, ApiOrderAddTwoBean.Data data) {
        String tradeTag = "";
        // With null data the trade tag stays empty and the request is still sent.
        if (data != null) {
            tradeTag = data.order_confirm_unique_code;
        }
        return ensureInitThen(getDefaultService()
                .warehouseAliPay(order_id, "alipay", tradeTag)
                .compose(getTransformer()));
    }

    public Observable<ApiWxPayBean> payWxWithData(String order_id, ApiOrderAddTwoBean.Data data) {
        String tradeTag = "";
        // Same null handling as payAlipayWithData.
        if (data != null) {
            tradeTag = data.order_confirm_unique_code;
        }
        return ensureInitThen(getDefaultService()
                .warehouseWxPay(order_id, "wechatpay", tradeTag, "qf")
                .compose(getTransformer()));
    }

    public Observable<ApiHelpPayOrderInfoBean> getHelpPayOrderInfo(String order_id) {

        // Info for an order paid on someone else's behalf, fetched without ensureInitThen.
        return getDefaultService()
                .getHelpPayOrderInfo(order_id)
                .compose(getTransformer());
    }

    public Observable<ApiBalancesBean> getBalances() {

        // Balance summary.
        return ensureInitThen(getDefaultService()
                .getBalances()
                .compose(getTransformer()));
    }

    public Observable<ApiBalancesLogBean> getBalancesLog(int page) {
        // Paged balance log.
        return ensureInitThen(getDefaultService()
                .getBalancesLog(page)
                .compose(getTransformer()));
    }

    public Observable<ApiPayStatusBean> getPayStatus(String trade_no) {

        // Checks payment status by trade number, without ensureInitThen.
        return getDefaultService()
                .queryCheckStandPayStatus(trade_no)
                .compose(getTransformer());
    }

    public Observable<APiPayStatusBean> getPayStatusByOrder(String order_id) {

        // Polls status by order id through getRotationStatus; getPayStatusByOrderId uses
        // getRotationStatus1.
        return ensureInitThen(getDefaultService()
                .getRotationStatus(order_id)
                .compose(getTransformer()));
    }

    /**
     * 提现账户状态
     */
    public Observable<ApiWithDrawAcountStatusBean> getWithdrawAccountStatus() {

        // Reads the withdrawal account info that becomes the account-status bean.
        return ensureInitThen(getDefaultService()
                .getWithdrawAccountInfo()
                .compose(getTransformer()));
    }

    /**
     * 创建提现申请
     */
    public Observable<ApiWithdrawCreateBean> createWithdraw(int source) {

        // The source int picks which balance the withdrawal is opened for and is sent unchecked.
        return ensureInitThen(getDefaultService()
                .getWithdrawCreate(source)
                .compose(getTransformer()));
    }

    /**
     * 提现单-列表
     */
    public Observable<ApiWithdrawListBean> getWithdrawList(int source, int page) {

        // Paged withdrawals filtered by source.
        return ensureInitThen(getDefaultService()
                .getWithdrawList(source, page)
                .compose(getTransformer()));
    }

    public Observable<ApiAboutMeBean> getAboutMe() {

        // About-us content.
        return ensureInitThen(getDefaultService()
                .getAboutMe()
                .compose(getTransformer()));
    }

    public Observable<ApiPointListBean> getPointList(int page) {

        // Paged pickup points from getShopPickup.
        return ensureInitThen(getDefaultService()
                .getShopPickup(page)
                .compose(getTransformer()));
    }

    public Observable<APiPayStatusBean> getPayStatusByOrderId(String order_id) {

        // Second status poll, through getRotationStatus1.
        return ensureInitThen(getDefaultService()
                .getRotationStatus1(order_id)
                .compose(getTransformer()));
    }


    public Observable<ApiOrderListBean> getOrderList(int status, int page, String searchHint, int is_credits_shop) {


        // Any negative status lists every order. Example: status=-1 calls getAllOrderList, and
        // status=0 calls getOrderList with status 0.
        if (status < 0) {
            return ensureInitThen(getDefaultService()
                    .getAllOrderList(page, searchHint, is_credits_shop)
                    .compose(getTransformer()));
        }


        // Here status is 0 or above and is sent with the search text and credits flag.
        return ensureInitThen(getDefaultService()
                .getOrderList(status, page, searchHint, is_credits_shop)
                .compose(getTransformer()));
    }

    public Observable<ApiOrderListBean> getOrderListByStatus(int page, int status, String search) {
        HashMap<String, String> querys = new HashMap<>();
        querys.put("page", String.valueOf(page));
        // Status 0 is a real filter and is sent; only negatives leave the key out. Example:
        // page=1, status=-1, search="" sends just page=1.
        if (status >= 0) {
            querys.put("status", String.valueOf(status));
        }
        if (!TextUtils.isEmpty(search)) {
            querys.put("search", search);
        }
        return ensureInitThen(getDefaultService()
                .getShopOrders(querys)
                .compose(getTransformer()));
    }

    /**
     * 订单-查询是否存在售后
     */
    public Observable<ApiOrderIsRefundBean> isOrderRefundable(String order_id) {


        // Asks whether the order already has an after-sale case.
        return ensureInitThen(getDefaultService()
                .getIsRefund(order_id)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> confirmOrder(String order_id) {
        // Confirms receipt for one order.
        return ensureInitThen(getDefaultService()
                .confirmReceipt(order_id)
                .compose(getTransformer()));
    }

    public Observable<ApiExpressBean> getExpressByOrderId(String order_id) {
        // Express data for a distribution order.
        return ensureInitThen(getDefaultService()
                .getDistributeOrdersExpresses(order_id)
                .compose(getTransformer()));
    }

    public Observable<ApiExpressBean> getExpress(String order_id) {

        // Express data from getOrdersExpresses; three methods here differ only in which order kind
        // they query.
        return ensureInitThen(getDefaultService()
                .getOrdersExpresses(order_id)
                .compose(getTransformer()));
    }

    public Observable<ApiExpressBean> getExpressByOrder(String order_id) {

        // Express data for a purchase order, without ensureInitThen.
        return getDefaultService()
                .getPurchaseOrderExpresses(order_id)
                .compose(getTransformer());
    }

    public Observable<ApiAddressListBean> getAddressByOrder(String order_id) {
        // Address stored on an agency order.
        return ensureInitThen(getDefaultService()
                .getAgencyOrderAddress(order_id)
                .compose(getTransformer()));
    }


    public Observable<ApiOrderDetailsBean> getOrderDetail(String id) {
        // Returns the older details bean; getOrderInfo returns the newer one.
        return ensureInitThen(getDefaultService()
                .getShopOrderDetails(id)
                .compose(getTransformer()));
    }

    public Observable<ApiNewOrderDetailsBean> getOrderInfo(String id) {
        // The newer details bean, from getOrderDetails.
        return ensureInitThen(getDefaultService()
                .getOrderDetails(id)
                .compose(getTransformer()));
    }

    /**
     * 结算数据
     */
    public Observable<ApiOrderSettlementBean> getOrderSettlement(String skuId, int num,
                                                         String addressId, String pickup_id, String use_credits) {
        // Asks for settlement figures before an order is placed; every value is forwarded as
        // given.
        return ensureInitThen(getDefaultService()
                .confirmOrders(skuId, num, addressId, pickup_id, use_credits)
                .compose(getTransformer()));
    }

    /**
     * 结算数据
     */
    public Observable<ApiOrderSettlementBean> getOrderSettlementWithCredits(String skuId, int num,
                                                                    String addressId, String pickup_id, String use_credits,
                                                                    String credits_goods_id) {
        // Same as getOrderSettlement, plus the credits goods id.
        return ensureInitThen(getDefaultService()
                .confirmCreditsOrders(skuId, num, addressId, pickup_id, use_credits, credits_goods_id)
                .compose(getTransformer()));
    }


    //------------  address v2 -------------

    public Observable<ApiEmptyDataBean> deleteAddress(String id) {
        // Deletes one saved address.
        return ensureInitThen(getDefaultService()
                .deleteUserAddres(id)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> changeOrderAddress(String id, ApiAddressBean addressBean) {

        // addressBean.bindParams() is evaluated at call time, so a null bean throws straight away.
        return ensureInitThen(getDefaultService()
                .editAgencyOrderAddress(id, addressBean.bindParams())
                .compose(getTransformer()));
    }


    public Observable<ApiEmptyDataBean> setAddressDefault(String id, boolean is_default) {

        // Maps the boolean to 1 for default and 0 for not default.
        int is_default_type = is_default ? 1 : 0;
        return ensureInitThen(getDefaultService()
                .isDefaultUserAddres(id, is_default_type)
                .compose(getTransformer()));
    }


    public Observable<ApiEmptyDataBean> saveAddress(ApiAddressBean addressBean) {
        // A null id means a new address is created; a non-null id updates that address.
        if (addressBean.getId() == null) {
            return ensureInitThen(getDefaultService()
                    .setUserAddres(addressBean.bindParams())
                    .compose(getTransformer()));
        } else {
            return ensureInitThen(getDefaultService()
                    .putUserAddres(addressBean.getId(), addressBean.bindParams())
                    .compose(getTransformer()));
        }
    }

    public Observable<ApiEmptyDataBean> updateAddress(ApiAddressBean addressBean) {

        // Always an edit; the id comes from the bean and is not checked for null here.
        return ensureInitThen(getDefaultService()
                .editAddressInfo(addressBean.getId(), addressBean.bindParams())
                .compose(getTransformer()));
    }


    public Observable<ApiWxAuthStateBean> getDefaultWxAuthState() {
        // Sends only the fixed type and platform, since both optional values are null.
        return getWxAuthState(null, null);
    }

    public Observable<ApiWxAuthStateBean> getWxAuthState(String state, String code) {

        Map<String, String> querys = new HashMap<>();

        // type and platform are sent every time; code and state only when non-empty.
        querys.put("type", "app");

        // Empty or null code is skipped, so a first request without a code is possible.
        if (code != null && code.length() > 0) {
            querys.put("code", code);
        }

        if (state != null && state.length() > 0) {
            querys.put("state", state);
        }
        querys.put("platform", "jalrero");
        return ensureInitThen(getDefaultService()
                .getWxAuthState(querys)
                .compose(getTransformer()));
    }

    public Observable<ApiServiceTokenBean> getServiceToken(String user_id) {

        // An empty user_id falls back to the web service token, the same request as
        // getServiceTokenRequest.
        if (TextUtils.isEmpty(user_id)) {
            return ensureInitThen(getDefaultService()
                    .getWebServiceToken()
                    .compose(getTransformer()));
        }

        // A user-specific token when an id is given.
        return ensureInitThen(getDefaultService()
                .getServiceToken(user_id)
                .compose(getTransformer()));
    }

    public Observable<ApiServiceTokenBean> getServiceTokenRequest() {
        // Web token with no user id.
        return ensureInitThen(getDefaultService()
                .getWebServiceToken()
                .compose(getTransformer()));
    }


    public Observable<ApiAddressListBean> getAddressList(String addressId) {
        // Address details for one id, parsed as the list bean.
        return ensureInitThen(getDefaultService()
                .getUserAddresDetails(addressId)
                .compose(getTransformer()));
    }

    public Observable<ApiAddressListBean> getAddressListById(String id) {
        // Addresses tied to an order id.
        return ensureInitThen(getDefaultService()
                .getOrderAddress(id)
                .compose(getTransformer()));
    }

    public Observable<ApiAddressListBean> searchAddress(String key) {
        // Searches saved addresses by key.
        return ensureInitThen(getDefaultService()
                .getUserAddres(key)
                .compose(getTransformer()));
    }


    public Observable<ApiLevelBean> getLevel() {
        // Agency grade, fetched without ensureInitThen.
        return getDefaultService()
                .getAgencyGrade()
                .compose(getTransformer());
    }

    //------------  user --------------------------------------

    public Observable<ApiEmptyDataBean> sendCodeCheck(String phone, String mobile_prefix) {

        // Binding SMS, sent without ensureInitThen; the number comes before the prefix here,
        // unlike the login calls.
        return getDefaultService().postBindingSms(phone, mobile_prefix)
                .compose(getTransformer());

    }

    public Observable<ApiEmptyDataBean> sendSmsCode(String phone, String mobile_prefix) {

        // Customer SMS, also without ensureInitThen.
        return getDefaultService().customerSms(phone, mobile_prefix)
                .compose(getTransformer());

    }

    public Observable<ApiEmptyDataBean> checkPhone(String phone, String mobile_prefix) {

        // Checks registration through getRegisteredSms.
        return ensureInitThen(getDefaultService().getRegisteredSms(phone, mobile_prefix)
                .compose(getTransformer()));

    }

    public Observable<ApiEmptyDataBean> verifyCode(String pre, String preId, String phone, String code) {
        // Logs in with an SMS code and does not return login data in the bean.
        return ensureInitThen(getDefaultService()
                .LoginByCode(pre, preId, phone, code)
                .compose(getTransformer()));

    }

    public Observable<ApiEmptyDataBean> verifyMobile(String pre, String preId, String phone, String code) {
        // Binds a phone to the user with a code, without ensureInitThen.
        return getDefaultService().postBindUser(pre, preId, phone, code)
                .compose(getTransformer());

    }

    public Observable<ApiEmptyDataBean> verifyIdentity(String name, String card_no) {
        // Adds a subscriber from name and card number.
        return getDefaultService().addSubscriber(name, card_no)
                .compose(getTransformer());

    }

    public Observable<ApiEmptyDataBean> deletePayer(String payer_id) {
        // The payer calls in this group all skip ensureInitThen.
        return getDefaultService().deleteSubscriber(payer_id)
                .compose(getTransformer());

    }

    public Observable<ApiEmptyDataBean> updatePayer(String payer_id, String name, String id_card_no) {
        // Updates a payer's name and id card number.
        return getDefaultService().putSubscriber(payer_id, name, id_card_no)
                .compose(getTransformer());

    }

    public Observable<ApiPayerListBean.ApiPayerListItem> getPayerDetail(String payer_id) {
        // Returns one list item type, not the whole list bean.
        return getDefaultService().getSubscriber(payer_id)
                .compose(getTransformer());

    }

    public Observable<ApiPayerListBean> getPayerList(String page) {
        // Page is passed as a string here, unlike the int pages elsewhere.
        return getDefaultService().getPayerlist(page)
                .compose(getTransformer());

    }

    public Observable<ApiEmptyDataBean> bindPayer(String orderId, String payerName, String payerIdNum) {
        // Sets the payer details on one order.
        return getDefaultService().updateOrderSubscriber(orderId, payerName, payerIdNum)
                .compose(getTransformer());

    }


    public Observable<ApiEmptyDataBean> removeGoods(String goodsId) {

        // Removes goods by id.
        return ensureInitThen(getDefaultService()
                .delGoodsId(goodsId)
                .compose(getTransformer()));
    }


    // collect ----------------------------------------------------------
    public Observable<ApiEmptyDataBean> toggleCollect(String id, boolean is_like) {

        // true adds to favourites and false removes, the same removal that cancelCollect sends.
        if (is_like) {
            return ensureInitThen(getDefaultService()
                    .setCollectGoods(id)
                    .compose(getTransformer()));
        } else {
            return ensureInitThen(getDefaultService()
                    .deleteCollectGoods(id)
                    .compose(getTransformer()));
        }


    }

    public Observable<ApiEmptyDataBean> cancelCollect(String goodsId) {

        // Unconditional removal from favourites.
        return ensureInitThen(getDefaultService()
                .deleteCollectGoods(goodsId)
                .compose(getTransformer()));
    }


    public Observable<ApiEmptyDataBean> deleteRecord(String id) {
        // Deletes by id through deleteById.
        return ensureInitThen(getDefaultService()
                .deleteById(id)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> markAsDefault(String id) {
        // The default flag is always "1", so this call can only set a payer as default.
        return getDefaultService().setDefaultSubscriber(id, "1")
                .compose(getTransformer());
    }


    public Observable<ApiCartNumBean> getCartNum(int type) {
        // The type int selects which cart count to read.
        return ensureInitThen(getDefaultService()
                .getCartNum(type)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> requestByType(String type) {
        // The type string is forwarded to getUnBind.
        return ensureInitThen(getDefaultService()
                .getUnBind(type)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> submitIdCardInfo(String orderId, String cardNum, String frontId, String backId) {
        // Sends the card number and the front and back image ids for one order.
        return ensureInitThen(getDefaultService()
                .supplementIdcard(orderId, cardNum, frontId, backId)
                .compose(getTransformer()));
    }

    public Observable<ApiAlbumShareRecordBean> getAlbumShareRecord(String id) {
        // Records an album share, without ensureInitThen.
        return getDefaultService()
                .addAgencyShareGoods(id)
                .compose(getTransformer());
    }

    public Observable<ApiAfterSaleBean> getAfterSale() {
        // After-sale copy text.
        return ensureInitThen(getDefaultService()
                .getRefundCopywrite()
                .compose(getTransformer()));
    }

    public Observable<ApiStoreTemplateBean> getStoreTemplate() {
        // Store templates.
        return ensureInitThen(getDefaultService()
                .getShopTemplate()
                .compose(getTransformer()));
    }

    public Observable<ApiStartUsingTemplateBean> startTemplate(String template_id, String from, boolean add_goods) {
        // Stays null when add_goods is false; only true sends "yes".
        String is_use_template_add_goods = null;
        if (add_goods) {
            is_use_template_add_goods = "yes";
        }
        return ensureInitThen(getDefaultService()
                .getEnableShopTpl(template_id, from, is_use_template_add_goods)
                .compose(getTransformer()));
    }

    public Observable<ApiBankcardBean> getBankcards() {
        // Saved bank cards.
        return ensureInitThen(getDefaultService()
                .getBankcards()
                .compose(getTransformer()));
    }

    /**
     * Compresses the image on an io thread, uploads it as multipart and delivers the result on the
     * Android main thread, without getTransformer or ensureInitThen.
     */
    public Observable<ApiFileUpdateBean> uploadCompressedImage(String sourceFile, final String uploadType) {

        // The path goes in with Observable.just and is only read once the chain is subscribed.
        return Observable.just(sourceFile)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        // Luban runs synchronously through get(s) on this io thread; an
                        // IOException ends the stream with onError.
                        File imageFile = top.zibin.luban.Luban.with(MegouApplication.getAppContext())
                                .ignoreBy(200)
                                .filter(new top.zibin.luban.CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // A false result from the filter makes Luban skip
                                        // compression and keep the source file.
                                        if (TextUtils.isEmpty(path)) {
                                            return false;
                                        }
                                        // The lowercase check means ".GIF" is skipped too, so
                                        // animated images are not compressed.
                                        return !path.toLowerCase().endsWith(".gif");
                                    }
                                })
                                .get(s);

                        return imageFile;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<File, ObservableSource<ApiFileUpdateBean>>() {
                    @Override
                    public ObservableSource<ApiFileUpdateBean> apply(File file) throws Exception {


                        // The same two form values are also put in the sorted map that selects the
                        // service.
                        SortedMap<String, String> sortedMap = new TreeMap<>();
                        sortedMap.put("upload_type", uploadType);
                        sortedMap.put("upload_setting", "cloud");
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(IMAGE_TYPE), file));
                        builder.addFormDataPart("upload_type", uploadType);
                        builder.addFormDataPart("upload_setting", "cloud");
                        MultipartBody requestBody = builder.build();
                        // The raw service result is returned; the last observeOn then moves
                        // delivery to the main thread.
                        return getService(sortedMap).fileUpdate(requestBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ApiOrderSettlementBean> submitCartSettlement(String carts_json, String address_id, String pickup_id, String use_credits) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        // These checks only test for null, so an empty string is still put in the map, unlike
        // confirmWarehouseOrder, which uses isEmpty.
        if (address_id != null) {
            sortedMap.put("address_id", address_id);
        }
        if (pickup_id != null) {
            sortedMap.put("pickup_id", pickup_id);
        }
        if (use_credits != null) {
            sortedMap.put("use_credits", use_credits);
        }

        // The cart JSON goes in unchanged as the body.
        RequestBody requestBody = toRequestBody(carts_json);
        return ensureInitThen(getService(sortedMap)
                .confirmOrdersByBody(requestBody)
                .compose(getTransformer()));
    }

    //----------------user ---------------------------------------
    public Observable<ApiEmptyDataBean> logout() {

        // Logs the user out.
        return ensureInitThen(getDefaultService()
                .getOutLogins()
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> bindThirdPartyAccount(String oauth_type, String qq_openid, String wb_uid, String iss) {
        Map<String, String> params = new HashMap<>();
        // device is always "app"; the other keys are added only when non-empty.
        params.put("device", "app");
        if (!TextUtils.isEmpty(oauth_type)) {
            params.put("oauth_type", oauth_type);
        }
        if (!TextUtils.isEmpty(wb_uid)) {
            // Parameter names differ from keys: wb_uid is sent as uid, qq_openid as openid and iss
            // as access_token.
            params.put("uid", wb_uid);
        }
        if (!TextUtils.isEmpty(qq_openid)) {
            params.put("openid", qq_openid);
        }
        if (!TextUtils.isEmpty(iss)) {
            params.put("access_token", iss);
        }
        return ensureInitThen(getDefaultService()
                .getOauths(params)
                .compose(getTransformer()));
    }

    //---------------余额----------------------------------------
    public Observable<ApiEmptyDataBean> applyWithdraw(String money, int source) {
        // The amount is a string and device is fixed as "app".
        return ensureInitThen(getDefaultService()
                .createWithdraw(money, source, "app")
                .compose(getTransformer()));
    }

    public Observable<ApiAdjustPriceConfigBean> getAdjustPriceConfig() {
        // Price adjustment settings.
        return ensureInitThen(getDefaultService()
                .getAdjustPriceConfig()
                .compose(getTransformer()));
    }

    //---------- -----积分 ---------------------------------------------
    public Observable<ApiIntegralGoodsListBean> getIntegralGoods(int page, String sort, String can_change) {


        // Points goods by page, sort and can_change, all forwarded unchanged.
        return ensureInitThen(getDefaultService()
                .getIntegralGoodsList(page, sort, can_change)
                .compose(getTransformer()));
    }

    public Observable<ApiIntegralDetailListBean> getIntegralDetails(int page, String from) {


        // Paged points history filtered by source.
        return ensureInitThen(getDefaultService()
                .getIntegralDetailList(page, from)
                .compose(getTransformer()));
    }

    public Observable<ApiIntegralChannelListBean> getIntegralChannels() {
        // Points channels.
        return ensureInitThen(getDefaultService()
                .getIntegralChannelList()
                .compose(getTransformer()));
    }

    public Observable<ApiStoreSpendRecordListBean> getStoreSpendRecords(int page) {
        // Store spend records, without ensureInitThen.
        return getDefaultService()
                .getStoreSpendRecordList(page)
                .compose(getTransformer());
    }


    //--------------退款-----------------------------------------
    public Observable<ApiRefundReasonBean> getRefundReasons() {
        // Refund reason list.
        return ensureInitThen(getDefaultService()
                .getRefundReason()
                .compose(getTransformer()));
    }
    public Observable<ApiRefundConfirmBean> getRefundConfirm(String id) {
        // Refund confirmation data for one id.
        return ensureInitThen(getDefaultService()
                .getRefundConfirm(id)
                .compose(getTransformer()));
    }
    public Observable<ApiRefundGoodsListBean> getRefundGoodsList(String id) {
        // Goods that can be refunded, by id.
        return ensureInitThen(getDefaultService()
                .getRefundGoodsList(id)
                .compose(getTransformer()));
    }
    public Observable<ApiRefundGoodsListBean> getRefundGoodsByOrder(String order_id) {
        // Agency version keyed by order id.
        return ensureInitThen(getDefaultService()
                .getAgencyRefundGoodsList(order_id)
                .compose(getTransformer()));
    }
    public Observable<ApiRefundOrderListBean> getRefundOrderList(int page) {
        // Paged refund orders.
        return ensureInitThen(getDefaultService()
                .getRefundOrderList(page)
                .compose(getTransformer()));
    }
    public Observable<ApiRefundProgressBean> getRefundProgress(String refund_id) {
        // Progress of one refund.
        return ensureInitThen(getDefaultService()
                .getRefundProgress(refund_id)
                .compose(getTransformer()));
    }
    public Observable<ApiEmptyDataBean> submitRefund(RqRefundSubmitBean param) {
        // param.generateMap() runs right away, so a null param throws before any request.
        return ensureInitThen(getDefaultService()
                .getRefundApply(param.generateMap())
                .compose(getTransformer()));
    }
    public Observable<ApiRefundOrderDetailsBean> getRefundOrderDetails(String refund_id) {
        // Refund details by refund id.
        return ensureInitThen(getDefaultService()
                .getRefundOrderDetails(refund_id)
                .compose(getTransformer()));
    }
    public Observable<ApiRefundOrderDetailsBean> getRefundDetail(String refund_id) {
        // Agency refund details, same bean as getRefundOrderDetails.
        return ensureInitThen(getDefaultService()
                .getAgencyRefundDetails(refund_id)
                .compose(getTransformer()));
    }
    public Observable<ApiNewRefundConfirmBean> getNewRefundConfirm(String order_goods_id) {
        // Keyed by order goods id; getNewRefundByOrder keys by fra_id and order_id.
        return ensureInitThen(getDefaultService()
                .getNewRefundConfirmByGoods(order_goods_id)
                .compose(getTransformer()));
    }
    public Observable<ApiNewRefundGoodsListBean> getNewRefundGoodsList(String ids) {
        // ids is one string, not a list.
        return ensureInitThen(getDefaultService()
                .getNewRefundGoodsList(ids)
                .compose(getTransformer()));
    }
    public Observable<ApiNewRefundConfirmBean> getNewRefundByOrder(String fra_id, String order_id) {
        // Both ids go to getNewRefundConfirm.
        return ensureInitThen(getDefaultService()
                .getNewRefundConfirm(fra_id, order_id)
                .compose(getTransformer()));
    }
    public Observable<ApiNewRefundOrderListBean> getNewRefundOrderList(int page) {
        // Paged newer refund orders.
        return ensureInitThen(getDefaultService()
                .getNewRefundOrderList(page)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> auditRefund(String id, boolean is_agree, String explain) {
        // The agree flag becomes the freight value: true sends "2" and false sends "1".
        String freight = "2";
        if (!is_agree) {
            freight = "1";
        }
        return ensureInitThen(getDefaultService()
                .checkAgencyRefund(id, freight, explain)
                .compose(getTransformer()));
    }

    //---------------商城---------------------------------------------
    public Observable<ApiGoodsDetailsBean> getCreditsGoodsDetails(String id, String credits_goods_id) {

        // Goods details with the credits goods id.
        return ensureInitThen(getDefaultService()
                .getGoodsDetailsWithCredits(id, credits_goods_id)
                .compose(getTransformer()));
    }


    public Observable<CheckHasPermissionBean> checkPermission(String goods_id) {
        // Purchase permission check, without ensureInitThen.
        return getDefaultService()
                .getCheckUserHasPermissionBuyGoods(goods_id)
                .compose(getTransformer());
    }

    public Observable<ApiMaxAddressNumBean> getMaxAddressNum() {
        // Address limit.
        return ensureInitThen(getDefaultService()
                .getMaxAddressNum()
                .compose(getTransformer()));
    }

    public Observable<ApiClendarRedPickBean> getCalendarRedPick(String type) {

        // Calendar data by type string.
        return ensureInitThen(getDefaultService()
                .getCalendarRedPick(type)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> sendVerification(String pre, String preId, String phone) {

        // Login SMS with the same phone arguments as sendMsm.
        return ensureInitThen(getDefaultService()
                .getLoginSms(pre, preId, phone)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> bindRegister(String name, String phone, String mobile_prefix_id, String verification_code,
                                             String code, String wxno, String password, String confirm_password) {
        // Both passwords are hashed; a fixed "2" is sent among the arguments, and the request
        // skips ensureInitThen.
        String md5Password = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        String md5ConfirmPassword = EncryptUtils.encryptMD5ToString(confirm_password).toLowerCase();
        return getDefaultService()
                .agencyApplys(name, phone, mobile_prefix_id, verification_code, "2", code, wxno, md5Password, md5ConfirmPassword)
                .compose(getTransformer());

    }

    public Observable<ApiEmptyDataBean> resetPasswordByPhone(String pre, String preId, String phone, String password) {

        // Despite the method name, this calls LoginByPwd with the hashed password.
        String md5Password = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        return ensureInitThen(getDefaultService()
                .LoginByPwd(pre, preId, phone, md5Password)
                .compose(getTransformer()));
    }

    public Observable<ApiLoginStatusBean> getLoginStatus() {
        // Current login status.
        return ensureInitThen(getDefaultService()
                .getLoginStatus()
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> closeOrder(String order_id) {

        // Cancels a distribution order, without ensureInitThen.
        return getDefaultService()
                .cancelDistributeOrder(order_id)
                .compose(getTransformer());
    }

    public Observable<ApiEmptyDataBean> dropOrder(String order_id) {

        return ensureInitThen(getDefaultService()
                .confirmReceipt(order_id)
                .compose(getTransformer()));
    }

    /** 再次购买: puts the order's goods into the cart. */
    public Observable<ApiEmptyDataBean> requestAddToCart(String order_id) {
        return ensureInitThen(getDefaultService()
                .addOrderToCarts(order_id)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> removeOrderItem(String order_id) {

        // Calls getCancelOrders with one order id.
        return ensureInitThen(getDefaultService()
                .getCancelOrders(order_id)
                .compose(getTransformer()));
    }

    /**
     * 退出账号申请
     */
    public Observable<ApiLogoutApplyBean> getLogoutApply() {

        // Starts an account deletion request.
        return ensureInitThen(getDefaultService()
                .logoutApply()
                .compose(getTransformer()));
    }

    /**
     * 退出账号申请状态
     */
    public Observable<ApiLogoutApplyStatusBean> getLogoutApplyStatus() {

        // Status of that request.
        return ensureInitThen(getDefaultService()
                .getLogoutApplyStatus()
                .compose(getTransformer()));
    }

    /**
     * 账号注销协议
     */
    public Observable<ApiLogoutProtocolBean> getLogoutProtocol(String terminal) {

        // The agreement is chosen by terminal string.
        return ensureInitThen(getDefaultService()
                .getLogoutProtocol(terminal)
                .compose(getTransformer()));
    }

    public Observable<ApiNewOrderDetailsBean> getNewOrderDetails(String order_id) {

        // Details from getOrderDetailsV2.
        return ensureInitThen(getDefaultService()
                .getOrderDetailsV2(order_id)
                .compose(getTransformer()));
    }

    public Observable<ApiNewOrderDetailsBean> getNewOrderById(String order_id) {

        // Distribution order details, without ensureInitThen.
        return getDefaultService()
                .getDistributionOrderDetails(order_id)
                .compose(getTransformer());
    }

    public Observable<ApiNewOrderDetailsBean> getNewOrderDetailsById(String order_id) {

        // Purchase order details.
        return ensureInitThen(getDefaultService()
                .getPurchaseOrderDetails(order_id)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> submitRefundFromParams(RqRefundSubmitBean data) {
        // Same map as submitRefund, but sent to getRefundApplyV2.
        return ensureInitThen(getDefaultService()
                .getRefundApplyV2(data.generateMap())
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> submitRefundExpress(String id, String expressNo) {

        // Adds a return tracking number to a refund.
        return ensureInitThen(getDefaultService()
                .putRefundExpress(id, expressNo)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> readShopNotices(String ids) {
        // ids is one string of notice ids.
        return ensureInitThen(getDefaultService()
                .markAsRead(ids)
                .compose(getTransformer()));
    }

    public Observable<ApiEmptyDataBean> addToShelf(String goodsId) {
        // Shelves one goods item.
        return ensureInitThen(getDefaultService()
                .setAgencyShelfGoods(goodsId)
                .compose(getTransformer()));
    }
}
