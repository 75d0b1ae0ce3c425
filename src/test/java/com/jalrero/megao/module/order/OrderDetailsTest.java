/*
 * Checks an unpaid order's details, a coupon order's amounts and the ID card upload against the
 * trade server, using orders created through call() with the id read from data.order_id. The
 * details screen shows the order state in the list adapter's header and the order number and
 * amounts in its footer, and the tests read both after waiting for the load. The ID card test
 * drives the screen's pickCallback directly with a PhotoInfo that points at a temporary PNG, so no
 * gallery is opened.
 */
package com.jalrero.megao.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.TradeServerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An unpaid order's details: its state, goods and amounts, paying it, cancelling it; its coupon line; its ID card. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends TradeServerTest {

    @Test
    public void showPayAndCancel() throws Exception {
        // Three units of goods 2, model 201, at 69.00 each make the 207.00 that the footer and the
        // payment intent show.
        String created = call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"2\",\"prod_id\":\"201\",\"number\":\"3\"}]}");
        String orderId = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("order_state", "0");
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rcy);
        // The details arrive asynchronously, and the centre button's label appearing marks that
        // they have been rendered.
        waitFor(() -> "取消订单".equals(text(root, R.id.tv_center)));
        assertEquals("立即付款", text(root, R.id.tv_right));
        // an unpaid order: its state heads the details, and only its two buttons show
        assertEquals(View.GONE, root.findViewById(R.id.tv_left).getVisibility());
        View header = ((BaseQuickAdapter) list.getAdapter()).getHeaderLayout();
        // The unpaid block in the header has to be visible on screen, while the not-yet-sent block
        // stays hidden.
        waitFor(() -> CatalogueRun.onScreen(header.findViewById(R.id.rl_no_pay_order)));
        assertEquals(View.GONE, header.findViewById(R.id.rl_no_send_good_order).getVisibility());
        View footer = ((BaseQuickAdapter) list.getAdapter()).getFooterLayout();
        assertEquals(orderId, text(footer, R.id.tv_order_number));
        assertEquals("¥ 207.00", text(footer, R.id.tv_actual_payment));

        click(root.findViewById(R.id.tv_right));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.pay.PayMethodActivity", pay.getComponent().getClassName());
        assertEquals("207.00", pay.getStringExtra("money"));

        click(root.findViewById(R.id.tv_center));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling is confirmed through the dialog, and the server's order info is polled until
        // it carries status 5; the list keeps its rows after that.
        waitFor(() -> call("Order.orderInfo", "{\"order_id\":\"" + orderId + "\"}").contains("\"order_status\":5"));
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /** An order placed with a coupon: its details show the coupon's line, the goods' total and what was paid. */
    @Test
    public void couponLineOfAnOrderPlacedWithACoupon() throws Exception {
        // Claiming the coupon returns the id of the claimed copy in data.id, and that id is what
        // the order is created with.
        String coupon = JsonParser.parseString(call("ReceiveCoupon.couponGet", "{\"coupon_id\":\"C10\"}")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        String created = call("Order.orderCreate", "{\"type\":\"direct\",\"coupon_id\":\"" + coupon + "\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":\"2\"}]}");
        String orderId = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("order_state", "0")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy);
        View footer = ((BaseQuickAdapter) list.getAdapter()).getFooterLayout();
        // Two units of goods 1 at 59.00 come to 118.00, and the 10.00 coupon leaves 108.00
        // actually paid.
        waitFor(() -> "¥ 108.00".equals(text(footer, R.id.tv_actual_payment)));
        assertEquals("¥ 118.00", text(footer, R.id.tv_good_total_price));
        assertTrue(footer.findViewById(R.id.ll_coupon_discount).isShown());
        assertEquals("- ¥ 10.00", text(footer, R.id.tv_coupon_deduction));
    }

    /** An order's ID card, opened as the older order details open it (nothing built opens it): its number and both sides. */
    @Test
    public void idCardUploadedForAnOrder() throws Exception {
        String created = call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"2\",\"prod_id\":\"201\",\"number\":\"1\"}]}");
        String orderId = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("order_state", "0").putExtra("name", "Ann");
        // The upload screen is built with the order id and a name, the way the details screen
        // passes them.
        UpLoadIdCardActivity screen = Robolectric.buildActivity(UpLoadIdCardActivity.class, intent).setup().get();
        click(screen.findViewById(R.id.tv_submit));
        // Submitting before any ID number has been entered is refused with a toast, and no picture
        // is checked at that point.
        assertEquals("请输入身份证号码", toastText());

        ((EditText) screen.findViewById(R.id.et)).setText("110101199001011234");
        File picture = File.createTempFile("idcard", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoInfo picked = new PhotoInfo();
        picked.setPhotoPath(picture.getPath());
        // Clicking a side first matters, because the callback stores the picked photo for
        // whichever side was clicked last.
        click(screen.findViewById(R.id.iv_front));   // which side the picked photo is for
        // The pick callback is invoked directly with one PhotoInfo, which stands in for the
        // gallery's result.
        screen.pickCallback.onHanlderSuccess(0, List.of(picked));
        click(screen.findViewById(R.id.tv_submit));
        // With only the front set, the submission is refused and asks for the reverse side.
        assertEquals("请上传身份证反面照片", toastText());
        click(screen.findViewById(R.id.iv_reverse));
        screen.pickCallback.onHanlderSuccess(0, List.of(picked));
        click(screen.findViewById(R.id.tv_submit));
        // Once both sides and the number are set, the upload succeeds and the screen finishes, and
        // the server's order then holds the number and the second image field.
        waitFor(screen::isFinishing);
        String order = call("Order.orderInfo", "{\"order_id\":\"" + orderId + "\"}");
        assertTrue(order.contains("\"idcard_no\":\"110101199001011234\"") && order.contains("idcard_img2"));
    }
}
