// Stand-in for com.vit.arch's navigation popup with sharing (library not served), written from its
// callers: the main screen's places plus a share row, under an anchor; a tap closes it and tells
// the listener which row.
package com.vit.arch.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class NavMorePopup extends PopupWindow {

    public enum NavType {
        NAV_HOME("首页"), NAV_CATEGORY("分类"), NAV_CART("购物车"), NAV_MINE("我的"), NAV_NOTIFY("消息"), NAV_SHARE("分享");

        final String title;

        NavType(String title) {
            this.title = title;
        }
    }

    public interface OnNavClickListener {
        void onNavClick(NavType type);
    }

    /** hasUnread marks the messages row. */
    public NavMorePopup(Context context, boolean hasUnread, OnNavClickListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (final NavType type : NavType.values()) {
            list.addView(NavPopup.row(context, type.title + (type == NavType.NAV_NOTIFY && hasUnread ? " •" : ""), v -> {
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
}
