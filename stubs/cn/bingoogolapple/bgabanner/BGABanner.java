// Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry serves. Written from the callers.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrero.megao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner pages, one per model, with a row of dots under it. Each page is a view inflated from the
 * given layout (an ImageView without one), filled by the {@link Adapter}; a tap goes to the {@link Delegate}.
 * With auto-play it turns to the next page every few seconds, going round from the last to the first.
 */
public class BGABanner extends RelativeLayout {
    private static final int DEFAULT_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = DEFAULT_INTERVAL;
    private boolean mIsNeedShowIndicatorOnOnlyOnePage = false;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            }
            scheduleAutoPlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only three styled attributes are read here; the library's others, such as the dot
        // drawable, tip text style and page transition, have no effect in this stub.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BGABanner);
        mAutoPlayAble = ta.getBoolean(R.styleable.BGABanner_banner_pointAutoPlayAble, mAutoPlayAble);
        mAutoPlayInterval = ta.getInteger(R.styleable.BGABanner_banner_pointAutoPlayInterval, mAutoPlayInterval);
        mIsNeedShowIndicatorOnOnlyOnePage = ta.getBoolean(R.styleable.BGABanner_banner_isNeedShowIndicatorOnOnlyOnePage, false);
        ta.recycle();

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updatePoints();
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });

        mPointContainer = new LinearLayout(context);
        mPointContainer.setGravity(Gravity.CENTER);
        int pad = dp(6);
        mPointContainer.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mPointContainer, lp);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Pages inflated from {@code layoutResId}, one per model. */
    public void setData(@LayoutRes int layoutResId, List<?> models, @Nullable List<String> tips) {
        List<View> views = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            views.add(inflater.inflate(layoutResId, mViewPager, false));
        }
        setData(views, models, tips);
    }

    /** One ImageView page per model. */
    public void setData(List<?> models, @Nullable List<String> tips) {
        List<View> views = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
        }
        setData(views, models, tips);
    }

    public void setData(List<View> views, List<?> models, @Nullable List<String> tips) {
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        mModels = models == null ? new ArrayList<>() : models;
        // Tips are stored and returned by getTips but never drawn, whereas the library shows the
        // current page's tip in a text view beside the dots.
        mTips = tips;
        mViewPager.setAdapter(new Pages());
        buildPoints();
        scheduleAutoPlay();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        scheduleAutoPlay();
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        mAutoPlayInterval = autoPlayInterval;
    }

    public void setCurrentItem(int item) {
        if (item >= 0 && item < mViews.size()) {
            mViewPager.setCurrentItem(item, false);
        }
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public int getItemCount() {
        return mViews.size();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public List<?> getModels() {
        return mModels;
    }

    public List<String> getTips() {
        return mTips;
    }

    public void startAutoPlay() {
        scheduleAutoPlay();
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mViews.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void buildPoints() {
        mPointContainer.removeAllViews();
        boolean show = mViews.size() > 1 || (mIsNeedShowIndicatorOnOnlyOnePage && mViews.size() == 1);
        mPointContainer.setVisibility(show ? VISIBLE : GONE);
        for (int i = 0; i < mViews.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mPointContainer.addView(point, lp);
        }
        updatePoints();
    }

    private void updatePoints() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dots are always plain white ovals, full for the current page and half
            // see-through for the rest, instead of the drawables the library takes from its
            // attributes.
            dot.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            // The count is just the number of pages, so a hand swipe stops at the last page and
            // only auto-play wraps round, unlike the library, which gives auto-playing banners a
            // very large count so they can be swiped endlessly.
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View view = mViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            final Object model = position < mModels.size() ? mModels.get(position) : null;
            view.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(BGABanner.this, view, model, position);
                }
            });
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, view, model, position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Fills a page's view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    /** Told when a page is tapped. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
