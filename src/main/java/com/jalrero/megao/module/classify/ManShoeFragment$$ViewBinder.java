/*
 * Connects ManShoeFragment's annotated view fields and click handler to the inflated layout, then
 * undoes that link on request. bind looks up each required view by id in the source, casts it and
 * stores it on the fragment. The six row layouts ll_1 to ll_6 also get a click listener that
 * forwards to the fragment's onClick. bind returns a ViewUnbinder that keeps those six row views.
 * Its unbind detaches their listeners and nulls every bound field. It may be called only once per
 * bind.
 */
package com.jalrero.megao.module.classify;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type bound on T lets bind write straight into ManShoeFragment's package-private fields, so
 * field names here must match the fragment's declarations exactly.
 */
public class ManShoeFragment$$ViewBinder<T extends ManShoeFragment> implements ViewBinder<T> {
    /**
     * Binding order follows the layout ids one by one. A missing id or a view of the wrong type
     * makes findRequiredView or castView throw, and the text argument names the field so the error
     * points at it. Fields already assigned stay set when that happens.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each row view can be recorded on it as soon as its
        // listener is attached.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.sdv = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.sdv, "field 'sdv'"), R.id.sdv, "field 'sdv'");
        target.tv11 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_11, "field 'tv11'"), R.id.tv_11, "field 'tv11'");
        target.tv12 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_12, "field 'tv12'"), R.id.tv_12, "field 'tv12'");
        // Shared holder for the six clickable rows. Each one is needed twice: as the target field
        // and as the view whose listener is later cleared.
        View view;
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = (LinearLayout) finder.castView(view, R.id.ll_1, "field 'll1'");
        // The unbinder keeps its own reference because clearFields must reach the view to remove
        // the listener after the target's field may already be null.
        unbinder.ll1View = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a fast double tap reaches the fragment's onClick at most once. All six
        // rows share that single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv21 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_21, "field 'tv21'"), R.id.tv_21, "field 'tv21'");
        target.tv22 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_22, "field 'tv22'"), R.id.tv_22, "field 'tv22'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field 'll2'");
        unbinder.ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv31 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_31, "field 'tv31'"), R.id.tv_31, "field 'tv31'");
        target.tv32 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_32, "field 'tv32'"), R.id.tv_32, "field 'tv32'");
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
        target.ll3 = (LinearLayout) finder.castView(view, R.id.ll_3, "field 'll3'");
        unbinder.ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv41 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_41, "field 'tv41'"), R.id.tv_41, "field 'tv41'");
        target.tv42 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_42, "field 'tv42'"), R.id.tv_42, "field 'tv42'");
        view = finder.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
        target.ll4 = (LinearLayout) finder.castView(view, R.id.ll_4, "field 'll4'");
        unbinder.ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv51 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_51, "field 'tv51'"), R.id.tv_51, "field 'tv51'");
        target.tv52 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_52, "field 'tv52'"), R.id.tv_52, "field 'tv52'");
        view = finder.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
        target.ll5 = (LinearLayout) finder.castView(view, R.id.ll_5, "field 'll5'");
        unbinder.ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv61 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_61, "field 'tv61'"), R.id.tv_61, "field 'tv61'");
        target.tv62 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_62, "field 'tv62'"), R.id.tv_62, "field 'tv62'");
        view = finder.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onClick'");
        target.ll6 = (LinearLayout) finder.castView(view, R.id.ll_6, "field 'll6'");
        unbinder.ll6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views have no click binding, so they need no entry on the unbinder.
        target.rvGoods = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'");
        target.magicIndicator = (MagicIndicator) finder.castView(finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.layoutAppbar = (AppBarLayout) finder.castView(finder.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'"), R.id.layout_appbar, "field 'layoutAppbar'");
        target.viewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        // The caller must keep this Unbinder and call unbind when the fragment's views go away.
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return an unbinder that clears extra fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the target until unbind. Holding the six row views lets their listeners be removed,
     * since those listeners capture the target.
     */
    protected static class ViewUnbinder<T extends ManShoeFragment> implements Unbinder {
        /**
         * Set to null by unbind, which is how a second unbind call is detected.
         */
        private T target;
        View ll1View;
        View ll2View;
        View ll3View;
        View ll4View;
        View ll5View;
        View ll6View;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the guard and the nulling of target always wrap clearFields. A second call
         * throws IllegalStateException instead of clearing twice.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Each row's listener is removed before its field is nulled. The listener closes over the
         * fragment, so leaving it set would keep the fragment reachable from the view.
         */
        protected void clearFields(T target) {
            target.sdv = null;
            target.tv11 = null;
            target.tv12 = null;
            ll1View.setOnClickListener(null);
            target.ll1 = null;
            target.tv21 = null;
            target.tv22 = null;
            ll2View.setOnClickListener(null);
            target.ll2 = null;
            target.tv31 = null;
            target.tv32 = null;
            ll3View.setOnClickListener(null);
            target.ll3 = null;
            target.tv41 = null;
            target.tv42 = null;
            ll4View.setOnClickListener(null);
            target.ll4 = null;
            target.tv51 = null;
            target.tv52 = null;
            ll5View.setOnClickListener(null);
            target.ll5 = null;
            target.tv61 = null;
            target.tv62 = null;
            ll6View.setOnClickListener(null);
            target.ll6 = null;
            target.rvGoods = null;
            target.magicIndicator = null;
            target.layoutAppbar = null;
            target.viewPager = null;
        }
    }
}
