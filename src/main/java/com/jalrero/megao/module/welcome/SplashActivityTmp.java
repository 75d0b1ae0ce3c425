/*
 * Launch screen with two modes, chosen by the "is_first_open" preference. When the preference is
 * empty, it shows four guide images that the user swipes; a button on the last one opens the main
 * screen and stores "1". Otherwise it shows the bundled start image followed by cached ad images,
 * and timers advance the pages until the main screen opens. In that mode all touch input is
 * swallowed, so the user cannot swipe. bannerImages and bannerInterval connect showStartAd, which
 * fills them, to setupBanner's timers, which read them.
 */
package com.jalrero.megao.module.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxStartAdBean;
import com.jalrero.megao.module.main.MainActivity;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:临时启动页
 */
public class SplashActivityTmp extends AppCompatActivity {

    private String tag = SplashActivityTmp.class.getSimpleName();

    /**
     * 启动延时
     */
    private static int delayMillis = 1500;
    /**
     * Milliseconds each ad image stays on screen, recalculated from the cached ad. Because it is
     * static, a recalculated value stays for later launches in the same process.
     */
    private static int bannerInterval = 500;

    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * The first entry is always the bundled start image, and ad images follow it; a size of 1
     * means there are no ads.
     */
    private List<String> bannerImages;

    /**
     * Null or empty means the guide has not been completed; this flag also controls touch blocking
     * below.
     */
    private String isFirstOpen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);
        bannerImages = new ArrayList<>();
        bannerImages.add("res://" + getPackageName() + "/" + R.mipmap.pic_start);
        //获取标记，是否是第一次打开该app
        isFirstOpen = PreferenceUtils.getString(this, "is_first_open", "");
        // Runs after setContentView so the banner view can be found.
        ButterKnife.bind(this);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (isFirstOpen == null || isFirstOpen.length() == 0) {
            showDefaultBanner();
        } else {
            showStartAd();
        }
    }

    /**
     * 显示广告页面
     */
    private void showStartAd() {
        Gson gson = new Gson();
        String adlist = MyApplication.cache.getString("rxStartAd");
        // With no cached ad, only the start image remains; setupBanner still runs, and the delayed
        // task then opens the main screen.
        if (!StringUtils.isEmpty(adlist)) {
            RxStartAdBean ad = gson.fromJson(adlist, RxStartAdBean.class);
            Log.d(tag, adlist);
            if (!EmptyUtils.isEmpty(ad.getStart_img())) {
                // The time is spread evenly across the ad images, and the double cast forces
                // floating-point division. For example, 3 seconds and 4 images give 3000 / 4.0 =
                // 750 ms per image.
                bannerInterval = (int) (ad.getSecond() * 1000 / (double) ad.getStart_img().size());
                for (RxStartAdBean.RxStartImgBean startUrl : ad.getStart_img()) {
                    bannerImages.add(startUrl.getImg());
                }
            }
        }
        // Called whether or not ad images were added.
        setupBanner();

    }

    /**
     * 设置广告页Banner
     */
    private void setupBanner() {

        // 数据填充
        banner.setData(R.layout.banner_splash_fresco, bannerImages, null);
        // 这个填充的空间可以有自己的逻辑区分，往上边ViewGroup添加view
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                fillBannerLayout(banner, (RelativeLayout) view, (String) model, position);
            }

            public void fillBannerLayout(BGABanner banner, RelativeLayout itemView, String model, int position) {
                SimpleDraweeView sdvBanner = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);
                ImageLoader.getInstance().loadImage(sdvBanner, model, 480, 800);

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(tag, "position:" + position);
                // Each page selection schedules the next one. For example, with 3 images the
                // delayed task selects page 1, a timer then selects page 2, and the next timer
                // sees nextPosition 3 == size and opens the main screen.
                final int nextPosition = position + 1;
                // observeOn moves the tick to the main thread so setCurrentItem and startActivity
                // run on the UI thread.
                Observable.timer(bannerInterval, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onBannerTick((Long) o);
                    }

                    public void onBannerTick(Long tick) {
                        if (nextPosition == bannerImages.size()) {
                            //最后一项时进入主页
                            startActivity(new Intent(SplashActivityTmp.this, MainActivity.class));
                            finish();
                        } else {
                            banner.setCurrentItem(nextPosition);
                        }

                    }
                });

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 延时后进入MainActivity，有广告图时切换到下一张
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With only the start image, the main screen opens after delayMillis. Otherwise,
                // selecting page 1 fires onPageSelected and starts the timer chain.
                if (bannerImages.size() == 1) {
                    startActivity(new Intent(SplashActivityTmp.this, MainActivity.class));
                    finish();
                } else {
                    banner.setCurrentItem(1);
                }
            }
        }, delayMillis);

    }

    /**
     * 显示默认的四张轮播
     */
    private void showDefaultBanner() {
        // Guide pages do not advance on their own; the user swipes through them.
        banner.setAutoPlayAble(false);

        // 数据填充
        final List<String> imgs = new ArrayList<>();
        imgs.add("res://" + getPackageName() + "/" + R.mipmap.guide_1);
        imgs.add("res://" + getPackageName() + "/" + R.mipmap.guide_2);
        imgs.add("res://" + getPackageName() + "/" + R.mipmap.guide_3);
        imgs.add("res://" + getPackageName() + "/" + R.mipmap.guide_4);
        banner.setData(R.layout.banner_splash_fresco, imgs, null);

        // 这个填充的空间可以有自己的逻辑区分，往上边ViewGroup添加view
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                fillBannerLayout(banner, (RelativeLayout) view, (String) model, position);
            }

            public void fillBannerLayout(BGABanner banner, RelativeLayout itemView, String model, int position) {
                TextView tvEntry = (TextView) itemView.findViewById(R.id.tv_entry);
                // The entry button appears only on the last guide page; with 4 images that is
                // position 3.
                if (position == imgs.size() - 1) {
                    tvEntry.setVisibility(View.VISIBLE);
                } else {
                    tvEntry.setVisibility(View.GONE);
                }
                SimpleDraweeView sdvBanner = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);
                ImageLoader.getInstance().loadImage(sdvBanner, model, String.valueOf(MyApplication.screenWidth), String.valueOf(MyApplication.screenHeight));
                tvEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SplashActivityTmp.this, MainActivity.class));
                        // 纪录第一次打开人app的标识
                        PreferenceUtils.putString(SplashActivityTmp.this, "is_first_open", "1");
                        finish();
                    }
                });
            }
        });
    }


    /**
     * 拦截触屏事件，如果已经进行过一次banner轮播，则此处不允许操作
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (EmptyUtils.isEmpty(isFirstOpen)) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    /**
     * 拦截触屏事件，如果已经进行过一次banner轮播，则此处不允许操作
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super means no view in the window receives the touch, so
        // the banner cannot be swiped in ad mode. onTouchEvent above follows the same rule.
        if (EmptyUtils.isEmpty(isFirstOpen)) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }
    }
}
