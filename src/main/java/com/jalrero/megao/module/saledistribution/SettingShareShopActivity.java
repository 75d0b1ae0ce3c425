/*
 * Lets the user fill in or change a shop's name, market text and phone number, then send them to
 * the server. The three fields start from intent extras. Text watchers copy each edit into the
 * edited* fields and set a matching flag. Tapping complete runs validateInput and then
 * submitShopApply, which builds its request from the current fields. After the reply, the activity
 * shows a toast, closes, and posts ReturnHomeEvent and RefreshEvent so ShareMakeMoneyActivity
 * reloads its data. A touch outside the focused view also hides the soft keyboard.
 */
package com.jalrero.megao.module.saledistribution;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiSetShopBean;
import com.jalrero.megao.bean.rx.RxSetShopBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingShareShopActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pro)
    EditText etPro;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_complete)
    TextView tvComplete;


    /**
     * Each edited* field holds the trimmed text of its EditText after the last change and stays ""
     * until the user types. Each intent* field holds the extra it was given, which getStringExtra
     * returns as null when the extra is missing.
     */
    private String editedName = "";
    private String intentShopName = "";
    private String editedMarket = "";
    private String intentMarket = "";
    private String editedTel = "";
    private String intentTel = "";

    /**
     * Each flag goes from 0 to 1 on the first text change and never goes back. validateInput uses
     * it to tell "cleared by the user" apart from "never touched".
     */
    private int nameEdited = 0;
    private int marketEdited = 0;
    private int telEdited = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_share_shop;
    }

    @Override
    public void initViews() {

        // The extra keys must match the ones ShareMakeMoneyActivity puts, including the capital S
        // in "Shop_name".
        intentShopName = getIntent().getStringExtra("Shop_name");
        intentMarket = getIntent().getStringExtra("shop_market");
        intentTel = getIntent().getStringExtra("shop_tel");
        if (!StringUtils.isEmpty(intentShopName)) {
            etName.setText(intentShopName);
        }
        if (!StringUtils.isEmpty(intentMarket)) {
            etPro.setText(intentMarket);
        }

        if (!StringUtils.isEmpty(intentTel)) {
            etTel.setText(intentTel);
        }
        // The watchers are attached only after the setText calls above, so prefilling does not
        // fire them and every flag stays 0 until the user actually edits a field.
        initTextWatchers();
    }

    private void initTextWatchers() {


        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a field holding only spaces is stored as "" and fails validation
                // as if it were empty.
                nameEdited = 1;
                editedName = s.toString().trim();
            }
        });

        etPro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                marketEdited = 1;
                editedMarket = s.toString().trim();
            }
        });

        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                telEdited = 1;
                editedTel = s.toString().trim();
            }
        });
    }


    private void submitShopApply() {
        // The request string is built when this call runs, so it reflects the fields as they are
        // after validation. bindToLifecycle drops the subscription if the activity's lifecycle
        // ends first.
        ApiWrapper.getInstance().getSetShopData(buildSetShopRequest()).compose(this.<RxSetShopBean>bindToLifecycle()).subscribe(new NetworkSubscriber<RxSetShopBean>(this) {
            @Override
            public void onSuccess(RxSetShopBean obj) {
                handleSetShopResult(obj);
            }
            public void handleSetShopResult(RxSetShopBean bean) {
                // This closes the dialog opened in onViewClicked before the toast and navigation
                // run.
                dismissLoadingDialog();
                // Only getIs_set values 30 and 20 have their own toasts, and any other value gets
                // the third one. All three branches then close the page and post the same events.
                if (bean.getIs_set() == 30) {
                    showToast(R.string.you_are_distributor);
                } else if (bean.getIs_set() == 20) {
                    showToast(R.string.your_message_up_wait_check);
                } else {
                    showToast(R.string.sorry_you_cannot_apply_for_jalrero);
                }
                onBackPressed();
                // RefreshEvent makes ShareMakeMoneyActivity.onEvent call loadSaleInfo again, so
                // its page shows the new shop data.
                EventBus.getDefault().post(new EventMessages.ReturnHomeEvent(1));
                EventBus.getDefault().post(new EventMessages.RefreshEvent());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_look, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_look:
                // The target type and id come from two preference strings. IdUtils.parseId turns
                // the stored id string into what Navigator.navigate takes.
                Navigator.navigate(this, PreferenceUtils.getString(this, "sale_explain_type"), IdUtils.parseId(PreferenceUtils.getString(this, "sale_explain_id")));
                break;
            case R.id.tv_complete:

                // The loading dialog and the request start only when every field passes. A failing
                // field shows its own toast and sends nothing.
                if (validateInput()) {
                    showLoadingDialog();
                    submitShopApply();
                }

                break;
        }
    }


    //判断用户输入项目的合法性
    private boolean validateInput() {

        // Each field follows one rule. If the user has edited it, the trimmed edit must be
        // non-empty, so clearing a prefilled field fails even though its extra still exists. If it
        // is untouched, its extra must be non-empty, because the edited text is still "". For
        // example, extra name "A" and no edits gives flag 0, edited "" and intent "A", so the
        // check passes. Checks run name, then market, then phone, and stop at the first failure
        // with one toast.
        if (nameEdited == 1) {

            if (StringUtils.isEmpty(editedName)) {
                showToast(R.string.please_import_jalrero_name); return false;
            }
        }else {
            if (StringUtils.isEmpty(editedName) && StringUtils.isEmpty(intentShopName)) {
                showToast(R.string.please_import_jalrero_name); return false;
            }
        }

        if (marketEdited == 1) {

            if (StringUtils.isEmpty(editedMarket)) {
                showToast(R.string.pealse_import_ad); return false;
            }
        }else {
            if (StringUtils.isEmpty(editedMarket) && StringUtils.isEmpty(intentMarket)) {
                showToast(R.string.please_import_promote_language); return false;
            }
        }

        if (telEdited == 1) {

            if (StringUtils.isEmpty(editedTel)) {
                showToast(R.string.empty_phone); return false;
            }
        }else {
            if (StringUtils.isEmpty(editedTel) && StringUtils.isEmpty(intentTel)) {
                showToast(R.string.empty_phone); return false;
            }
        }

        return true;
    }


    //构造设置分销宝商铺的的请求内容
    private String buildSetShopRequest() {
        // The body is a "set_shop" typed wrapper around a SetShop object carrying the auth token
        // and the three shop values.
        ApiSetShopBean bean = new ApiSetShopBean();
        bean.setType("set_shop");

        ApiSetShopBean.SetShop setShop = new ApiSetShopBean.SetShop();
        setShop.setToken(MyApplication.getAuthHeader()); //用户token
        // Each value takes the edited text if it is non-empty and otherwise falls back to the
        // extra. After validateInput passes, this means an untouched field sends its prefilled
        // extra.
        if (!StringUtils.isEmpty(editedMarket)) {
            setShop.setShop_market(editedMarket);
        } else {
            setShop.setShop_market(intentMarket);
        }
        if (!StringUtils.isEmpty(editedName)) {
            setShop.setShop_name(editedName);
        } else {
            setShop.setShop_name(intentShopName);
        }
        if (!StringUtils.isEmpty(editedTel)) {
            setShop.setShop_tel(editedTel);
        } else {
            setShop.setShop_tel(intentTel);
        }
        bean.setSet_shop(setShop);
        // The JSON goes through IdUtils.encrypt and then StringEncoder.encode, the same chain
        // ShareMakeMoneyActivity uses for its request.
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(bean)));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard closes once per touch and not on every move
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //点击获得焦点的View以外的区域时收起软键盘
            if (KeyboardUtils2.isShouldHideInput(v, event)) {
                KeyboardUtils2.hideSoftInput(v.getWindowToken(), SettingShareShopActivity.this);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the tap on the
        // touched view.
        return super.dispatchTouchEvent(event);
    }
}
