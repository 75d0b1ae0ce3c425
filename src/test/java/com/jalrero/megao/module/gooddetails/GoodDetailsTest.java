/*
 * Robolectric tests of GoodDetailsActivity for goods_id 3, built on TradeServerTest's waitFor,
 * text, click, call and toastText helpers. The private fields specPopup, cartBadge and
 * couponRecycler are read by reflection, so their names are part of what these tests depend on.
 * Results are checked on screen and also through direct server calls such as Cart.cartList and its
 * JSON, matched as raw substrings. A size must be chosen before adding to the cart or buying, and
 * each tap that opens the popup is followed by a fresh read of the field.
 */
package com.jalrero.megao.module.gooddetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxCouponBean;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.weiget.BottomTitlePopup;

import q.rorbin.badgeview.Badge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A goods' details: pictures, the size popup, added to the cart and bought at once; its offer, claimed. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailsTest extends TradeServerTest {

    /** The size popup's view: the screen keeps the popup in a field, its window is not the screen's. */
    private static View popup(Activity activity) throws Exception {
        // getDeclaredField on the runtime class finds only fields declared in that class itself,
        // not inherited ones.
        Field field = activity.getClass().getDeclaredField("specPopup");
        field.setAccessible(true);
        // The field is read anew on each call, so a popup made for a later tap is picked up; this
        // is why the buy step reads it again as again.
        return ((BottomTitlePopup) field.get(activity)).getContentView();
    }

    /** The size chip with this text. */
    private static View chip(View popup, String text) {
        // Throws AssertionError naming the size instead of returning null, so a missing chip fails
        // with a readable message.
        ViewGroup group = popup.findViewById(R.id.vg_skuItem);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child of vg_skuItem is cast to TextView; any other kind of child would throw
            // ClassCastException.
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void chooseSizeAddToCartAndBuyAtOnce() throws Exception {
        Intent intent = new Intent().putExtra("goods_id", "3");
        Activity activity = Robolectric.buildActivity(GoodDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "Oxford shirt".equals(text(root, R.id.tv_good_name)));
        assertEquals("¥ 129.00", text(root, R.id.tv_price_discount));
        // The bottom bar's buttons are on the screen; the details pager gets it once the header scrolls away.
        assertTrue(CatalogueRun.onScreen(root.findViewById(R.id.tv_jion)) && CatalogueRun.onScreen(root.findViewById(R.id.tv_buy)));
        ViewGroup coordinator = root.findViewById(R.id.coordinatorLayout);
        ((AppBarLayout) coordinator.getChildAt(0)).setExpanded(false, false);
        waitFor(() -> CatalogueRun.onScreen(root.findViewById(R.id.vp)) && CatalogueRun.onScreen(root.findViewById(R.id.tv_goods_evaluate)));

        // The size popup lists the goods' sizes; one is chosen, then two of it go to the cart.
        click(root.findViewById(R.id.tv_jion));
        View popup = popup(activity);
        // The chips appear only once the popup's content is filled, so the wait comes before the
        // first chip lookup.
        waitFor(() -> popup.findViewById(R.id.vg_skuItem) != null);
        click(chip(popup, "L"));
        assertEquals("¥ 129.00", text(popup, R.id.tv_price));
        // One tap on plus raises the count from 1 to 2.
        click(popup.findViewById(R.id.iv_plus));
        assertEquals("2", text(popup, R.id.tv_num));
        click(popup.findViewById(R.id.tv_pop_jion));
        waitFor(() -> "加入购物车成功".equals(toastText()));
        String cart = call("Cart.cartList", "{}");
        // After the add, the server's cart must hold sku 301 with number 2; the match is on exact
        // JSON text, so a change in the server's key spacing would break it.
        assertTrue(cart.contains("\"sku_id\":\"301\"") && cart.contains("\"number\":2"));

        // Buying at once without a size is refused with a word about the size.
        click(root.findViewById(R.id.tv_buy));
        View again = popup(activity);
        waitFor(() -> again.findViewById(R.id.vg_skuItem) != null);
        click(chip(again, "M"));
        click(chip(again, "M"));  // chosen again: cleared
        click(again.findViewById(R.id.tv_pop_buy));
        // Checked straight after the click without a wait, so the refusal toast must be shown
        // synchronously.
        assertEquals("请选择Size", toastText());

        click(chip(again, "XL"));
        click(again.findViewById(R.id.tv_pop_buy));
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found, since lambdas capture only
        // effectively final locals. Assigning inside the condition keeps the first non-null
        // intent.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.jalrero.megao.module.order.OrderSureActivity", next[0].getComponent().getClassName());
        // The order travels as a Serializable extra under the key "RxOrderDetailsBean"; prod_id
        // 302 is the XL chosen just before.
        RxOrderDetailsBean order = (RxOrderDetailsBean) next[0].getSerializableExtra("RxOrderDetailsBean");
        assertEquals("302", order.getGoods_list().get(0).getProd_id());
    }

    @Test
    public void theCartBadgeCountsEveryAddition() throws Exception {
        Activity activity = Robolectric.buildActivity(GoodDetailsActivity.class, new Intent().putExtra("goods_id", "3")).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "Oxford shirt".equals(text(root, R.id.tv_good_name)));
        // cartBadge is private, so it is read by reflection, like specPopup.
        Field field = activity.getClass().getDeclaredField("cartBadge");
        field.setAccessible(true);
        Badge badge = (Badge) field.get(activity);
        // One of size L goes to the cart, twice: the badge counts both.
        for (int added = 1; added <= 2; added++) {
            click(root.findViewById(R.id.tv_jion));
            View popup = popup(activity);
            waitFor(() -> popup.findViewById(R.id.vg_skuItem) != null);
            click(chip(popup, "L"));
            click(popup.findViewById(R.id.tv_pop_jion));
            // A copy of the loop counter, because the lambda cannot capture added, which changes
            // each pass.
            int expected = added;
            waitFor(() -> badge.getBadgeNumber() == expected);
        }
        // Two separate single additions of L must leave a cart list containing number 2.
        assertTrue(call("Cart.cartList", "{}").contains("\"number\":2"));
    }

    /** The section titles of the coupon popup's list. */
    private static List<String> couponSections(RecyclerView list) {
        // Collects titles only from rows whose getType() is 1, in data order.
        List<String> titles = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (((RxCouponBean) row).getType() == 1) titles.add(((RxCouponBean) row).getTitle());
        }
        return titles;
    }

    @Test
    public void theOfferIsClaimableUntilClaimed() throws Exception {
        Activity activity = Robolectric.buildActivity(GoodDetailsActivity.class, new Intent().putExtra("goods_id", "3")).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "Oxford shirt".equals(text(root, R.id.tv_good_name)));
        assertEquals("最高优惠¥ 10.00", text(root, R.id.tv_max_coupon));

        click(root.findViewById(R.id.rl_coupon));
        Field field = activity.getClass().getDeclaredField("couponRecycler");
        field.setAccessible(true);
        RecyclerView coupons = (RecyclerView) field.get(activity);
        // One section title and two laid-out children are needed before child 1 is used as the
        // coupon row holding tv_operate.
        waitFor(() -> couponSections(coupons).equals(List.of("可领优惠券")) && coupons.getChildCount() == 2);
        click(coupons.getChildAt(1).findViewById(R.id.tv_operate));
        // Claiming changes the only section title from "可领优惠券" to "已领优惠券".
        waitFor(() -> couponSections(coupons).equals(List.of("已领优惠券")));
        assertEquals("领取成功", toastText());
    }
}
