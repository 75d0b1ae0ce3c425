/*
 * Shows all brands as an alphabetic list with sticky letter headers, an optional row of
 * recommended brands at the top, and a letter side bar for jumping. Each load, on first view or
 * pull-to-refresh, fetches the list and flattens it in fillItems into one row list plus a
 * per-letter row count. It then builds a new layout manager, adapter and pinned-header decoration.
 * The side bar listener reads the shared items list and sectors map to turn a touched letter into
 * a scroll position, so both must describe the same rows the adapter shows.
 */
package com.jalrero.megao.module.classify;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxNewBrandListBean;
import com.jalrero.megao.bean.rx.RxNewBrandListBean.RxBrandLetter;
import com.jalrero.megao.module.brandlist.StickyAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.animation.FadeInAnimation;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.SideBar;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandFragment extends BaseFragment {
    @BindView(R.id.anno)
    TextView anno;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    // letter -> number of list rows in its section (header included)
    private Map<String, Integer> sectors = new LinkedHashMap<>();

    /**
     * Replaced on every load; it stays null until the first successful load.
     */
    private LinearLayoutManager layoutManager;

    private StickyAdapter adapter;
    private PinnedHeaderItemDecoration pinnedDecoration;
    /**
     * One entry per row in items, holding that row's pinned header name or an empty string.
     */
    private List<String> headerNames;
    /**
     * Rows in display order: the optional head row, then, for each letter that has brands, its
     * header followed by its brand rows.
     */
    List<RxBrandLetter> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frag_brand;
    }

    @Override
    public void initView() {
        // The pull-to-refresh layout is prepared before the first load; later refreshes come back
        // through onRefresh.
        initPtrLayout(ptr);
        setupSideBar();
        loadBrands();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same full reload as the first view.
        loadBrands();
    }


    private void setupSideBar() {
        anno.setVisibility(View.GONE);
        sideBar.setTextView(anno);
        // All 26 letters are shown even when a letter has no brands; touching such a letter finds
        // no key in sectors and does nothing.
        String[] index = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        sideBar.setSideData(index);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The target position is the sum of the row counts of all sections before the
                // touched letter. This relies on the LinkedHashMap keeping insertion order, which
                // matches list order. Example: A holds 3 brands and B holds 2, so sectors has A=4
                // and B=3, and touching C scrolls to 4 + 3 = 7, one more when the head row leads the list.
                int count = !items.isEmpty() && items.get(0).getItemType() == RxBrandLetter.TYPE_HEAD_IMG ? 1 : 0;
                // Before the first load sectors is empty, so the loop never runs and the
                // still-null layoutManager is never touched.
                for (Map.Entry<String, Integer> e : sectors.entrySet()) {
                    // Letters are compared as exact strings, so the side bar's letters must match
                    // the upper-case keys put into sectors by fillItems.
                    if (e.getKey().equals(s)) {
                        // An offset of 0 puts the section's header row at the top edge of the
                        // list.
                        layoutManager.scrollToPositionWithOffset(count, 0);
                        break;
                    }
                    // Counts are added only for sections before the touched letter, so its own
                    // count is never included.
                    count += e.getValue();
                }
            }
        });
    }

    private void loadBrands() {
        // bindToLifecycle ties the request to the fragment's lifecycle, so the subscription ends
        // when the fragment reaches the matching end point.
        ApiWrapper.getInstance().getBrandList("Brand.brandPage")
                .compose(this.bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxNewBrandListBean>(this.context) {
                    @Override
                    public void onSuccess(RxNewBrandListBean rxNewBrandListBean) {
                        onBrandsLoaded(rxNewBrandListBean);
                    }

                    // fillItems runs before the loading and refresh states are cleared, so the new
                    // list is already in place when they end.
                    public void onBrandsLoaded(RxNewBrandListBean rxNewBrandListBean) {
                        fillItems(rxNewBrandListBean);
                        BrandFragment.this.hideLoading();
                        BrandFragment.this.onRefreshEnd();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // The base handler deals with the failure first; the current list is left
                        // as it was, and the refresh state is still ended as on success.
                        super.onFail(e);
                        BrandFragment.this.hideLoading();
                        BrandFragment.this.onRefreshEnd();
                    }
                });
    }

    private void fillItems(RxNewBrandListBean rxNewBrandListBean) {
        // Both collections are emptied before rebuilding, so a refresh never keeps rows or counts
        // from the previous response.
        items.clear();
        sectors.clear();

        // The head row is a placeholder of type TYPE_HEAD_IMG. Its content comes from the bean's
        // recommend_list when StickyAdapter binds it, and it is not counted in sectors.
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.recommend_list)) {
            RxBrandLetter headItem = new RxBrandLetter(RxBrandLetter.TYPE_HEAD_IMG);
            items.add(headItem);
        }

        // Each letter block repeats one pattern. A letter whose list is null or empty is skipped.
        // Otherwise a TYPE_HEADER row named by the letter is added, every brand is retyped as
        // TYPE_DATA and added, and the size plus one is recorded. Letters go from A to Z, which is
        // the order sectors keeps.
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.A)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "A"));
            for (RxBrandLetter item : rxNewBrandListBean.A) {
                // The response's own brand objects are retyped in place and reused as list rows.
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            // Only letters with at least one brand get an entry, so sectors never holds a value
            // below 2.
            sectors.put("A", rxNewBrandListBean.A.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.B)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "B"));
            for (RxBrandLetter item : rxNewBrandListBean.B) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("B", rxNewBrandListBean.B.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.C)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "C"));
            for (RxBrandLetter item : rxNewBrandListBean.C) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("C", rxNewBrandListBean.C.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.D)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "D"));
            for (RxBrandLetter item : rxNewBrandListBean.D) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("D", rxNewBrandListBean.D.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.E)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "E"));
            for (RxBrandLetter item : rxNewBrandListBean.E) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("E", rxNewBrandListBean.E.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.F)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "F"));
            for (RxBrandLetter item : rxNewBrandListBean.F) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("F", rxNewBrandListBean.F.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.G)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "G"));
            for (RxBrandLetter item : rxNewBrandListBean.G) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("G", rxNewBrandListBean.G.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.H)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "H"));
            for (RxBrandLetter item : rxNewBrandListBean.H) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("H", rxNewBrandListBean.H.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.I)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "I"));
            for (RxBrandLetter item : rxNewBrandListBean.I) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("I", rxNewBrandListBean.I.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.J)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "J"));
            for (RxBrandLetter item : rxNewBrandListBean.J) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("J", rxNewBrandListBean.J.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.K)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "K"));
            for (RxBrandLetter item : rxNewBrandListBean.K) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("K", rxNewBrandListBean.K.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.L)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "L"));
            for (RxBrandLetter item : rxNewBrandListBean.L) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("L", rxNewBrandListBean.L.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.M)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "M"));
            for (RxBrandLetter item : rxNewBrandListBean.M) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("M", rxNewBrandListBean.M.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.N)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "N"));
            for (RxBrandLetter item : rxNewBrandListBean.N) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("N", rxNewBrandListBean.N.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.O)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "O"));
            for (RxBrandLetter item : rxNewBrandListBean.O) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("O", rxNewBrandListBean.O.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.P)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "P"));
            for (RxBrandLetter item : rxNewBrandListBean.P) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("P", rxNewBrandListBean.P.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.Q)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "Q"));
            for (RxBrandLetter item : rxNewBrandListBean.Q) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("Q", rxNewBrandListBean.Q.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.R)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "R"));
            for (RxBrandLetter item : rxNewBrandListBean.R) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("R", rxNewBrandListBean.R.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.S)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "S"));
            for (RxBrandLetter item : rxNewBrandListBean.S) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("S", rxNewBrandListBean.S.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.T)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "T"));
            for (RxBrandLetter item : rxNewBrandListBean.T) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("T", rxNewBrandListBean.T.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.U)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "U"));
            for (RxBrandLetter item : rxNewBrandListBean.U) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("U", rxNewBrandListBean.U.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.V)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "V"));
            for (RxBrandLetter item : rxNewBrandListBean.V) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("V", rxNewBrandListBean.V.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.W)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "W"));
            for (RxBrandLetter item : rxNewBrandListBean.W) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("W", rxNewBrandListBean.W.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.X)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "X"));
            for (RxBrandLetter item : rxNewBrandListBean.X) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("X", rxNewBrandListBean.X.size() + 1);
        }
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.Y)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "Y"));
            for (RxBrandLetter item : rxNewBrandListBean.Y) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("Y", rxNewBrandListBean.Y.size() + 1);
        }
        // Z is the last section, so after it items holds every row and sectors holds every
        // non-empty letter.
        if (EmptyUtils.isNotEmpty(rxNewBrandListBean.Z)) {
            items.add(new RxBrandLetter(RxBrandLetter.TYPE_HEADER, "Z"));
            for (RxBrandLetter item : rxNewBrandListBean.Z) {
                item.setItemType(RxBrandLetter.TYPE_DATA);
                items.add(item);
            }
            sectors.put("Z", rxNewBrandListBean.Z.size() + 1);
        }
        // A new layout manager and adapter are built on every load instead of updating the
        // existing adapter.
        layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        adapter = new StickyAdapter(items, rxNewBrandListBean);
        // Rows fade in, and with isFirstOnly set each row animates only the first time it appears.
        adapter.openLoadAnimation(new FadeInAnimation());
        adapter.isFirstOnly(true);
        // The decoration pins rows of TYPE_HEADER, the same type StickyAdapter maps to the letter
        // header layout.
        pinnedDecoration = new PinnedHeaderItemDecoration.Builder(RxBrandLetter.TYPE_HEADER).create();
        rv.addItemDecoration(pinnedDecoration);
        // The offset is the adapter's count of header views, so that decoration positions line up
        // with data positions; this fragment adds no header views.
        pinnedDecoration.setDataPositionOffset(adapter.getHeaderLayoutCount());
        rv.setAdapter(adapter);


        // Built with the same indexing as items; a null or empty header name becomes an empty
        // string.
        headerNames = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i).getPinnedHeaderName();
            headerNames.add(StringUtils.isEmpty(name) ? "" : name);
        }

        // The lambda's adapter parameter shadows the field; it is the adapter that raised the
        // click.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Any row whose brand id is null or empty is ignored when tapped.
            if (!StringUtils.isEmpty(((RxBrandLetter) adapter.getData().get(position)).getBrandid())) {
                Navigator.toBrand(context, ((RxBrandLetter) adapter.getData().get(position)).getBrandid(), false, false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isUserHint) {
        super.setUserVisibleHint(isUserHint);
        // adapter is null until the first load finishes. After that, each time the fragment
        // becomes visible the adapter is reset to its current list, which redraws the rows.
        if (isUserHint && adapter != null) {
            adapter.setNewData(adapter.getData());
        }
    }

}
