/*
 * Builds the mine tab's tool grid as a fresh list on each call, so badge counts set on one list
 * never leak into another. The list order is the display order; ids are not in order and only
 * identify the action.
 */
package com.jalrero.megao.config;

import com.jalrero.megao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab's tool menu. Ids are the ones MineFragment.onItemClick handles. A merchant (agent)
 * gets the merchant tools ahead of the essentials; a customer gets the essentials only.
 */
public class MinePowerMenu {

    /**
     * Agent: 10 merchant items, then the 9 essentials, giving 19 items with ids 1 to 19 each used
     * once. Customer: only the 9 essentials (ids 1, 2, 3, 11, 13, 15, 17, 18, 19).
     */
    public static List<MinePowerItem> getMenuItems(boolean isAgent) {
        List<MinePowerItem> items = new ArrayList<>();
        // Merchant tools go first so they top the grid. Icons are shared in places, e.g. ids 9 and
        // 14 both use the store icon.
        if (isAgent) {
            items.add(new MinePowerItem(6, "客户订单", R.drawable.ic_mine_power_order));
            items.add(new MinePowerItem(5, "客户访问", R.drawable.ic_mine_power_visits));
            items.add(new MinePowerItem(4, "客户消息", R.drawable.ic_mine_power_message));
            items.add(new MinePowerItem(7, "已上架商品", R.drawable.ic_mine_power_goods));
            items.add(new MinePowerItem(8, "店铺分类", R.drawable.ic_mine_power_category));
            items.add(new MinePowerItem(9, "店铺信息", R.drawable.ic_mine_power_store));
            items.add(new MinePowerItem(10, "店铺二维码", R.drawable.ic_mine_power_code));
            items.add(new MinePowerItem(14, "进入店铺", R.drawable.ic_mine_power_store));
            items.add(new MinePowerItem(12, "收益统计", R.drawable.ic_mine_power_earning));
            items.add(new MinePowerItem(16, "订购人管理", R.drawable.ic_mine_power_payer));
        }
        // Essentials are added for every user, after any merchant tools, so their position shifts
        // by 10 for agents.
        items.add(new MinePowerItem(1, "收货地址", R.drawable.ic_mine_power_address));
        items.add(new MinePowerItem(13, "我的收藏", R.drawable.ic_mine_power_collected));
        items.add(new MinePowerItem(3, "消息", R.drawable.ic_mine_power_message));
        items.add(new MinePowerItem(2, "联系客服", R.drawable.ic_mine_power_service));
        items.add(new MinePowerItem(17, "会员卡", R.drawable.ic_mine_power_vip));
        items.add(new MinePowerItem(18, "邀请码", R.drawable.ic_mine_power_code));
        items.add(new MinePowerItem(19, "积分商城", R.drawable.ic_mine_power_integral));
        items.add(new MinePowerItem(11, "我的信息", R.drawable.ic_mine_power_user));
        items.add(new MinePowerItem(15, "系统设置", R.drawable.ic_mine_power_setting));
        return items;
    }
}
