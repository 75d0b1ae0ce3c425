/*
 * Builds a five-tab bottom bar (home, category, fashion, shop, mine) from view_home_bottom_layout
 * and turns taps into tab changes. The constructor inflates the layout. bindViews collects each
 * tab's icon and text into parallel lists and marks home as selected, then initClickListeners
 * attaches a TabClickListener to each tab. A tap recolors the labels through highlightTab, starts
 * that tab's frame animation and reports a code to the TabSelectListener. When the tapped tab
 * differs from the one stored in selectedIndex, it also calls selectTab to reset the other icons
 * to their static images. A badge on the shop tab shows a count set through setShopCarNum.
 */
package com.jalrero.megao.weiget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrero.megao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class HomeBottomLayout extends LinearLayout {

    private String TAG = "HomeBottomLayout";
    //记录状态
    private HashMap<Integer, Integer> selectedIndex = new HashMap<>();
    /**
     * Static image for each tab, filled in bindViews in the same order as iconViews (home,
     * category, fashion, shop, mine), so index i of both lists refers to the same tab; selectTab
     * relies on that pairing.
     */
    private List<Integer> iconResIds = new ArrayList<>();

    private Context context;

    private LinearLayout homeLayout, categoryLayout, fashionLayout, shopLayout,mineLayout;
    private ImageView homeIcon, categoryIcon, fashionIcon, shopIcon,mineIcon;
    private TextView homeText, categoryText, fashionText, shopText,mineText;
    // 各页面的图标和文字
    private List<ImageView> iconViews;
    /**
     * Parallel to iconViews; highlightTab indexes it by tab number, so the add order in bindViews
     * defines the 0–4 numbering used everywhere else.
     */
    private List<TextView> textViews;

    /**
     * Each is assigned only when its tab is tapped, by reading the frame drawable back off the
     * icon; switchIcon uses it only in the branch where the icon's background is an
     * AnimationDrawable.
     */
    private AnimationDrawable homeAnim, shopAnim, fashionAnim, categoryAnim,mineAnim;

    private QBadgeView badge;


    public HomeBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With this view passed as root, the tab views are attached to this LinearLayout and the
        // returned view is the layout itself, so the lookups in bindViews search the whole
        // attached hierarchy.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_home_bottom_layout, this);
        this.context = context;

        // bindViews must run before initClickListeners, which dereferences the tab layouts that
        // bindViews looks up.
        bindViews(inflate, context);
        initClickListeners();
    }

    /**
     * 点击事件监听
     */
    private void initClickListeners() {
        homeLayout.setOnClickListener(new TabClickListener());
        categoryLayout.setOnClickListener(new TabClickListener());
        fashionLayout.setOnClickListener(new TabClickListener());
        shopLayout.setOnClickListener(new TabClickListener());
        mineLayout.setOnClickListener(new TabClickListener());

    }

    /**
     * 关联视图，并设置默认首页被选中
     */
    private void bindViews(View inflate, Context context) {

        iconViews = new ArrayList<>();
        textViews = new ArrayList<>();

        homeLayout = (LinearLayout) inflate.findViewById(R.id.ll_home);
        homeIcon = (ImageView) homeLayout.findViewById(R.id.iv_home);
        homeText = (TextView) homeLayout.findViewById(R.id.tv_home);
        iconViews.add(homeIcon);
        textViews.add(homeText);

        categoryLayout = (LinearLayout) inflate.findViewById(R.id.ll_category);
        categoryIcon = (ImageView) categoryLayout.findViewById(R.id.iv_category);
        categoryText = (TextView) categoryLayout.findViewById(R.id.tv_category);
        iconViews.add(categoryIcon);
        textViews.add(categoryText);

        fashionLayout = (LinearLayout) inflate.findViewById(R.id.ll_fashion);
        fashionIcon = (ImageView) fashionLayout.findViewById(R.id.iv_fashion);
        fashionText = (TextView) fashionLayout.findViewById(R.id.tv_fashion);
        iconViews.add(fashionIcon);
        textViews.add(fashionText);

        shopLayout = (LinearLayout) inflate.findViewById(R.id.ll_shop);
        shopIcon = (ImageView) shopLayout.findViewById(R.id.iv_shop);
        shopText = (TextView) shopLayout.findViewById(R.id.tv_shop);
        iconViews.add(shopIcon);
        textViews.add(shopText);
        // The badge is bound to the shop tab as soon as that layout is found.
        initBadge(shopLayout, context);

        mineLayout = (LinearLayout) inflate.findViewById(R.id.ll_mine);
        mineIcon = (ImageView) mineLayout.findViewById(R.id.iv_mine);
        mineText = (TextView) mineLayout.findViewById(R.id.tv_mine);
        iconViews.add(mineIcon);
        textViews.add(mineText);

        // Only the icon marks home as selected here; no label color is set until highlightTab runs
        // on the first tap.
        homeIcon.setBackgroundResource(R.drawable.home00022);
        // selectedIndex keeps the current tab number under the single key 0; home (0) is the
        // starting value that onClick and selectTab compare against.
        selectedIndex.put(0, 0);
        //正常时候的图片
        iconResIds.clear();
        iconResIds.add(R.drawable.home00000);
        iconResIds.add(R.drawable.fenlei00000);
        iconResIds.add(R.drawable.shishangquan00000);
        iconResIds.add(R.drawable.gouwuche00000);
        iconResIds.add(R.drawable.me00000);
    }

    /**
     * Creates the QBadgeView on the given layout with color_ffffff text on a color_ef4b4b
     * background, padding 4 and text size 10 in dp (the true flags), anchored to the top-end
     * corner and offset by 10 and -2.
     */
    private void initBadge(LinearLayout layout, Context context) {
        badge = new QBadgeView(context);
        badge
                .bindTarget(layout)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10.0F, true)
                .setGravityOffset(10.0F, -2.0F, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
    }


    /**
     * 选中事件输出index,选中哪个页面可以从外部通过自定义接口传进来
     *
     * @param index 0-HOME, 1-CATEGORY, 2-FASHION, 3-SHOP, 4-MINE，依次决定相应的图片是否需要更换
     */
    private void selectTab(int index) {
        //默认状态更换数据（即其他页面被选中之后）
        switch (selectedIndex.get(0)) {
            // The previous tab is undone first: switchIcon either restores its static image or
            // rewinds its running animation to frame 0 and stops it.
            case 0:
                switchIcon(homeIcon, homeAnim, R.drawable.home00000);
                break;
            case 1:
                switchIcon(categoryIcon, categoryAnim, R.drawable.fenlei00000);
                break;
            case 2:
                switchIcon(fashionIcon, fashionAnim, R.drawable.shishangquan00000);
                break;
            case 3:
                switchIcon(shopIcon, shopAnim, R.drawable.gouwuche00000);
                break;
            case 4:
                switchIcon(mineIcon, mineAnim, R.drawable.me00000);
                break;
        }
        //当前页面被选中，相应的图标更换
        for (int i = 0; i < iconResIds.size(); i++) {
            // Every tab except the new one gets its static image from iconResIds, while the new
            // tab keeps the animation onClick just started. Example: moving from home (0) to shop
            // (3) resets icons 0, 1, 2 and 4 and leaves shop animating.
            if (i != index) {
                iconViews.get(i).setBackgroundResource(iconResIds.get(i));
            }
        }
        // Recorded last so the switch above still sees the previous tab.
        selectedIndex.put(0, index);
    }

    /**
     * 切换选中状态的图标
     *
     * @param animationIcon 需要使用动画的控件
     * @param anim          动画
     * @param unSelect      不需要动画的图片
     */
    private void switchIcon(ImageView animationIcon, AnimationDrawable anim, @DrawableRes int unSelect) {
        // An icon whose background is not a frame animation just receives its static image;
        // otherwise the stored animation is rewound to its first frame and stopped in place.
        if (!(animationIcon.getBackground() instanceof AnimationDrawable)) {
            animationIcon.setBackgroundResource(unSelect);
        } else {
            anim.selectDrawable(0);
            anim.stop();
        }
    }

    /**
     * 点亮或者灭掉modelIcon及其文字
     *
     * @param selectTab 选中哪个页面
     */
    private void highlightTab(int selectTab) {

        // Every label goes back to color_000000 before the chosen one turns color_fc343a, so only
        // one label stays highlighted; an index outside 0–4 makes textViews.get throw.
        for (int i = 0; i < iconViews.size(); i++) {
            textViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.color_000000));
        }
        textViews.get(selectTab).setTextColor(ContextCompat.getColor(context, R.color.color_fc343a));
    }

    /**
     * 将数据传递出去
     */
    TabSelectListener listener = null;

    //自定义的接口，实现Activity中的OnClick接口
    public interface TabSelectListener {
        /**
         * Receives 1000 plus the tab number: 1000 home, 1001 category, 1002 fashion, 1003 shop,
         * 1004 mine.
         */
        void onTabSelected(int current);
    }

    /**
     * Must be called before any tab is tapped, because onClick invokes the listener without a null
     * check.
     */
    public void setonCallbackListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 点击事件
     */
    private class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // Each case follows the same order: highlight the label, swap in the frame drawable
            // and start it, notify the listener, then call selectTab only if the stored tab
            // differs. Tapping the tab that is already selected therefore restarts its animation
            // and repeats the callback, but leaves the other icons alone.
            switch (view.getId()) {
                case R.id.ll_home:
                    //明亮
                    highlightTab(0);

                    //图片更换
                    homeIcon.setBackgroundResource(R.drawable.frame_home);
                    // The background is read back as an AnimationDrawable and kept so that a later
                    // switchIcon call can rewind and stop it.
                    homeAnim = (AnimationDrawable) homeIcon.getBackground();
                    homeAnim.start();
                    //回调
                    listener.onTabSelected(1000);
                    //原先选中是否为当前选中
                    if (selectedIndex.get(0) != 0) {
                        selectTab(0);
                    }
                    break;
                // Shop is tab 3 even though it comes second in this switch; cases are matched by
                // view id, so their order does not matter.
                case R.id.ll_shop:
                    highlightTab(3);
                    shopIcon.setBackgroundResource(R.drawable.frame_shop);
                    shopAnim = (AnimationDrawable) shopIcon.getBackground();
                    shopAnim.start();
                    listener.onTabSelected(1003);
                    if (selectedIndex.get(0) != 3) {
                        selectTab(3);
                    }
                    break;
                case R.id.ll_category:
                    highlightTab(1);
                    categoryIcon.setBackgroundResource(R.drawable.frame_category);
                    categoryAnim = (AnimationDrawable) categoryIcon.getBackground();
                    categoryAnim.start();
                    listener.onTabSelected(1001);
                    if (selectedIndex.get(0) != 1) {
                        selectTab(1);
                    }
                    break;
                case R.id.ll_fashion:
                    highlightTab(2);
                    fashionIcon.setBackgroundResource(R.drawable.frame_fashion);
                    fashionAnim = (AnimationDrawable) fashionIcon.getBackground();
                    fashionAnim.start();
                    listener.onTabSelected(1002);
                    if (selectedIndex.get(0) != 2) {
                        selectTab(2);
                    }
                    break;
                case R.id.ll_mine:
                    highlightTab(4);
                    mineIcon.setBackgroundResource(R.drawable.frame_mine);
                    mineAnim = (AnimationDrawable) mineIcon.getBackground();
                    mineAnim.start();
                    listener.onTabSelected(1004);
                    if (selectedIndex.get(0) != 4) {
                        selectTab(4);
                    }
                    break;
            }
        }
    }

    /**
     * 设置购物车数量
     *
     * @param num
     */
    public void setShopCarNum(int num) {
        // Passes the count straight to the badge on the shop tab; how zero or other values are
        // displayed is decided by QBadgeView.
        if (null != badge){
            badge.setBadgeNumber(num);
        }
    }

}
