/*
 * Edits a single sender name in a text field and hands it to SenderNameSavePresenter for saving.
 * initParams reads the mode and, in edit mode, the existing entry from the launching intent.
 * initViews then pre-fills the field, and a text watcher keeps the clear icon and the confirm
 * button in step with whether the field is empty. A confirm tap sends the entry, the typed text
 * and the mode to the presenter, whose success callback returns RESULT_OK and closes the screen.
 */
package com.jalrero.megao.ui.mine.editsender.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.editsender.presenter.SenderNameSavePresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 新增/编辑寄件人名称
 */
@Route(path = "/edit/sender")
public class AddOrEditSenderNameActivity extends MvpActivity<SenderNameSavePresenter> implements AddOrEditSenderNameView {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.et_input_name)
    EditText inputNameEt;
    @BindView(R.id.iv_delete)
    ImageView deleteIv;

    @BindView(R.id.bt_confirm)
    Button confirmBt;

    /**
     * Read in initParams and is TYPE_ADD when the extra is absent. It decides whether initViews
     * pre-fills the field, and it is passed to the presenter on save.
     */
    private int editType;

    /**
     * These values arrive in the "key_flag_integer_type" extra. Any other value behaves like add,
     * because only TYPE_EDIT is ever tested.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;
    /**
     * Stays null in add mode. In edit mode it comes from the "key_flag_data" extra and is still
     * null if that extra is absent.
     */
    private ApiSenderNameListBean.Data senderData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_sender_name;
    }

    @Override
    public void initViews() {
        mTopBar.setTitle(StringUtils.localize("编辑寄件人名称"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        inputNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // TextUtils.isEmpty checks only for zero length, so a name made only of spaces
                // still enables confirm. Setting the text from code, as in the edit pre-fill or
                // the clear tap, also runs this.
                if (TextUtils.isEmpty(charSequence)) {
                    deleteIv.setVisibility(View.GONE);
                    confirmBt.setEnabled(false);
                } else {
                    deleteIv.setVisibility(View.VISIBLE);
                    confirmBt.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Reads fields that initParams sets, so initParams must already have run when this
        // executes.
        if (editType == TYPE_EDIT){
            if (senderData != null && !TextUtils.isEmpty(senderData.sender_name)){
                inputNameEt.setText(senderData.sender_name);
            }
            // Puts the cursor after the pre-filled name. When there is no name the cursor goes to
            // position 0.
            inputNameEt.setSelection(inputNameEt.length());

        }
    }

    @Override
    public SenderNameSavePresenter createPresenter() {
        return new SenderNameSavePresenter(this);
    }

    @Override
    public void initParams() {
        if (getIntent() != null) {
            editType = getIntent().getIntExtra("key_flag_integer_type", TYPE_ADD);
            if (editType == TYPE_EDIT){
                senderData = getIntent().getParcelableExtra("key_flag_data");

            }
        }
    }



    @OnClick({R.id.iv_delete,R.id.bt_confirm})
    public void onClickView(View v){
        int id = v.getId();
        if (id == R.id.iv_delete){
            // Clearing the field fires the text watcher, which hides this icon and disables
            // confirm.
            inputNameEt.setText("");
        }else if (id == R.id.bt_confirm){
            // In add mode senderData is null, so the presenter receives null together with
            // TYPE_ADD.
            presenter.saveSenderName(senderData,inputNameEt.getText().toString(), editType);
        }
    }


    @Override
    public void onSaveSuccess() {
        // SenderNameListActivity reloads its list only when RESULT_OK arrives with its
        // REQUEST_ADD_SENDER request code.
        setResult(RESULT_OK);
        finish();

    }
}
