package com.jalrero.megao.widget.nav;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrero.megao.R;

/**
 * The main screen's bottom bar: five tabs (home, category, album, cart, mine). A tap asks the
 * listener whether to stop it (onTabIntercept), then selects the tab (onTabSelected), or reports a
 * tap on the tab already selected (onTabReselected). Normal mode (reset) is the bar of a user who
 * is not a merchant, without the album tab; refresh shows every tab again.
 */
public class HomeBtmNavView extends LinearLayout {

    public enum TabFlag {
        TAB_HOMEM("首页"), TAB_CATEGORY("分类"), TAB_ALBUM("相册"), TAB_CART("购物车"), TAB_MINE("我的");

        final String title;

        TabFlag(String title) {
            this.title = title;
        }
    }

    public interface TabSelectListener {
        void onTabSelected(TabFlag tabFlag, View v);

        /** Returns true to stop the tap, e.g. to send a user who is not logged in to log in. */
        boolean onTabIntercept(TabFlag tabFlag, View v);

        void onTabReselected(TabFlag tabFlag, View v);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#E91E63");

    private final TextView[] tabs = new TextView[TabFlag.values().length];
    private TabSelectListener listener;
    private TabFlag selected;

    public HomeBtmNavView(Context context) {
        this(context, null);
    }

    public HomeBtmNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (final TabFlag flag : TabFlag.values()) {
            TextView tab = new TextView(context);
            tab.setText(flag.title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(COLOR_NORMAL);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_tab, 0, 0);
            tab.setOnClickListener(v -> onTabClick(flag, v));
            tabs[flag.ordinal()] = tab;
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Sets the listener and selects the home tab, so the main screen opens on it. */
    public void setHomeBtmCallback(TabSelectListener listener) {
        this.listener = listener;
        setSelectedItem(TabFlag.TAB_HOMEM);
    }

    private void onTabClick(TabFlag flag, View v) {
        if (listener != null && listener.onTabIntercept(flag, v)) {
            return;
        }
        if (flag == selected) {
            if (listener != null) {
                listener.onTabReselected(flag, v);
            }
        } else {
            setSelectedItem(flag);
        }
    }

    /** Selects the tab and tells the listener, as a tap that passed would. */
    public void setSelectedItem(TabFlag flag) {
        selected = flag;
        for (TextView tab : tabs) {
            tab.setTextColor(COLOR_NORMAL);
            tab.setSelected(false);
        }
        TextView tab = tabs[flag.ordinal()];
        tab.setTextColor(COLOR_SELECTED);
        tab.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(flag, tab);
        }
    }

    /** Shows every tab. */
    public void refresh() {
        tabs[TabFlag.TAB_ALBUM.ordinal()].setVisibility(VISIBLE);
    }

    /** Normal mode: hides the album tab, moving to the home tab if the album was shown. */
    public void reset() {
        tabs[TabFlag.TAB_ALBUM.ordinal()].setVisibility(GONE);
        if (selected == TabFlag.TAB_ALBUM) {
            setSelectedItem(TabFlag.TAB_HOMEM);
        }
    }
}
