/*
 * Lets the user add or edit a bank card for withdrawals through BankCardPresenter. initView starts
 * three loads: the bank list and the area list always, and the saved card only in edit mode. The
 * presenter answers through showBankList, showAreaList and showBankDetail, which fill the
 * BankCardModel that the pickers and the submit button read. Picking a bank or an area writes both
 * the id into the model and the text on screen. Submit adds the typed fields before handing the
 * model over, and showEmpty closes the screen after saving.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.withdraw.ApiAllBankInfoBean;
import com.jalrero.megao.entity.withdraw.ApiAreaListDataBean;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.card.format.CardNumberWatcher;
import com.jalrero.megao.ui.mine.store.picker.SinglePickerPopup;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.withdraw.model.BankCardModel;
import com.jalrero.megao.ui.mine.withdraw.presenter.BankCardPresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡账户: adds a bank card (key_flag_boolean true) or edits the one whose id is in key_flag_id.
 */
@Route(path = RouteNavigator.BANK_ACCOUNT)
public class BankAccountActivity extends MvpActivity<BankCardPresenter> implements AccountSelectView {
    private TextView areaTv;
    private TextView bankTv;
    private EditText subBranchEt;
    private EditText holderEt;
    private EditText cardNumberEt;
    private final BankCardModel model = new BankCardModel();

    @Override
    public void initParams() {
        // A missing extra means adding; key_flag_id is only used when the extra is false.
        model.isSubmitting = getIntent().getBooleanExtra("key_flag_boolean", true);
        model.accountId = getIntent().getStringExtra("key_flag_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_account;
    }

    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(StringUtils.localize(model.isSubmitting ? "添加银行卡" : "修改银行卡"));
        topBar.addBackButton().setOnClickListener(v -> onBackPressed());
        areaTv = findViewById(R.id.tv_area);
        bankTv = findViewById(R.id.tv_bank);
        subBranchEt = findViewById(R.id.et_sub_branch);
        holderEt = findViewById(R.id.et_account_holder);
        cardNumberEt = findViewById(R.id.et_card_number);
        View clear = findViewById(R.id.tv_card_clear);
        // The watcher gets both the clear button and the field it watches.
        cardNumberEt.addTextChangedListener(new CardNumberWatcher(true, clear, cardNumberEt));
        clear.setOnClickListener(v -> cardNumberEt.setText(""));
        areaTv.setOnClickListener(v -> pickArea());
        bankTv.setOnClickListener(v -> pickBank());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            model.subBranch = subBranchEt.getText().toString().trim();
            model.accountHolder = holderEt.getText().toString().trim();
            // Every space is removed before sending, whatever spacing the field shows.
            model.cardNumber = cardNumberEt.getText().toString().replace(" ", "");
            presenter.submitBankCard(model);
        });
        presenter.loadAllBanks();
        presenter.loadAreaList();
        // Edit mode fetches the saved card to prefill the form; adding starts blank.
        if (!model.isSubmitting) presenter.loadBankInfo(model.accountId);
    }

    private void pickBank() {
        // Until showBankList has answered, a tap on the bank row does nothing.
        if (model.banks == null) return;
        List<String> names = new ArrayList<>();
        for (ApiAllBankInfoBean.Data bank : model.banks) names.add(bank.bank_name);
        SinglePickerPopup picker = new SinglePickerPopup(this, names);
        picker.setTitle(StringUtils.localize("选择银行"));
        picker.setOnSubmitListener(index -> {
            // The picker index maps straight into model.banks, because the names were built from
            // it in the same order.
            model.bankId = model.banks.get(index).id;
            bankTv.setText(model.banks.get(index).bank_name);
        });
        picker.show();
    }

    /** The province first, then a city of it. */
    private void pickArea() {
        // Until showAreaList has answered, a tap on the area row does nothing.
        if (model.areas == null) return;
        List<String> provinces = new ArrayList<>();
        for (ApiAreaListDataBean.ListItem area : model.areas) provinces.add(area.name);
        SinglePickerPopup picker = new SinglePickerPopup(this, provinces);
        picker.setTitle(StringUtils.localize("选择省份"));
        picker.setOnSubmitListener(p -> {
            ApiAreaListDataBean.ListItem province = model.areas.get(p);
            // The city names come from areaLevels at the province's index, while the chosen id and
            // name come from that province's child_data, so both must list the cities in the same
            // order.
            SinglePickerPopup cities = new SinglePickerPopup(this, model.areaLevels.get(p));
            cities.setTitle(StringUtils.localize("选择城市"));
            cities.setOnSubmitListener(c -> {
                // The province id is set only together with a city, so this picker never leaves a
                // province in the model without its city.
                model.provinceId = province.id;
                model.cityId = province.child_data.get(c).id;
                areaTv.setText(province.name + " " + province.child_data.get(c).name);
            });
            cities.show();
        });
        picker.show();
    }

    /** Saved: the account screens reload on DismissEvent. */
    @Override
    public void showEmpty() {
        EventBus.getDefault().post(new ParamHolders.DismissEvent());
        finish();
    }

    @Override
    public void showAreaList(ApiAreaListDataBean areaInfo, ArrayList<ArrayList<String>> areaList) {
        // Keeps the province items and, at the same indexes, each province's list of city names.
        model.areas = areaInfo.list;
        model.areaLevels = areaList;
    }

    @Override
    public void showBankList(List<ApiAllBankInfoBean.Data> bankList) {
        model.banks = bankList;
    }

    @Override
    public void showBankDetail(ApiWidthDrawAllAccountInfo.BankList bankData) {
        // Prefilling the ids lets an edit submitted without touching the pickers keep the card's
        // bank and area.
        model.selectedBank = bankData;
        model.provinceId = bankData.province_id;
        model.cityId = bankData.city_id;
        model.bankId = bankData.bank_id;
        areaTv.setText(bankData.province + " " + bankData.city);
        bankTv.setText(bankData.bank_name);
        subBranchEt.setText(bankData.sub_branch);
        holderEt.setText(bankData.account_holder);
        cardNumberEt.setText(bankData.card_num);
    }
}
