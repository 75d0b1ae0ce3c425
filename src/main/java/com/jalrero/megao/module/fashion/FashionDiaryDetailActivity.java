/*
 * Shows one fashion diary entry. initViews reads the "diary_id" extra, registers for bus events
 * and requests the entry from the API. On success, showDiaryInfo fills in the author, text,
 * counters and like icon, a swipeable photo banner with a "current/total" indicator and, when the
 * entry links to another item, a referral label that opens that item. Later EventBus messages
 * update the reply and like counts in place. Once diaryInfo is set, it decides in onBackPressed
 * whether to finish with the content transition enabled in getLayoutId or with a plain back.
 */
package com.jalrero.megao.module.fashion;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxBaseImgBean;
import com.jalrero.megao.bean.rx.RxDiaryInfoBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.FastClickUtils;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.glide.GlideLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FashionDiaryDetailActivity extends BaseActivity {

    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.fl_refer_container)
    View flReferContainer;
    @BindView(R.id.iv_refer_half)
    ImageView ivReferHalf;
    @BindView(R.id.tv_refer)
    TextView tvRefer;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * Join id of the linked item as a string, set only when that id is above zero; the referral
     * click listeners read it when tapped.
     */
    private String referId;
    private String diaryId;
    /**
     * Null until the first successful load; onBackPressed checks it to choose how to leave the
     * screen.
     */
    private RxDiaryInfoBean diaryInfo;

    @Override
    protected int getLayoutId() {
        // requestFeature is accepted only before the window's content is set, so the theme and the
        // content-transition feature are applied here, where the layout id is asked for, and not
        // in initViews.
        setTheme(R.style.TransitionTheme);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        return R.layout.activity_fashion_diary_detail;
    }

    @Override
    public void initViews() {
        // Registers this activity so that the three @Subscribe onEvent methods below receive
        // messages.
        registerEventBus();
        diaryId = getIntent().getStringExtra("diary_id");
        // Names the banner "image" for the content transition; onBackPressed relies on this view
        // when it reverses the transition.
        ViewCompat.setTransitionName(banner, "image");
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reads the banner's current item rather than the position argument; with 3
                // photos, selecting the second page shows "2/3".
                tvIndicator.setText((banner.getCurrentItem() + 1) + "/" + banner.getItemCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // diaryId is passed on unchecked here, while the reply buttons check it for emptiness
        // before navigating.
        loadDiaryInfo(diaryId);
    }

    /**
     * Clicks arrive through the binding's debounced listeners, and this one method switches on the
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_reply, R.id.tv_reply, R.id.iv_refer_half})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_reply:
            case R.id.iv_reply:
                // Needs a non-empty diaryId and rejects a tap that FastClickUtils treats as too
                // soon after the previous one, so a double tap opens the comment screen once.
                if (!EmptyUtils.isEmpty(diaryId) && !FastClickUtils.isFastClick()) {

                    Navigator.toFashionDiaryComment(this, diaryId);
                }
                break;
            case R.id.iv_refer_half:
                // Shows the referral label again and hides it 10000 ms (10 seconds) later, the
                // same delay used when the entry is first shown.
                tvRefer.setVisibility(View.VISIBLE);
                tvRefer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvRefer.setVisibility(View.GONE);
                    }
                }, 10000);
                break;
        }
    }

    private void loadDiaryInfo(String diaryId) {
        // bindToLifecycle ties the subscription to this activity's lifecycle, so it is disposed
        // when the screen ends; results arrive as Object and are cast in onSuccess.
        ApiWrapper.getInstance().getStyleDiaryInfoData(diaryId).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(this) {
            @Override
            public void onSuccess(Object o) {
                showInfo((RxDiaryInfoBean) o);
            }

            public void showInfo(RxDiaryInfoBean info) {
                showDiaryInfo(info);
            }

            @Override
            public void onFail(ApiException e) {
                // Failure handling is left to NetworkSubscriber; this override changes no view.
                super.onFail(e);
            }
        });
    }


    private void showDiaryInfo(RxDiaryInfoBean info) {
        // Stored first because the referral branch below and onBackPressed read diaryInfo rather
        // than the info argument.
        this.diaryInfo = info;
        ImageLoader2.getInstance().loadImage(sdvHead, info.getUser_pic());
        tvNick.setText(info.getUser_name());

        // Whitespace-only content counts as empty and hides the text view; non-empty content is
        // shown untrimmed.
        if (EmptyUtils.isEmpty(info.getContent().trim())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(info.getContent());
        }

        tvRead.setText(info.getHits());
        tvLike.setText(String.valueOf(info.getLikes()));
        tvReply.setText(String.valueOf(info.getComment()));

        // An is_like of 0 means not liked, and any other value shows the pressed icon; the
        // CommentLikeEvent handler repeats the same rule.
        if (info.getIs_like() == 0) {
            ivLike.setImageResource(R.mipmap.ic_like_normal);
        } else {
            ivLike.setImageResource(R.mipmap.ic_like_press);
        }

        // Starts at "1/N", for example "1/4" for four photos, because the banner opens on its
        // first page; onPageSelected updates it afterwards.
        tvIndicator.setText("1/" + info.getPhoto_album().size());

        // Each page inflates item_sigle_imageview; the adapter below loads the photo into that
        // layout's img view with FIT_CENTER, so whole photos show uncropped.
        banner.setData(R.layout.item_sigle_imageview, info.getPhoto_album(), null);
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, RxBaseImgBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, RxBaseImgBean model, int position) {
                loadBannerImage(banner, itemView, model, position);
            }

            public void loadBannerImage(BGABanner banner, FrameLayout itemView, RxBaseImgBean model, int position) {
                ImageView img = (ImageView) itemView.findViewById(R.id.img);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideLoader.getInstance().loadImage(img, model.getImg());
            }
        });


        // Only a positive join id shows the referral container; the label inside it hides 10
        // seconds later and can be shown again through iv_refer_half.
        if (info.getJoin_id() > 0) {
            referId = String.valueOf(info.getJoin_id());
            if (!EmptyUtils.isEmpty(referId)) {
                flReferContainer.setVisibility(View.VISIBLE);
                tvRefer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvRefer.setVisibility(View.GONE);
                    }
                }, 10000);

                // The type picks the destination: 0 opens goods details, 1 a brand, 2 an article,
                // and 3 the comment screen for the linked id. Any other type sets no text or click
                // listener here.
                if (diaryInfo.getType() == 0) {
                    tvRefer.setText("查看关联商品");
                    tvRefer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.toGoodsDetails(FashionDiaryDetailActivity.this, referId);
                        }
                    });
                } else if (diaryInfo.getType() == 1) {
                    tvRefer.setText("查看关联品牌");
                    tvRefer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.toBrand(FashionDiaryDetailActivity.this, referId, false, false);
                        }
                    });
                } else if (diaryInfo.getType() == 2) {
                    tvRefer.setText("查看关联文章");
                    tvRefer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.openArticle(FashionDiaryDetailActivity.this, referId);
                        }
                    });
                } else if (diaryInfo.getType() == 3) {
                    tvRefer.setText("查看关联日志");
                    tvRefer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.toFashionDiaryComment(FashionDiaryDetailActivity.this, referId);
                        }
                    });
                }


            }
        }

    }

    @Override
    public void onBackPressed() {
        // Reverses the content transition only when a photo album is loaded; before loading, or
        // with no photos, a plain back is used.
        if (!EmptyUtils.isEmpty(diaryInfo) && !EmptyUtils.isEmpty(diaryInfo.getPhoto_album())) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CommentLikeEvent event) {
        // Overwrites both counters and the like icon with the counts carried by the event.
        tvReply.setText(String.valueOf(event.getCommentCount()));
        tvLike.setText(String.valueOf(event.getLikeCount()));
        if (event.getIsLike() == 0) {
            ivLike.setImageResource(R.mipmap.ic_like_normal);
        } else {
            ivLike.setImageResource(R.mipmap.ic_like_press);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CommentAddedEvent event) {

        // Increments the count shown on screen, so tvReply must hold a plain integer, as
        // showDiaryInfo and the CommentLikeEvent handler write it; for example, "7" becomes "8".
        int comment = Integer.parseInt(tvReply.getText().toString());
        tvReply.setText(String.valueOf(comment + 1));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.DiaryRefreshEvent event) {
        // A refresh request closes this screen through the same back logic, including the choice
        // of transition.
        onBackPressed();
    }
}
