/*
 * Lets the user request a withdrawal of their available balance to a bank card. initViews loads
 * the frozen and available amounts and installs three text watchers. The amount watcher checks
 * each entry against the available amount and a floor of 100 and records the outcome in
 * inputInvalid. The card-number watcher resets the bank choice when the field is emptied; once the
 * field holds more than ten characters, it looks up the card on a background thread and fills in
 * the matching bank. A bank can also arrive from the bank or payee picker through
 * onActivityResult, and the submit button sends the request only after validateInput passes.
 */
package com.jalrero.megao.module.distribution;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxBankVersion;
import com.jalrero.megao.bean.rx.RxTakeCashBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.edittext.SpaceEditText;

import java.math.BigDecimal;

import org.json.JSONObject;

public class TakeCashOperationActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_close)
    ImageView ivToolbarClose;
    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @BindView(R.id.tv_take_money)
    TextView tvTakeMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_name_clear)
    ImageView ivNameClear;
    @BindView(R.id.iv_payee_list)
    ImageView ivPayeeList;
    @BindView(R.id.et_bank_code)
    SpaceEditText etBankCode;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_bank_back)
    ImageView ivBankBack;
    @BindView(R.id.sdv_bank)
    SimpleDraweeView sdvBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_flag)
    TextView tvFlag;

    /**
     * Set by the card lookup or by either picker, and cleared when the card field is emptied;
     * validateInput refuses to submit while it is empty.
     */
    private String bankId; // 银行id
    /**
     * Set just before the request and reset in both its success and failure callbacks.
     */
    private boolean submitting = false;   // 是否正在提交提现申请，防止重复提交
    /**
     * Set back to true when the card field is emptied or when the bank lookup fails.
     */
    private boolean canQueryBank = true;    // 能否能自动查询银行卡信息。当支付宝接口调用成功后，不再调用支付宝接口
    /**
     * Filled by showTakeCashData; until then it is "", so every amount entered earlier fails the
     * BigDecimal parse and counts as invalid.
     */
    private String practicalMoney = "";
    /**
     * Starts as true, so nothing can be submitted until the amount watcher has accepted an entry.
     */
    private boolean inputInvalid = true;      // 条件不满足，不允许提交

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_cash_operation;
    }

    @Override
    public void initViews() {
        tvToolbarTitle.setText(R.string.take_cash_to_bank);
        loadTakeCashData();

        ivToolbarRight.setImageResource(R.drawable.btn_service_order);
        setupListeners();
    }



    /**
     * Uses a new thread because OkHttp's execute() blocks until the response arrives.
     */
    private void queryBankInfo(final String bankCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    // The caller strips spaces before the card number is appended to the query
                    // string.
                    // The setting megao.cardInfoUrl points the card lookup at another server.
                    Request request = new Request.Builder()
                            .url(System.getProperty("megao.cardInfoUrl", "https://ccdcapi.alipay.com/") + "validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=" + bankCode+"&cardBinCheck=true")
                            .get()
                            .build();

                    // A network failure or malformed JSON throws and is only logged by the catch
                    // below; canQueryBank stays true, so the next edit of the card field tries
                    // again.
                    String json = okHttpClient.newCall(request).execute().body().string();

                    final JSONObject jsonObj = new JSONObject(json);
                    // Only a card the response marks as validated leads further; its bank value is
                    // then sent to the app's API, whose result supplies the id, name and logo used
                    // by showBankVersion.
                    if (jsonObj.getBoolean("validated")) {
                        ApiWrapper.getInstance().getBankVersion(jsonObj.getString("bank"))
                                .subscribe(new NetworkSubscriber(TakeCashOperationActivity.this) {
                                    @Override
                                    public void onSuccess(Object result) {
                                        showBankVersion((RxBankVersion) result);
                                    }

                                    @Override
                                    public void onFail(ApiException e) {
                                        super.onFail(e);
                                        // Lets the next card-number edit try the lookup again.
                                        canQueryBank = true;
                                    }
                                });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 显示银行信息
     */
    private void showBankVersion(RxBankVersion result) {
        // Stops further automatic lookups while the card field keeps text, so later edits do not
        // replace the matched bank.
        canQueryBank = false;
        bankId = result.getList().getId();
        tvSelectBank.setText(result.getList().getName());
        // The placeholder text is hidden and the bank logo shown in its place.
        tvBank.setVisibility(View.GONE);

        sdvBank.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(sdvBank, result.getList().getLogo_url(),"50","50");

    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.iv_clear, R.id.iv_name_clear, R.id.iv_payee_list, R.id.tv_select_bank, R.id.iv_bank_back, R.id.iv_question, R.id.tv_take_cash})
    public void onViewClicked(View view) {
        // The select-bank text and its arrow share one case and open the same picker.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                Navigator.toCustomerService(this, 3);
                break;
            case R.id.iv_clear:
                etBankCode.setText("");
                break;
            case R.id.iv_name_clear:
                etName.setText("");
                break;
            case R.id.iv_payee_list:
                Navigator.toPayeeList(this);
                break;
            case R.id.tv_select_bank:
            case R.id.iv_bank_back:
                Navigator.toSelectBank(this);
                break;
            case R.id.iv_question:
                Navigator.openPage(this, "withdraw_deposit_explain", 2);
                break;
            case R.id.tv_take_cash:
                // Submission happens only if validateInput passes, which also blocks a second
                // submit while one is in flight.
                if (validateInput()) {
                    submitTakeCash();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so the result code alone decides the branch: RESULT_OK sets
        // only the bank fields, while code 1 also fills the payee name and card number.
        if (resultCode == RESULT_OK) {
            tvSelectBank.setText(data.getExtras().getString("bank_name"));
            sdvBank.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(sdvBank, data.getExtras().getString("bank_img"),"50","50");
            Log.i(tag, "onActivityResult: "+ data.getExtras().getString("bank_img"));
            bankId = data.getExtras().getString("bank_id");
            tvBank.setVisibility(View.GONE);

        } else if (resultCode == 1) {
            // 从收款人列表返回
            tvSelectBank.setText(data.getExtras().getString("bank_name"));
            tvBank.setVisibility(View.GONE);
            etName.setText(data.getExtras().getString("user_name"));
            bankId = data.getExtras().getString("bank_id");
            // Setting the card number fires the card watcher, which starts a lookup when
            // canQueryBank is true and the text is longer than ten characters; a match then
            // replaces the bankId set above.
            etBankCode.setText(data.getExtras().getString("bank_code"));
            Log.i(tag, "onActivityResult: "+ data.getExtras().getString("bank_img"));

            sdvBank.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(sdvBank, data.getExtras().getString("bank_img"),"50","50");

        }
    }

    private void loadTakeCashData() {
        ApiWrapper.getInstance().getTakeCashData().compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object result) {
                        showTakeCashData((RxTakeCashBean) result);
                    }
                });
    }

    /**
     * Stores the available amount in practicalMoney for the amount watcher to compare against.
     */
    private void showTakeCashData(RxTakeCashBean result) {
        // 冻结金额
        tvFreezeMoney.setText(getString(R.string.account_frozen_freeze, result.getFreeze()));
        // 可提现金额
        practicalMoney = result.getPractical();
        tvTakeMoney.setText(getString(R.string.ren_ming_bi, practicalMoney));
    }

    /**
     * 提交提现申请
     */
    private void submitTakeCash() {
        // While this is true, validateInput returns false, so repeated taps on the submit button
        // send nothing.
        submitting = true;
        ApiWrapper.getInstance().getTakeCashSubmitData(etName.getText().toString(),
                etBankCode.getText().toString().replace(" ", ""),
                bankId,
                etMoney.getText().toString())
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        submitting = false;
                        // Only navigates; this activity is not finished here.
                        Navigator.toTakeCashComplete(TakeCashOperationActivity.this);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        submitting = false;
                    }
                });


    }

    private void setupListeners() {
        // 开户人姓名长度最多15位
        InputFilter[] filterArray = new InputFilter[1];
        // LengthFilter caps the payee name at 15 characters and cuts longer pasted text.
        filterArray[0] = new InputFilter.LengthFilter(15);
        etName.setFilters(filterArray);

        // Shows the payee-list icon for an initially empty name; after that, the name watcher
        // toggles it.
        if (etName.getText().length() == 0) {
            ivPayeeList.setVisibility(View.VISIBLE);
        }

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 判断金额
                if (EmptyUtils.isEmpty(editable.toString())) {
                    tvFlag.setVisibility(View.INVISIBLE);
                    // This false does not last: "" fails the BigDecimal parse below, so the catch
                    // sets inputInvalid back to true.
                    inputInvalid = false;
                }

                // BigDecimal.compareTo returns only -1, 0 or 1, so the cases cover every result.
                // With practicalMoney "500", an entry of "80" is within the limit but under 100,
                // so it is flagged and invalid; "100" and "500" pass with the flag hidden; "600"
                // is flagged as over the limit. Text such as "." fails to parse and lands in the
                // catch.
                try {
                    // 比较输入金额与可提现金额
                    switch (new BigDecimal(String.valueOf(editable)).
                            compareTo(new BigDecimal(practicalMoney))) {
                        // 输入金额<=可提现金额
                        case -1:
                        case 0:
                            // 比较输入金额与100
                            switch (new BigDecimal(String.valueOf(editable)).
                                    compareTo(new BigDecimal(100))) {
                                case -1:
                                    tvFlag.setVisibility(View.VISIBLE);
                                    tvFlag.setText("不满足提现要求");
                                    inputInvalid = true;
                                    break;
                                case 0:
                                case 1:
                                    // Hides the warning; the text set on the next line stays
                                    // invisible.
                                    tvFlag.setVisibility(View.INVISIBLE);
                                    tvFlag.setText("不满足提现要求");
                                    inputInvalid = false;
                                    break;
                            }
                            break;
                        // 输入金额>可提现的金额
                        case 1:
                            tvFlag.setVisibility(View.VISIBLE);
                            tvFlag.setText("提现金额超额");
                            inputInvalid = true;
                            break;
                    }
                } catch (Exception e) {
                    // Unparsable text hides the warning yet still blocks submission.
                    tvFlag.setVisibility(View.INVISIBLE);
                    inputInvalid = true;
                }
            }
        });
        etBankCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(tag, "afterTextChanged: " + editable.length());
                 // Emptying the field undoes any chosen bank, re-enables the automatic lookup and
                 // restores the placeholder text.
                 if (editable.length() != 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    sdvBank.setVisibility(View.GONE);
                    tvBank.setVisibility(View.VISIBLE);
                    tvSelectBank.setText(getResources().getString(R.string.please_select_bank));
                    ivClear.setVisibility(View.GONE);
                    bankId = null;
                    canQueryBank = true;
                }
                // The length here includes any spaces, which are stripped only for the query.
                // Every edit past ten characters starts another lookup thread until one succeeds
                // and sets canQueryBank to false.
                if (canQueryBank && editable.length() > 10) {
                    queryBankInfo(editable.toString().replace(" ", ""));
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The payee-list icon and the clear icon swap places: the list icon shows only
                // while the name is empty.
                if (editable.length() != 0) {
                    ivPayeeList.setVisibility(View.GONE);
                    ivNameClear.setVisibility(View.VISIBLE);
                } else {
                    ivPayeeList.setVisibility(View.VISIBLE);
                    ivNameClear.setVisibility(View.GONE);
                }
            }
        });
    }

    // 判断输入是否有效
    private boolean validateInput() {
        // The checks run in order, and the first failure shows its toast and stops; the submitting
        // and amount checks return false without a toast.
        if (EmptyUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort(R.string.payee_name_empty);
            return false;
        }
        if (EmptyUtils.isEmpty(etBankCode.getText().toString())) {
            ToastUtils.showShort(R.string.bank_code_empty);
            return false;
        }
        if (EmptyUtils.isEmpty(bankId)) {
            ToastUtils.showShort(R.string.bank_name_empty);
            return false;
        }
        if (EmptyUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtils.showShort(R.string.take_cash_money_empty);
            return false;
        }
        if(submitting){
            return false;
        }
        return !inputInvalid;
    }
}
