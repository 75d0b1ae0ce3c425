/*
 * Connects a FashionDiaryDetailActivity to its layout. Required views are looked up under the
 * given root and written into the activity's @BindView fields. Four clickable views get debounced
 * listeners that all call the activity's onClick: the reply text, the referral half-icon, the back
 * icon and the reply icon. Those four views are also held here so that unbind can detach their
 * listeners after clearing the activity's fields; unbind may run only once.
 */
package com.jalrero.megao.module.fashion;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class FashionDiaryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private FashionDiaryDetailActivity target;

    /**
     * Held only so unbind can remove their listeners; ivBack and ivReply have no field in the
     * activity.
     */
    private View tvReplyView;
    private View ivReferHalfView;
    private View ivBackView;
    private View ivReplyView;

    @UiThread
    public FashionDiaryDetailActivity_ViewBinding(FashionDiaryDetailActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FashionDiaryDetailActivity_ViewBinding(final FashionDiaryDetailActivity target, View source) {
        this.target = target;


        // Throws if an id is missing from the layout or has the wrong view class, and names the
        // field in the message, so layout edits surface at bind time.
        target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        View view;
        // One lookup serves both the tvReply field and its click listener, so the field and the
        // listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onClick'");
        target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
        tvReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View because the activity only toggles its visibility.
        target.flReferContainer = Utils.findRequiredView(source, R.id.fl_refer_container, "field 'flReferContainer'");
        view = Utils.findRequiredView(source, R.id.iv_refer_half, "field 'ivReferHalf' and method 'onClick'");
        target.ivReferHalf = Utils.castView(view, R.id.iv_refer_half, "field 'ivReferHalf'", ImageView.class);
        ivReferHalfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvRefer gets no listener here; showDiaryInfo sets its click action according to the
        // linked item's type.
        target.tvRefer = Utils.findRequiredViewAsType(source, R.id.tv_refer, "field 'tvRefer'", TextView.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        // Click-only binding: the back icon has no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reply, "method 'onClick'");
        ivReplyView = view;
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
        FashionDiaryDetailActivity target = this.target;
        // A second unbind call throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvHead = null;
        target.tvNick = null;
        target.tvContent = null;
        target.ivRead = null;
        target.tvRead = null;
        target.ivLike = null;
        target.tvLike = null;
        target.tvReply = null;
        target.flReferContainer = null;
        target.ivReferHalf = null;
        target.tvRefer = null;
        target.tvIndicator = null;
        target.banner = null;

        // The listeners capture target, so they are removed to stop the views from holding the
        // activity after unbinding.
        tvReplyView.setOnClickListener(null);
        tvReplyView = null;
        ivReferHalfView.setOnClickListener(null);
        ivReferHalfView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivReplyView.setOnClickListener(null);
        ivReplyView = null;
    }
}
