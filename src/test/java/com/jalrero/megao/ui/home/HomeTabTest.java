/*
 * Tests the home tab of MainActivity against a UiTestServer stand that is started and stopped
 * around each test. launch builds the activity and settles it. The tests then tap a banner image,
 * a nav title, the nth one-image row or a text, and check the started activity and its
 * "key_flag_id" extra. Recursive helpers find views by type or by text. For text, the tap goes to
 * the nearest ancestor that has a click listener. The last two tests bind LeftOneRightTwoAdapter
 * and HomeNavTitleAdapter by hand with made-up data, to check taps on a holder rebound to fewer
 * images and on a title with no jump type.
 */
package com.jalrero.megao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.category.FullReductionActivity;
import com.jalrero.megao.ui.category.SecondIndexActivity;
import com.jalrero.megao.ui.home.adapter.HomeNavTitleAdapter;
import com.jalrero.megao.ui.home.adapter.HomeOneImgAdapter;
import com.jalrero.megao.ui.home.adapter.LeftOneRightTwoAdapter;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.home.shop.GoodsFilterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The home tab of the launcher: its banner, its nav titles, its image cells and modules, "全部", and the shop page and full reduction they lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    private static MainActivity launch() throws InterruptedException {
        // setup runs the activity through create, start and resume. The settle that follows lets
        // the home's loads run before any test reads the list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UiTestServer.settle();
        return main;
    }

    private static RecyclerView home(MainActivity main) {
        // findViewById returns the first view with this id in the hierarchy, which the tests treat
        // as the home list.
        return main.findViewById(R.id.recyclerview);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Preorder search: the view itself is checked before its children. Returns null when
        // nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the image of the home's index'th one-image row (long images and the picture over the goods module), scrolled into view. */
    private static void tapImage(MainActivity main, int index) throws InterruptedException {
        RecyclerView list = home(main);
        // p walks the adapter positions. seen counts only one-image holders, and the
        // post-increment compares before counting. For example, index 3 skips the first three
        // one-image rows and taps the fourth.
        for (int p = 0, seen = 0; p < list.getAdapter().getItemCount(); p++) {
            // Each position is scrolled in so that its holder exists. For a position with no
            // holder, findViewHolderForAdapterPosition gives null, and null fails the instanceof
            // check.
            list.scrollToPosition(p);
            // Idles so the scroll is laid out before the holder is looked up.
            UiTestServer.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder instanceof HomeOneImgAdapter.OneImgViewHolder && seen++ == index) {
                holder.itemView.findViewById(R.id.iv_avater).performClick();
                return;
            }
        }
        // Reached only when the list has fewer than index + 1 one-image rows.
        throw new AssertionError("no image " + index);
    }

    private static void tapText(View v, String text) {
        List<View> hits = new ArrayList<>();
        collect(v, text, hits);
        // Uses the first hit in preorder. No hit makes get(0) throw.
        View tap = hits.get(0);
        while (!tap.hasOnClickListeners()) tap = (View) tap.getParent();
        tap.performClick();
    }

    private static void collect(View v, String text, List<View> hits) {
        // A text is collected when every character matches, and the whole tree is searched so that
        // every hit is kept.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) hits.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, hits);
    }

    @Test
    public void bannerShowsTheGoodsAndOpensIt() throws Exception {
        MainActivity main = launch();
        BGABanner banner = find(home(main), BGABanner.class);
        assertNotNull(banner);
        // The first ImageView inside the banner, in preorder, stands for the banner's goods image.
        find(banner, android.widget.ImageView.class).performClick();
        assertEquals("1", UiTestServer.next(GoodsDetailsActivity.class).getIntent().getStringExtra("key_flag_id"));
    }

    @Test
    public void imageCellsOpenTheirGoodsTheShopPageAndTheReduction() throws Exception {
        MainActivity main = launch();
        // The first, fourth and fifth one-image rows of the stand's home data lead to goods 1,
        // shop page 3 and reduction 1.
        tapImage(main, 0);
        assertEquals("1", UiTestServer.next(GoodsDetailsActivity.class).getIntent().getStringExtra("key_flag_id"));
        tapImage(main, 3);
        assertEquals("3", UiTestServer.next(SecondIndexActivity.class).getIntent().getStringExtra("key_flag_id"));
        tapImage(main, 4);
        assertEquals("1", UiTestServer.next(FullReductionActivity.class).getIntent().getStringExtra("key_flag_id"));
    }

    @Test
    public void goodsModuleShowsItsGoodsUnderItsPictureAndOpensThem() throws Exception {
        MainActivity main = launch();
        RecyclerView list = home(main);
        // Scrolls to the last row, where the goods module sits, before looking for its goods.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        UiTestServer.settle();
        assertTrue(UiTestServer.shows(main, "Leather boots"));
        tapText(list, "Leather boots");
        assertEquals("8", UiTestServer.next(GoodsDetailsActivity.class).getIntent().getStringExtra("key_flag_id"));
    }

    /** Page 1 of the home is its last: after a pull-to-refresh, dragging past its last row keeps its rows and asks for no page 2. */
    @Test
    public void pulledHomeKeepsItsRowsPastItsEnd() throws Exception {
        MainActivity main = launch();
        RecyclerView list = home(main);
        int rows = list.getAdapter().getItemCount();
        // The pull-to-refresh layout is the home list's direct parent.
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();
        // A positive drag pulls down to refresh. The test waits until the refresh has ended before
        // scrolling.
        UiTestServer.drag(pull, 600);
        UiTestServer.waitFor(() -> !pull.isRefreshing());
        list.scrollToPosition(rows - 1);
        UiTestServer.settle();
        // A negative drag past the last row tries to load more. No loading may start, and the row
        // count must stay as it was.
        UiTestServer.drag(pull, -600);
        assertFalse(pull.isLoading());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void allOpensTheCategoryTab() throws Exception {
        MainActivity main = launch();
        tapText(home(main), "全部");
        UiTestServer.settle();
        // The category fragment must be visible and the home fragment hidden, found by their
        // fragment tags.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_CATE").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_HOME").isHidden());
    }

    @Test
    public void navTitlesUnderTheBannerOpenTheirShopPage() throws Exception {
        MainActivity main = launch();
        tapText(home(main), "Bottoms");
        assertEquals("2", UiTestServer.next(SecondIndexActivity.class).getIntent().getStringExtra("key_flag_id"));
    }

    @Test
    public void shopPageBadgesTheReductionsGoodsWithItsOffer() throws Exception {
        MainActivity main = launch();
        tapText(home(main), "Tops");
        SecondIndexActivity page = UiTestServer.started(SecondIndexActivity.class);
        assertTrue(UiTestServer.shows(page, "Oxford shirt"));
        // Counts exact matches of the badge text in the page list. Two of the goods must carry it.
        assertEquals(2, UiTestServer.texts(page.findViewById(R.id.recyclerview), new ArrayList<>()).stream().filter("满2件减10"::equals).count());
    }

    @Test
    public void shopPageListsItsCategorysGoodsAndItsBrandsOpenTheirGoods() throws Exception {
        MainActivity main = launch();
        tapImage(main, 3);
        SecondIndexActivity page = UiTestServer.started(SecondIndexActivity.class);
        assertTrue(UiTestServer.shows(page, "Canvas sneakers"));
        // Only goods of the tapped category may show, so a goods from another category must be
        // absent.
        assertFalse(UiTestServer.shows(page, "Plain cotton T-shirt"));
        tapText(page.findViewById(R.id.recyclerview), "Canvas sneakers");
        assertEquals("6", UiTestServer.next(GoodsDetailsActivity.class).getIntent().getStringExtra("key_flag_id"));

        // Tapping a brand opens a goods list with only that brand's goods.
        tapText(page.findViewById(R.id.recyclerview), "Birch");
        GoodsFilterActivity brand = UiTestServer.started(GoodsFilterActivity.class);
        assertTrue(UiTestServer.shows(brand, "Leather boots"));
        assertFalse(UiTestServer.shows(brand, "Canvas sneakers"));
    }

    @Test
    public void reductionListsItsGoodsAndItsOffer() throws Exception {
        MainActivity main = launch();
        tapImage(main, 4);
        FullReductionActivity reduction = UiTestServer.started(FullReductionActivity.class);
        assertTrue(UiTestServer.shows(reduction, "满2件立减10元"));
        assertTrue(UiTestServer.shows(reduction, "Striped T-shirt"));
        assertFalse(UiTestServer.shows(reduction, "Oxford shirt"));
    }

    @Test
    public void indexScreenShowsThePagesFloors() throws Exception {
        // Built with page id "1". More than one row means the page's floors were loaded.
        android.app.Activity index = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("key_flag_id", "1")).setup().get();
        UiTestServer.settle();
        assertTrue(((RecyclerView) index.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 1);
    }

    @Test
    public void leftOneRightTwoRowReboundToFewerImagesTapsNoOtherRowsImage() throws Exception {
        // Two rows of data: the first with three images, the second with one.
        List<ApiHomeDataBean.Details> rows = new ArrayList<>();
        for (int n : new int[]{3, 1}) {
            ApiHomeDataBean.Details row = new ApiHomeDataBean.Details();
            row.data = new ArrayList<>();
            for (int i = 0; i < n; i++) row.data.add(new ApiHomeDataBean.DetailData());
            rows.add(row);
        }
        MainActivity main = launch();
        LeftOneRightTwoAdapter adapter = new LeftOneRightTwoAdapter(main, 3, rows);
        List<Object> tapped = new ArrayList<>();
        adapter.setListener(new DelegateHolderListener<ApiHomeDataBean.DetailData>() {
            public void onItemClick(View view, int position, ApiHomeDataBean.DetailData data) { tapped.add(data); }
            public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info) { }
            public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand) { }
        });
        // The same view type, 3, is used to create the holder, and one holder is then bound twice.
        LeftOneRightTwoAdapter.ViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(main), 3);
        adapter.onBindViewHolder(holder, 0);
        // Rebinding the holder to the one-image row must leave its third image with no link to the
        // first row's data.
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.iv_three).performClick();
        // The tap on the third image must not reach onItemClick at all.
        assertTrue(tapped.isEmpty());
    }

    @Test
    public void navTitleWithoutJumpTypeIgnoresTheTap() throws Exception {
        // Only a title is set, so the item has no jump type.
        ApiHomeNavBean.ApiHomeNavDetailItem item = new ApiHomeNavBean.ApiHomeNavDetailItem();
        item.title = "Plain";
        MainActivity main = launch();
        HomeNavTitleAdapter adapter = new HomeNavTitleAdapter(main, Collections.singletonList(item));
        HomeNavTitleAdapter.viewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        // Without a jump type the tap does nothing (and throws nothing).
        holder.itemView.findViewById(R.id.tv_nav_title).performClick();
    }
}
