/*
 * Robolectric tests of the goods refund form against the trade server that TradeServerTest
 * provides, driving the real screens through their views. The first test reaches the form from an
 * order's details and checks the refundable maximum. It is refused without a reason, then submits
 * a reason, a sum and a generated picture. It follows the started intent to the refund's details
 * and reads the server's stored record. The second test opens the form directly with a rec_id and
 * checks that the sum field keeps a leading decimal point.
 */
package com.jalrero.megao.module.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.order.OrderDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A refund of a received order's goods, asked for from the order's details: refused without a reason, sent with one and a picture. */
@RunWith(RobolectricTestRunner.class)
public class RefundGoodsTest extends TradeServerTest {

    /** Chooses a row of the list that one of the screen's popups shows. */
    private static void pick(RefundGoodsActivity form, String adapterField, int row) throws Exception {
        // The popups' adapters are private fields, so reflection reads them by name; a wrong name
        // throws NoSuchFieldException and fails the test.
        Field field = RefundGoodsActivity.class.getDeclaredField(adapterField);
        field.setAccessible(true);
        BaseQuickAdapter adapter = (BaseQuickAdapter) field.get(form);
        // The item-click listener is called directly with a null view in place of a tapped row, so
        // this works only while the listener does not use its view argument.
        adapter.getOnItemClickListener().onItemClick(adapter, null, row);
    }

    @Test
    public void requestRefundWithReasonAndPicture() throws Exception {
        signInSeeded();
        // The first order the server lists for this filter supplies the id; an empty order_list
        // would make get(0) throw.
        String orderId = JsonParser.parseString(call("Order.orderList", "{\"sel_id\":\"4\"}")).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("order_list").get(0).getAsJsonObject().get("order_id").getAsString();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("order_state", "3")).setup().get();
        RecyclerView goods = details.findViewById(R.id.rcy);
        // The list fills asynchronously from the server, so the test waits until the adapter holds
        // four rows before touching any of them.
        waitFor(() -> goods.getAdapter().getItemCount() == 4);
        goods.scrollToPosition(1);  // the first goods row, below the order's header
        // Scrolling does not make the row available at once, so the test waits until position 1 is
        // bound and shows 申请售后 before looking up its refund view to tap.
        waitFor(() -> shows(goods.getLayoutManager().findViewByPosition(1), "申请售后"));
        tap(goods, goods.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_refund_state));

        // The tap only recorded an intent; building the form from that intent keeps the extras the
        // details screen chose.
        RefundGoodsActivity form = Robolectric.buildActivity(RefundGoodsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        View root = form.getWindow().getDecorView();
        // The maximum text appears only after the form's own load, so it also marks the form as
        // ready.
        waitFor(() -> "最多可退￥138.00".equals(text(root, R.id.tv_refund_max)));
        click(root.findViewById(R.id.tv_state));
        // A state is chosen but no reason, so the submit stops at the reason check with the toast
        // 请选择退款原因.
        pick(form, "stateAdapter", 2);
        click(root.findViewById(R.id.btn_submit));
        assertEquals("请选择退款原因", toastText());

        click(root.findViewById(R.id.tv_reason));
        pick(form, "reasonAdapter", 0);
        ((EditText) root.findViewById(R.id.et_refund_sum)).setText("100");
        // A real 40x40 PNG is written to the app's cache directory, so the form has a readable
        // file to upload as the voucher.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(picture.getPath());
        // The gallery callback is called directly, as if the picker had returned this one photo.
        form.galleryCallback.onHanlderSuccess(0, List.of(photo));
        click(root.findViewById(R.id.btn_submit));
        // Submitting goes to the server, so the success toast is awaited instead of being asserted
        // at once.
        waitFor(() -> "提交成功".equals(toastText()));

        // After success the form starts the refund's details; that intent's rec_id is reused below
        // to query the server.
        Intent shown = shadowOf(form).getNextStartedActivity();
        View refund = Robolectric.buildActivity(RefundDetailsActivity.class, shown).setup().get().getWindow().getDecorView();
        waitFor(() -> "提交成功".equals(text(refund, R.id.tv_state_title)));
        assertEquals("退款原因：Wrong size", text(refund, R.id.tv_refund_info_reason));
        assertEquals("退款金额：￥100", text(refund, R.id.tv_refund_info_price));
        String stored = call("RefundOrder.refundInfo", "{\"rec_id\":\"" + shown.getStringExtra("rec_id") + "\"}");
        // The stored record names _vouch_img0.jpeg only if the picture reached the server; on
        // failure the whole response is the assertion message.
        assertTrue(stored, stored.contains("_vouch_img0.jpeg"));
    }

    @Test
    public void typingADecimalPointFirstKeepsTheForm() throws Exception {
        signInSeeded();
        String orderId = JsonParser.parseString(call("Order.orderList", "{\"sel_id\":\"4\"}")).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("order_list").get(0).getAsJsonObject().get("order_id").getAsString();
        // The rec_id is taken from the first goods row of the order's info, the same kind of id
        // the details screen passes to the form.
        String recId = JsonParser.parseString(call("Order.orderInfo", "{\"order_id\":\"" + orderId + "\"}")).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("goods_list").get(0).getAsJsonObject().get("rec_id").getAsString();
        RefundGoodsActivity form = Robolectric.buildActivity(RefundGoodsActivity.class,
                new Intent().putExtra("rec_id", recId).putExtra("type", "add")).setup().get();
        View root = form.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_refund_max).startsWith("最多可退"));
        EditText sum = root.findViewById(R.id.et_refund_sum);
        // The text is set to "." first and then ".5"; the assertion below proves the field's input
        // handling neither resets nor rejects a leading point.
        sum.setText(".");
        sum.setText(".5");
        assertEquals(".5", sum.getText().toString());
    }
}
