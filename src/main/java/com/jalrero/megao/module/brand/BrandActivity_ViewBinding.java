/*
 * Connects BrandActivity's annotated fields to views found by id under a root view, and sends
 * clicks on seven of them to BrandActivity.onViewClicked. Each lookup fails if its id is absent,
 * and the quoted string names the field in that error. The seven clickable views are also kept in
 * private fields so that unbind can remove their listeners. unbind may run only once: it clears
 * the target, nulls every field, and detaches the listeners.
 */
package com.jalrero.megao.module.brand;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class BrandActivity_ViewBinding implements Unbinder {
    private BrandActivity target;

    @UiThread
    public BrandActivity_ViewBinding(BrandActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandActivity_ViewBinding(final BrandActivity target, View source) {
        this.target = target;

        // Finds the view by id and casts it to the field's type in one step.
        target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvBrandDescribe = Utils.findRequiredViewAsType(source, R.id.tv_brand_describe, "field 'tvBrandDescribe'", TextView.class);
        View view;
        // Clickable views are found first and cast separately, so the same View can get a listener
        // and be stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivLeft'", ImageView.class);
        leftIconView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, then forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
        rightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sdvBrand = Utils.findRequiredViewAsType(source, R.id.sdv_brand, "field 'sdvBrand'", SimpleDraweeView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvAttentionState = Utils.findRequiredViewAsType(source, R.id.tv_attention_state, "field 'tvAttentionState'", TextView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
        target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        recommendTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
        target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
        newTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
        target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
        saleTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        priceTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_filtrate, "field 'llFiltrate' and method 'onViewClicked'");
        target.llFiltrate = Utils.castView(view, R.id.ll_filtrate, "field 'llFiltrate'", LinearLayout.class);
        filtrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of silently running again.
        BrandActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // Nulls the activity's view fields so it no longer references the views after unbind.
        target.sdvBg = null;
        target.vp = null;
        target.tvBrandName = null;
        target.tvBrandDescribe = null;
        target.ivLeft = null;
        target.tv = null;
        target.ivRight = null;
        target.sdvBrand = null;
        target.tvAttention = null;
        target.tvAttentionState = null;
        target.llAttention = null;
        target.tvRecommend = null;
        target.tvNew = null;
        target.tvSale = null;
        target.tvPrice = null;
        target.tvFiltrate = null;
        target.ivFiltrate = null;
        target.llFiltrate = null;
        target.drawerContent = null;
        target.drawerLayout = null;

        // Detaches the listeners, which still hold the target, before dropping each stored view.
        recommendTabView.setOnClickListener(null);
        recommendTabView = null;
        newTabView.setOnClickListener(null);
        newTabView = null;
        saleTabView.setOnClickListener(null);
        saleTabView = null;
        priceTabView.setOnClickListener(null);
        priceTabView = null;
        filtrateView.setOnClickListener(null);
        filtrateView = null;
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        rightIconView.setOnClickListener(null);
        rightIconView = null;
    }

    /**
     * The clickable views kept only so unbind can detach their listeners.
     */
    private View recommendTabView;
    private View newTabView;
    private View saleTabView;
    private View priceTabView;
    private View filtrateView;
    private View leftIconView;
    private View rightIconView;
}
