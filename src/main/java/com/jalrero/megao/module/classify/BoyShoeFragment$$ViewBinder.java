/*
 * Connects BoyShoeFragment's layout views to its fields and sends taps on the six row containers
 * to the fragment's onClick. bind looks up each required view by id in source, casts it, and
 * writes it into the target field. For each of the six clickable rows it also stores the view in
 * the unbinder and attaches a debouncing click listener. The returned FragmentUnbinder keeps the
 * target and those six views. Calling unbind after bind removes the listeners and nulls every
 * bound field, and a second unbind throws IllegalStateException.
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
 * The type parameter lets the same binding code serve BoyShoeFragment or a subclass. It writes
 * straight into the fragment's fields, so those fields must stay visible within this package and
 * cannot be private.
 */
public class BoyShoeFragment$$ViewBinder<T extends BoyShoeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable row view can be recorded in it as soon
        // as it is bound. createUnbinder is the overridable hook that supplies it.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails, with the quoted field description in the message, if the id is
        // missing from source, so every id listed here must exist in the fragment layout. castView
        // then converts the view to the field's declared type.
        target.sdv = finder.castView(finder.findRequiredView(source, R.id.sdv, "field 'sdv'"), R.id.sdv, "field 'sdv'");
        target.tv11 = finder.castView(finder.findRequiredView(source, R.id.tv_11, "field 'tv11'"), R.id.tv_11, "field 'tv11'");
        target.tv12 = finder.castView(finder.findRequiredView(source, R.id.tv_12, "field 'tv12'"), R.id.tv_12, "field 'tv12'");
        View view;
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        // Kept in the unbinder so unbind can detach the listener from this exact view, even though
        // the fragment's own field gets nulled.
        unbinder.llClickView1 = view;
        // The anonymous listener captures target and forwards every accepted tap to the fragment's
        // single onClick, which tells the six rows apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv21 = finder.castView(finder.findRequiredView(source, R.id.tv_21, "field 'tv21'"), R.id.tv_21, "field 'tv21'");
        target.tv22 = finder.castView(finder.findRequiredView(source, R.id.tv_22, "field 'tv22'"), R.id.tv_22, "field 'tv22'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        unbinder.llClickView2 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv31 = finder.castView(finder.findRequiredView(source, R.id.tv_31, "field 'tv31'"), R.id.tv_31, "field 'tv31'");
        target.tv32 = finder.castView(finder.findRequiredView(source, R.id.tv_32, "field 'tv32'"), R.id.tv_32, "field 'tv32'");
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        unbinder.llClickView3 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv41 = finder.castView(finder.findRequiredView(source, R.id.tv_41, "field 'tv41'"), R.id.tv_41, "field 'tv41'");
        target.tv42 = finder.castView(finder.findRequiredView(source, R.id.tv_42, "field 'tv42'"), R.id.tv_42, "field 'tv42'");
        view = finder.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
        target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
        unbinder.llClickView4 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv51 = finder.castView(finder.findRequiredView(source, R.id.tv_51, "field 'tv51'"), R.id.tv_51, "field 'tv51'");
        target.tv52 = finder.castView(finder.findRequiredView(source, R.id.tv_52, "field 'tv52'"), R.id.tv_52, "field 'tv52'");
        view = finder.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
        target.ll5 = finder.castView(view, R.id.ll_5, "field 'll5'");
        unbinder.llClickView5 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv61 = finder.castView(finder.findRequiredView(source, R.id.tv_61, "field 'tv61'"), R.id.tv_61, "field 'tv61'");
        target.tv62 = finder.castView(finder.findRequiredView(source, R.id.tv_62, "field 'tv62'"), R.id.tv_62, "field 'tv62'");
        view = finder.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onClick'");
        target.ll6 = finder.castView(view, R.id.ll_6, "field 'll6'");
        unbinder.llClickView6 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last four views take part in no click binding here and only need their fields
        // assigned.
        target.rvGoods = finder.castView(finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'");
        target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.layoutAppbar = finder.castView(finder.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'"), R.id.layout_appbar, "field 'layoutAppbar'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        // The caller keeps this unbinder and is expected to call unbind once when the views are
        // torn down.
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind. The six llClickView fields mirror the six rows that received
     * listeners in bind.
     */
    protected static class FragmentUnbinder<T extends BoyShoeFragment> implements Unbinder {

        private T target;

        View llClickView1;

        View llClickView2;

        View llClickView3;

        View llClickView4;

        View llClickView5;

        View llClickView6;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbind that already ran, so a repeat call throws instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing runs before target is dropped because clearViews needs the target to null
            // its fields.
            clearViews(target);
            target = null;
        }

        /**
         * Follows the same order as bind. Only the six row views carry listeners, and every other
         * field is just set to null.
         */
        protected void clearViews(T target) {
            target.sdv = null;
            target.tv11 = null;
            target.tv12 = null;
            // The listener is removed through the stored view before ll1 is nulled. This drops the
            // view's reference to the listener and, through it, to the captured fragment.
            llClickView1.setOnClickListener(null);
            target.ll1 = null;
            target.tv21 = null;
            target.tv22 = null;
            llClickView2.setOnClickListener(null);
            target.ll2 = null;
            target.tv31 = null;
            target.tv32 = null;
            llClickView3.setOnClickListener(null);
            target.ll3 = null;
            target.tv41 = null;
            target.tv42 = null;
            llClickView4.setOnClickListener(null);
            target.ll4 = null;
            target.tv51 = null;
            target.tv52 = null;
            llClickView5.setOnClickListener(null);
            target.ll5 = null;
            target.tv61 = null;
            target.tv62 = null;
            llClickView6.setOnClickListener(null);
            target.ll6 = null;
            target.rvGoods = null;
            target.magicIndicator = null;
            target.layoutAppbar = null;
            target.viewPager = null;
        }
    }
}
