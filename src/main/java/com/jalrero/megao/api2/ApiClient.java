package com.jalrero.megao.api2;

import android.text.TextUtils;

import com.blankj.utilcode.util.v;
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

import b.c.c.f_2;

import d.a.b0;
import d.a.g0;
import d.a.x0.o;

import g.d0;
import g.x;
import g.y;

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

    private static ApiClient instance;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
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
    private d0 toJsonBody(String json) {
        return d0.d(x.d("application/json"), json);
    }
    //---------------------------------------------------------------------------


    public b0<ApiInviteCodeBean> getInviteCode() {
        return ensureInitThen(getDefaultService()
                .getInviteCode()
                .p0(getTransformer()));
    }

    public b0<ApiMsmBean> sendMsm(String pre, String preId, String phone) {
        return ensureInitThen(getDefaultService()
                .sendMsm(pre, preId, phone)
                .p0(getTransformer()));
    }

    public b0<ApiMsmBean> sendMsmVerify(String pre, String preId, String phone) {
        return ensureInitThen(getDefaultService()
                .sendMsmVerify(pre, preId, phone)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> submitPasswordCode(String code, String password) {
        String newStr = v.Y(password).toLowerCase();
        return ensureInitThen(getDefaultService()
                .submitPasswordCode(code, newStr)
                .p0(getTransformer()));
    }


    public b0<ApiPrivacyPolicyDataBean> getPrivacyPolicy() {
        return ensureInitThen(getDefaultService()
                .getPrivacyPolicy()
                .p0(getTransformer()));
    }

    public b0<ApiRegisterProtocolDataBean> getRegisterProtocol() {
        return ensureInitThen(getDefaultService()
                .getRegisterProtocol()
                .p0(getTransformer()));
    }

    public b0<ApiRegisterCreateBean> getRegisterCreate() {
        return ensureInitThen(getDefaultService()
                .getRegisterCreate()
                .p0(getTransformer()));
    }

    public b0<ApiInitBean> getInit() {
        return getDefaultService()
                .getInit()
                .p0(getTransformer());
    }

    public b0<ApiAnalysisAddressBean> analyzeAddress(String content) {
        return ensureInitThen(getDefaultService()
                .analyzeAddress(content)
                .p0(getTransformer()));
    }

    public b0<ApiJpusCleanBindingBean> getJpusCleanBinding() {
        return getDefaultService()
                .getJpusCleanBinding("")
                .p0(getTransformer());
    }

    public b0<ApiEmptyDataBean> registerFull(String name, String mobilePrefix,
                                             String mobilePrefixId, String phone,
                                             String code, String password,
                                             String confirmPassword) {

        String md5Password = v.Y(password).toLowerCase();
        String md5PasswordConfirm = v.Y(confirmPassword).toLowerCase();
        return getDefaultService()
                .registerFull(name, mobilePrefix, mobilePrefixId, phone, code, md5Password, md5PasswordConfirm)
                .p0(getTransformer());
    }

    public b0<ApiRegisterBean> register(String pre, String preId, String phone, String code, String password) {
        if (TextUtils.isEmpty(password)) {
            return ensureInitThen(getDefaultService()
                    .registerByCode(pre, preId, phone, code)
                    .p0(getTransformer()));
        } else if (TextUtils.isEmpty(pre) && TextUtils.isEmpty(preId)) {
            return ensureInitThen(getDefaultService()
                    .registerByPhone(phone, code, password)
                    .p0(getTransformer()));
        } else {
            String md5Password = v.Y(password).toLowerCase();
            return ensureInitThen(getDefaultService()
                    .register(pre, preId, phone, code, md5Password)
                    .p0(getTransformer()));
        }

    }

    public b0<ApiResetPwdBean> resetPwd(String pre, String preId, String phone, String code, String pwd) {
        String md5Password = v.Y(pwd).toLowerCase();
        return ensureInitThen(getDefaultService()
                .resetPwd(pre, preId, phone, code, md5Password)
                .p0(getTransformer()));
    }

    // -------------  get config info-------------------------------------------------------------
    public b0<ApiAreaCodeBean> getAreaCode() {

        return ensureInitThen(getDefaultService().getAreaCode().p0(getTransformer()));
    }

    public b0<ApiAreaBean> getAreas(int level, String parentId) {

        return ensureInitThen(getDefaultService().getAreas(level, parentId).p0(getTransformer()));
    }

    public b0<ApiSplashAdvBean> getSplashAdv() {

        return ensureInitThen(getDefaultService()
                .getSplashAdv()
                .p0(getTransformer()));
    }

    public b0<ApiIntegralRuleDataBean> getIntegralRule() {

        return ensureInitThen(getDefaultService()
                .getIntegralRule()
                .p0(getTransformer()));
    }

    public b0<ApiVersionUpdateBean> getVersionUpdate() {

        return ensureInitThen(getDefaultService()
                .getVersionUpdate(2, String.valueOf(80))
                .p0(getTransformer()));
    }

    public b0<ApiSearchsBean> getSearchs() {

        return ensureInitThen(getDefaultService()
                .getSearchs()
                .p0(getTransformer()));
    }

    public b0<ApiOnlineServiceBean> getOnlineService() {

        return ensureInitThen(getDefaultService()
                .getOnlineService()
                .p0(getTransformer()));
    }

    public b0<ApiExplainBean> getExplain() {
        return getDefaultService()
                .getExplain()
                .p0(getTransformer());
    }

    public b0<ApiDiscountAuthorityBean> getDiscountAuthority() {
        return getDefaultService()
                .getDiscountAuthority()
                .p0(getTransformer());
    }

    public b0<ApiExpressDescBean> getExpressDesc() {
        return ensureInitThen(getDefaultService()
                .getExpressDesc()
                .p0(getTransformer()));
    }

    public b0<ApiSeniorAgencyIntroductionBean> getSeniorAgencyIntroduction() {
        return getDefaultService()
                .getSeniorAgencyIntroduction()
                .p0(getTransformer());
    }

    public b0<ApiStoreCodeBean> getStoreCode() {
        return ensureInitThen(getDefaultService()
                .getStoreCode()
                .p0(getTransformer()));
    }

    public b0<ApiVideoBean> getVideo(String videoId) {
        return ensureInitThen(getDefaultService()
                .getVideo(videoId)
                .p0(getTransformer()));
    }


    public b0<ApiEmptyDataBean> addGoodsToTag(String goodsId, String tagId) {

        return ensureInitThen(getDefaultService()
                .addGoodsToTag(goodsId, tagId)
                .p0(getTransformer()));
    }

    public b0<ApiIdBean> addGoodsToCategory(String goodsId, String cateId) {
        return ensureInitThen(getDefaultService()
                .addGoodsToCategory(goodsId, cateId)
                .p0(getTransformer()));
    }

    public b0<ApiAgentBaseGoodsListBean> getAgentBaseGoods(int page, String firstCataId, String secondCataId, String thirdCataId, String goodsName) {

        Map<String, String> querys = new HashMap<>();
        querys.put("page", String.valueOf(page));

        if (!TextUtils.isEmpty(firstCataId)) {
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
                .getAgentBaseGoods(querys)
                .p0(getTransformer()));
    }

    public b0<ApiShelfReplenishGoodsListBean> getShelfReplenishDefault(int page, String firstCataId, String secondCataId, String thirdCataId, String goodsName, String showDate) {
        return getShelfReplenishGoods(0, page, firstCataId, secondCataId, thirdCataId, goodsName, showDate);
    }


    public b0<ApiShelfReplenishGoodsListBean> getShelfReplenishGoods(int type, int page, String firstCataId, String secondCataId, String thirdCataId, String goodsName, String showDate) {

        Map<String, String> querys = new HashMap<>();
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
            querys.put("date", showDate);
        }

        // type 1 and 2 use their own lists, any other type the default one
        if (type == 1) {
            return ensureInitThen(getDefaultService()
                    .getRecommendedReplenishGoods(querys)
                    .p0(getTransformer()));
        } else if (type == 2) {
            return ensureInitThen(getDefaultService()
                    .getAgencyReplenishGoods(querys)
                    .p0(getTransformer()));
        }

        return ensureInitThen(getDefaultService()
                .getReplenishGoods(querys)
                .p0(getTransformer()));
    }


    public b0<ApiCategoryBean> getCategoryTree() {

        return ensureInitThen(getDefaultService()
                .getCategoryTree()
                .p0(getTransformer()));
    }

    public b0<ApiCategoryParentDataBean> getCategoryParent(String parent_id, String is_goods_num, String is_category_null) {

        return ensureInitThen(getDefaultService()
                .getCategoryParent(parent_id, is_goods_num, is_category_null)
                .p0(getTransformer()));
    }

    public b0<ApiCategoryGoodsBean> getCategoryGoods(int page) {

        return ensureInitThen(getDefaultService()
                .getCategoryGoods(page)
                .p0(getTransformer()));

    }

    public b0<ApiCategoryGoodsBean> getCategoryGoodsById(String categoryId) {
        return ensureInitThen(getDefaultService()
                .getCategoryGoodsById(categoryId)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> saveCategory(String id, String parent_id, String name, String logo, int level) {

        if (id == null) {

            return ensureInitThen(getDefaultService()
                    .createCategory(parent_id, name, logo, level)
                    .p0(getTransformer()));

        } else {

            return ensureInitThen(getDefaultService()
                    .editCategory(id, parent_id, name, logo)
                    .p0(getTransformer()));
        }

    }

    public b0<ApiEmptyDataBean> addCategory(String parent_id, String name, String logo, int sort, int level) {

        return ensureInitThen(getDefaultService()
                .addCategory(parent_id, name)
                .p0(getTransformer()));
    }

    public b0<ApiEditCategoryDataBean> getEditCategory(String id) {

        return ensureInitThen(getDefaultService()
                .getEditCategory(id)
                .p0(getTransformer()));
    }

    // --------------  分类 api  ----------------------------
    public b0<ApiCategoryBean> getCategoryList() {
        return ensureInitThen(getDefaultService()
                .getCategoryList()
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> removeItem(String id) {
        return ensureInitThen(getDefaultService()
                .removeItem(id)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> removeById(String id) {
        return ensureInitThen(getDefaultService()
                .removeById(id)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> sortCategory(String id, List<String> ids) {
        return ensureInitThen(getDefaultService()
                .sortCategory(id, ids)
                .p0(getTransformer()));
    }

    public b0<ApiUserInfoBean> getUserInfo(int open) {
        return ensureInitThen(getDefaultService().getUserInfo(open).p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> updateProfile(String headimg, String nickName) {

        return ensureInitThen((headimg != null && nickName == null
                ? getDefaultService().updateHeadimg(headimg)
                : headimg == null && nickName != null
                ? getDefaultService().updateUsername(nickName)
                : null).p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> updateShopInfo(String shop_headimg_id, String shop_name, String desc, String realname) {
        return ensureInitThen(getDefaultService()
                .updateShopInfo(shop_headimg_id, shop_name, desc, realname)
                .p0(getTransformer()));
    }


    public b0<ApiEmptyDataBean> saveStoreConfigs(ApiStoreConfigsBean.ApiStoreConfigsItem item) {

        return ensureInitThen(getDefaultService()
                .saveStoreConfigs(item.generateMap())
                .p0(getTransformer()));

    }

    public b0<ApiStoreConfigsBean> getStoreConfigs() {
        return ensureInitThen(getDefaultService()
                .getStoreConfigs()
                .p0(getTransformer()));
    }

    public b0<ApiShopNoticsBean> getShopNotice(String id) {
        return ensureInitThen(getDefaultService()
                .getShopNotice(id)
                .p0(getTransformer()));
    }

    public b0<ApiShopNoticeListBean> getShopNoticeList(int page) {
        return ensureInitThen(getDefaultService()
                .getShopNoticeList(page)
                .p0(getTransformer()));
    }

    public b0<ApiShopNoticeListBean> getNoticeList(int page) {
        return ensureInitThen(getDefaultService()
                .getNoticeList(page)
                .p0(getTransformer()));
    }

    public b0<ApiShopMsgListBean> getShopMsgList(int page) {
        return ensureInitThen(getDefaultService()
                .getShopMsgList(page)
                .p0(getTransformer()));
    }

    public b0<ApiUpdateBindBean> getUpdateBind() {
        return ensureInitThen(getDefaultService()
                .getUpdateBind()
                .p0(getTransformer()));
    }

    // -------------- goods api ----------------------------------------------------------


    public b0<ApiGoodsListBean> getGoodsListByQuery(int page, Map<String, String> querys) {
        return ensureInitThen(getDefaultService()
                .getGoodsList(page, querys)
                .p0(getTransformer()));
    }

    public b0<ApiWareHouseNoticeDataBean> getWareHouseNotice() {
        return getDefaultService()
                .getWareHouseNotice()
                .p0(getTransformer());
    }

    public b0<ApiGoodsDetailsBean> getGoodsInfo(String id) {

        return ensureInitThen(getDefaultService()
                .getGoodsInfo(id)
                .p0(getTransformer()));
    }

    public b0<ApiGoodsDetailsBean> getGoodsDetailsById(String goodsId) {
        return ensureInitThen(getDefaultService()
                .getGoodsDetailsById(goodsId)
                .p0(getTransformer()));
    }

    public b0<ApiGoodsBrandListBean> getGoodsBrandList(String id) {
        return ensureInitThen(getDefaultService()
                .getGoodsBrandList(id)
                .p0(getTransformer()));
    }

    public b0<ApiGoodsLableListBean> getGoodsLabelList(Map<String, String> querys) {
        return ensureInitThen(getDefaultService()
                .getGoodsLabelList(querys)
                .p0(getTransformer()));
    }

    public b0<ApiTagGoodsListBean> getTagGoodsList(int page, int is_bracket, String tag_id, String name, String goods_id) {


        Map<String, String> querys = new HashMap<>(4);
        querys.put("page", String.valueOf(page));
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
                .getTagGoodsList(querys)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> setGoodsBracket(String goodsId, int is_bracket) {
        return ensureInitThen(getDefaultService()
                .setGoodsBracket(goodsId, is_bracket)
                .p0(getTransformer()));
    }

    public b0<ApiSKUBean> getSkuList(String categoryId) {

        return ensureInitThen(getDefaultService()
                .getSkuList(categoryId)
                .p0(getTransformer()));
    }

    public b0<ApiSkuValueListBean> getSkuValues(Map<String, String> querys) {
        return ensureInitThen(getDefaultService()
                .getSkuValues(querys)
                .p0(getTransformer()));
    }

    public b0<ApiSkuValueListBean> getSkuValuesWithGoods(Map<String, String> querys) {

        SortedMap<String, String> sortedMap = new TreeMap<>();
        for (Map.Entry<String, String> entry : querys.entrySet()) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return ensureInitThen(getService(sortedMap)
                .getSkuValues(sortedMap)
                .p0(getTransformer()));

    }


    public b0<ApiBrandValueListBean> getBrandValueList(Map<String, String> querys) {
        return ensureInitThen(getDefaultService()
                .getBrandValueList(querys)
                .p0(getTransformer()));
    }

    public b0<ApiGoodsDetailsBean> getGoodsDetails(String agencyGoodsId) {
        return ensureInitThen(getDefaultService()
                .getGoodsDetails(agencyGoodsId)
                .p0(getTransformer()));
    }

    public b0<ApiSimilarGoodsBean> getSimilarGoods(int goods_id) {
        return ensureInitThen(getDefaultService()
                .getSimilarGoods(goods_id)
                .p0(getTransformer()));
    }

    public b0<ApiAgentShareBean> getAgentShare(String goods_id) {
        return getDefaultService()
                .getAgentShare(goods_id)
                .p0(getTransformer());
    }

    public b0<ApiAlbumCateBean> getAlbumCate(Map<String, String> querys) {

        return ensureInitThen(getDefaultService()
                .getAlbumCate(querys)
                .p0(getTransformer()));
    }

    public b0<ApiHomeBannerBean.ApiAlbumBean> getAlbumBanner(Map<String, String> querys) {

        return getDefaultService()
                .getAlbumBanner(querys)
                .p0(getTransformer());
    }


    // -------------- home page --------------------------------------------

    public b0<ApiHomeBannerBean> getHomeBanner() {
        return ensureInitThen(getDefaultService()
                .getHomeBanner()
                .p0(getTransformer()));
    }

    public b0<ApiIndexBean> getIndexData(int page, String cate_id) {

        return ensureInitThen(getDefaultService()
                .getIndexData(page, cate_id)
                .p0(getTransformer()));
    }

    public b0<ApiIndexBean> getIndexPage(int page, int page_size) {

        return ensureInitThen(getDefaultService()
                .getIndexPage(page, page_size)
                .p0(getTransformer()));
    }

    public b0<ApiGoodsListBean> getLikeGoodsList(int page) {

        Map<String, String> querys = new HashMap<>();
        querys.put("is_like", "1");

        return ensureInitThen(getDefaultService()
                .getGoodsList(page, querys)
                .p0(getTransformer()));
    }

    public b0<ApiHomeNavBean> getHomeNav() {
        return ensureInitThen(getDefaultService()
                .getHomeNav()
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> setAgencyGoodsValue(String agency_goods_id, String goods_explain, int type) {

        return ensureInitThen(getDefaultService()
                .setAgencyGoodsValue(agency_goods_id, goods_explain, type)
                .p0(getTransformer()));
    }

    // ----------------------- 封装 JSONBODY --------------------------

    public b0<ApiEmptyDataBean> saveGoodsJson(String id, String jsonBody) {


        d0 body = toRequestBody(jsonBody);

        return ensureInitThen(getDefaultService()
                .saveGoods(id, body)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> submitCartsJson(String jsonBody) {


        d0 body = toRequestBody(jsonBody);

        return ensureInitThen(getDefaultService()
                .submitCarts(body)
                .p0(getTransformer()));
    }

    public b0<ApiWarehouseConfirmOrderBean> confirmWarehouseOrder(String json, String addressId) {
        d0 body = toJsonBody(json);
        SortedMap<String, String> sortedMap = new TreeMap<>();
        if (!TextUtils.isEmpty(addressId)) {
            sortedMap.put("address_id", addressId);
        }
        return ensureInitThen(getService(sortedMap)
                .confirmWarehouseOrder(body)
                .p0(getTransformer()));
    }


    public b0<ApiEmptyDataBean> triggerSync() {

        return ensureInitThen(getDefaultService()
                .triggerSync()
                .p0(getTransformer()));
    }

    public b0<ApiCartBean> getCart() {
        return ensureInitThen(getDefaultService()
                .getCart()
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> updateCartNum(String num, String skuId) {

        return ensureInitThen(getDefaultService()
                .updateCartNum(num, skuId)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> changeCartQuantity(String cart_id, String quantity, boolean is_increase) {

        int change_quantity_type = is_increase ? 1 : 0;
        return ensureInitThen(getDefaultService()
                .changeCartQuantity(cart_id, quantity, change_quantity_type)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> modifyCartNum(String num, String skuId) {

        return ensureInitThen(getDefaultService()
                .modifyCartNum(num, skuId)
                .p0(getTransformer()));
    }

    public b0<ApiDividendBean> getDividend() {

        return ensureInitThen(getDefaultService()
                .getDividend()
                .p0(getTransformer()));
    }

    public b0<ApiDividendListBean> getDividendList(String date, int page) {

        return ensureInitThen(getDefaultService()
                .getDividendList(date, page)
                .p0(getTransformer()));

    }

    public b0<ApiDividendTimeBean> getDividendTime() {

        return ensureInitThen(getDefaultService()
                .getDividendTime()
                .p0(getTransformer()));
    }

    public b0<ApiVisitsGoodsData> getVisitsGoods(String user_id, int page) {

        return ensureInitThen(getDefaultService()
                .getVisitsGoods(user_id, page)
                .p0(getTransformer()));
    }

    public b0<ApiVisitsListBean> getVisitsList(int page, String key) {

        return ensureInitThen(getDefaultService()
                .getVisitsList(page, key)
                .p0(getTransformer()));
    }

    public b0<ApiGoodsDetailsBean> getGoodsSimple(String goods_id) {

        return ensureInitThen(getDefaultService()
                .getGoodsSimple(goods_id)
                .p0(getTransformer()));
    }

    public b0<ApiGoodsDetailsBean> getGoodsByOrderId(String order_id) {

        return getDefaultService()
                .getGoodsByOrderId(order_id)
                .p0(getTransformer());
    }

    public b0<ApiVisiterInfoBean> getVisiterInfo(String user_id) {
        return ensureInitThen(getDefaultService()
                .getVisiterInfo(user_id)
                .p0(getTransformer()));
    }

    public b0<ApiVipInfoBean> getVipInfo() {
        return getDefaultService()
                .getVipInfo()
                .p0(getTransformer());
    }

    public b0<ApiMemberListBean> getMemberList(int page, String key) {
        return ensureInitThen(getDefaultService()
                .getMemberList(page, key)
                .p0(getTransformer()));
    }


    //----------- order api -----------------------------------------------------


    // 提交订单
    public b0<ApiOrderAddBean> getOrderAdd(String skuId, int num, String addressId, String fraId) {


        return ensureInitThen(getDefaultService()
                .addOrder(skuId, num, addressId, "APP", fraId)
                .p0(getTransformer()));
    }


    public b0<ApiOrderAddBean> submitOrderFromCart(OrderSettlementCartBean mOrderSettlementBean,
                                                   String address_id, String pickup_id, String use_credits) {

        SortedMap<String, String> sortedMap = new TreeMap<>();

        mOrderSettlementBean.address_id = address_id;
        mOrderSettlementBean.pickup_id = pickup_id;
        mOrderSettlementBean.use_credits = use_credits;
        mOrderSettlementBean.device = "APP";

        sortedMap.put("address_id", address_id);
        sortedMap.put("pickup_id", pickup_id);
        sortedMap.put("use_credits", use_credits);
        sortedMap.put("device", "APP");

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

        d0 requestBody = toRequestBody(new f_2().z(mOrderSettlementBean));
        System.out.println(new f_2().z(mOrderSettlementBean));
        return ensureInitThen(getService(sortedMap)
                .submitOrder(requestBody)
                .p0(getTransformer()));


    }

    public b0<ApiCustomerServiceDetailBean> getCustomerServiceDetail() {

        return getDefaultService()
                .getCustomerServiceDetail()
                .p0(getTransformer());
    }


    public b0<ApiOrderAddBean> submitCreditsOrder(OrderSettlementCartBean mOrderSettlementBean,
                                                  String address_id, String pickup_id, String use_credits,
                                                  String credits_goods_id) {

        SortedMap<String, String> sortedMap = new TreeMap<>();

        mOrderSettlementBean.address_id = address_id;
        mOrderSettlementBean.pickup_id = pickup_id;
        mOrderSettlementBean.use_credits = use_credits;
        mOrderSettlementBean.credits_goods_id = credits_goods_id;
        mOrderSettlementBean.device = "APP";

        sortedMap.put("address_id", address_id);
        sortedMap.put("pickup_id", pickup_id);
        sortedMap.put("use_credits", use_credits);
        sortedMap.put("credits_goods_id", credits_goods_id);
        sortedMap.put("device", "APP");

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

        d0 requestBody = toRequestBody(new f_2().z(mOrderSettlementBean));
        System.out.println(new f_2().z(mOrderSettlementBean));
        return ensureInitThen(getService(sortedMap)
                .submitOrder(requestBody)
                .p0(getTransformer()));
    }


    public b0<ApiAliPayBean> payAlipayOrder(String order_id, String version) {

        return ensureInitThen(getDefaultService()
                .payAlipayOrder(order_id, "alipay", version, "qf", "app")
                .p0(getTransformer()));
    }


    public b0<ApiWxPayBean> payWxOrder(String order_id) {

        return ensureInitThen(getDefaultService()
                .payWxOrder(order_id, "wechatpay", "app", "qf")
                .p0(getTransformer()));
    }

    public b0<ApiWxPayBean> payWxOrderSimple(String order_id) {

        return ensureInitThen(getDefaultService()
                .payWxOrderSimple(order_id, "wechatpay", "app", "qf")
                .p0(getTransformer()));
    }

    public b0<ApiQfPayBean> payQfOrder(String order_id) {

        return ensureInitThen(getDefaultService()
                .payQfOrder(order_id, "wechatpay", "HK", "app", "qf")
                .p0(getTransformer()));
    }

    public b0<ApiAliPayBean> payAlipayQf(String order_id, String version) {
        return ensureInitThen(getDefaultService()
                .payAlipayQf(order_id, "alipay", version, "qf", "app")
                .p0(getTransformer()));
    }

    public b0<ApiQfPayBean> payQfWechat(String order_id) {
        return ensureInitThen(getDefaultService()
                .payQfWechat(order_id, "wechatpay", "HK", "app", "qf")
                .p0(getTransformer()));
    }

    public b0<ApiAliPayBean> payAlipayWithData(String order_id, ApiOrderAddTwoBean.Data data) {
        String tradeTag = "";
        if (data != null) {
            tradeTag = data.order_confirm_unique_code;
        }
        return ensureInitThen(getDefaultService()
                .payAlipayWithData(order_id, "alipay", tradeTag)
                .p0(getTransformer()));
    }

    public b0<ApiWxPayBean> payWxWithData(String order_id, ApiOrderAddTwoBean.Data data) {
        String tradeTag = "";
        if (data != null) {
            tradeTag = data.order_confirm_unique_code;
        }
        return ensureInitThen(getDefaultService()
                .payWxWithData(order_id, "wechatpay", tradeTag, "qf")
                .p0(getTransformer()));
    }

    public b0<ApiHelpPayOrderInfoBean> getHelpPayOrderInfo(String order_id) {

        return getDefaultService()
                .getHelpPayOrderInfo(order_id)
                .p0(getTransformer());
    }

    public b0<ApiBalancesBean> getBalances() {

        return ensureInitThen(getDefaultService()
                .getBalances()
                .p0(getTransformer()));
    }

    public b0<ApiBalancesLogBean> getBalancesLog(int page) {
        return ensureInitThen(getDefaultService()
                .getBalancesLog(page)
                .p0(getTransformer()));
    }

    public b0<ApiPayStatusBean> getPayStatus(String trade_no) {

        return getDefaultService()
                .getPayStatus(trade_no)
                .p0(getTransformer());
    }

    public b0<APiPayStatusBean> getPayStatusByOrder(String order_id) {

        return ensureInitThen(getDefaultService()
                .getPayStatusByOrder(order_id)
                .p0(getTransformer()));
    }

    /**
     * 提现账户状态
     */
    public b0<ApiWithDrawAcountStatusBean> getWithdrawAccountStatus() {

        return ensureInitThen(getDefaultService()
                .getWithdrawAccountStatus()
                .p0(getTransformer()));
    }

    /**
     * 创建提现申请
     */
    public b0<ApiWithdrawCreateBean> createWithdraw(int source) {

        return ensureInitThen(getDefaultService()
                .createWithdraw(source)
                .p0(getTransformer()));
    }

    /**
     * 提现单-列表
     */
    public b0<ApiWithdrawListBean> getWithdrawList(int source, int page) {

        return ensureInitThen(getDefaultService()
                .getWithdrawList(source, page)
                .p0(getTransformer()));
    }

    public b0<ApiAboutMeBean> getAboutMe() {

        return ensureInitThen(getDefaultService()
                .getAboutMe()
                .p0(getTransformer()));
    }

    public b0<ApiPointListBean> getPointList(int page) {

        return ensureInitThen(getDefaultService()
                .getPointList(page)
                .p0(getTransformer()));
    }

    public b0<APiPayStatusBean> getPayStatusByOrderId(String order_id) {

        return ensureInitThen(getDefaultService()
                .getPayStatusByOrderId(order_id)
                .p0(getTransformer()));
    }


    public b0<ApiOrderListBean> getOrderList(int status, int page, String searchHint, int is_credits_shop) {


        if (status < 0) {
            return ensureInitThen(getDefaultService()
                    .getAllOrderList(page, searchHint, is_credits_shop)
                    .p0(getTransformer()));
        }


        return ensureInitThen(getDefaultService()
                .getOrderList(status, page, searchHint, is_credits_shop)
                .p0(getTransformer()));
    }

    public b0<ApiOrderListBean> getOrderListByStatus(int page, int status, String search) {
        HashMap<String, String> querys = new HashMap<>();
        querys.put("page", String.valueOf(page));
        if (status >= 0) {
            querys.put("status", String.valueOf(status));
        }
        if (!TextUtils.isEmpty(search)) {
            querys.put("search", search);
        }
        return ensureInitThen(getDefaultService()
                .getOrderListByStatus(querys)
                .p0(getTransformer()));
    }

    /**
     * 订单-查询是否存在售后
     */
    public b0<ApiOrderIsRefundBean> isOrderRefundable(String order_id) {


        return ensureInitThen(getDefaultService()
                .isOrderRefundable(order_id)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> confirmOrder(String order_id) {
        return ensureInitThen(getDefaultService()
                .confirmOrder(order_id)
                .p0(getTransformer()));
    }

    public b0<ApiExpressBean> getExpressByOrderId(String order_id) {
        return ensureInitThen(getDefaultService()
                .getExpressByOrderId(order_id)
                .p0(getTransformer()));
    }

    public b0<ApiExpressBean> getExpress(String order_id) {

        return ensureInitThen(getDefaultService()
                .getExpress(order_id)
                .p0(getTransformer()));
    }

    public b0<ApiExpressBean> getExpressByOrder(String order_id) {

        return getDefaultService()
                .getExpressByOrder(order_id)
                .p0(getTransformer());
    }

    public b0<ApiAddressListBean> getAddressByOrder(String order_id) {
        return ensureInitThen(getDefaultService()
                .getAddressByOrder(order_id)
                .p0(getTransformer()));
    }


    public b0<ApiOrderDetailsBean> getOrderDetail(String id) {
        return ensureInitThen(getDefaultService()
                .getOrderDetail(id)
                .p0(getTransformer()));
    }

    public b0<ApiNewOrderDetailsBean> getOrderInfo(String id) {
        return ensureInitThen(getDefaultService()
                .getOrderInfo(id)
                .p0(getTransformer()));
    }

    /**
     * 结算数据
     */
    public b0<ApiOrderSettlementBean> getOrderSettlement(String skuId, int num,
                                                         String addressId, String pickup_id, String use_credits) {
        return ensureInitThen(getDefaultService()
                .getOrderSettlement(skuId, num, addressId, pickup_id, use_credits)
                .p0(getTransformer()));
    }

    /**
     * 结算数据
     */
    public b0<ApiOrderSettlementBean> getOrderSettlementWithCredits(String skuId, int num,
                                                                    String addressId, String pickup_id, String use_credits,
                                                                    String credits_goods_id) {
        return ensureInitThen(getDefaultService()
                .getCreditsOrderSettlement(skuId, num, addressId, pickup_id, use_credits, credits_goods_id)
                .p0(getTransformer()));
    }


    //------------  address v2 -------------

    public b0<ApiEmptyDataBean> deleteAddress(String id) {
        return ensureInitThen(getDefaultService()
                .deleteAddress(id)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> changeOrderAddress(String id, ApiAddressBean addressBean) {

        return ensureInitThen(getDefaultService()
                .changeOrderAddress(id, addressBean.bindParams())
                .p0(getTransformer()));
    }


    public b0<ApiEmptyDataBean> setAddressDefault(String id, boolean is_default) {

        int is_default_type = is_default ? 1 : 0;
        return ensureInitThen(getDefaultService()
                .setAddressDefault(id, is_default_type)
                .p0(getTransformer()));
    }


    public b0<ApiEmptyDataBean> saveAddress(ApiAddressBean addressBean) {
        if (addressBean.getId() == null) {
            return ensureInitThen(getDefaultService()
                    .addAddress(addressBean.bindParams())
                    .p0(getTransformer()));
        } else {
            return ensureInitThen(getDefaultService()
                    .editAddress(addressBean.getId(), addressBean.bindParams())
                    .p0(getTransformer()));
        }
    }

    public b0<ApiEmptyDataBean> updateAddress(ApiAddressBean addressBean) {

        return ensureInitThen(getDefaultService()
                .updateAddress(addressBean.getId(), addressBean.bindParams())
                .p0(getTransformer()));
    }


    public b0<ApiWxAuthStateBean> getDefaultWxAuthState() {
        return getWxAuthState(null, null);
    }

    public b0<ApiWxAuthStateBean> getWxAuthState(String state, String code) {

        Map<String, String> querys = new HashMap<>();

        querys.put("type", "app");

        if (code != null && code.length() > 0) {
            querys.put("code", code);
        }

        if (state != null && state.length() > 0) {
            querys.put("state", state);
        }
        querys.put("platform", "jalrero");
        return ensureInitThen(getDefaultService()
                .getWxAuthState(querys)
                .p0(getTransformer()));
    }

    public b0<ApiServiceTokenBean> getServiceToken(String user_id) {

        if (TextUtils.isEmpty(user_id)) {
            return ensureInitThen(getDefaultService()
                    .getDefaultServiceToken()
                    .p0(getTransformer()));
        }

        return ensureInitThen(getDefaultService()
                .getServiceToken(user_id)
                .p0(getTransformer()));
    }

    public b0<ApiServiceTokenBean> getServiceTokenRequest() {
        return ensureInitThen(getDefaultService()
                .requestServiceToken()
                .p0(getTransformer()));
    }


    public b0<ApiAddressListBean> getAddressList(String addressId) {
        return ensureInitThen(getDefaultService()
                .getAddressList(addressId)
                .p0(getTransformer()));
    }

    public b0<ApiAddressListBean> getAddressListById(String id) {
        return ensureInitThen(getDefaultService()
                .getAddressListById(id)
                .p0(getTransformer()));
    }

    public b0<ApiAddressListBean> searchAddress(String key) {
        return ensureInitThen(getDefaultService()
                .searchAddress(key)
                .p0(getTransformer()));
    }


    public b0<ApiLevelBean> getLevel() {
        return getDefaultService()
                .getLevel()
                .p0(getTransformer());
    }

    //------------  user --------------------------------------

    public b0<ApiEmptyDataBean> sendCodeCheck(String phone, String mobile_prefix) {

        return getDefaultService().sendCodeCheck(phone, mobile_prefix)
                .p0(getTransformer());

    }

    public b0<ApiEmptyDataBean> sendSmsCode(String phone, String mobile_prefix) {

        return getDefaultService().sendSmsCode(phone, mobile_prefix)
                .p0(getTransformer());

    }

    public b0<ApiEmptyDataBean> checkPhone(String phone, String mobile_prefix) {

        return ensureInitThen(getDefaultService().checkPhone(phone, mobile_prefix)
                .p0(getTransformer()));

    }

    public b0<ApiEmptyDataBean> verifyCode(String pre, String preId, String phone, String code) {
        return ensureInitThen(getDefaultService()
                .verifyCode(pre, preId, phone, code)
                .p0(getTransformer()));

    }

    public b0<ApiEmptyDataBean> verifyMobile(String pre, String preId, String phone, String code) {
        return getDefaultService().verifyMobile(pre, preId, phone, code)
                .p0(getTransformer());

    }

    public b0<ApiEmptyDataBean> verifyIdentity(String name, String card_no) {
        return getDefaultService().verifyIdentity(name, card_no)
                .p0(getTransformer());

    }

    public b0<ApiEmptyDataBean> deletePayer(String payer_id) {
        return getDefaultService().deletePayer(payer_id)
                .p0(getTransformer());

    }

    public b0<ApiEmptyDataBean> updatePayer(String payer_id, String name, String id_card_no) {
        return getDefaultService().updatePayer(payer_id, name, id_card_no)
                .p0(getTransformer());

    }

    public b0<ApiPayerListBean.ApiPayerListItem> getPayerDetail(String payer_id) {
        return getDefaultService().getPayerDetail(payer_id)
                .p0(getTransformer());

    }

    public b0<ApiPayerListBean> getPayerList(String page) {
        return getDefaultService().getPayerList(page)
                .p0(getTransformer());

    }

    public b0<ApiEmptyDataBean> bindPayer(String orderId, String payerName, String payerIdNum) {
        return getDefaultService().bindPayer(orderId, payerName, payerIdNum)
                .p0(getTransformer());

    }


    public b0<ApiEmptyDataBean> removeGoods(String goodsId) {

        return ensureInitThen(getDefaultService()
                .removeGoods(goodsId)
                .p0(getTransformer()));
    }


    // collect ----------------------------------------------------------
    public b0<ApiEmptyDataBean> toggleCollect(String id, boolean is_like) {

        if (is_like) {
            return ensureInitThen(getDefaultService()
                    .addCollect(id)
                    .p0(getTransformer()));
        } else {
            return ensureInitThen(getDefaultService()
                    .removeCollect(id)
                    .p0(getTransformer()));
        }


    }

    public b0<ApiEmptyDataBean> cancelCollect(String goodsId) {

        return ensureInitThen(getDefaultService()
                .cancelCollect(goodsId)
                .p0(getTransformer()));
    }


    public b0<ApiEmptyDataBean> deleteRecord(String id) {
        return ensureInitThen(getDefaultService()
                .deleteRecord(id)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> markAsDefault(String id) {
        return getDefaultService().setDefault(id, "1")
                .p0(getTransformer());
    }


    public b0<ApiCartNumBean> getCartNum(int type) {
        return ensureInitThen(getDefaultService()
                .getCartNum(type)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> requestByType(String type) {
        return ensureInitThen(getDefaultService()
                .requestByType(type)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> submitIdCardInfo(String orderId, String cardNum, String frontId, String backId) {
        return ensureInitThen(getDefaultService()
                .submitIdCardInfo(orderId, cardNum, frontId, backId)
                .p0(getTransformer()));
    }

    public b0<ApiAlbumShareRecordBean> getAlbumShareRecord(String id) {
        return getDefaultService()
                .getAlbumShareRecord(id)
                .p0(getTransformer());
    }

    public b0<ApiAfterSaleBean> getAfterSale() {
        return ensureInitThen(getDefaultService()
                .getAfterSale()
                .p0(getTransformer()));
    }

    public b0<ApiStoreTemplateBean> getStoreTemplate() {
        return ensureInitThen(getDefaultService()
                .getStoreTemplate()
                .p0(getTransformer()));
    }

    public b0<ApiStartUsingTemplateBean> startTemplate(String template_id, String from, boolean add_goods) {
        String is_use_template_add_goods = null;
        if (add_goods) {
            is_use_template_add_goods = "yes";
        }
        return ensureInitThen(getDefaultService()
                .startTemplate(template_id, from, is_use_template_add_goods)
                .p0(getTransformer()));
    }

    public b0<ApiBankcardBean> getBankcards() {
        return ensureInitThen(getDefaultService()
                .getBankcards()
                .p0(getTransformer()));
    }

    public b0<ApiFileUpdateBean> uploadCompressedImage(String sourceFile, final String uploadType) {

        return b0.i3(sourceFile)
                .X3(d.a.e1.b_2.c())
                .w3(new o<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        File imageFile = top.zibin.luban.f_2.n(MegouApplication.getAppContext())
                                .l(200)
                                .i(new top.zibin.luban.c_2() {
                                    @Override
                                    public boolean a(String path) {
                                        if (TextUtils.isEmpty(path)) {
                                            return false;
                                        }
                                        return !path.toLowerCase().endsWith(".gif");
                                    }
                                })
                                .j(s);

                        return imageFile;
                    }
                })
                .X3(d.a.e1.b_2.c())
                .h2(new o<File, g0<ApiFileUpdateBean>>() {
                    @Override
                    public g0<ApiFileUpdateBean> apply(File file) throws Exception {


                        SortedMap<String, String> sortedMap = new TreeMap<>();
                        sortedMap.put("upload_type", uploadType);
                        sortedMap.put("upload_setting", "cloud");
                        y.a_2 builder = new y.a_2()
                                .g(y.e);
                        builder.b("file", file.getName(), d0.c(x.d(IMAGE_TYPE), file));
                        builder.a("upload_type", uploadType);
                        builder.a("upload_setting", "cloud");
                        y requestBody = builder.f();
                        return getService(sortedMap).uploadFile(requestBody);
                    }
                })
                .X3(d.a.s0.d.a_2.c());
    }

    public b0<ApiOrderSettlementBean> submitCartSettlement(String carts_json, String address_id, String pickup_id, String use_credits) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        if (address_id != null) {
            sortedMap.put("address_id", address_id);
        }
        if (pickup_id != null) {
            sortedMap.put("pickup_id", pickup_id);
        }
        if (use_credits != null) {
            sortedMap.put("use_credits", use_credits);
        }

        d0 requestBody = toRequestBody(carts_json);
        return ensureInitThen(getService(sortedMap)
                .getCartSettlement(requestBody)
                .p0(getTransformer()));
    }

    //----------------user ---------------------------------------
    public b0<ApiEmptyDataBean> logout() {

        return ensureInitThen(getDefaultService()
                .logout()
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> bindThirdPartyAccount(String oauth_type, String qq_openid, String wb_uid, String iss) {
        Map<String, String> params = new HashMap<>();
        params.put("device", "app");
        if (!TextUtils.isEmpty(oauth_type)) {
            params.put("oauth_type", oauth_type);
        }
        if (!TextUtils.isEmpty(wb_uid)) {
            params.put("uid", wb_uid);
        }
        if (!TextUtils.isEmpty(qq_openid)) {
            params.put("openid", qq_openid);
        }
        if (!TextUtils.isEmpty(iss)) {
            params.put("access_token", iss);
        }
        return ensureInitThen(getDefaultService()
                .bindThirdPartyAccount(params)
                .p0(getTransformer()));
    }

    //---------------余额----------------------------------------
    public b0<ApiEmptyDataBean> applyWithdraw(String money, int source) {
        return ensureInitThen(getDefaultService()
                .applyWithdraw(money, source, "app")
                .p0(getTransformer()));
    }

    public b0<ApiAdjustPriceConfigBean> getAdjustPriceConfig() {
        return ensureInitThen(getDefaultService()
                .getAdjustPriceConfig()
                .p0(getTransformer()));
    }

    //---------- -----积分 ---------------------------------------------
    public b0<ApiIntegralGoodsListBean> getIntegralGoods(int page, String sort, String can_change) {


        return ensureInitThen(getDefaultService()
                .getIntegralGoods(page, sort, can_change)
                .p0(getTransformer()));
    }

    public b0<ApiIntegralDetailListBean> getIntegralDetails(int page, String from) {


        return ensureInitThen(getDefaultService()
                .getIntegralDetails(page, from)
                .p0(getTransformer()));
    }

    public b0<ApiIntegralChannelListBean> getIntegralChannels() {
        return ensureInitThen(getDefaultService()
                .getIntegralChannels()
                .p0(getTransformer()));
    }

    public b0<ApiStoreSpendRecordListBean> getStoreSpendRecords(int page) {
        return getDefaultService()
                .getStoreSpendRecords(page)
                .p0(getTransformer());
    }


    //--------------退款-----------------------------------------
    public b0<ApiRefundReasonBean> getRefundReasons() {
        return ensureInitThen(getDefaultService()
                .getRefundReasons()
                .p0(getTransformer()));
    }
    public b0<ApiRefundConfirmBean> getRefundConfirm(String id) {
        return ensureInitThen(getDefaultService()
                .getRefundConfirm(id)
                .p0(getTransformer()));
    }
    public b0<ApiRefundGoodsListBean> getRefundGoodsList(String id) {
        return ensureInitThen(getDefaultService()
                .getRefundGoodsList(id)
                .p0(getTransformer()));
    }
    public b0<ApiRefundGoodsListBean> getRefundGoodsByOrder(String order_id) {
        return ensureInitThen(getDefaultService()
                .getRefundGoodsByOrder(order_id)
                .p0(getTransformer()));
    }
    public b0<ApiRefundOrderListBean> getRefundOrderList(int page) {
        return ensureInitThen(getDefaultService()
                .getRefundOrderList(page)
                .p0(getTransformer()));
    }
    public b0<ApiRefundProgressBean> getRefundProgress(String refund_id) {
        return ensureInitThen(getDefaultService()
                .getRefundProgress(refund_id)
                .p0(getTransformer()));
    }
    public b0<ApiEmptyDataBean> submitRefund(RqRefundSubmitBean param) {
        return ensureInitThen(getDefaultService()
                .submitRefund(param.generateMap())
                .p0(getTransformer()));
    }
    public b0<ApiRefundOrderDetailsBean> getRefundOrderDetails(String refund_id) {
        return ensureInitThen(getDefaultService()
                .getRefundOrderDetails(refund_id)
                .p0(getTransformer()));
    }
    public b0<ApiRefundOrderDetailsBean> getRefundDetail(String refund_id) {
        return ensureInitThen(getDefaultService()
                .getRefundDetail(refund_id)
                .p0(getTransformer()));
    }
    public b0<ApiNewRefundConfirmBean> getNewRefundConfirm(String order_goods_id) {
        return ensureInitThen(getDefaultService()
                .getNewRefundConfirm(order_goods_id)
                .p0(getTransformer()));
    }
    public b0<ApiNewRefundGoodsListBean> getNewRefundGoodsList(String ids) {
        return ensureInitThen(getDefaultService()
                .getNewRefundGoodsList(ids)
                .p0(getTransformer()));
    }
    public b0<ApiNewRefundConfirmBean> getNewRefundByOrder(String fra_id, String order_id) {
        return ensureInitThen(getDefaultService()
                .getNewRefundByOrder(fra_id, order_id)
                .p0(getTransformer()));
    }
    public b0<ApiNewRefundOrderListBean> getNewRefundOrderList(int page) {
        return ensureInitThen(getDefaultService()
                .getNewRefundOrderList(page)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> auditRefund(String id, boolean is_agree, String explain) {
        String freight = "2";
        if (!is_agree) {
            freight = "1";
        }
        return ensureInitThen(getDefaultService()
                .auditRefund(id, freight, explain)
                .p0(getTransformer()));
    }

    //---------------商城---------------------------------------------
    public b0<ApiGoodsDetailsBean> getCreditsGoodsDetails(String id, String credits_goods_id) {

        return ensureInitThen(getDefaultService()
                .getCreditsGoodsDetails(id, credits_goods_id)
                .p0(getTransformer()));
    }


    public b0<CheckHasPermissionBean> checkPermission(String goods_id) {
        return getDefaultService()
                .checkPermission(goods_id)
                .p0(getTransformer());
    }

    public b0<ApiMaxAddressNumBean> getMaxAddressNum() {
        return ensureInitThen(getDefaultService()
                .getMaxAddressNum()
                .p0(getTransformer()));
    }

    public b0<ApiClendarRedPickBean> getCalendarRedPick(String type) {

        return ensureInitThen(getDefaultService()
                .getCalendarRedPick(type)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> sendVerification(String pre, String preId, String phone) {

        return ensureInitThen(getDefaultService()
                .sendVerification(pre, preId, phone)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> bindRegister(String name, String phone, String mobile_prefix_id, String verification_code,
                                             String code, String wxno, String password, String confirm_password) {
        String md5Password = v.Y(password).toLowerCase();
        String md5ConfirmPassword = v.Y(confirm_password).toLowerCase();
        return getDefaultService()
                .bindRegister(name, phone, mobile_prefix_id, verification_code, "2", code, wxno, md5Password, md5ConfirmPassword)
                .p0(getTransformer());

    }

    public b0<ApiEmptyDataBean> resetPasswordByPhone(String pre, String preId, String phone, String password) {

        String md5Password = v.Y(password).toLowerCase();
        return ensureInitThen(getDefaultService()
                .resetPasswordByPhone(pre, preId, phone, md5Password)
                .p0(getTransformer()));
    }

    public b0<ApiLoginStatusBean> getLoginStatus() {
        return ensureInitThen(getDefaultService()
                .getLoginStatus()
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> closeOrder(String order_id) {

        return getDefaultService()
                .closeOrder(order_id)
                .p0(getTransformer());
    }

    public b0<ApiEmptyDataBean> dropOrder(String order_id) {

        return ensureInitThen(getDefaultService()
                .dropOrder(order_id)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> removeOrderItem(String order_id) {

        return ensureInitThen(getDefaultService()
                .removeOrderItem(order_id)
                .p0(getTransformer()));
    }

    /**
     * 退出账号申请
     */
    public b0<ApiLogoutApplyBean> getLogoutApply() {

        return ensureInitThen(getDefaultService()
                .getLogoutApply()
                .p0(getTransformer()));
    }

    /**
     * 退出账号申请状态
     */
    public b0<ApiLogoutApplyStatusBean> getLogoutApplyStatus() {

        return ensureInitThen(getDefaultService()
                .getLogoutApplyStatus()
                .p0(getTransformer()));
    }

    /**
     * 账号注销协议
     */
    public b0<ApiLogoutProtocolBean> getLogoutProtocol(String terminal) {

        return ensureInitThen(getDefaultService()
                .getLogoutProtocol(terminal)
                .p0(getTransformer()));
    }

    public b0<ApiNewOrderDetailsBean> getNewOrderDetails(String order_id) {

        return ensureInitThen(getDefaultService()
                .getNewOrderDetails(order_id)
                .p0(getTransformer()));
    }

    public b0<ApiNewOrderDetailsBean> getNewOrderById(String order_id) {

        return getDefaultService()
                .getNewOrderById(order_id)
                .p0(getTransformer());
    }

    public b0<ApiNewOrderDetailsBean> getNewOrderDetailsById(String order_id) {

        return ensureInitThen(getDefaultService()
                .getNewOrderDetailsById(order_id)
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> submitRefundFromParams(RqRefundSubmitBean data) {
        return ensureInitThen(getDefaultService()
                .submitRefundFromParams(data.generateMap())
                .p0(getTransformer()));
    }

    public b0<ApiEmptyDataBean> submitRefundExpress(String id, String expressNo) {

        return ensureInitThen(getDefaultService()
                .submitRefundExpress(id, expressNo)
                .p0(getTransformer()));
    }

}
