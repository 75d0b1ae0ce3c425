/*
 * Connects a FashionDiaryCommentActivity to its layout. The constructor looks up each required
 * view under a root view and stores it in the activity's fields. It also attaches debounced click
 * listeners to five views, and each listener forwards the clicked view to the activity's single
 * onClick. Those five clickable views are kept in this object so that unbind can later detach
 * their listeners. unbind clears both the activity's fields and these references, and it may run
 * only once per binding.
 */
package com.jalrero.megao.module.fashion;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class FashionDiaryCommentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private FashionDiaryCommentActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; ivLeft, llLikeContainer and
     * ivReferHalf have no matching field in the activity.
     */
    private View ivRightView;
    private View tvReferView;
    private View ivLeftView;
    private View llLikeContainerView;
    private View ivReferHalfView;

    @UiThread
    public FashionDiaryCommentActivity_ViewBinding(FashionDiaryCommentActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FashionDiaryCommentActivity_ViewBinding(final FashionDiaryCommentActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view has the wrong class, and the quoted
        // text names the field in that error, so a layout change that drops one of these ids fails
        // here at bind time rather than later as a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
        View view;
        // Found once as a plain View and then cast, because the same instance serves both the
        // ivRight field and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // The debouncing listener filters rapid repeat taps before they reach target.onClick, so
        // one method handles every click and tells the views apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtAddComment = Utils.findRequiredViewAsType(source, R.id.edt_add_comment, "field 'edtAddComment'", EditText.class);

        target.ivLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'ivLike'", ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.flReferContainer = Utils.findRequiredView(source, R.id.fl_refer_container, "field 'flReferContainer'");
        view = Utils.findRequiredView(source, R.id.tv_refer, "field 'tvRefer' and method 'onClick'");
        target.tvRefer = Utils.castView(view, R.id.tv_refer, "field 'tvRefer'", TextView.class);
        tvReferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlAddComment = Utils.findRequiredView(source, R.id.rl_add_comment, "field 'rlAddComment'");
        target.vCommentShade = Utils.findRequiredView(source, R.id.v_comment_shade, "field 'vCommentShade'");
        // Bound for its click only: no activity field holds this view, so ivLeftView is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_like_container, "method 'onClick'");
        llLikeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refer_half, "method 'onClick'");
        ivReferHalfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FashionDiaryCommentActivity target = this.target;
        // Guards against a second unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcy = null;
        target.ptr = null;


        target.ivRight = null;
        target.edtAddComment = null;
        target.ivLike = null;
        target.tvLike = null;
        target.flReferContainer = null;
        target.tvRefer = null;
        target.rlAddComment = null;
        target.vCommentShade = null;

        // Each anonymous listener captures target, so the listeners are removed; otherwise the
        // views would keep the activity reachable after unbinding.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        tvReferView.setOnClickListener(null);
        tvReferView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        llLikeContainerView.setOnClickListener(null);
        llLikeContainerView = null;
        ivReferHalfView.setOnClickListener(null);
        ivReferHalfView = null;
    }
}
