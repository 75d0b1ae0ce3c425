/*
 * Shows the daily goods list as horizontally scrolling cards. initViews sets the toolbar, reads
 * whether the screen came from a task, shows a loading dialog, sets up the RecyclerView in
 * lockPortrait and then requests the data, whose success fills CardAdapter. A scroll listener
 * shows ll only when scrolling settles with the last card fully visible after a forward move. The
 * toolbar's left button and the back key both return to the main screen and finish when fromTask
 * is set, and share and analytics calls follow the activity's lifecycle callbacks.
 */
package com.jalrero.megao.module.tipsgood;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxPerfectGoodsBean;
import com.jalrero.megao.bean.rx.RxTipsGoodBean;
import com.jalrero.megao.bean.rx.RxUrlBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.ShareUtils;
import com.jalrero.megao.weiget.rvCard.CardScrollHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

public class TipsGoodActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.ll)
    LinearLayout ll;

    private RxUrlBean urlBean;
    private CardAdapter cardAdapter;

    private CardScrollHelper cardScrollHelper = null;
    /**
     * Read once from the isSetTask extra in initViews and false when the extra is absent; both
     * back paths branch on it.
     */
    private boolean fromTask = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips_good;
    }

    @Override
    public void initViews() {
        tvTitle.setText("每日好货");
        ivRight.setImageResource(R.drawable.btn_share);
        fromTask = getIntent().getBooleanExtra("isSetTask", false);
        // Shown before the request starts; loadGoodsData dismisses it on success and on failure
        // alike.
        showLoadingDialog();//加载框

        // Must run before loadGoodsData, because the success callback writes into cardAdapter,
        // which is created here.
        lockPortrait();

        loadGoodsData();
    }

    private void lockPortrait() {
        // Null data leaves the adapter with an empty list until the request delivers goods.
        cardAdapter = new CardAdapter(R.layout.item_tips_good, null);

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(cardAdapter);
        cardScrollHelper = new CardScrollHelper();
        cardScrollHelper.setFirstItemPosition(0);
        cardScrollHelper.attachToRecyclerView(rv);

        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The goods id is read from the adapter's current data at the clicked position and
            // passed as a string to the details screen.
            Navigator.toGoodsDetails(TipsGoodActivity.this, String.valueOf(((RxPerfectGoodsBean) adapter.getData().get(position)).getGoods_id()));
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True when the most recent onScrolled had dx > 0; it is read only when scrolling
            // settles.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 when no card is fully visible, which never matches totalItemCount
                    // - 1 for a non-empty list. With 5 cards, ll appears only when card 4 is fully
                    // visible and the last move was forward.
                    int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Hidden on every settle first, so it ends visible only when both conditions
                    // hold.
                    ll.setVisibility(View.GONE);
                    if (lastPos == totalItemCount - 1 && scrolledDown) {
                        ll.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    scrolledDown = true;
                } else {
                    // A zero or negative dx, including a pass that reports 0, clears the flag and
                    // hides ll at once.
                    scrolledDown = false;
                    ll.setVisibility(View.GONE);
                }
            }
        });
    }


    private void loadGoodsData() {
        // The request is composed with bindToLifecycle before subscribing, so the subscription
        // follows this activity's lifecycle.
        ApiWrapper.getInstance().getEveryDayPerfectGoodsData("Best.bestPage")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        dismissLoadingDialog();
                        RxTipsGoodBean bean = (RxTipsGoodBean) data;
                        cardAdapter.setNewData(bean.getGoods_list());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // The parent's failure handling runs first, and the dialog is dismissed
                        // either way.
                        super.onFail(e);
                        dismissLoadingDialog();//网络请求失败取消加载框
                    }
                });

    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                if (fromTask) {
                    Navigator.toMain(TipsGoodActivity.this);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right:
                ShareUtils.share(TipsGoodActivity.this, "", "好物App—尖货", "", "bestgoods");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareUtils.release(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end are paired under the same "BestGoods" name in onResume and onPause, so
        // each visible period is recorded once.
        MobclickAgent.onPageStart("BestGoods");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BestGoods");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share library complete flows that came back through
        // another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same route as the toolbar's left button; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromTask) {
                Navigator.toMain(TipsGoodActivity.this);
                finish();
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
