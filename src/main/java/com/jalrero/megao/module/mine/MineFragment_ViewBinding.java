/*
 * Binds a MineFragment to the views of its inflated layout. The constructor looks up each required
 * view by id, stores five of them in the fragment's fields and gives eight views a debouncing
 * click listener that calls target.onClick with the clicked view. The eight listener views are
 * also kept in this object's private fields, so unbind can detach the listeners even from views
 * the fragment has no field for. unbind clears everything once; a second call throws
 * IllegalStateException.
 */
package com.jalrero.megao.module.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is non-null while the binding is live and set to null by unbind,
     * which is how a repeated unbind is detected.
     */
    private MineFragment target;

    /**
     * Each of these holds a view that received a click listener, so unbind can remove the listener
     * without going through the fragment's fields, which several of these views lack.
     */
    private View viewActionBarContainer;
    private View viewMsgWhite;
    private View viewMsgBlack;
    private View viewActionBarBottomContainer;
    private View viewSettingBlack;
    private View viewServiceBlack;
    private View viewSettingWhite;
    private View viewServiceWhite;

    /**
     * source is the root view to search. If any id is not found, ButterKnife's Utils throws an
     * exception that includes the description string, so the layout must contain every view listed
     * here.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.rcyMine = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcyMine'", RecyclerView.class);
        target.vStateBar = Utils.findRequiredView(source, R.id.v_statebar, "field 'vStateBar'");
        // The same view object is stored both on the fragment and here: the fragment uses it as a
        // field, and this binding uses it as a listener holder for unbind.
        view = Utils.findRequiredView(source, R.id.rl_actionbar_container, "field 'rlActionBarContainer' and method 'onClick'");
        target.rlActionBarContainer = view;
        viewActionBarContainer = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread posts its re-enable, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg_white, "field 'ivMsgWhite' and method 'onClick'");
        // castView checks that the found view is an ImageView and throws with the field
        // description if it is not.
        target.ivMsgWhite = Utils.castView(view, R.id.iv_msg_white, "field 'ivMsgWhite'", ImageView.class);
        viewMsgWhite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg_black, "field 'ivMsgBlack' and method 'onClick'");
        target.ivMsgBlack = Utils.castView(view, R.id.iv_msg_black, "field 'ivMsgBlack'", ImageView.class);
        viewMsgBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // From here on the views are only click sources and are not stored on the fragment. White
        // and black variants of the same icon all call the same onClick with the clicked view.
        view = Utils.findRequiredView(source, R.id.rl_actionbar_btm_container, "method 'onClick'");
        viewActionBarBottomContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting_black, "method 'onClick'");
        viewSettingBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting_white, "method 'onClick'");
        viewSettingWhite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service_white, "method 'onClick'");
        viewServiceWhite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service_black, "method 'onClick'");
        viewServiceBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * unbind releases the fragment's view references and the listeners, which capture the
     * fragment, so the views no longer keep it reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Clearing this.target first makes a second call fail here, before any field is touched
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyMine = null;
        target.vStateBar = null;
        target.rlActionBarContainer = null;
        target.ivMsgWhite = null;
        target.ivMsgBlack = null;

        // Removing each listener breaks the link from the view to the anonymous listener, and so
        // to the fragment; nulling the field then drops this binding's own reference.
        viewActionBarContainer.setOnClickListener(null);
        viewActionBarContainer = null;
        viewMsgWhite.setOnClickListener(null);
        viewMsgWhite = null;
        viewMsgBlack.setOnClickListener(null);
        viewMsgBlack = null;
        viewActionBarBottomContainer.setOnClickListener(null);
        viewActionBarBottomContainer = null;
        viewSettingBlack.setOnClickListener(null);
        viewSettingBlack = null;
        viewSettingWhite.setOnClickListener(null);
        viewSettingWhite = null;
        viewServiceWhite.setOnClickListener(null);
        viewServiceWhite = null;
        viewServiceBlack.setOnClickListener(null);
        viewServiceBlack = null;
    }
}
