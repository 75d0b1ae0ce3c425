/*
 * Binds AlbumFragment's views into its fields from a root view the caller supplies. Clicks from
 * eleven views, among them the clear icon, the sale and share filters, the filter drawer buttons
 * and the layout switch, all go to the fragment's single onClickView. Some clickable views are
 * also stored as fragment fields, and others are held only here. unbind clears every field,
 * detaches every listener and refuses to run twice.
 */
package com.jalrero.megao.ui.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrero.megao.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AlbumFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AlbumFragment target;

    /**
     * One reference is kept per clickable view, whether or not the fragment also stores it, so
     * unbind can detach all eleven listeners.
     */
    private View clearView;
    private View saleView;
    private View notSaleOutView;
    private View sharedView;
    private View notShareView;
    private View searchBarRightView;
    private View filterMoreView;
    private View filterCancelView;
    private View switchLayoutView;
    private View filterSubmitView;
    private View filterView;

    /**
     * No form looks up a window, so the fragment must pass its inflated root; every lookup is
     * required and fails on a missing id.
     */
    @UiThread
    public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClickView'");
        // ivClear is stored as a plain View with no cast, while the other clickable fields are
        // cast to TextView.
        target.ivClear = view;
        clearView = view;
        // Every listener here is a debouncing listener that forwards the clicked view to
        // onClickView, so the handler must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // These fields are looked up and type-checked but get no click handler from this binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
        target.mContentDl = Utils.findRequiredViewAsType(source, R.id.dl_content, "field 'mContentDl'", DrawerLayout.class);
        target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'llFilterContainer'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
        target.ivListSwitch = Utils.findRequiredViewAsType(source, R.id.iv_list_switch, "field 'ivListSwitch'", ImageView.class);
        // tv_sale, tv_not_sale_out, tv_shared and tv_not_share are each both a TextView field and
        // a click source.
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClickView'");
        target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
        saleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter_album, "field 'llFilter'", LinearLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lv_switch, "field 'lottieAnimationView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_not_sale_out, "field 'tvNotSaleOut' and method 'onClickView'");
        target.tvNotSaleOut = Utils.castView(view, R.id.tv_not_sale_out, "field 'tvNotSaleOut'", TextView.class);
        notSaleOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shared, "field 'tvShared' and method 'onClickView'");
        target.tvShared = Utils.castView(view, R.id.tv_shared, "field 'tvShared'", TextView.class);
        sharedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_share, "field 'tvNotShare' and method 'onClickView'");
        target.tvNotShare = Utils.castView(view, R.id.tv_not_share, "field 'tvNotShare'", TextView.class);
        notShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // mFilterRcy and ivArrow are plain fields with no click handling.
        target.mFilterRcy = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'mFilterRcy'", RecyclerView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);


        // From here on the views are click sources only; the fragment has no field for them, so
        // only the references stored here can reach them at unbind.
        view = Utils.findRequiredView(source, R.id.tv_search_bar_right, "method 'onClickView'");
        searchBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_more, "method 'onClickView'");
        filterMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter_cancel, "method 'onClickView'");
        filterCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch_layout, "method 'onClickView'");
        switchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter_submit, "method 'onClickView'");
        filterSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClickView'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumFragment target = this.target;
        // A second call throws IllegalStateException rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen view fields on the fragment are set to null, so the fragment must not
        // touch them after unbind.
        target.mTopBar = null;
        target.ivClear = null;
        target.recyclerView = null;
        target.searchEt = null;
        target.mContentDl = null;
        target.llFilterContainer = null;
        target.refreshLayout = null;
        target.ivListSwitch = null;
        target.tvSale = null;
        target.tvSpinner = null;
        target.llFilter = null;
        target.lottieAnimationView = null;
        target.tvNotSaleOut = null;
        target.tvShared = null;
        target.tvNotShare = null;
        target.mFilterRcy = null;
        target.ivArrow = null;

        // Listeners are detached before the references are dropped, so the views stop pointing
        // back at the fragment through the forwarding listeners.
        clearView.setOnClickListener(null);
        clearView = null;
        saleView.setOnClickListener(null);
        saleView = null;
        notSaleOutView.setOnClickListener(null);
        notSaleOutView = null;
        sharedView.setOnClickListener(null);
        sharedView = null;
        notShareView.setOnClickListener(null);
        notShareView = null;
        searchBarRightView.setOnClickListener(null);
        searchBarRightView = null;
        filterMoreView.setOnClickListener(null);
        filterMoreView = null;
        filterCancelView.setOnClickListener(null);
        filterCancelView = null;
        switchLayoutView.setOnClickListener(null);
        switchLayoutView = null;
        filterSubmitView.setOnClickListener(null);
        filterSubmitView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
