/*
 * Shows the user's own fashion diaries as a paged, pull-to-refresh list. Above the list sits a
 * header with an avatar, a timed alert line and a horizontal strip of up to ten local photos.
 * lockPortrait builds the adapter and header and starts the photo scan, and loadDiaries then
 * fetches the given page. Each response refreshes the header, reformats each diary's time fields,
 * and replaces or extends the list. A DiaryRefreshEvent from the EventBus reloads from page 1.
 */
package com.jalrero.megao.module.fashion;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxDiaryInfoBean;
import com.jalrero.megao.bean.rx.RxMineDiaryBean;
import com.jalrero.megao.module.fashion.adapter.GalleryAdapter;
import com.jalrero.megao.module.fashion.adapter.MineDiaryAdapter;
import com.jalrero.megao.module.fashion.photo.PhotoScanner;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的时尚日记
 */
public class MineFashionDiaryActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    /**
     * The header views are assigned in initHeader and stay null until lockPortrait has run. The
     * response handler in loadDiaries uses them.
     */
    SimpleDraweeView userAvatar;
    RecyclerView galleryView;
    TextView alertText;
    GalleryAdapter galleryAdapter;

    private MineDiaryAdapter diaryAdapter;
    /**
     * One-based page number. It goes back to 1 on refresh and goes up before load-more.
     * loadDiaries keeps the value it requested, so a response is placed by the page it asked for.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }

    @Override
    public void initViews() {
        registerEventBus();
        tvTitle.setText("我的时尚日记");
        tvTitle.setVisibility(View.VISIBLE);
        lockPortrait();

        // lockPortrait runs first so that the adapter and header views exist before any diary
        // response reaches them.
        loadDiaries();
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDiaries();
    }

    private void lockPortrait() {
        diaryAdapter = new MineDiaryAdapter(R.layout.item_fashion_mine_diary);
        rcy.setAdapter(diaryAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));

        diaryAdapter.setLoadMoreView(this.getLoadMoreView());
        diaryAdapter.setEnableLoadMore(true);
        diaryAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadDiaries();
        }, rcy);

        diaryAdapter.setOnItemClickListener((adapter, view, position) -> {
            RxDiaryInfoBean diary = (RxDiaryInfoBean) adapter.getData().get(position);
            // A diary with no photo album opens its comment screen; otherwise the diary viewer
            // opens.
            if (EmptyUtils.isEmpty(diary.getPhoto_album())) {
                Navigator.toFashionDiaryComment(this, diary.getDiary_id());
            } else {
                Navigator.openDiary(this, diary.getDiary_id());
            }
        });
        initHeader();
        showLoadingDialog();
        loadGallery();
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_mine_fashion_diary_header, null);
        // The header is added at index 0 in vertical orientation, so it sits above every diary
        // row.
        diaryAdapter.addHeaderView(headerView, 0, LinearLayout.VERTICAL);
        alertText = (TextView) headerView.findViewById(R.id.tv_goods_alert);
        userAvatar = (SimpleDraweeView) headerView.findViewById(R.id.sdv_head);

        galleryView = (RecyclerView) headerView.findViewById(R.id.rv_gallery);
        galleryView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        galleryAdapter = new GalleryAdapter(R.layout.item_addfashionlog_gallery);
        galleryView.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped photo's position in the strip is passed on to the publish screen.
            Navigator.openPublish(this, position);
        });
        headerView.findViewById(R.id.rl_head).setOnClickListener(v ->
                Navigator.openFashionProfile(MineFashionDiaryActivity.this));
    }

    /**
     * Keeps at most the first 10 photos; for example, 25 scanned photos yield indices 0 to 9. They
     * are appended to the strip, not swapped in.
     */
    public void addGalleryItems(List<PhotoInfo> photoInfos) {
        List<PhotoInfo> items = photoInfos;
        if (photoInfos.size() > 10) {
            items = photoInfos.subList(0, 10);
        }
        galleryAdapter.addData(items);
        // The loading dialog shown in lockPortrait is also dismissed by the diary callbacks, so
        // whichever finishes first closes it.
        dismissLoadingDialog();
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    /**
     * 处理eventbus
     */
    @SuppressWarnings("all")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.DiaryRefreshEvent event) {
        // Handled on the main thread; it restarts paging at page 1, the same as a pull-to-refresh.
        onRefresh();
    }

    private void loadDiaries() {
        // Snapshot of the page this request asks for, used for placement and for the rollback in
        // onFail.
        final int requestPage = page;
        ApiWrapper.getInstance()
                .getMineDiaryData(page)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        final RxMineDiaryBean diaryData = (RxMineDiaryBean) data;
                        handleDiaryData(diaryData);
                    }

                    public void handleDiaryData(RxMineDiaryBean diaryData) {
                        // The avatar and user info are applied on every page's response, not only
                        // page 1.
                        ImageLoader2.getInstance().loadImage(userAvatar, diaryData.getUser_pic());
                        diaryAdapter.setUserInfo(diaryData.getUser_name(), diaryData.getUser_pic());
                        showDiaries(diaryData.getDiary_list(), requestPage);
                        final RxMineDiaryBean.AlertData alert = diaryData.getAlert_data();
                        // The alert appears only when present with non-empty content. It hides
                        // itself after 10000 ms, that is 10 seconds, and each such response
                        // schedules another hide.
                        if (alert != null && !EmptyUtils.isEmpty(alert.getContent())) {
                            alertText.setText(alert.getContent());
                            alertText.setVisibility(View.VISIBLE);
                            alertText.setOnClickListener(v -> {
                                Navigator.toGoodsDetails(MineFashionDiaryActivity.this, alert.getGoods_id());
                            });
                            alertText.postDelayed(() -> {
                                alertText.setVisibility(View.GONE);
                            }, 10000);
                        }
                        onRefreshSucceed();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Lowers page only if it still matches this request and is above 1. For
                        // example, a failed fetch of page 3 sets page back to 2, so the next
                        // load-more retries page 3.
                        if (page == requestPage && page > 1) {
                            page--;
                        }
                        onRefreshEnd();
                        diaryAdapter.loadMoreFail();
                        dismissLoadingDialog();
                    }
                });
    }

    private void showDiaries(List<RxDiaryInfoBean> diaries, int pageNum) {
        if (diaries == null) {
            return;
        }
        // Times are formatted before the adapter sees the rows, so it shows the derived YearMonth,
        // Day and Time values.
        for (int i = 0; i < diaries.size(); i++) {
            formatDiaryTime(diaries.get(i));
        }

        if (pageNum == 1) {
            diaryAdapter.setNewData(diaries);
        } else {
            diaryAdapter.addData(diaries);
        }

        // Fewer than 15 diaries marks the last page and ends load-more.
        if (diaries.size() < 15) {
            diaryAdapter.loadMoreEnd();
        } else {
            diaryAdapter.loadMoreComplete();
        }
    }

    /**
     * 查询本地的图片
     */
    private void loadGallery() {
        // PhotoScanner.scan runs on the io scheduler, and its list is delivered on the main thread
        // to fill the gallery strip.
        Observable.create((ObservableOnSubscribe<List<PhotoInfo>>) emitter -> {
            List<PhotoInfo> photoList = PhotoScanner.scan(this);
            emitter.onNext(photoList);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            addGalleryItems(list);
            dismissLoadingDialog();
        });
    }

    private List<RxDiaryInfoBean> formatTimes(List<RxDiaryInfoBean> diarys) {
        for (int i = 0; i < diarys.size(); i++) {
            formatDiaryTime(diarys.get(i));
        }
        return diarys;
    }

    /**
     * The add_time string must match this pattern for the relative-time step in formatDiaryTime.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static long ONE_MINUTE_MILLIS = 60 * 1000;
    private static long HALF_HOUR_MILLIS = 30 * 60 * 1000;

    /**
     * Slices add_time by fixed positions: characters 0 to 6 give year-month, 8 to 9 the day, and
     * 11 to 15 the hour:minute. The string must therefore be at least 16 characters long. An empty
     * add_time leaves the diary untouched.
     */
    private void formatDiaryTime(RxDiaryInfoBean diary) {
        if (EmptyUtils.isEmpty(diary.getAdd_time())) {
            return;
        }
        final String addTime = diary.getAdd_time();
        String YearMonth = addTime.substring(0, 7);
        String day = addTime.substring(8, 10);
        String time = addTime.substring(11, 16);
        diary.setYearMonth(YearMonth);
        diary.setDay(day + "日");
        diary.setTime(time);

        // If parsing fails, timeMillis stays 0 and the method returns, keeping the hour:minute
        // text.
        long timeMillis = 0;
        try {
            Date date = dateFormat.parse(diary.getAdd_time());
            timeMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (timeMillis <= 0) {
            return;
        }
        // Under one minute, including times in the future, the time shows as "现在". Under thirty
        // minutes it shows whole minutes, for example 150000 ms becomes "2分钟". At thirty minutes
        // or more the hour:minute text stays.
        final long millis = System.currentTimeMillis() - timeMillis;
        if (millis < ONE_MINUTE_MILLIS) {
            diary.setTime("现在");
        } else if (millis < HALF_HOUR_MILLIS) {
            diary.setTime((int) (millis / ONE_MINUTE_MILLIS) + "分钟");
        }
    }
}
