/*
 * Checks how OrderFraItem.build turns an order's goods_list, parsed by Gson from inline JSON, into
 * display rows, including the null-order case.
 */
package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.jalrero.megao.entity.order.ApiNewOrderDetailsBean;
import com.jalrero.megao.ui.mine.order.model.OrderFraItem;

import java.util.List;

import org.junit.Test;

/** An order's goods rows: a full-reduction zone is a title row, other zones are goods rows, empty zones none. */
public class OrderFraItemTest {

    @Test
    public void zonesBecomeRowsOfTheirType() {
        // Three zones: a full-reduction zone with two goods, a goods zone with one, and a goods
        // zone with none.
        ApiNewOrderDetailsBean.Data order = new Gson().fromJson("{\"goods_list\":["
                + "{\"pick_card\":\"fra_zone\",\"fra_id\":\"7\",\"fra_zone_goods_list\":[{\"goods_name\":\"A\"},{\"goods_name\":\"B\"}]},"
                + "{\"pick_card\":\"goods\",\"fra_zone_goods_list\":[{\"goods_name\":\"C\"}]},"
                + "{\"pick_card\":\"goods\",\"fra_zone_goods_list\":[]}]}", ApiNewOrderDetailsBean.Data.class);
        List<OrderFraItem> rows = OrderFraItem.build(order);
        // Two rows in all: the goods zone with one item gives one row, so the full-reduction zone
        // gives exactly one title row for its two goods, and the empty zone gives none.
        assertEquals(2, rows.size());
        assertEquals(OrderFraItem.TYPE_ZONE, rows.get(0).getItemType());
        assertEquals(OrderFraItem.TYPE_GOODS, rows.get(1).getItemType());
        // A null order builds an empty list rather than throwing.
        assertEquals(0, OrderFraItem.build(null).size());
    }
}
