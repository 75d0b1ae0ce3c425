package com.jalrero.megao.weiget.rvCard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes the cards of a horizontal card list: each card is the screen width less room on both sides,
 * so the neighbouring cards peek in, and the first and last cards get an outer margin that lets
 * them stop in the middle.
 */
public class CardLayoutHelper {
    /** Gap on each side of a card, in dp. */
    private static final int PAGE_PADDING_DP = 8;
    /** How much of a neighbouring card shows, in dp. */
    private static final int PEEK_DP = 24;

    public void onCreateItemView(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = parent.getResources().getDisplayMetrics().widthPixels - dp(itemView, 2 * (PAGE_PADDING_DP + PEEK_DP));
        itemView.setLayoutParams(lp);
    }

    public void onBindItemView(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING_DP);
        itemView.setPadding(padding, 0, padding, 0);
        int outer = padding + dp(itemView, PEEK_DP);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.setMargins(position == 0 ? outer : 0, 0, position == itemCount - 1 ? outer : 0, 0);
        itemView.setLayoutParams(lp);
    }

    private static int dp(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
