/*
 * Drives the order centre and the screens it opens under Robolectric, against the trade server
 * that TradeServerTest provides. Each test creates or changes orders through call(), builds the
 * activity, and then waits with waitFor for the asynchronous loads before it reads any row. The
 * list helper finds a tab's fragment among the activity's fragments and returns that fragment's
 * RecyclerView, so it relies on the fragments having views once setup() returns. Taps don't launch
 * the next screen: the test takes the intent the shadow recorded and builds the next activity from
 * it, which is how it goes from the order centre to logistics, parcels and evaluation. Tests that
 * need paid, shipped or received orders first call signInSeeded.
 */
package com.jalrero.megao.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxOrderBean;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.evaluate.OrderEvaluateActivity;
import com.jalrero.megao.module.evaluate.OrderEvaluateSuccessActivity;
import com.jalrero.megao.module.main.MainActivity;
import com.jalrero.megao.weiget.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order centre: its five tabs, cancelling an unpaid order and paying another from the list; the seeded
 * account's orders past payment in their tabs, a shipped one's logistics and a split one's parcels, evaluating a received one
 * and the picture picked for it shown in the form.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCentreTest extends TradeServerTest {

    /**
     * Returns the list of the first fragment that is an instance of the given tab class, looked up
     * by the shared R.id.rv id, and throws an AssertionError when no such fragment is attached, so
     * a missing tab fails the test at once instead of failing later on a null view.
     */
    private static RecyclerView list(OrderCentreActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void tabsCancelAndPay() throws Exception {
        // Two unpaid orders are created directly, goods 1 first and goods 4 second, so the list
        // shows the goods 4 order at the top, as the newest.
        call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":\"1\"}]}");
        call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"4\",\"prod_id\":\"400\",\"number\":\"1\"}]}");
        OrderCentreActivity activity = Robolectric.buildActivity(OrderCentreActivity.class, new Intent()).setup().get();
        View root = activity.getWindow().getDecorView();
        TabLayout tabs = root.findViewById(R.id.tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());

        RecyclerView all = list(activity, AllOrderFragment.class);
        // The item count alone is not enough: the test also waits for a laid-out child, because
        // getChildAt(0) is read straight after this.
        waitFor(() -> all.getAdapter().getItemCount() == 2 && all.getChildCount() > 0);
        assertEquals("立即付款", text(all.getChildAt(0), R.id.tv_toolbar_right));
        assertEquals("取消订单", text(all.getChildAt(0), R.id.tv_center));
        RecyclerView unpaid = list(activity, NoPayFragment.class);
        // The unpaid tab loads its own copy of the same two orders.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 2);

        // Cancelling the newest order asks first, then the row goes.
        tap(all, all.getChildAt(0).findViewById(R.id.tv_center));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions are polled together, because the row goes away only after the server
        // answers the operation request, and the success toast shows at that point.
        waitFor(() -> all.getAdapter().getItemCount() == 1 && "取消订单成功".equals(toastText()));
        assertTrue(server.requests().contains("POST / Order.orderOperation"));

        // The other one is paid from the list: the payment screen gets its id and amount.
        tap(all, all.getChildAt(0).findViewById(R.id.tv_toolbar_right));
        // After cancelling, the remaining row is the goods 1 order: one unit at 59.00, which is
        // the amount the payment screen receives as its money extra.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.pay.PayMethodActivity", pay.getComponent().getClassName());
        assertEquals("59.00", pay.getStringExtra("money"));
    }

    @Test
    public void refreshWithNoOrdersLeftEmptiesTheList() throws Exception {
        String created = call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":\"1\"}]}");
        // The order id is read from data.order_id in the create response, so that the order can be
        // cancelled and deleted outside the app.
        String sn = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        OrderCentreActivity activity = Robolectric.buildActivity(OrderCentreActivity.class, new Intent()).setup().get();
        RecyclerView all = list(activity, AllOrderFragment.class);
        // getData counts only orders, whereas the library's adapter item count can also include
        // header, footer or empty views, so the emptiness check further down uses the data too.
        waitFor(() -> ((BaseQuickAdapter) all.getAdapter()).getData().size() == 1);
        // the only order is cancelled and deleted elsewhere; the tab reloads and must not keep its row
        call("Order.orderOperation", "{\"order_id\":\"" + sn + "\",\"operation\":\"cancel\"}");
        call("Order.orderOperation", "{\"order_id\":\"" + sn + "\",\"operation\":\"delete\"}");
        // Posting this integer on the default EventBus is the event the test relies on to make the
        // tab reload from the server.
        EventBus.getDefault().post(9);
        waitFor(() -> ((BaseQuickAdapter) all.getAdapter()).getData().isEmpty());
    }

    @Test
    public void cancelConfirmedAfterAReloadKeepsTheOtherOrders() throws Exception {
        call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":\"1\"}]}");
        OrderCentreActivity activity = Robolectric.buildActivity(OrderCentreActivity.class, new Intent()).setup().get();
        RecyclerView all = list(activity, AllOrderFragment.class);
        waitFor(() -> ((BaseQuickAdapter) all.getAdapter()).getData().size() == 1 && all.getChildCount() > 0);
        // The cancel confirmation dialog opens here but is left unanswered until after the reload.
        tap(all, all.getChildAt(0).findViewById(R.id.tv_center));
        // while the dialog asks, a newer order arrives and the list reloads with it on top
        String created = call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"4\",\"prod_id\":\"400\",\"number\":\"1\"}]}");
        String newer = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        // A different integer event reloads the list, so that the confirmation lands on a list
        // whose positions have shifted by one.
        EventBus.getDefault().post(8);
        waitFor(() -> ((BaseQuickAdapter) all.getAdapter()).getData().size() == 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "取消订单成功".equals(toastText()));
        List<RxOrderBean> shown = ((BaseQuickAdapter) all.getAdapter()).getData();
        // The create response's order_id and the bean's order_id differ by an "SN" prefix, so the
        // test rebuilds the prefixed form to check that the newer order is still listed after the
        // older one was cancelled.
        assertTrue(shown.stream().anyMatch(o -> newer.equals("SN" + o.getOrder_id())));
    }

    @Test
    public void loadedOrdersLeaveNoLoadingDialog() throws Exception {
        call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":\"1\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        waitFor(() -> main.findViewById(R.id.ll_order_w_pay) != null);
        click(main.findViewById(R.id.ll_order_w_pay));
        // The order centre is built from the intent that MainActivity recorded when the
        // unpaid-orders entry on the mine tab was tapped, so it opens exactly as the app opens it.
        OrderCentreActivity activity = Robolectric.buildActivity(OrderCentreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView all = list(activity, AllOrderFragment.class), unpaid = list(activity, NoPayFragment.class);
        waitFor(() -> all.getAdapter().getItemCount() == 1 && unpaid.getAdapter().getItemCount() == 1);
        // Every dialog shown during the test is checked, and none that is a LoadingDialog may
        // still be showing once both tabs have loaded.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void paidOrdersInTabsAndLogistics() throws Exception {
        signInSeeded();
        OrderCentreActivity activity = Robolectric.buildActivity(OrderCentreActivity.class, new Intent()).setup().get();
        RecyclerView toSend = list(activity, NoSendFragment.class), toReceive = list(activity, NoTakeFragment.class);
        RecyclerView toEvaluate = list(activity, EvaluateFragment.class);
        // The seeded account has one order waiting to be sent and two waiting to be received, and
        // the wait covers all three tabs before any row is read.
        waitFor(() -> toSend.getAdapter().getItemCount() == 1 && toReceive.getAdapter().getItemCount() == 2
                && toEvaluate.getAdapter().getItemCount() > 0 && toReceive.getChildCount() > 0);
        assertEquals("提醒发货", text(toSend.getChildAt(0), R.id.tv_toolbar_right));

        tap(toReceive, toReceive.getChildAt(0).findViewById(R.id.tv_toolbar_right));
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        View parcel = Robolectric.buildActivity(LogisticsActivity.class, logistics).setup().get().getWindow().getDecorView();
        waitFor(() -> "运输中".equals(text(parcel, R.id.tv_ex_state)));
        // The tracking line joins the carrier label, "EX" and the order id that the logistics
        // intent carries.
        assertEquals("速达国际物流：EX" + logistics.getStringExtra("order_id"), text(parcel, R.id.tv_ex_nums));

        // The older one was sent in two parcels: they are listed, each opens its own tracking.
        toReceive.scrollToPosition(1);
        // The second row may be off screen, so the test scrolls to it and waits until the layout
        // manager has a view for position 1 before tapping.
        waitFor(() -> toReceive.getLayoutManager().findViewByPosition(1) != null);
        tap(toReceive, toReceive.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_toolbar_right));
        Intent split = shadowOf(activity).getNextStartedActivity();
        DivideOrderActivity parcels = Robolectric.buildActivity(DivideOrderActivity.class, split).setup().get();
        RecyclerView list = parcels.findViewById(R.id.rcy);
        // A split order lists one row per parcel, and two rows means two parcels.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("共1件商品", text(list.getChildAt(1), R.id.tv_goods_nums));
        tap(list, list.getChildAt(1));
        View second = Robolectric.buildActivity(LogisticsActivity.class, shadowOf(parcels).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // The second parcel's tracking number is the order's number with "-2" appended, and
        // waiting for it shows that the tapped row opened its own parcel.
        waitFor(() -> ("速达国际物流：EX" + split.getStringExtra("order_id") + "-2").equals(text(second, R.id.tv_ex_nums)));
    }

    @Test
    public void evaluateReceivedOrder() throws Exception {
        signInSeeded();
        OrderCentreActivity activity = Robolectric.buildActivity(OrderCentreActivity.class, new Intent()).setup().get();
        RecyclerView toEvaluate = list(activity, EvaluateFragment.class);
        // The seeded account has two received orders to evaluate, and the first is opened.
        waitFor(() -> toEvaluate.getAdapter().getItemCount() == 2 && toEvaluate.getChildCount() > 0);
        tap(toEvaluate, toEvaluate.getChildAt(0).findViewById(R.id.tv_toolbar_right));
        Intent evaluate = shadowOf(activity).getNextStartedActivity();
        OrderEvaluateActivity form = Robolectric.buildActivity(OrderEvaluateActivity.class, evaluate).setup().get();
        RecyclerView goods = form.findViewById(R.id.rv);
        // The form holds one row for each of the order's two goods, and only the first row's
        // comment is filled in.
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && goods.getChildCount() > 0);
        EditText comment = goods.getChildAt(0).findViewById(R.id.et);
        click(comment);
        comment.setText("Fits well");
        click(form.findViewById(R.id.tv_toolbar_right));
        // The submission is asynchronous, so the test polls the server's comment list for goods 2
        // until the new text appears.
        waitFor(() -> call("Comment.commentList", "{\"goods_id\":\"2\"}").contains("Fits well"));
        // The success screen offers the other received order.
        OrderEvaluateSuccessActivity done = Robolectric.buildActivity(OrderEvaluateSuccessActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        BaseQuickAdapter rest = (BaseQuickAdapter) ((RecyclerView) done.findViewById(R.id.rv)).getAdapter();
        // The success screen lists the one received order left to evaluate.
        waitFor(() -> rest.getData().size() == 1);

        // Evaluated now: the form says so when opened again.
        Robolectric.buildActivity(OrderEvaluateActivity.class, evaluate).setup();
        waitFor(() -> "订单已评价".equals(toastText()));
    }

    /**
     * Native graphics mode is needed so that the PNG written below decodes into a real image that
     * the drawee can show.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded for real
    public void pickedPictureShowsInTheEvaluationForm() throws Exception {
        signInSeeded();
        OrderCentreActivity activity = Robolectric.buildActivity(OrderCentreActivity.class, new Intent()).setup().get();
        RecyclerView toEvaluate = list(activity, EvaluateFragment.class);
        waitFor(() -> toEvaluate.getChildCount() > 0);
        tap(toEvaluate, toEvaluate.getChildAt(0).findViewById(R.id.tv_toolbar_right));
        OrderEvaluateActivity form = Robolectric.buildActivity(OrderEvaluateActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView goods = form.findViewById(R.id.rv);
        waitFor(() -> goods.getChildCount() > 0);
        tap(goods, goods.getChildAt(0).findViewById(R.id.sdv1));
        // Tapping a goods row's first picture slot opens a chooser dialog, and the album option in
        // it is tapped by its label.
        CatalogueRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打开相册");
        // the album's picture, a file on the device, comes back from the system's picker through GalleryFinal
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fit.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 bitmap is written as PNG into the cache directory to serve as the picked
            // album file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered for the intent the picker started, carrying the file's URI, just
        // as the system gallery would return it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // The check passes only once the first slot's drawee hierarchy holds a decoded image.
        CatalogueRun.waitFor(() -> ((SimpleDraweeView) goods.getChildAt(0).findViewById(R.id.sdv1)).getHierarchy().hasImage());
    }
}
