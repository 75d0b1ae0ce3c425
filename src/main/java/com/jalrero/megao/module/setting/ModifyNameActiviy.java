/*
 * Screen for changing the user's display name: the text in etName is sent to the server when
 * tvSave is tapped, and on success the screen notifies other parts of the app and closes. A text
 * watcher keeps newName in step with the field, but the save branch reads the field again before
 * building the request. The request and the posted NameChangedEvent therefore both carry the text
 * as it stood at tap time. Back and save go through the one onClick, which switches on view id.
 */
package com.jalrero.megao.module.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxModifyNameAHeadBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActiviy extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Follows the field as the user edits it, and is read from the field again when save is tapped.
     */
    private String newName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void init() {
        addNameWatcher();
    }

    private void addNameWatcher() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so newName holds the full current text, including the
                // empty string once the field is cleared.
                newName = s.toString();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.et_name, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Taps on the name field reach here only because its id is listed in @OnClick; nothing
            // is done for them.
            case R.id.et_name:
                break;
            case R.id.tv_save:
                newName = etName.getText().toString();
                subscriptions.add(ApiWrapper.getInstance()
                        .getModifyNameOrHeadData(SettingParams.forModifyName(getContext(),newName))
                        .subscribe(new NetworkSubscriber<RxModifyNameAHeadBean>() {
                            @Override
                            public void onSuccess(RxModifyNameAHeadBean data) {
                                handleResult(data);
                            }

                            public void handleResult(RxModifyNameAHeadBean data) {
                                // On success two events are posted before the toast and the back
                                // navigation: a CartClearEvent built with 0 and a
                                // NameChangedEvent. newName is read at this point, so it is the
                                // text from the save tap unless the field was edited while the
                                // request ran.
                                EventBus.getDefault().post(new EventMessages.CartClearEvent(0));
                                EventBus.getDefault().post(new EventMessages.NameChangedEvent(newName));
                                showToast(R.string.modify_user_name_success);
                                onBackPressed();
                            }
                        }));
                break;
        }
    }
}
