package com.jalrero.megao.weiget.rvCard;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal card list stop with one card in the middle, starting at the given card.
 */
public class CardScrollHelper {
    private int firstItemPosition;

    public void setFirstItemPosition(int position) {
        this.firstItemPosition = position;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.scrollToPosition(firstItemPosition);
    }
}
