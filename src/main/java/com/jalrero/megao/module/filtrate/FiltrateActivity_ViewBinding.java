/*
 * Binds the views of the filter activity's layout into FiltrateActivity's fields, wires click
 * handlers, and undoes both on unbind. The constructor looks up each required id under the source
 * view, casts it to the field's type and assigns it to the target. Seven of these views also get a
 * click listener that forwards to the single target.onViewClicked(View), and this class keeps
 * those seven in its own fields. unbind may run only once after construction: it clears the
 * target's fields and detaches every listener the constructor attached.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FiltrateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private FiltrateActivity target;

  /**
   * References to the clickable views, held so that unbind can still remove their listeners after
   * it has cleared the target's fields.
   */
  private View viewLlWhole;
  private View viewTvPrice;
  private View viewTvSales;
  private View viewTvNew;
  private View viewLlFiltrate;
  private View viewIvToolbarRight;
  private View viewIvToolbarLeft;

  @UiThread
  public FiltrateActivity_ViewBinding(FiltrateActivity target) {
    // Uses the window's decor view as the search root, so every required id must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltrateActivity_ViewBinding(final FiltrateActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired and castView call throws if the id is missing or the view has another
    // type; the quoted text only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_whole, "field 'llWhole' and method 'onViewClicked'");
    target.llWhole = Utils.castView(view, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    viewLlWhole = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, which receives the clicked view so it can
        // be told apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    viewTvSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filtrate, "field 'llFiltrate' and method 'onViewClicked'");
    target.llFiltrate = Utils.castView(view, R.id.ll_filtrate, "field 'llFiltrate'", LinearLayout.class);
    viewLlFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'mIvRight'", ImageView.class);
    viewIvToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left toolbar icon has no field on the target; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewIvToolbarLeft = view;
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
    FiltrateActivity target = this.target;
    // A second unbind fails here, before any field is touched, because the first call has already
    // dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.llWhole = null;
    target.tvPrice = null;
    target.tvSales = null;
    target.tvNew = null;
    target.llFiltrate = null;
    target.tvWhole = null;
    target.view = null;
    target.rv_good = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.mIvRight = null;

    // Removing the listeners matters because each anonymous listener captures the target activity.
    viewLlWhole.setOnClickListener(null);
    viewLlWhole = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvSales.setOnClickListener(null);
    viewTvSales = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewLlFiltrate.setOnClickListener(null);
    viewLlFiltrate = null;
    viewIvToolbarRight.setOnClickListener(null);
    viewIvToolbarRight = null;
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
  }
}
