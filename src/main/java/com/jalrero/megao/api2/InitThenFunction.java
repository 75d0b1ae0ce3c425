/*
 * flatMap step used by ApiClient2.ensureInitThen. It receives the init response and stores it in
 * the application under a lock on ApiClient2.class, but only if the token or secret is still empty
 * when it runs. It then hands back the deferred performer observable for flatMap to subscribe.
 */
package com.jalrero.megao.api2;

import android.text.TextUtils;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.entity.ApiInitBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class InitThenFunction implements Function {
  public final Observable performer;

  public InitThenFunction(Observable performer) {
    this.performer = performer;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    // Throws ClassCastException if the upstream emits anything other than an ApiInitBean.
    ApiInitBean initBean = (ApiInitBean) value;
    if (initBean != null) {
      synchronized (ApiClient2.class) {
        String appKey = MegouApplication.getToken();
        String appSecret = MegouApplication.getSecretKey();
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
          MegouApplication.setInitBean(initBean);
        }
      }
    }
    // performer is returned even when the bean was null or skipped, so the original request still
    // runs.
    return performer;
  }

}
