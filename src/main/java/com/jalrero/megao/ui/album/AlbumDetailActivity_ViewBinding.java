/*
 * Binds AlbumDetailActivity's views by id into its fields and routes clicks on the fold toggle,
 * goods and edit-share views to its onViewClick; unbind later clears those fields and listeners.
 * The constructor must run after the activity's layout is set, since every lookup is required, and
 * unbind may run only once.
 */
package com.jalrero.megao.ui.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.nex3z.flowlayout.FlowLayout;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; unbind uses it to detect a second call.
     */
    private AlbumDetailActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View foldTextView;
    private View lookGoodView;
    private View editShareView;

    @UiThread
    public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description when the id is missing or the
        // view has the wrong type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvPoster = Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'tvPoster'", TextView.class);
        target.cvSetTop = Utils.findRequiredView(source, R.id.cv_set_top, "field 'cvSetTop'");
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fold_text, "field 'tvFold' and method 'onViewClick'");
        target.tvFold = Utils.castView(view, R.id.tv_fold_text, "field 'tvFold'", TextView.class);
        foldTextView = view;
        // The debouncing listener passes the clicked view itself to onViewClick, which tells the
        // three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvAlbum = Utils.findRequiredViewAsType(source, R.id.rcv_album, "field 'rcvAlbum'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label_container, "field 'flLabel'", FlowLayout.class);
        // This view is bound for its click only; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tv_look_good, "method 'onViewClick'");
        lookGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_share, "method 'onViewClick'");
        editShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumDetailActivity target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.ivPoster = null;
        target.tvPoster = null;
        target.cvSetTop = null;
        target.tvDes = null;
        target.tvFold = null;
        target.rcvAlbum = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.flLabel = null;

        // Listeners are removed so these views no longer reference the activity.
        foldTextView.setOnClickListener(null);
        foldTextView = null;
        lookGoodView.setOnClickListener(null);
        lookGoodView = null;
        editShareView.setOnClickListener(null);
        editShareView = null;
    }
}
