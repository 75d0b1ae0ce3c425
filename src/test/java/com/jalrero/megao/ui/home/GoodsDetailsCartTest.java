/*
 * Robolectric tests of the goods details screen against a UiTestServer stand, which starts before
 * each test and stops after it. Most tests open GoodsDetailsActivity with a goods id in the
 * "key_flag_id" extra and call settle. They then check visible views, the requests the stand
 * recorded, the latest dialog or popup, or the clipboard. One test builds the sku dialog straight
 * from hand-made beans, with no server data. Two recursive helpers pick sku values and find a view
 * by its text or its drawable. With the looper in PAUSED mode, the tests call UiTestServer.settle
 * after actions before asserting.
 */
package com.jalrero.megao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.cart.ShopCartActivity;
import com.jalrero.megao.ui.category.FullReductionActivity;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.widget.dialog2.GoodsSkuSelectDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A goods' details: on sale, with its share code and its full reduction, scrolled to its similar goods; pick its sku in the dialog and put it in the cart, which then lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoodsDetailsCartTest {
    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets a stand of
     * its own.
     */
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    /** Taps the first value of every property row of the sku dialog. */
    private static void pickSku(Dialog dialog) throws InterruptedException {
        // Rows are taken as the RecyclerView's current children, meaning the bound row views, not
        // adapter positions.
        RecyclerView rows = dialog.findViewById(R.id.rcy_property);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup values = rows.getChildAt(i).findViewById(R.id.fl_label_container);
            // Child 0 is the first value label of the row. A row with no values would give null
            // here, and the click would throw.
            values.getChildAt(0).performClick();
            // Settles after each pick, so the next row is read only after the previous tap's work
            // has run.
            UiTestServer.settle();
        }
    }

    @Test
    public void addsThePickedSkuToTheCart() throws Exception {
        stand.logIn();
        // The goods id goes in as the string "3". The name checked below is the stand's data for
        // that id.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("key_flag_id", "3")).setup().get();
        UiTestServer.settle();
        assertEquals("Oxford shirt", ((TextView) details.findViewById(R.id.tv_goods_name)).getText().toString());
        assertTrue(UiTestServer.shows(details, "商品详情"));
        // A drag up moves the goods' head away and brings the similar goods into view.
        View page = details.getWindow().getDecorView();
        UiTestServer.drag(page, -400);
        Rect similar = new Rect();
        // The recommendations list must have more than 150 pixels visible in the window, not
        // merely exist in the layout.
        assertTrue(details.findViewById(R.id.rcv_recommendations).getGlobalVisibleRect(similar) && similar.height() > 150);

        UiTestServer.click(details, R.id.tv_join_cart);
        // The latest dialog is the sku dialog opened by the join-cart tap above.
        Dialog sku = ShadowDialog.getLatestDialog();
        pickSku(sku);
        // The dialog shows either bt_confirm or its own tv_join_cart. The test taps bt_confirm
        // when it is visible and tv_join_cart otherwise.
        View add = sku.findViewById(R.id.bt_confirm).getVisibility() == View.VISIBLE
                ? sku.findViewById(R.id.bt_confirm) : sku.findViewById(R.id.tv_join_cart);
        add.performClick();
        UiTestServer.settle();
        // The stand records requests as a method and a path, so this checks that the add reached
        // the server.
        assertTrue(stand.requested("POST /carts"));

        ShopCartActivity cart = Robolectric.setupActivity(ShopCartActivity.class);
        UiTestServer.settle();
        RecyclerView lines = cart.findViewById(R.id.recyclerview);
        // Exactly one line is expected, since this test's stand began with an empty cart for the
        // logged-in user and only one sku was added.
        assertEquals(1, lines.getAdapter().getItemCount());
    }

    @Test
    public void anErpSkuIsRaisedPastItsStock() throws Exception {
        // Builds one property "p1" holding the single value "v1". The sku's value_id_array is
        // ["v1"], so picking that value selects this sku.
        ApiGoodsDetailsBean.PropertyValueItem m = new ApiGoodsDetailsBean.PropertyValueItem();
        m.setSku_property_id("p1");
        m.setSku_property_value_id("v1");
        m.setSku_property_value_name("M");
        ApiGoodsDetailsBean.PropertyItem size = new ApiGoodsDetailsBean.PropertyItem();
        size.setSku_property_id("p1");
        size.setSku_property_name("Size");
        size.setSku_property_value(List.of(m));
        ApiGoodsDetailsBean.SkuItem sku = new ApiGoodsDetailsBean.SkuItem();
        // Both the sku's stock and the goods' stock are 1. Without erp_status, one tap on the plus
        // button would go past that stock.
        sku.setStock(1);
        sku.setErp_status(1);
        sku.setValue_id_array(new String[] {"v1"});
        ApiGoodsDetailsBean.Data goods = new ApiGoodsDetailsBean.Data();
        goods.setStock(1);
        goods.setProperty(List.of(size));
        goods.setSkus(List.of(sku));
        // the only size is picked by itself; erp_status 1 lifts its stock of 1 as the cap
        Dialog dialog = new GoodsSkuSelectDialog(Robolectric.setupActivity(Activity.class), goods, null, true, false, 1);
        assertTrue(dialog.findViewById(R.id.tv_add_num).isEnabled());
        // One tap on the plus button must show 2 in the quantity field, one above the sku's stock
        // of 1.
        dialog.findViewById(R.id.tv_add_num).performClick();
        assertEquals("2", ((EditText) dialog.findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void detailsOfGoodsOnSaleOfferItsSkusItsShareAndItsFullReduction() throws Exception {
        stand.logIn();
        // Goods id "1" is the goods on sale in the stand's data.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("key_flag_id", "1")).setup().get();
        UiTestServer.settle();
        // The closed-goods notice must be hidden while the sku picker row is shown.
        assertFalse(details.findViewById(R.id.tv_goods_closed_des).isShown());
        assertTrue(details.findViewById(R.id.ll_sku_selected_container).isShown());
        // the store's share code is fetched for a logged-in user, without an error
        assertTrue(stand.requested("POST /agency/share/goods"));
        // String.valueOf turns a missing toast into the text "null", so a test with no toast at
        // all also passes this check.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("unknown path"));

        assertTrue(UiTestServer.shows(details, "Two tees, 10..."));
        UiTestServer.click(details, R.id.ll_full_reduction);
        // next returns the activity started by the tap. Its id must be the reduction's id, "1".
        assertEquals("1", UiTestServer.next(FullReductionActivity.class).getIntent().getStringExtra("key_flag_id"));
    }

    /** The view under v whose text is the given text, or the image button drawn from the given drawable. */
    private static View find(View v, String text, int drawable) {
        // Searches depth first in preorder and returns the first match, or null. A null text skips
        // the text match, and contentEquals compares only the characters, so styled text still
        // matches.
        if (v instanceof TextView && text != null && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ImageButton && ((ImageButton) v).getDrawable() != null
                && Shadows.shadowOf(((ImageButton) v).getDrawable()).getCreatedFromResId() == drawable) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, drawable);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aGuestCopiesTheGoodsLinkFromTheShareMenu() throws Exception {
        // No logIn here, so the menu is used as a guest.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("key_flag_id", "1")).setup().get();
        UiTestServer.settle();
        // A null text leaves only the drawable match, which finds the more button in the toolbar.
        find(details.getWindow().getDecorView(), null, R.drawable.ic_nav_more).performClick();
        // The popup menu is read back as the latest popup window that the application's shadow
        // recorded.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Passing 0 as the drawable makes the text the match being looked for.
        find(menu.getContentView(), "分享", 0).performClick();
        UiTestServer.settle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接", 0).performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.hasPrimaryClip());
        // The copied link must carry the goods id as its query parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("?id=1"));
    }
}
