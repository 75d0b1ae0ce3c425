// Stand-in for com.vit.arch's vertical spacing decoration (library not served), written from its
// callers: a gap below every item but the last.
package com.vit.arch.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public VerticalSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, position < last ? space : 0);
    }
}
