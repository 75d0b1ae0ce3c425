/*
 * The constructor builds a fixed two-by-two grid of 110 dp cells. Each cell is a frame holding a
 * centre-cropped picture with a play icon centred over it. setData maps entry i to cell i in
 * reading order, loads the entry's URL, and shows the play icon only for video entries. Cells past
 * the end of the list are hidden, and entries beyond the fourth are ignored.
 */
package com.jalrero.megao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrero.megao.R;
import com.jalrero.megao.image.ImageLoader;

import java.util.List;

/**
 * Up to four album pictures in a two-by-two grid; a video entry shows its cover with a play mark.
 * Cells without an entry are hidden.
 */
public class Album4View extends LinearLayout {

    private final FrameLayout[] cells = new FrameLayout[4];
    private final ImageView[] images = new ImageView[4];
    private final ImageView[] playMarks = new ImageView[4];

    public Album4View(Context context) {
        this(context, null);
    }

    public Album4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 110 dp in pixels, truncated.
        int size = (int) (110 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 2; col++) {
                // Cell index in reading order: row 1, column 0 is cell 2.
                int i = row * 2 + col;
                cells[i] = new FrameLayout(context);
                images[i] = new ImageView(context);
                images[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The background colour shows under the picture until it loads, or if it does not
                // load.
                images[i].setBackgroundResource(R.color.color_F4F4F4);
                cells[i].addView(images[i], new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                playMarks[i] = new ImageView(context);
                playMarks[i].setImageResource(R.drawable.uf_ic_play);
                cells[i].addView(playMarks[i], new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                LayoutParams params = new LayoutParams(size, size);
                // These margins are raw pixels, not dp.
                params.setMargins(2, 2, 2, 2);
                line.addView(cells[i], params);
            }
            addView(line);
        }
    }

    public void setData(List<AlbumImageItem> items) {
        for (int i = 0; i < cells.length; i++) {
            // A null list gives a null entry for every cell, which hides all four.
            AlbumImageItem item = items != null && i < items.size() ? items.get(i) : null;
            cells[i].setVisibility(item == null ? GONE : VISIBLE);
            if (item != null) {
                // A null URL is handed to the loader as an empty string.
                ImageLoader.create(getContext()).setUrl(item.url == null ? "" : item.url).loadInto(images[i]);
                // The play mark is set only for shown cells. A hidden cell keeps its last setting
                // until an entry fills it again.
                playMarks[i].setVisibility(item.isVideo ? VISIBLE : GONE);
            }
        }
    }

    public static class AlbumImageItem {
        public boolean isVideo;
        public String url;

        public AlbumImageItem(boolean isVideo, String url) {
            this.isVideo = isVideo;
            this.url = url;
        }
    }
}
