/*
 * Binds each album entry into a grid card with several parts: a description that folds at five
 * lines, a nested grid of up to nine tiles (video cover first, then images), a share time, a price
 * or price range, a pin badge and a row of tappable label chips. convert runs on every bind and
 * builds a new AlbumItemAdapter each time. Thumbnail taps reach the registered ItemClickListener
 * with both the outer row position and the tile position. Chip taps reach the TagClickListener.
 * Both listeners must be set before rows bind, because convert attaches handlers only when a
 * listener is already non-null.
 */
package com.jalrero.megao.ui.album.adapter;

import com.vit.vmui.util.ScreenUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.util.PriceFormatter;
import com.nex3z.flowlayout.FlowLayout;
import com.vit.arch.helper.PaddingItemDecoration;
import com.vit.vmui.widget.roundwidget.MUIRoundButton;

import java.util.ArrayList;

/**
 * 相册网格列表的Adapter
 */

public class AlbumGrideAdapter extends BaseQuickAdapter<ApiHomeBannerBean.ApiAlbumBean.ApiPageData, BaseViewHolder> {
    /**
     * 用于标记是否显示置顶徽标
     */
    public boolean showTopBadge = true;

    public AlbumGrideAdapter() {
        super(R.layout.item_album_grid, new ArrayList<>());
    }

    /**
     * Captured when a row binds, so rows bound before this is set forward no thumbnail taps.
     */
    private ItemClickListener itemClickListener;

    public void setAlbumGrideItemClicklistener(ItemClickListener grideItemClicklistener) {
        this.itemClickListener = grideItemClicklistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiHomeBannerBean.ApiAlbumBean.ApiPageData item) {

        // These three views report through the base adapter's child-click listener, so the host
        // handles folding, share editing and product viewing.
        helper.addOnClickListener(R.id.tv_fold_text);
        helper.addOnClickListener(R.id.tv_edit_share);
        helper.addOnClickListener(R.id.tv_look_good);
        // 设置分享文本信息
        if (ObjectUtils.isNotEmpty(item.share_content)) {
            final TextView desc = helper.getView(R.id.tv_des);
            desc.setText(item.share_content);
            // Reset to unlimited before measuring, so that a recycled view left at five lines
            // still reports its full line count to the posted check.
            desc.setMaxLines(Integer.MAX_VALUE);
            // Line count is only known after layout, so the check is deferred to the view's
            // message queue.
            desc.post(new Runnable() {
                @Override
                public void run() {
                    //判断行数
                    if (desc.getLineCount() > 5) {
                        helper.getView(R.id.tv_fold_text).setVisibility(View.VISIBLE);
                        // isFold is not changed in this class; the host flips it on a tv_fold_text
                        // click and rebinds. Example: a 7-line text with isFold false shows 5
                        // lines and "全文"; with isFold true it shows all 7 and "收起".
                        if (!item.isFold) {
                            desc.setMaxLines(5);//默认显示最大行数
                            helper.setText(R.id.tv_fold_text, "全文");
                        } else {
                            desc.setMaxLines(Integer.MAX_VALUE);
                            helper.setText(R.id.tv_fold_text, "收起");
                        }
                    } else {
                        // Five lines or fewer need no toggle.
                        helper.getView(R.id.tv_fold_text).setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Clears text left over from a recycled row.
            helper.setText(R.id.tv_des, "");
            helper.getView(R.id.tv_fold_text).setVisibility(View.GONE);
        }

        // 设置图片Recycler
        RecyclerView rcv = helper.getView(R.id.rcv_album);
        setupAlbumRecycler(helper, rcv, item);



        // 分享/保存时间
        if (item.share_time != null && item.share_time.last_share_at > 0) {
            // A zero or negative timestamp counts as never shared and hides the line.
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, PriceFormatter.formatRelativeTime(item.share_time.last_share_at) + " 保存/分享");
        } else {
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        if (item.cost_price_max != item.cost_price_min) {
            // Differing prices show as a range, with the minimum from the context-aware RMB
            // formatter and the maximum from the yuan formatter; equal prices show once.
            helper.setText(R.id.tv_price, PriceFormatter.formatRmbSmart(mContext, item.cost_price_min) + "-" + PriceFormatter.formatYuanSmart(item.cost_price_max));
        } else {
            helper.setText(R.id.tv_price, PriceFormatter.formatRmbSmart(mContext, item.cost_price_min));
        }
        if (showTopBadge) {
            // Any positive top value shows the badge.
            helper.getView(R.id.cv_set_top).setVisibility(item.top > 0 ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.cv_set_top).setVisibility(View.GONE);
        }
        FlowLayout flowLayout = helper.getView(R.id.fl_label_container);
        // Chips from the previous binding are removed first, because the layout is reused across
        // rows.
        flowLayout.removeAllViews();
        if (ObjectUtils.isNotEmpty(item.label)&&item.label.size()>0) {
            for (int i = 0; i < item.label.size(); i++) {
                ApiHomeBannerBean.ApiAlbumBean.Label label = item.label.get(i);
                // Spaces are stripped only from the displayed text; the listener receives the
                // original label.name.
                TextView tagTV = createTagView(label.name.trim().replace(" ", ""));
                flowLayout.addView(tagTV);

                if (tagClickListener != null) {
                    tagTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tagClickListener.onTagClick(label.name);
                        }

                    });

                }
            }
        }

    }

    /**
     * 创建相册标记View
     */
    private TextView createTagView(String text) {

        // The layout's root must be an MUIRoundButton or this cast fails; it is inflated with no
        // parent, so the flow layout supplies its layout params when the chip is added.
        MUIRoundButton textView = (MUIRoundButton) LayoutInflater.from(mContext)
                .inflate(R.layout.include_red_bound_layout, null);
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        return textView;
    }

    /**
     * 设置相册的图片显示
     */
    private void setupAlbumRecycler(BaseViewHolder holde, RecyclerView rcv, ApiHomeBannerBean.ApiAlbumBean.ApiPageData item) {
        // Added only once per RecyclerView, because a recycled row rebinds here and would
        // otherwise stack padding; 5dp on all four sides.
        if (rcv.getItemDecorationCount() == 0) {
            final int spacingPX = ScreenUtil.dp2px(mContext, 5.0f);
            rcv.addItemDecoration(new PaddingItemDecoration(spacingPX, spacingPX, spacingPX, spacingPX));
        }

        // A new child adapter per bind, so no tiles carry over from the item previously shown in
        // this row.
        AlbumItemAdapter adapter = new AlbumItemAdapter();
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The outer position is read at tap time, not at bind time, so it follows the
                    // row if items shift.
                    itemClickListener.onItemClick(AlbumGrideAdapter.this, holde.getPosition(), position, view);
                }
            });
        }
        rcv.setAdapter(adapter);

        // 视频
        if (ObjectUtils.isNotEmpty(item.video) && !TextUtils.isEmpty(item.video.cover_url) && !TextUtils.isEmpty(item.video.id)) {
            // Requires both a cover URL and an id. Added first, so the video takes index 0 and
            // image tiles start at 1.
            ApiHomeBannerBean.ApiAlbumGrideChildItemBean videoItem = new ApiHomeBannerBean.ApiAlbumGrideChildItemBean();
            videoItem.isVideo = true;
            videoItem.cover = item.video.cover_url;
            videoItem.videoId = (item.video.id);
            adapter.addData(videoItem);
        }
        // 图片
        if (ObjectUtils.isNotEmpty(item.images)) {
            for (int i = 0; i < item.images.size(); i++) {
                ApiHomeBannerBean.ApiAlbumBean.Image image = item.images.get(i);
                ApiHomeBannerBean.ApiAlbumGrideChildItemBean adpterItem = new ApiHomeBannerBean.ApiAlbumGrideChildItemBean();
                adpterItem.cover = image.path;
                adapter.addData(adpterItem);

                // 只显示9张
                if (adapter.getData().size() == 9) {
                    break;
                }
            }
        }

    }

    public interface ItemClickListener {
        /**
         * adapter is this outer adapter, holderPosition the outer row, position the tile index in
         * the nested grid (counting the video when present), childView the tapped tile.
         */
        void onItemClick(BaseQuickAdapter adapter, int holderPosition, int position, View childView);
    }

    /**
     * Like itemClickListener, only read when rows bind, so chips bound before it is set stay
     * unclickable.
     */
    private TagClickListener tagClickListener;

    public void setOnTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public interface TagClickListener {
        void onTagClick(String tag);
    }
}
