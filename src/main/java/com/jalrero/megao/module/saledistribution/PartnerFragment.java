/*
 * Shows a single partner record rather than a list. A parent_info request carries the auth token,
 * serialized to JSON and passed through IdUtils.encrypt and StringEncoder.encode. On success,
 * showPartner writes the avatar, shop name, nickname and phone into the four bound views. There is
 * no paging and no onFail override, so errors are handled only by NetworkSubscriber.
 */
package com.jalrero.megao.module.saledistribution;

import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiParentInfoBean;
import com.jalrero.megao.bean.rx.RxPartnerBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.StringEncoder;

/**
 * 受邀分销--我的合伙人
 */
public class PartnerFragment extends BaseFragment {

    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @Override
    public void initData() {
        buildParentInfoUrl();
        requestPartner();
    }

    private void requestPartner() {
        // compose(bindToLifecycle()) ties the subscription to the fragment's lifecycle; the
        // success callback writes straight into the bound views.
        ApiWrapper.getInstance().getPartnerData(buildParentInfoUrl()).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<RxPartnerBean>(context) {

            @Override
            public void onSuccess(RxPartnerBean rxPartnerBean) {
                handlePartner(rxPartnerBean);
            }

            public void handlePartner(RxPartnerBean rxPartnerBean) {
                showPartner(rxPartnerBean);
            }
        });
    }

    /**
     * The nickname and phone get text prefixes but the name does not; a null nickname or phone is
     * shown as "null" after its prefix, because of Java string concatenation.
     */
    private void showPartner(RxPartnerBean rxPartnerBean) {
        //头像
        ImageLoader.getInstance().displayImage(sdv, rxPartnerBean.getWx_avatar(), 400, 400);
        //用户名
        tvName.setText(rxPartnerBean.getShop_name());
        //微信昵称
        tvNickname.setText("昵称: " + rxPartnerBean.getWx_name());
        //电话
        tvTel.setText("电话：" + rxPartnerBean.getShop_tel());
    }

    /**
     * Only the token is sent; the request string is built the same way as in the list fragments:
     * JSON, then IdUtils.encrypt, then StringEncoder.encode.
     */
    private String buildParentInfoUrl() {
        ApiParentInfoBean bean = new ApiParentInfoBean();
        bean.setType("parent_info");
        ApiParentInfoBean.ParentInfo parentInfo = new ApiParentInfoBean.ParentInfo();
        parentInfo.setToken(MyApplication.getAuthHeader());
        bean.setParent_info(parentInfo);
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(bean)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_partner;
    }
}
