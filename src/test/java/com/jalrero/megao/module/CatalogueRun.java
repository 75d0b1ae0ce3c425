package com.jalrero.megao.module;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import server.ShopServer;

/** The catalogue tests' server stand-in, and waiting for its answers on the main looper. */
public final class CatalogueRun {

    private CatalogueRun() {
    }

    /** Starts a server stand-in and points the module's requests at it (RetrofitUtil keeps its first base URL). */
    public static ShopServer startServer() throws Exception {
        ShopServer server = new ShopServer();
        System.setProperty("megao.baseUrl", server.start());
        ReflectionHelpers.setStaticField(RetrofitUtil.class, "builder", null);
        return server;
    }

    /** Runs the main looper until the condition holds (the answers come back on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // advances the looper's clock too, so layout passes and delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Taps a list at the middle of one of its rows' views, as a finger would (list touch listeners see it). */
    public static void tap(RecyclerView list, View target) {
        Rect rect = new Rect(0, 0, target.getWidth(), target.getHeight());
        list.offsetDescendantRectToMyCoords(target, rect);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view is shown with some of its area inside the window (not 0 px, clipped away or pushed off it). */
    public static boolean onScreen(View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && !rect.isEmpty();
    }

    /** Clicks the first shown view under root whose text is the given one (a dialog's button). */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
