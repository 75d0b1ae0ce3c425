/*
 * Shows one article and its discussion. The page fetches the article details and the first comment
 * page together, renders the article HTML in a WebView, and stacks that WebView, a related-goods
 * list and a counts row as headers above a paged comment list. Like, collect, comment and follow
 * actions each send one request and update local views on success. The ivLike and ivCollect tags
 * hold 0/1 flags, and the tvReply and tvLikes text are parsed back as counters. The field
 * pageIndex is shared by the initial load, load-more and showComments to decide whether comments
 * are replaced or appended.
 */
package com.jalrero.megao.module.institute;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiShareBean;
import com.jalrero.megao.bean.rx.RxArticleCommentBean;
import com.jalrero.megao.bean.rx.RxCommentBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxJalreRoInstituteDetailsBean;
import com.jalrero.megao.module.comments.adapter.CommentsAdapter;
import com.jalrero.megao.module.refund.adapter.SimpleTextAdapter;
import com.jalrero.megao.module.share.ShareArticleDialog;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.IntentParams;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.HtmlUtils;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.ShareUtils;
import com.jalrero.megao.weiget.swipelayout.EasySwipeMenuLayout;
import com.jalrero.megao.weiget.webview.CustomSelectWebView;
import com.jalrero.megao.weiget.webview.OnActionSelectListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class JalreRoInstituteDetailsActivity extends BaseActivity {
    @BindView(R.id.edt_add_comment)
    EditText edtAddComment;
    /**
     * Its tag holds the current collect flag as an Integer 0 or 1. It is set in initViews and
     * bindModel and overwritten by toggleCollect on success, and onViewClicked casts it back to
     * int to compute the requested state.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Its tag holds the current like flag as an Integer 0 or 1. The like count shown in tvLikes
     * moves with it in toggleLike.
     */
    @BindView(R.id.iv_like)
    ImageView ivLike;
    /**
     * The full and compact shortcut buttons swap visibility. The full one shows for 10 seconds
     * after load or after a tap on the compact one, then the compact one returns.
     */
    @BindView(R.id.iv_refer)
    ImageView ivRefer;
    @BindView(R.id.iv_refer_half)
    ImageView ivReferHalf;
    @BindView(R.id.iv_toolbar_right)
    ImageView mIvRight;


    /**
     * Read from the intent in lockPortrait before any request is made. It is used for every
     * request, for share bundles and to filter CommentUpdateEvent. It stays null if reading the
     * intent throws.
     */
    private String articleId;//需要加载的文章id

    private CommentsAdapter commentsAdapter;

    //文章初始数据
    private RxJalreRoInstituteDetailsBean articleDetails;
    /**
     * Created in initWebView and added as the first header of the comment list, so the article
     * scrolls together with the comments.
     */
    private CustomSelectWebView contentWebView;
    private RecyclerView goodsRecyclerView;
    private RvInstituteDetailsMegaoAdapter goodsAdapter;
    private TextView tvRead;
    /**
     * Its text is parsed with Integer.valueOf or parseInt when a comment is added, so it must hold
     * a plain integer, which bindModel ensures with String.valueOf.
     */
    private TextView tvReply;
    /**
     * bindModel fills it from getLikes(), and toggleLike parses it with Integer.parseInt to add or
     * subtract one.
     */
    TextView tvLikes;
    private String articleTitle;


    /**
     * A 1-based comment page number. loadArticleData resets it to 1, load-more increments it
     * before requesting, and a failed load-more decrements it back so the same page is retried.
     */
    private int pageIndex = 1;
    LinearLayoutManager commentsLayoutManager;
    private LinearLayoutManager goodsLayoutManager;
    RecyclerView popupList;
    /**
     * The address of the last image long-pressed in the WebView. It stays null until then, and the
     * popup item refuses to share while it is null.
     */
    private String thumbUrl;
    /**
     * Created lazily on the first image long-press, then reused with popupList as its content.
     */
    BasePopupWindow qmuiPopup;
    SimpleTextAdapter popupAdapter;
    /**
     * When true (opened from a scheme link or with the isSetTask extra), back navigation opens the
     * main screen and finishes instead of popping.
     */
    private boolean isFromScheme = false;

    /**
     * Closes the loading dialog when the article page finishes or a resource fails, in addition to
     * the dismiss in bindModel.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDialog();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            dismissLoadingDialog();
        }
    };

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @Override
    protected int getLayoutId() {
        // Registers this activity with the event bus so both onEvent handlers receive comment
        // events. It runs whenever the layout id is requested.
        registerEventBus();
        return R.layout.activity_jalrero_institute_details;
    }

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    /**
     * Holds the data index of the comment last opened, or -1 for none. onEvent(CommentUpdateEvent)
     * patches the item at this index when the detail screen reports changes.
     */
    private int selectedCommentPosition = -1;
    @BindView(R.id.fl_refer_container)
    View flReferContainer;
    @Override
    public void initViews() {
        tvTitle.setText("");
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.btn_share);
        // Must run first because it fills articleId, which the share popup, comment input and
        // loadArticleData all use.
        lockPortrait();

        //初始化分享弹出列表
        List<String> popupListData = new ArrayList<>();
        popupListData.add("生成图片并分享");
        popupAdapter = new SimpleTextAdapter(R.layout.item_sigle_textview);
        popupAdapter.setNewData(popupListData);
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is only shown from an image long-press, but getExtra() can still give
                // null, so the check stops an image share with no image.
                if (thumbUrl == null) {
                    ToastUtils.showShort("图片生成失败");
                    qmuiPopup.dismiss();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("type", ShareArticleDialog.TYPE_IMAGE);  // 0文字/网址 1默认 2图片
                bundle.putString("flag_id", articleId);
                bundle.putString("article_thumb", thumbUrl);
                bundle.putString("article_title", articleDetails.getArt_name());
                ShareArticleDialog shareDialog = ShareArticleDialog.newInstance(bundle);
                qmuiPopup.dismiss();
                shareDialog.show(getSupportFragmentManager(), tag);
            }
        });
        // The list is built once here and attached to qmuiPopup only when an image is first
        // long-pressed.
        popupList = new RecyclerView(this);
        popupList.setLayoutManager(new LinearLayoutManager(this));
        popupList.setAdapter(popupAdapter);
        popupList.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));

        // Both tags start at 0 so the int casts in onViewClicked work even before bindModel has
        // run.
        ivLike.setTag(0);
        ivCollect.setTag(0);


        edtAddComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action submits. Blank or whitespace-only input shows a toast
                // and sends nothing, and the listener returns false in every case.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = edtAddComment.getText().toString();

                    if (EmptyUtils.isEmpty(content.trim())) {
                        ToastUtils.showShort(R.string.empty_comment_input);
                        return false;
                    }
                    addComment(articleId, content);
                }
                return false;
            }
        });

        // initComments must run before the other three init methods because they add header views
        // to commentsAdapter. Tracing the inserts: counts row at 0, then the WebView at 0 pushes
        // it down, then goods at 1, giving WebView, goods list, counts row.
        initComments();
        initHeaderViews();
        initWebView();
        initGoodsList();

        // The dialog is dismissed by bindModel, by the load's onFail, or by webViewClient when the
        // page finishes or errors.
        showLoadingDialog();
        loadArticleData(articleId);

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This checks the length the text would have after the edit. An insertion that fits
                // goes in whole; a longer one is cut to the room left, and with no room it becomes
                // "". Deletions (empty source) still pass without a toast.
                int desLen = 140 - (dest.length() - (dend - dstart));
                // Example: the field holds 130 characters with no selection and 15 are pasted.
                // desLen = 140 - (130 - 0) = 10, which is less than 15, so the toast shows and the
                // first 10 pasted characters are kept.
                if (desLen >= end - start) {
                    return source;
                } else {
                    if (!EmptyUtils.isEmpty(source)) {
                        ToastUtils.showShort("评论内容不能超过140个字");
                    }
                }
                return desLen > 0 ? source.subSequence(start, start + desLen) : "";
            }
        };
        // setFilters replaces the whole filter array, so this 140-character filter is the only one
        // on the field.
        edtAddComment.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Two intent layouts are accepted. A scheme link gives the id through IntentParams and always
     * sets isFromScheme. Otherwise the art_id and isSetTask extras are read. Any exception is only
     * logged, leaving articleId null and isFromScheme false.
     */
    private void lockPortrait() {
        try {
            IntentParams params = new IntentParams(getIntent());
            if (params.isFromScheme()) {
                articleId = params.getId();
                isFromScheme = true;
            } else {
                isFromScheme = getIntent().getBooleanExtra("isSetTask", false);
                articleId = getIntent().getStringExtra("art_id");
            }
        } catch (Exception e) {
            Log.i(tag, "获取Intent数据异常");
        }
    }

    private void initComments() {
        commentsAdapter = new CommentsAdapter(R.layout.item_article_comments, 0);
        rvComment.setAdapter(commentsAdapter);
        commentsLayoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(commentsLayoutManager);
        // Load-more increments pageIndex first and then fetches that page. showComments later
        // calls loadMoreEnd or loadMoreComplete, and a failed fetch calls loadMoreFail.
        commentsAdapter.setLoadMoreView(getLoadMoreView());
        commentsAdapter.setEnableLoadMore(true);
        commentsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadComments(articleId, pageIndex);
            }
        }, rvComment);

        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into getData(), the comment items without
                // headers. That same index is saved for the later CommentUpdateEvent.
                RxCommentBean clickComment = (RxCommentBean) adapter.getData().get(position);
                selectedCommentPosition = position;
                Navigator.toCommentDetail(JalreRoInstituteDetailsActivity.this, articleId, articleId, clickComment.getComment_id());
            }
        });

        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Builds the article WebView. A long-press on selected text offers copy and share through
     * CustomSelectWebView, while a long-press on an image opens the image-share popup.
     */
    private void initWebView() {
        contentWebView = new CustomSelectWebView(this);
        //长按弹出提示
        List<String> actionList = new ArrayList<>();
        actionList.add(getString(R.string.copy));
        actionList.add(getString(R.string.share));
        contentWebView.setActionList(actionList);

        contentWebView.registerJsInterface();

        WebSettings webSettings = contentWebView.getSettings();

        // setMixedContentMode exists from API 21 on, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setLoadsImagesAutomatically(true);
        // Wide viewport together with overview mode lays out the article HTML at its declared
        // width and zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        contentWebView.getSettings().setSupportZoom(true);
        contentWebView.setWebViewClient(webViewClient);
        commentsAdapter.addHeaderView(contentWebView, 0, LinearLayout.VERTICAL);
        contentWebView.setActionSelectListener(new OnActionSelectListener() {
            @Override
            public void onActionSelected(String action, String selectText) {
                // Actions are matched against the same string resources placed in actionList, so
                // the labels and these comparisons must stay in step.
                if (action.equals(getString(R.string.share))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", ShareArticleDialog.TYPE_CONTENT);  // 0文字/网址 1默认 2图片
                    bundle.putString("flag_id", articleId);

                    bundle.putString("article_title", tvTitle.getText().toString());
                    bundle.putString("article_content", selectText);
                    ShareArticleDialog shareDialog = ShareArticleDialog.newInstance(bundle);
                    shareDialog.show(getSupportFragmentManager(), tag);
                } else if (action.equals(getString(R.string.copy))) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The selected text is used both as the clip label and as the clip content.
                    clipboard.setPrimaryClip(ClipData.newPlainText(selectText, selectText));
                    showToast("复制成功~");
                }
            }
        });
        contentWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = contentWebView.getHitTestResult();
                int type = result.getType();

                // Only image hits open the popup. Returning false leaves the long-press
                // unconsumed, so the WebView's own handling, such as text selection, still runs.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //得到当前长按的图片地址
                    thumbUrl = result.getExtra();
                    if (qmuiPopup == null) {
                        qmuiPopup = new BasePopupWindow(JalreRoInstituteDetailsActivity.this);
                        qmuiPopup.setContentView(popupList);
                    }
                    qmuiPopup.showPopupWindow();
                }
                return false;
            }
        });
    }

    private void initGoodsList() {
        goodsRecyclerView = new RecyclerView(this);
        goodsLayoutManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(goodsLayoutManager);

        // Starts with null data, and bindModel fills it with the article's goods list.
        goodsAdapter = new RvInstituteDetailsMegaoAdapter(R.layout.item_jalrero_institute_details, null);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) ->
                Navigator.toGoodsDetails(JalreRoInstituteDetailsActivity.this, ((RxGoodBean) adapter.getData().get(position)).getGoods_id()));

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean goodBean = (RxGoodBean) adapter.getData().get(position);
                // getViewByPosition expects an adapter position, so the header count is added to
                // the data position to find the item's swipe layout.
                EasySwipeMenuLayout es = (EasySwipeMenuLayout) adapter.getViewByPosition(goodsRecyclerView, position + adapter.getHeaderLayoutCount(), R.id.es);
                switch (view.getId()) {
                    case R.id.ll_attention:// 关注商品
                        // The follow request is sent with flag "1" and the swipe menu closes right
                        // away, without waiting for the response.
                        followGoods(goodBean.getGoods_id(), "1");
                        es.closeMenu();
                        break;
                    case R.id.content:
                        Navigator.toGoodsDetails(JalreRoInstituteDetailsActivity.this, goodBean.getGoods_id());
                        break;
                }
            }
        });
        // Index 1 places the goods list directly under the WebView and above the counts row.
        commentsAdapter.addHeaderView(goodsRecyclerView, 1, LinearLayout.VERTICAL);
    }

    private void initHeaderViews() {
        View header = LayoutInflater.from(this).inflate(R.layout.item_article_read_comment_nums, null, false);
        tvRead = (TextView) header.findViewById(R.id.tv_read);
        tvReply = (TextView) header.findViewById(R.id.tv_reply);
        tvLikes = (TextView) header.findViewById(R.id.tv_like);

        commentsAdapter.addHeaderView(header, 0);
        // Keeps the headers shown when the empty view is shown for no comments, so the article and
        // goods stay visible.
        commentsAdapter.setHeaderFooterEmpty(true, true);
    }

    /**
     * 加载文章详情
     */
    private void loadArticleData(String art_id) {
        // Reset before the request so showComments treats the first comment page as a replacement,
        // not an append.
        pageIndex = 1;
        // zip emits only after both the details and first comment page arrive. If either request
        // fails, onFail runs and neither result is bound.
        Observable.zip(
                ApiWrapper.getInstance().getJalreRoInstituteDetailsData(art_id),
                ApiWrapper.getInstance().getArticCommentData(articleId, "0",pageIndex),
                RxZipModel.Model2::new
        ).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object response) {
                        bindModel((RxZipModel.Model2<RxJalreRoInstituteDetailsBean, RxArticleCommentBean>) response);
                    }

                    public void bindModel(RxZipModel.Model2<RxJalreRoInstituteDetailsBean, RxArticleCommentBean> response) {
                        dismissLoadingDialog();
                        // If the details are empty, no article fields are bound, but the comments
                        // from the second result are still shown.
                        if (!EmptyUtils.isEmpty(response.getModel1())) {
                            articleDetails = response.getModel1();
                            if (response.getModel1().getIs_like() == 0) {
                                ivLike.setImageResource(R.mipmap.ic_like_normal);
                                ivLike.setTag(0);
                            } else {
                                ivLike.setImageResource(R.mipmap.ic_like_press);
                                ivLike.setTag(1);
                            }
                            tvLikes.setText(response.getModel1().getLikes());
                            if (response.getModel1().getIs_collect() == 0) {
                                ivCollect.setImageResource(R.mipmap.ic_good_details_collect_normal);
                                ivCollect.setTag(0);
                            } else {
                                ivCollect.setImageResource(R.mipmap.ic_good_details_collect_press);
                                ivCollect.setTag(1);
                            }

                            // 判断是否有商品，有则初始展开的状态
                            if (response.getModel1().getGoods_list().size() > 0) {
                                flReferContainer.setVisibility(View.VISIBLE);
                                ivRefer.setVisibility(View.VISIBLE);
                                ivReferHalf.setVisibility(View.GONE);
                                ivRefer.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivReferHalf.setVisibility(View.VISIBLE);
                                        ivRefer.setVisibility(View.GONE);
                                    }
                                }, 10000);
                            } else {
                                flReferContainer.setVisibility(View.GONE);
                                ivReferHalf.setVisibility(View.VISIBLE);
                            }
                            goodsAdapter.setNewData(response.getModel1().getGoods_list());

                            articleTitle = response.getModel1().getArt_name();
                            tvTitle.setText(articleTitle);
                            tvRead.setText(response.getModel1().getHits());
                            // String.valueOf turns the numeric count into plain digits, which
                            // onCommentAdded and the CommentAddedEvent handler later parse back.
                            tvReply.setText(String.valueOf(response.getModel1().getComment_count()));
                            // The HTML is loaded as a string with no base URL. webViewClient
                            // closes the loading dialog once it renders.
                            contentWebView.loadDataWithBaseURL(null, response.getModel1().getContent(), "text/html", "utf-8", null);
                        }

                        if (!EmptyUtils.isEmpty(response.getModel2())) {
                            showComments(response.getModel2().getComment_list());
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        dismissLoadingDialog();
                        super.onFail(e);
                    }
                });
    }

    /**
     * The pageIndex parameter shadows the field, so the request uses the passed page, while the
     * failure path reaches the field through the qualified outer reference.
     */
    private void loadComments(String art_id, int pageIndex) {
        ApiWrapper.getInstance().getArticCommentData(art_id, "0",pageIndex)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object response) {
                        bindComments((RxArticleCommentBean) response);
                    }

                    public void bindComments(RxArticleCommentBean commentList) {
                        if (!EmptyUtils.isEmpty(commentList)) {
                            showComments(commentList.getComment_list());
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Example: a request for page 3 fails, so the field goes back to 2, and
                        // the next load-more increments it to 3 and asks for page 3 again.
                        JalreRoInstituteDetailsActivity.this.pageIndex--;
                        commentsAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 发表评论
     */
    private void addComment(String art_id, String commentContent) {
        // The loading dialog is closed in both onCommentAdded and onFail.
        showLoadingDialog();
        ApiWrapper.getInstance().getAddCommentData(art_id, "0",commentContent)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object response) {
                        onCommentAdded((RxCommentBean) response);
                    }

                    public void onCommentAdded(RxCommentBean newComment) {
                        ToastUtils.showShort("评论成功~");

                        // The reply counter is kept locally: "7" is parsed and shown as "8", with
                        // no refetch from the server.
                        int nowReplyCount = Integer.valueOf(tvReply.getText().toString());
                        tvReply.setText(String.valueOf(nowReplyCount + 1));
                        //将新评论添加至头部
                        commentsAdapter.addData(0, newComment);
                        // Clearing the text is a deletion, so the 140-character filter lets it
                        // through without a toast.
                        edtAddComment.getText().clear();
                        edtAddComment.clearFocus();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 点赞
     */
    private void toggleLike(String articleId, int isLike) {
        // isLike is the requested state sent to the server. On success the UI flips the current
        // tag rather than reading isLike. Example: tag 0 and likes "12" send 1, then newLikeFlag =
        // (0 + 1) % 2 = 1, so the pressed icon shows, the count becomes 13 and the tag is set to
        // 1.
        showLoadingDialog();
        ApiWrapper.getInstance().getClickLike("article", articleId, isLike)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object response) {
                        dismissLoadingDialog();
                        int newLikeFlag = ((int) ivLike.getTag() + 1) % 2;
                        Log.i(tag, "onSuccess: " + newLikeFlag);
                        int likes = Integer.parseInt(tvLikes.getText().toString());

                        if (newLikeFlag == 0) {
                            ivLike.setImageResource(R.mipmap.ic_like_normal);
                            likes--;
                        } else {
                            ivLike.setImageResource(R.mipmap.ic_like_press);
                            likes++;
                        }

                        ivLike.setTag(newLikeFlag);
                        tvLikes.setText(String.valueOf(likes));
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends one goods id with the given follow flag. The success toast appears only for flag "1",
     * and failures use the default NetworkSubscriber handling.
     */
    private void followGoods(String goodId, String followFlag) {
        List<String> list = new ArrayList<>();
        list.add(goodId);
        ApiWrapper.getInstance().getBrandArticleGoodsCollectOrCancel("goods", list, followFlag)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object response) {
                        if (followFlag.equals("1"))
                            showToast(R.string.follow_sucess);
                    }
                });
    }

    /**
     * isCollect is the target state. The icon and tag are set from it only after the server
     * confirms, and unlike toggleLike no loading dialog is shown.
     */
    private void toggleCollect(String articleId, int isCollect) {
        List<String> list = new ArrayList<>();
        list.add(articleId);
        ApiWrapper.getInstance().getBrandArticleGoodsCollectOrCancel("article", list, String.valueOf(isCollect))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object response) {
                        if (isCollect == 0) {
                            ivCollect.setImageResource(R.mipmap.ic_good_details_collect_normal);
                        } else {
                            ivCollect.setImageResource(R.mipmap.ic_good_details_collect_press);
                        }
                        ivCollect.setTag(isCollect);
                    }
                });
    }

    /**
     * A null list is ignored. On page 1 the adapter data is replaced and an empty list also brings
     * up the empty view; later pages are appended.
     */
    private void showComments(List<RxCommentBean> comment_list) {
        if (comment_list == null) {
            return;
        }
        if (pageIndex == 1 && comment_list.size() == 0) {
            EmptyViewHelper.showEmptyView(commentsAdapter, rvComment, this);
        }

        Log.d(tag, "PAGE IS " + pageIndex);
        if (pageIndex == 1) {
            commentsAdapter.setNewData(comment_list);
        } else {
            commentsAdapter.addData(comment_list);
        }

        // Fewer than 20 items is treated as the last page. Example: 20 items calls
        // loadMoreComplete so another page can be requested, while 7 calls loadMoreEnd and stops
        // load-more.
        if (comment_list.size() < 20) {
            commentsAdapter.loadMoreEnd();
        } else {
            commentsAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_collect, R.id.iv_like, R.id.iv_refer, R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.iv_refer_half})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:// 收藏
                // The tag is flipped to form the request: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0. The
                // tag itself changes only on a successful response.
                int isCollect = (int) ivCollect.getTag();
                toggleCollect(articleId, (isCollect + 1) % 2);
                break;
            case R.id.iv_like:
                int isLike = (int) ivLike.getTag();
                toggleLike(articleId, (isLike + 1) % 2);
                break;
            case R.id.iv_refer:
                // Scrolls relative to item 0, the WebView header, using the goods list's current
                // top within the comment list as a negative offset, to bring the goods list into
                // view.
                commentsLayoutManager.scrollToPositionWithOffset(0, -goodsRecyclerView.getTop());
                break;
            case R.id.iv_refer_half:
                // Expands the compact shortcut to the full one for 10 seconds, the same timing
                // used after the article loads.
                ivReferHalf.setVisibility(View.GONE);
                ivRefer.setVisibility(View.VISIBLE);
                ivRefer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivReferHalf.setVisibility(View.VISIBLE);
                        ivRefer.setVisibility(View.GONE);
                    }
                }, 10000);
                break;
            case R.id.iv_toolbar_left:
                // An activity opened from a scheme link opens the main screen and finishes;
                // otherwise the normal back behaviour runs.
                if (isFromScheme) {
                    Navigator.toMain(this);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right:// 分享
                // Does nothing until bindModel has stored the article details.
                if (EmptyUtils.isEmpty(articleDetails))
                    return;
                String articleContent = HtmlUtils.toPlainText(articleDetails.getContent());
                Log.d(tag, articleContent);
                Bundle bundle = new Bundle();
                bundle.putInt("type", ShareArticleDialog.TYPE_TITLE);  // 0文字/网址 1默认 2图片
                bundle.putString("article_title", articleDetails.getArt_name());
                // Newlines and tabs are removed from the plain-text content before it goes into
                // the share bundle.
                bundle.putString("article_content", articleContent.replace("\n", "").replace("\t", ""));

                bundle.putString("article_thumb", articleDetails.getImg());
                bundle.putString("flag_id", articleId);
                ShareArticleDialog shareDialog = ShareArticleDialog.newInstance(bundle);
                shareDialog.show(getSupportFragmentManager(), tag);
                break;
        }
    }


    private String buildShareParams(String articleId) {
        ApiShareBean shareBean = new ApiShareBean();
        shareBean.setFlag_id(articleId);
        String params = getGson().toJson(shareBean);
        params = IdUtils.encrypt(params);
        return StringEncoder.encode(params);
    }

    /**
     * Only events for this article are applied, and only when the saved index is still inside the
     * data. The clicked comment's like state, reply text, like count and sub-comments are copied
     * from the event, then the list redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CommentUpdateEvent eventMessage) {
        if (!eventMessage.getArticleId().equals(articleId)) {
            return;
        }
        if (selectedCommentPosition >= 0 && selectedCommentPosition < commentsAdapter.getData().size()) {
            RxCommentBean currentComment = (RxCommentBean) commentsAdapter.getData().get(selectedCommentPosition);
            currentComment.setIs_like(eventMessage.getComment().getIs_like());
            currentComment.setReply(eventMessage.getComment().getReply());
            currentComment.setLikes(eventMessage.getComment().getLikes());
            currentComment.setComment_list(eventMessage.getComment().getComment_list());
            commentsAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CommentAddedEvent eventMessage) {
        // Adds one to the shown reply count, parsing the text the same way as onCommentAdded.
        int nowReplyCount = Integer.parseInt(tvReply.getText().toString());
        tvReply.setText(String.valueOf(nowReplyCount + 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share resources held for this activity after the base destroy steps.
        ShareUtils.release(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar back button, opening the main
        // screen when the activity was opened from a scheme link.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromScheme) {
                Navigator.toMain(this);
                finish();
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI after the base handling, so the share
        // library can get results from share screens it opens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
