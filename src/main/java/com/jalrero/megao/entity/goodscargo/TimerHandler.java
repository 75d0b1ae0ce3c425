/*
 * Puts the String carried in each message's obj onto a TextView, holding the view only weakly so a
 * pending message does not keep it alive.
 */
package com.jalrero.megao.entity.goodscargo;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class TimerHandler extends Handler {

  private WeakReference<TextView> weakReference;

  TextView timeTv;

  public TimerHandler(TextView textView) {
    this.weakReference = new WeakReference<>(textView);
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg != null) {
      // msg.obj must be a String or null; any other type throws ClassCastException.
      String timeStr = (String) msg.obj;
      TextView timeTv = weakReference.get();
      // the view may already have been collected
      if (timeTv != null) {
        timeTv.setText(timeStr);
      }
    }
  }
}
