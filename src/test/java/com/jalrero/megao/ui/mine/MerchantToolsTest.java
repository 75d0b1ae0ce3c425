/*
 * Tests for a store owner's tools on the mine tab. Before each test the stand is started and a
 * user logged in; the stand is stopped afterwards. tapTool opens the mine tab, unfolds the tool
 * grid when the named tool is hidden, lays the grid out and clicks that tool. Each screen that
 * opens is picked up with UiTestServer.started. The points-mall exchange tests switch to the
 * seeded buyer and share jeansOfTheMall, which takes the buyer to the jeans' details. Assertions
 * read adapter counts, visible texts, view states and the stand's recorded requests.
 */
package com.jalrero.megao.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.config.MinePowerItem;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.adapter.MinePowerAdapter;
import com.jalrero.megao.ui.mine.clientorder.ClientOrderDetailsActivity;
import com.jalrero.megao.ui.mine.clientorder.ClientOrderListActivity;
import com.jalrero.megao.ui.mine.integralmall.IntegralMallActivity;
import com.jalrero.megao.ui.mine.order.OrderDetailsActivity;
import com.jalrero.megao.ui.mine.order.OrderPayResultActivity;
import com.jalrero.megao.ui.mine.order.OrderSettlementActivity;
import com.jalrero.megao.ui.mine.order.OrderListActivity;
import com.jalrero.megao.ui.mine.store.AgencyCodeActivity;
import com.jalrero.megao.ui.mine.user.InviteCodeActivity;
import com.jalrero.megao.ui.mine.visits.UserCustomerListActivity;
import com.jalrero.megao.ui.mine.visits.UserMemberListFragment;
import com.jalrero.megao.ui.mine.visits.UserVisitsListFragment;
import com.jalrero.megao.ui.mine.web.MWebView;
import com.jalrero.megao.ui.mine.web.WebActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A store owner's tools on the mine tab: the order states, client orders, customers and members, the points mall and its exchange, the store and invite codes, the customer service page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantToolsTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        // start returns the stand itself, so logIn is chained onto it.
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    private static void layOut(RecyclerView list) {
        // A fixed width of 1080 and a height of at most 4000 give the list a layout with no real
        // window, so that holders exist for the rows that fit in 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** Taps the mine tab's tool of this name (showing all tools first when it is folded away). */
    private static void tapTool(String name) throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        UiTestServer.settle();
        RecyclerView grid = mine.getView().findViewById(R.id.rcy_mine_power);
        // When the adapter holds no tool with this name, the switch is tapped to show all tools.
        // The data is read again below, after that tap.
        if (((MinePowerAdapter) grid.getAdapter()).getData().stream().noneMatch(i -> i.getName().equals(name))) {
            UiTestServer.click(mine.requireActivity(), R.id.fl_switch_util);
        }
        List<MinePowerItem> items = ((MinePowerAdapter) grid.getAdapter()).getData();
        int position = 0;
        while (!items.get(position).getName().equals(name)) position++;
        // The grid is laid out before the holder lookup, because an unlaid grid has no holders.
        layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int rows(Activity screen) {
        // Counts the adapter's rows, not the views drawn, so rows that fit no screen are still
        // counted.
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void orderStateEntryOpensItsTab() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        UiTestServer.settle();
        View waitPay = mine.getView().findViewById(R.id.ll_mine_w_pay);
        // Checks isShown and a non-zero height, so the entry is really visible and laid out, not
        // merely present.
        assertTrue(waitPay.isShown() && waitPay.getHeight() > 0 && UiTestServer.shows(mine.requireActivity(), "待付款"));

        waitPay.performClick();
        OrderListActivity orders = UiTestServer.started(OrderListActivity.class);
        // The waiting-for-payment entry must open the order list on its tab at index 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewpager_goods)).getCurrentItem());
    }

    @Test
    public void clientOrdersAreFilteredSearchedAndOpened() throws Exception {
        tapTool("客户订单");
        ClientOrderListActivity orders = UiTestServer.started(ClientOrderListActivity.class);
        // The stand has three client orders in all, and one of them is closed.
        assertEquals(3, rows(orders));

        UiTestServer.click(orders, R.id.tv_filter_close);
        assertEquals(1, rows(orders));
        // awaiting settlement: the one paid and not yet completed or closed
        UiTestServer.click(orders, R.id.tv_filter_underway);
        assertEquals("待结算", ((TextView) orders.findViewById(R.id.tv_filter_underway)).getText().toString());
        List<?> unsettled = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) orders.findViewById(R.id.recyclerview)).getAdapter()).getData();
        assertEquals(1, unsettled.size());
        assertEquals("C1", ((com.jalrero.megao.entity.order.ApiOrderListBean.Data) unsettled.get(0)).getId());
        UiTestServer.click(orders, R.id.tv_filter_all);
        ((EditText) orders.findViewById(R.id.et_search)).setText("Mia");
        UiTestServer.click(orders, R.id.tv_search_bar_right);
        assertEquals(2, rows(orders));

        RecyclerView list = orders.findViewById(R.id.recyclerview);
        layOut(list);
        // Tapping the goods area of the first row opens that order's details.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_goods_container).performClick();
        ClientOrderDetailsActivity details = UiTestServer.started(ClientOrderDetailsActivity.class);
        assertTrue(((TextView) details.findViewById(R.id.tv_order_sn)).getText().toString().contains("CSC1"));
        assertEquals("待发货", ((TextView) details.findViewById(R.id.tv_order_status_title)).getText().toString());
        // placed an hour ago, at the price of the goods (69 yuan)
        String placed = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 3600 * 1000));
        assertTrue(UiTestServer.shows(details, "下单时间：" + placed) && UiTestServer.shows(details, "¥69.00"));
        // its buttons are the owner's: no customer service button, which this screen does not handle; no points row, a client order has none
        assertTrue(UiTestServer.shows(details, "联系买家") && !UiTestServer.shows(details, "联系客服") && !UiTestServer.shows(details, "积分"));
    }

    @Test
    public void visitorsAndMembersShowOnTheirTabs() throws Exception {
        // A customer is added through the stand first, so the members tab lists exactly this one
        // person, with this prefix and phone.
        stand.post("add/user/customer", "name", "Zoe", "phone", "13700000009", "mobile_prefix", "+86", "password", "secret");
        tapTool("客户访问");
        UserCustomerListActivity customers = UiTestServer.started(UserCustomerListActivity.class);
        List<Fragment> tabs = customers.getSupportFragmentManager().getFragments();
        Fragment visits = tabs.stream().filter(f -> f instanceof UserVisitsListFragment).findFirst().get();

        // The visits tab must list two visitors.
        assertEquals(2, ((RecyclerView) visits.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // a day ago, by the screen's own names of the visitors' types
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        List<String> rows = UiTestServer.texts(visits.getView(), new java.util.ArrayList<>());
        // The collected texts are the failure message, so a failing check shows everything the tab
        // displayed.
        assertTrue(rows.toString(), rows.contains("消费者") && rows.contains("到访用户") && rows.contains("初次到访时间：" + yesterday));
        View members = tabs.stream().filter(f -> f instanceof UserMemberListFragment).findFirst().get().getView();
        assertEquals(1, ((RecyclerView) members.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("共1人", ((TextView) members.findViewById(R.id.tv_member_num)).getText().toString());
        List<String> member = UiTestServer.texts(members, new java.util.ArrayList<>());
        // The phone is shown as the prefix, a space, then the number.
        assertTrue(member.toString(), member.containsAll(List.of("会员", "手机号：+86 13700000009", "推广会员客户数：0人")));
        ((EditText) members.findViewById(R.id.et_search)).setText("Nobody");
        // Searching a name no member has must empty the list once the search has settled.
        members.findViewById(R.id.tv_search).performClick();
        UiTestServer.settle();
        assertEquals(0, ((RecyclerView) members.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void pointsMallSortsByPoints() throws Exception {
        tapTool("积分商城");
        IntegralMallActivity mall = UiTestServer.started(IntegralMallActivity.class);
        assertEquals(3, rows(mall));

        // Tapping the price sort must put Canvas sneakers first, in a list that is laid out and
        // shown.
        UiTestServer.click(mall, R.id.ll_filter_saleprice);
        RecyclerView goods = mall.findViewById(R.id.recyclerview);
        assertTrue(goods.getHeight() > 0 && goods.findViewHolderForAdapterPosition(0).itemView.isShown());
        assertEquals("Canvas sneakers", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void pointsMallGoodsOpensItsDetails() throws Exception {
        tapTool("积分商城");
        IntegralMallActivity mall = UiTestServer.started(IntegralMallActivity.class);
        // The list is laid out by hand so that position 0 has a holder to click.
        layOut(mall.findViewById(R.id.recyclerview));
        ((RecyclerView) mall.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        GoodsDetailsActivity details = UiTestServer.started(GoodsDetailsActivity.class);
        // a new user's points don't reach its 500 points, so it can't be exchanged yet
        assertEquals("500積分+0", ((TextView) details.findViewById(R.id.tv_goods_price)).getText().toString());
        // The exchange button must be off for a user whose points are short.
        assertTrue(UiTestServer.shows(details, "Plain cotton T-shirt") && !details.findViewById(R.id.tv_to_change).isEnabled());
    }

    /** The seeded buyer taps the mall's Slim jeans (points goods 3) and exchanges them, up to the settlement. */
    private static GoodsDetailsActivity jeansOfTheMall() throws Exception {
        // Switches to the seeded buyer, whose points cover the jeans, before the tool is opened.
        UiTestServer.logInSeededBuyer();
        tapTool("积分商城");
        IntegralMallActivity mall = UiTestServer.started(IntegralMallActivity.class);
        RecyclerView list = mall.findViewById(R.id.recyclerview);
        layOut(list);
        // Position 2 is the third points goods in the mall list, the jeans.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        return UiTestServer.started(GoodsDetailsActivity.class);
    }

    @Test
    public void pointsMallGoodsWithinTheBuyersPointsExchangesAtItsPointsAndCash() throws Exception {
        GoodsDetailsActivity details = jeansOfTheMall();
        // 100 points and 9.90 yuan for the Slim jeans (199 yuan): the buyer's 117 points reach them
        assertEquals("100積分+9.90", ((TextView) details.findViewById(R.id.tv_goods_price)).getText().toString());
        UiTestServer.click(details, R.id.tv_to_change);
        OrderSettlementActivity settle = UiTestServer.started(OrderSettlementActivity.class);
        TextView due = settle.findViewById(R.id.tv_total_price);
        // Waits until the total is filled in, since the settlement screen fills it after it opens.
        UiTestServer.waitFor(() -> due.getText().length() > 0);
        assertEquals("¥9.90", due.getText().toString());
        // The points discount is 199.00 - 9.90 = 189.10, the goods price less the cash still due.
        assertTrue(UiTestServer.shows(settle, "积分兑换") && UiTestServer.shows(settle, "-¥189.10"));
    }

    @Test
    public void exchangeOrdersListTheExchangeWhoseGoodsOpenTheirPointsGoods() throws Exception {
        UiTestServer.click(jeansOfTheMall(), R.id.tv_to_change);
        UiTestServer.click(UiTestServer.started(OrderSettlementActivity.class), R.id.tv_submit);
        // Submitting the exchange must lead to the payment result screen.
        UiTestServer.started(OrderPayResultActivity.class);
        tapTool("积分商城");
        IntegralMallActivity mall = UiTestServer.started(IntegralMallActivity.class);
        UiTestServer.waitFor(() -> rows(mall) > 0);
        // After one exchange, the mall's exchange count reads 1.
        assertEquals("1", ((TextView) mall.findViewById(R.id.tv_changed_num)).getText().toString());
        UiTestServer.click(mall, R.id.linear_integral_order);
        // the seeded buyer's other orders are no exchanges
        View orders = UiTestServer.started(OrderListActivity.class).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = orders.findViewById(R.id.recyclerview);
        UiTestServer.waitFor(() -> rows.getChildCount() > 0);
        // Only the exchange is listed, not the buyer's other orders.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.fl_goods_container).performClick();
        RecyclerView goodsRows = UiTestServer.started(OrderDetailsActivity.class).findViewById(R.id.rcy_goods);
        UiTestServer.waitFor(() -> goodsRows.getChildCount() > 0);
        goodsRows.getChildAt(0).performClick();
        GoodsDetailsActivity goods = UiTestServer.started(GoodsDetailsActivity.class);
        // The order's goods row opens the points goods, with its points and cash price.
        assertEquals("100積分+9.90", ((TextView) goods.findViewById(R.id.tv_goods_price)).getText().toString());
    }

    @Test
    public void storeShareSheetShowsTheSharer() throws Exception {
        tapTool("店铺二维码");
        AgencyCodeActivity code = UiTestServer.started(AgencyCodeActivity.class);
        UiTestServer.click(code, R.id.btn_share);
        List<String> sheet = UiTestServer.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>());
        // The share sheet must offer the friend share option and a text that starts with the
        // user's name followed by a new line, and none of its texts may contain "null".
        assertTrue(sheet.toString(), sheet.contains("微信好友") && sheet.stream().anyMatch(t -> t.startsWith(MegouApplication.getUserName() + "\n"))
                && sheet.stream().noneMatch(t -> t.contains("null")));
    }

    @Test
    public void storeCodeSwitchesToTheInviteCode() throws Exception {
        tapTool("店铺二维码");
        AgencyCodeActivity code = UiTestServer.started(AgencyCodeActivity.class);
        TextView invite = code.findViewById(R.id.tv_invite_code);
        // The invite code stays hidden until its button is tapped. It must then end with the
        // store's code M1000.
        assertEquals(View.GONE, invite.getVisibility());
        UiTestServer.click(code, R.id.btn_invite_code);
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertTrue(invite.getText().toString().endsWith("M1000"));
    }

    @Test
    public void inviteCodeShowsForTheUser() throws Exception {
        tapTool("邀请码");
        InviteCodeActivity invite = UiTestServer.started(InviteCodeActivity.class);
        // Opening the invite code screen must fetch the invitation data from the stand.
        assertTrue(stand.requested("GET /jalrero/invitation/whole"));
        assertEquals(MegouApplication.getUserInfo().getUsername(), ((TextView) invite.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void contactShowsTheServiceMessage() throws Exception {
        tapTool("联系客服");
        WebActivity web = UiTestServer.started(WebActivity.class);
        ViewGroup content = web.findViewById(R.id.ll_content);
        // Looks among the content's children for the MWebView. Its shadow gives the data last
        // loaded with a base URL.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MWebView) {
                assertTrue(shadowOf((MWebView) content.getChildAt(i)).getLastLoadDataWithBaseURL().data.contains("Scan to add customer service."));
                return;
            }
        }
        // Reached only when no MWebView was added to the content.
        throw new AssertionError("no web page");
    }
}
