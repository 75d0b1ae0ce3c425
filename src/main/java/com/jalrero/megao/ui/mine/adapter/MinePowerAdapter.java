/*
 * Shows each power item with its icon, name and a count badge chosen by item id; setBadgeCounts
 * stores three counts and redraws every row, and convert maps ids 3, 4 and 6 to them.
 */
package com.jalrero.megao.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.config.MinePowerItem;

/**
 * 我的界面权利项 adapter: icon, name and a count badge (message, customer chat, client orders).
 */
public class MinePowerAdapter extends BaseQuickAdapter<MinePowerItem, BaseViewHolder> {
    /**
     * All three counts stay 0 until setBadgeCounts is called.
     */
    private int msgNum;
    private int chatNum;
    private int shopOrderNum;

    public MinePowerAdapter() {
        super(R.layout.item_mine_power, null);
    }

    /**
     * Counts for item 3 (messages), item 4 (customer messages) and item 6 (client orders).
     */
    public void setBadgeCounts(int msgNum, int chatNum, int shopOrderNum) {
        this.msgNum = msgNum;
        this.chatNum = chatNum;
        this.shopOrderNum = shopOrderNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePowerItem item) {
        // Any other id gets 0. Example: counts (5, 0, 120) give item 3 a 5, item 6 a 120 and item
        // 1 a 0.
        int count = item.getId() == 3 ? msgNum : item.getId() == 4 ? chatNum : item.getId() == 6 ? shopOrderNum : 0;
        item.setBadgeCount(count);
        helper.setImageResource(R.id.iv_power_icon, item.getIconResId());
        helper.setText(R.id.tv_power_name, item.getName());
        // Above 99 the text reads 99+, so 120 shows as 99+; the badge is visible only when the
        // count is above 0.
        helper.setText(R.id.tv_power_badge, count > 99 ? "99+" : String.valueOf(count));
        helper.setGone(R.id.tv_power_badge, count > 0);
    }
}
