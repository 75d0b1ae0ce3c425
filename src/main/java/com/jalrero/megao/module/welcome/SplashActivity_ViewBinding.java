/*
 * Fills five view fields of SplashActivity from its layout (parallax container, advert container,
 * shade view, banner and countdown view) and sets them back to null in unbind. No click handlers
 * are attached. Each field must be reachable from this package, because it is assigned directly.
 */
package com.jalrero.megao.module.welcome;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jalrero.megao.R;
import com.jalrero.megao.utils.parallax.ParallaxContainer;
import com.jalrero.megao.weiget.MSCountDownView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.parallaxContainer = Utils.findRequiredViewAsType(source, R.id.parallax_container, "field 'parallaxContainer'", ParallaxContainer.class);
    // flAdvContainer and vShade are bound as plain Views, so they get no type check. The other
    // three are checked against their classes and throw if the type does not match.
    target.flAdvContainer = Utils.findRequiredView(source, R.id.fl_adv_container, "field 'flAdvContainer'");
    target.vShade = Utils.findRequiredView(source, R.id.v_shade, "field 'vShade'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.msCountDownView = Utils.findRequiredViewAsType(source, R.id.ms_countdown, "field 'msCountDownView'", MSCountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of setting the fields to null a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parallaxContainer = null;
    target.flAdvContainer = null;
    target.vShade = null;
    target.banner = null;
    target.msCountDownView = null;
  }
}
