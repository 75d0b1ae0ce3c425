/*
 * Finds TakeCashOperationActivity's view fields by id under a root view and sends clicks on nine
 * of those views to the activity's single onViewClicked(View) handler through debouncing
 * listeners. The constructor fills the fields and keeps a reference to each clickable view;
 * unbind() later clears both. The one-argument constructor searches from the window's decor view,
 * so it must run after the activity's content view is set, or the required lookups throw. unbind()
 * may run once per instance; a second call throws.
 */
package com.jalrero.megao.module.distribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.weiget.edittext.SpaceEditText;

public class TakeCashOperationActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind() sets it to null and treats that null as the sign that the
     * bindings are already cleared.
     */
    private TakeCashOperationActivity target;

    /**
     * Each clickable view is held here so unbind() can remove its listener. The question and
     * take-cash views have no activity field, so these are the only references the binding keeps
     * to them.
     */
    private View toolbarLeftView;
    private View toolbarRightView;
    private View bankBackView;
    private View selectBankView;
    private View clearView;
    private View payeeListView;
    private View nameClearView;
    private View questionView;
    private View takeCashView;

    @UiThread
    public TakeCashOperationActivity_ViewBinding(TakeCashOperationActivity target) {
        // Searches the whole window, so every id below must exist somewhere in the activity's
        // current view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeCashOperationActivity_ViewBinding(final TakeCashOperationActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: findRequiredView fetches it once, castView
        // checks its type for the field, and the same object is stored and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // All nine listeners call the same onViewClicked, so the activity must tell the views
        // apart by view.getId(); the debouncing base drops rapid repeat clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling use findRequiredViewAsType, which finds and casts in one
        // step and keeps no extra reference.
        target.ivToolbarClose = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_close, "field 'ivToolbarClose'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onViewClicked'");
        target.ivToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.tvTakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_money, "field 'tvTakeMoney'", TextView.class);
        target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The field type is the custom SpaceEditText, so a layout view of another type under this
        // id fails the cast here.
        target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", SpaceEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_bank_back, "field 'ivBankBack' and method 'onViewClicked'");
        target.ivBankBack = Utils.castView(view, R.id.iv_bank_back, "field 'ivBankBack'", ImageView.class);
        bankBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        target.sdvBank = Utils.findRequiredViewAsType(source, R.id.sdv_bank, "field 'sdvBank'", SimpleDraweeView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tvSelectBank' and method 'onViewClicked'");
        target.tvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
        selectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_payee_list, "field 'ivPayeeList' and method 'onViewClicked'");
        target.ivPayeeList = Utils.castView(view, R.id.iv_payee_list, "field 'ivPayeeList'", ImageView.class);
        payeeListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_name_clear, "field 'ivNameClear' and method 'onViewClicked'");
        target.ivNameClear = Utils.castView(view, R.id.iv_name_clear, "field 'ivNameClear'", ImageView.class);
        nameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_question and tv_take_cash are only click targets: no activity field is assigned, only
        // the listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_cash, "method 'onViewClicked'");
        takeCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeCashOperationActivity target = this.target;
        // Guards against a second unbind: the first call nulls target, so a repeat call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the view tree. Any later use of these fields in the
        // activity sees null.
        target.ivToolbarLeft = null;
        target.ivToolbarClose = null;
        target.tvToolbarTitle = null;
        target.ivToolbarRight = null;
        target.tvToolbarRight = null;
        target.tvTakeMoney = null;
        target.tvFreezeMoney = null;
        target.etName = null;
        target.etBankCode = null;
        target.ivBankBack = null;
        target.etMoney = null;
        target.tvFlag = null;
        target.sdvBank = null;
        target.tvBank = null;
        target.tvSelectBank = null;
        target.ivClear = null;
        target.ivPayeeList = null;
        target.ivNameClear = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // back into the activity through the target captured in each listener.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        bankBackView.setOnClickListener(null);
        bankBackView = null;
        selectBankView.setOnClickListener(null);
        selectBankView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        payeeListView.setOnClickListener(null);
        payeeListView = null;
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        takeCashView.setOnClickListener(null);
        takeCashView = null;
    }
}
