/*
 * Opens the store template screen through RouteNavigator and checks the platform count and the
 * use-button labels of the default and platform lists. It then enables the first platform template
 * through its confirmation dialog and checks that the enable request was sent and the button now
 * reads in use. use() reads a row's button text only after asserting that the list and the row
 * have real size on screen; clickText() searches a view tree for a text and clicks it.
 */
package com.jalrero.megao.ui.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Store templates (opened by their ARouter path, which nothing in the program calls): enabling a platform template after confirming. */
@RunWith(RobolectricTestRunner.class)
public class StoreTemplateTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    /** The use button of a template, as shown at a phone's size. */
    private static String use(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so a missing
        // row fails here with a NullPointerException.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A zero height would mean the row exists but is not visible at this screen size, which
        // checking the text alone would not catch.
        assertTrue(list.getHeight() > 0 && row.isShown() && row.getHeight() > 0);
        return ((TextView) row.findViewById(R.id.tv_temp_use)).getText().toString();
    }

    /**
     * Searches depth first and returns performClick's result for the first TextView whose text
     * equals the given text exactly, or false if nothing in the tree matches; callers assert on
     * the result.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void platformTemplateIsEnabledOnConfirm() throws Exception {
        RouteNavigator.getInstance().openStoreTemplete();
        AgencyStoreTemplateActivity templates = UiTestServer.started(AgencyStoreTemplateActivity.class);
        assertEquals("2个", ((TextView) templates.findViewById(R.id.tv_platform_count)).getText().toString());
        assertEquals("使用中", use(templates.findViewById(R.id.rv_default), 0));
        RecyclerView platform = templates.findViewById(R.id.rv_platform_temp);
        assertEquals("启用", use(platform, 0));

        platform.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_temp_use).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即启用"));
        // Lets the enable request and its reply finish before the request log and the redrawn
        // button are checked.
        UiTestServer.settle();
        assertTrue(stand.requested("POST /agency/enableshoptpl"));
        assertEquals("使用中", use(platform, 0));
    }
}
