/*
 * Shows one album's details from a parcelable passed in the launching intent. initParams reads it
 * and registers for events, then initView fills the top bar, pin marker, foldable description,
 * price, share time, a media grid and labels. When no data arrived, only an error status view is
 * shown and nothing else is set up. The fold toggle, the goods and edit-share buttons and grid
 * taps route onward through RouteNavigator. A main-thread event updates the last-share time on
 * pageData and in the time text.
 */
package com.jalrero.megao.ui.album;

import com.vit.vmui.util.ScreenUtil;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.album.adapter.AlbumItemAdapter;
import com.nex3z.flowlayout.FlowLayout;
import com.vit.arch.base.ui.VBaseA;
import com.vit.arch.helper.PaddingItemDecoration;
import com.vit.vmui.widget.roundwidget.MUIRoundButton;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/shop/user/album_detail")
public class AlbumDetailActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.tv_poster)
    TextView tvPoster;
    @BindView(R.id.cv_set_top)
    View cvSetTop;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_fold_text)
    TextView tvFold;
    @BindView(R.id.rcv_album)
    RecyclerView rcvAlbum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_label_container)
    FlowLayout flLabel;

    /**
     * Album data from the intent extra "key_flag_data"; it stays null when the intent lacks it,
     * and it is read throughout and mutated by the fold toggle and by refreshShareTime.
     */
    private ApiHomeBannerBean.ApiAlbumBean.ApiPageData pageData;
    private AlbumItemAdapter albumAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_detail;
    }

    @Override
    public void initParams() {
        // Read before initView, which the base calls first.
        super.initParams();
        registerEventBus();

        Intent intent = getIntent();
        if (intent != null)
            pageData = intent.getParcelableExtra("key_flag_data");
    }

    @Override
    public int getMultiStatusViewId() {
        return R.id.nsv_content;
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("详情"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The early return leaves every later view at its layout default, so the grid gets no
        // adapter and no labels are added.
        if (pageData == null) {
            showStatusView(R.drawable.mui_multistatus_default_empty, StringUtils.localize("发生错误"), false);
            return;
        }

        cvSetTop.setVisibility(pageData.top > 0 ? View.VISIBLE : View.GONE);

        // When share_content is empty the description keeps its layout text and the fold toggle is
        // never touched here.
        if (ObjectUtils.isNotEmpty(pageData.share_content)) {
            tvDes.setText(pageData.share_content);
            tvDes.setMaxLines(Integer.MAX_VALUE);
            // The line count is only known after layout, so the check is posted after lifting the
            // line cap. For example, 7 lines reveals the toggle, and updateFoldState with isFold
            // false then cuts the text back to 5 lines, while 5 or fewer lines hides the toggle.
            tvDes.post(new Runnable() {
                @Override
                public void run() {
                    if (tvDes.getLineCount() > 5) {
                        tvFold.setVisibility(View.VISIBLE);
                        updateFoldState();
                    } else tvFold.setVisibility(View.GONE);
                }
            });

        }

        // The two bounds are compared exactly: min 10 and max 20 print the formatted min, a
        // hyphen, then max through formatPrice, while equal bounds print min alone.
        if (pageData.cost_price_max != pageData.cost_price_min) {
            tvPrice.setText(PriceFormatter.formatRmbSmart(this, pageData.cost_price_min) + "-" + PriceFormatter.formatPrice(pageData.cost_price_max));
        } else tvPrice.setText(PriceFormatter.formatRmbSmart(this, pageData.cost_price_min));

        // The time text is hidden when share_time is absent; refreshShareTime can make it visible
        // again later.
        if (ObjectUtils.isNotEmpty(pageData.share_time)) {
            tvTime.setText(PriceFormatter.formatRelativeTime(pageData.share_time.last_share_at) + " " + "保存/分享");
        } else {
            tvTime.setVisibility(View.GONE);
        }

        setupAlbumList();

        if (ObjectUtils.isNotEmpty(pageData.label) && pageData.label.size() > 0) {
            for (int i = 0; i < pageData.label.size(); i++) {
                ApiHomeBannerBean.ApiAlbumBean.Label label = pageData.label.get(i);

                flLabel.addView(createLabelView(label.name));
            }
        }
    }

    /**
     * Maps isFold to the description cap: false gives five lines with the expand label, and true
     * removes the cap and shows the collapse label.
     */
    private void updateFoldState() {
        if (!pageData.isFold) {
            tvDes.setMaxLines(5);
            tvFold.setText("全文");
        } else {
            tvDes.setMaxLines(Integer.MAX_VALUE);
            tvFold.setText("收起");
        }
    }

    /**
     * The view is inflated without a parent, so it takes its layout params from the FlowLayout
     * when added; the cast requires the layout's root to be an MUIRoundButton.
     */
    private TextView createLabelView(String text) {
        MUIRoundButton v = (MUIRoundButton) LayoutInflater.from(this).inflate(R.layout.include_red_bound_layout, null);
        v.setText(text);
        return v;
    }

    /**
     * Fills the grid with the optional video first and then images, stopping once the adapter
     * holds nine items.
     */
    private void setupAlbumList() {
        int padding = ScreenUtil.dp2px(this, 5f);
        rcvAlbum.addItemDecoration(new PaddingItemDecoration(padding, padding, padding, padding));
        albumAdapter = new AlbumItemAdapter();
        albumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the adapter index, so when a video is present image n sits at
                // position n+1.
                RouteNavigator.getInstance().openUserAlbum(pageData, position);
            }
        });

        rcvAlbum.setAdapter(albumAdapter);

        // 设置视频显示
        if (ObjectUtils.isNotEmpty(pageData.video) && !TextUtils.isEmpty(pageData.video.cover_url) && !TextUtils.isEmpty(pageData.video.id)) {
            // The video takes slot 0 only when both its cover URL and its id are non-empty.
            ApiHomeBannerBean.ApiAlbumGrideChildItemBean videoBean = new ApiHomeBannerBean.ApiAlbumGrideChildItemBean();
            videoBean.isVideo = true;
            videoBean.cover = pageData.video.cover_url;
            videoBean.videoId = pageData.video.id;

            albumAdapter.addData(videoBean);
        }

        // 设置图片显示
        if (ObjectUtils.isNotEmpty(pageData.images)) {
            // The nine-item cap counts the video too: a video with 12 images shows the video and 8
            // images, and without a video 9 images are shown.
            for (int i = 0; i < pageData.images.size(); i++) {
                ApiHomeBannerBean.ApiAlbumBean.Image image = pageData.images.get(i);
                ApiHomeBannerBean.ApiAlbumGrideChildItemBean childItemBean = new ApiHomeBannerBean.ApiAlbumGrideChildItemBean();
                childItemBean.cover = image.path;
                albumAdapter.addData(childItemBean);

                // 最多显示九项
                if (albumAdapter.getData().size() == 9) return;
            }
        }
    }

    @OnClick({R.id.tv_fold_text, R.id.tv_look_good, R.id.tv_edit_share})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fold_text:
                // The fold choice is stored on pageData itself, then the description is redrawn to
                // match.
                pageData.isFold = !pageData.isFold;
                updateFoldState();
                break;
            case R.id.tv_look_good:
                if (pageData == null) {
                    ToastUtils.showShort(StringUtils.localize("数据错误"));
                    return;
                }

                RouteNavigator.getInstance().openShopGoodsDetails(pageData.id);
                break;
            case R.id.tv_edit_share:
                if (pageData == null) {
                    ToastUtils.showShort(StringUtils.localize("数据错误"));
                    return;
                }

                RouteNavigator.getInstance().openEditShare(pageData.id);
                break;
            default:
                break;
        }

    }

    /**
     * Runs on the main thread, so it can touch views; it does nothing when the activity received
     * no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShareTime(ParamHolders.TimeHolder event) {
        if (pageData == null) return;
        // Creates the holder when it is missing, so a first share still shows a time.
        if (ObjectUtils.isEmpty(pageData.share_time)) {
            pageData.share_time = new ApiHomeBannerBean.ApiAlbumBean.ShareTime();
        }

        pageData.share_time.last_share_at = event.time;
        tvTime.setText(PriceFormatter.formatRelativeTime(pageData.share_time.last_share_at) + " " + "保存/分享");
        // Undoes the GONE that initView sets when no share time existed.
        tvTime.setVisibility(View.VISIBLE);
    }
}
