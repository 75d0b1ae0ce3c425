/*
 * Robolectric tests of the distribution screens against the trade server. The first test signs in
 * the seeded distributor and checks the team size and money on the share-to-earn screen. It opens
 * the sales centre through the money row and visits every pager page, waiting for each page to
 * show seeded data. The second test uses a fresh account and is refused for an empty promotion
 * text before any request is sent. It then submits a shop and checks that the share screen reloads
 * the unchanged shop name.
 */
package com.jalrero.megao.module.saledistribution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;
import com.jalrero.megao.module.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sales centre: share-to-earn (nothing in the program opens it; it is registered), its rows opening the centre's tabs (the distributor's team), and a new account's share shop sent for review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SaleCentreTest extends TradeServerTest {

    @Test
    public void openSalesCentre() throws Exception {
        signInSeeded();   // the distributor, with a team and commissions
        ShareMakeMoneyActivity share = Robolectric.buildActivity(ShareMakeMoneyActivity.class).setup().get();
        View root = share.getWindow().getDecorView();
        // The team count turning to 4 marks the end of the asynchronous load, so the money fields
        // are asserted right after it without another wait.
        waitFor(() -> "4".equals(text(root, R.id.tv_people)));
        assertEquals("49.70", text(root, R.id.tv_take_money));
        assertEquals("497.00", text(root, R.id.tv_sale_money));

        click(root.findViewById(R.id.rl_money));
        // The money row opens the centre on tab 1, checked through the TabLayout's selection.
        SaleCentreActivity centre = Robolectric.buildActivity(SaleCentreActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        assertEquals(1, ((TabLayout) centre.findViewById(R.id.tab)).getSelectedTabPosition());
        // Tabs and expected last rows are paired by index; pager page i + 1 holds tabs[i], and
        // page 0, the partner page, is checked after the loop.
        Class<?>[] tabs = {FinancialDetailsFragment.class, SalesStatisticsFragment.class, MyManagerFragment.class, MyPromotionFragment.class};
        String[] lastRows = {"我的推广：Dee's shop", "我的推广：Dee's shop", "Cai's shop", "Eva's shop"};
        for (int i = 0; i < tabs.length; i++) {
            ((ViewPager) centre.findViewById(R.id.vp)).setCurrentItem(i + 1);
            // shown fails with an AssertionError if the pager has not yet attached this page's
            // fragment.
            RecyclerView list = shown(centre, tabs[i]).getView().findViewById(R.id.rv);
            // Copied into a local so that the lambda captures an effectively final value.
            String last = lastRows[i];
            waitFor(() -> shows(list, last));
        }
        ((ViewPager) centre.findViewById(R.id.vp)).setCurrentItem(0);
        View partner = shown(centre, PartnerFragment.class).getView();
        waitFor(() -> "Ada's shop".equals(text(partner, R.id.tv_name)));
        ((ViewPager) centre.findViewById(R.id.vp)).setCurrentItem(5);
        // Page 5 is not checked on screen; the test only waits for the set_shop_page request in
        // the server's log.
        waitFor(() -> server.requests().contains("POST / set_shop_page"));
    }

    @Test
    public void setTheShareShop() throws Exception {
        ShareMakeMoneyActivity share = Robolectric.buildActivity(ShareMakeMoneyActivity.class).setup().get();
        View root = share.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_shop).endsWith("'s shop"));
        // a new account has no team and no commissions
        assertEquals("0", text(root, R.id.tv_people));
        assertEquals("0.00", text(root, R.id.tv_take_money));
        String shop = text(root, R.id.tv_shop);
        click(root.findViewById(R.id.iv_setting));
        Intent intent = shadowOf(share).getNextStartedActivity();
        SettingShareShopActivity setting = Robolectric.buildActivity(SettingShareShopActivity.class, intent).setup().get();
        View form = setting.getWindow().getDecorView();
        // The settings form starts with the shop name that the share screen shows.
        assertEquals(text(root, R.id.tv_shop), text(form, R.id.et_name));
        // the promotion text is still empty: refused before any request
        int asked = server.requests().size();
        click(form.findViewById(R.id.tv_complete));
        assertEquals("请输入推广语", toastText());
        assertEquals(asked, server.requests().size());

        ((EditText) form.findViewById(R.id.et_name)).setText("Ann's corner");
        ((EditText) form.findViewById(R.id.et_pro)).setText("Spring deals");
        ((TextView) root.findViewById(R.id.tv_shop)).setText("");
        click(form.findViewById(R.id.tv_complete));
        waitFor(setting::isFinishing);
        // a new account's shop is an application: kept, and waiting for the back office's review
        assertEquals("资料已提交，请等待审核", toastText());
        // tv_shop was blanked on purpose, so seeing it filled again proves the share screen
        // reloaded after the settings screen finished.
        waitFor(() -> !text(root, R.id.tv_shop).isEmpty());
        assertEquals(shop, text(root, R.id.tv_shop));   // reloaded: until the review, the shop stays as it was
    }

    /**
     * Returns the first attached fragment of the given type, and fails the test when there is
     * none.
     */
    private static Fragment shown(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }
}
