/*
 * Runs the coupon screen against the test trade server. It checks the two tab titles and waits
 * until each coupon list page shows the empty-list text, which a new account should see. It then
 * checks that the list was requested exactly twice, and that the toolbar's right button starts the
 * web page with the rules key.
 */
package com.jalrero.megao.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon lists: received and expired, empty for a new account, and the coupon rules page. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends TradeServerTest {

    @Test
    public void bothListsAndTheRules() throws Exception {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TabLayout tabs = root.findViewById(R.id.tab_coupon);
        assertEquals("已领取", tabs.getTabAt(0).getText().toString());
        assertEquals("已失效", tabs.getTabAt(1).getText().toString());

        // The fragment manager can hold fragments other than the coupon pages, so only
        // CouponFragment instances are checked; each one must reach the empty text on its own.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof CouponFragment)) {
                continue;
            }
            RecyclerView list = page.getView().findViewById(R.id.rcy);
            waitFor(() -> shows(list, "暂无优惠券"));
        }
        // Two requests means one list fetch per tab: a page that fetched twice, or pages that
        // shared one fetch, would both change this count.
        assertEquals(2, server.requests().stream().filter("GET / Coupon.couponList"::equals).count());

        // The rules page is identified by the started intent alone: the web activity's class name
        // plus the "parameter" extra it should load.
        click(root.findViewById(R.id.tv_toolbar_right));
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.web.WebViewActivity", rules.getComponent().getClassName());
        assertEquals("coupon_explain", rules.getStringExtra("parameter"));
    }
}
