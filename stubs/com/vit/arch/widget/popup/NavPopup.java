// Stand-in for com.vit.arch's navigation popup (library not served), written from its callers: a
// menu under an anchor with the main screen's places (home, category, cart, mine, messages); a
// tap closes it and tells the listener which place.
package com.vit.arch.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class NavPopup extends PopupWindow {

    public enum NavType {
        NAV_HOME("首页"), NAV_CATEGORY("分类"), NAV_CART("购物车"), NAV_MINE("我的"), NAV_NOTIFY("消息");

        final String title;

        NavType(String title) {
            this.title = title;
        }
    }

    public interface OnNavClickListener {
        void onNavClick(NavType type);
    }

    /** hasUnread marks the messages row. */
    public NavPopup(Context context, boolean hasUnread, OnNavClickListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (final NavType type : NavType.values()) {
            list.addView(row(context, type.title + (type == NavType.NAV_NOTIFY && hasUnread ? " •" : ""), v -> {
                dismiss();
                listener.onNavClick(type);
            }));
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    static TextView row(Context context, CharSequence text, View.OnClickListener onClick) {
        TextView row = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad * 2, pad, pad * 2, pad);
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setOnClickListener(onClick);
        return row;
    }
}
