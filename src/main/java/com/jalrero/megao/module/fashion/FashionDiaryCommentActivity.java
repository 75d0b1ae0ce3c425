/*
 * Shows one diary entry as a list header above a paged list of its comments, and lets the user
 * comment, like, share or delete the entry, or open whatever it links to. initViews reads the
 * diary id from the intent and builds the adapter and header, then loadDiaryDetail fetches the
 * diary and its first comment page together. showDiary fills the header and stores diaryInfo,
 * which the like, share, selection and comment handlers read later. Further pages come from
 * loadComments through pageIndex, which onRefresh resets to 1. Like and comment changes go out as
 * CommentLikeEvent, and an incoming CommentUpdateEvent patches the comment that was last opened.
 */
package com.jalrero.megao.module.fashion;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxArticleCommentBean;
import com.jalrero.megao.bean.rx.RxCommentBean;
import com.jalrero.megao.bean.rx.RxDiaryInfoBean;
import com.jalrero.megao.module.adapter.SimpleImgAdapter;
import com.jalrero.megao.module.comments.adapter.CommentsAdapter;
import com.jalrero.megao.module.share.ShareDiaryDialog;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.IntentParams;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.selectable.OnSelectListener;
import com.jalrero.megao.utils.selectable.SelectableTextHelper;
import com.jalrero.megao.weiget.dialog.ConfirmDialog;
import com.umeng.socialize.UMShareAPI;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FashionDiaryCommentActivity extends BaseActivity {


    /**
     * Built in initAdapter with the diary header at index 0; the comment beans are its data and
     * are indexed by selectedPosition.
     */
    CommentsAdapter commentsAdapter;
    /**
     * Stays null until showDiary runs after a successful detail load; the share, like, selection
     * and refresh-like paths return early while it is empty.
     */
    RxDiaryInfoBean diaryInfo;
    private SimpleDraweeView headImage;
    private TextView nickText;
    private TextView contentText;
    private TextView timeText;
    private TextView deleteText;
    private RecyclerView imgRecycler;
    private SimpleImgAdapter imgAdapter;
    private ConfirmDialog deleteDialog;
    private View breakLayout;
    /**
     * Page number of the comment list. While it is 1, showComments replaces the list instead of
     * appending. Load-more increments it before the request and a failed request decrements it
     * again, so a retry asks for the same page.
     */
    private int pageIndex = 1;


    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.edt_add_comment)
    EditText edtAddComment;
    @BindView(R.id.img_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_refer)
    TextView tvRefer;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rl_add_comment)
    View rlAddComment;
    @BindView(R.id.v_comment_shade)
    View vCommentShade;
    @BindView(R.id.fl_refer_container)
    View flReferContainer;

    private String diaryId;
    private SelectableTextHelper selectableHelper;
    private String goodsId;
    /**
     * Index into the adapter data of the comment last opened from the list, or -1 if none; onEvent
     * writes updates from the detail screen back to this item.
     */
    private int selectedPosition = -1;
    private boolean fromTask = false;

    /**
     * Reads the id from IntentParams when the intent comes from a task, otherwise from the plain
     * "diary_id" and "isSetTask" extras. Any exception is only logged, which leaves diaryId at its
     * previous value, null on first use.
     */
    private void parseIntent() {
        try {
            IntentParams params = new IntentParams(getIntent());
            if (params.isFromTask()) {
                diaryId = params.getDiaryId();
                fromTask = true;
            } else {
                fromTask = getIntent().getBooleanExtra("isSetTask", false);
                diaryId = getIntent().getStringExtra("diary_id");
            }
        } catch (Exception e) {
            Log.i(tag, "获取Intent数据异常");
        }
    }

    @Override
    public void initViews() {
        // Must run first: loadDiaryDetail at the end of this method and every listener built below
        // read diaryId.
        parseIntent();
        tvTitle.setText("详情");
        ivRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_share));
        // Registration lets the @Subscribe onEvent method receive CommentUpdateEvent.
        registerEventBus();
        initAdapter();
        // The done key sends the text unchanged, but only after checking that it is not blank once
        // trimmed. Returning false lets the editor go on with its default handling of the action.
        edtAddComment.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String content = edtAddComment.getText().toString();
                if (EmptyUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort(R.string.empty_comment_input);
                } else {
                    addComment(diaryId, content);
                }
            }
            return false;
        }));
        initPtrLayout(ptr);

        //输入框长度限制
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // An insertion is accepted while the resulting text stays within 140 characters.
            // Otherwise only the part that fits is kept, or "" discards it when nothing fits.
            int keep = 140 - (dest.length() - (dend - dstart));
            if (keep >= end - start) {
                return source;
            } else {
                if (!EmptyUtils.isEmpty(source)) {
                    ToastUtils.showShort("评论内容不能超过140个字");
                }
                // Example: the box holds 138 characters and 5 are pasted with nothing replaced, so
                // keep is 140 - 138 = 2; because 2 < 5, only the first 2 pasted characters are
                // inserted.
                return keep > 0 ? source.subSequence(start, start + keep) : "";
            }
        };
        edtAddComment.setFilters(new InputFilter[]{inputFilter});

        // Closed by either callback of loadDiaryDetail.
        showLoadingDialog();
        loadDiaryDetail(diaryId);
    }

    /**
     * Wires paging, item clicks and the diary header onto the comment list; initViews calls it
     * before any data is loaded.
     */
    private void initAdapter() {
        commentsAdapter = new CommentsAdapter(R.layout.item_article_comments,0);
        rcy.setAdapter(commentsAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));

        commentsAdapter.setLoadMoreView(getLoadMoreView());
        commentsAdapter.setEnableLoadMore(true);
        // Advances to the next page before loading it; loadComments undoes the step on failure.
        commentsAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            loadComments(diaryId);
        }, rcy);

        commentsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Commenting is blocked when comment_state is 1, so opening a comment's detail is
            // blocked too.
            if(diaryInfo.getComment_state()==1){
                ToastUtils.showShort("该日志禁止评论");
                return;
            }
            RxCommentBean data = (RxCommentBean)adapter.getData().get(position);
            // Remembered so that onEvent knows which comment to update when the detail screen
            // reports a change.
            selectedPosition = position;
            Navigator.toDiaryCommentDetail(this,diaryId,diaryId,data.getComment_id());
        });
        //添加日志内容Item
        initHeader();

    }

    /**
     * Inflates the diary's own content view and adds it as the list header, so it scrolls together
     * with the comments. Its child views are kept in fields for showDiary to fill on every load.
     */
    private void initHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.item_fashion_diary_details, null);
        headImage = (SimpleDraweeView) header.findViewById(R.id.sdv_head);
        nickText = (TextView) header.findViewById(R.id.tv_nick);
        contentText = (TextView) header.findViewById(R.id.tv_content);
        timeText = (TextView) header.findViewById(R.id.tv_time);
        deleteText = (TextView) header.findViewById(R.id.tv_delete);
        breakLayout = header.findViewById(R.id.ll_diary_break);
        imgRecycler = (RecyclerView) header.findViewById(R.id.rv_img);
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new SimpleImgAdapter(R.layout.item_sigle_simplydraweeview);
        // Passes the whole image list and the tapped position, so the preview can start at that
        // image.
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Navigator.toImagePreview(FashionDiaryCommentActivity.this, (ArrayList) imgAdapter.getData(), position);
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is built on the first tap and reused afterwards; confirming
                // starts the deletion and closes the dialog.
                if (deleteDialog == null) {
                    deleteDialog = new ConfirmDialog(FashionDiaryCommentActivity.this, R.style.Customdialog,
                            "", getString(R.string.delete_diary),
                            new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    deleteDiary();
                                    deleteDialog.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                    deleteDialog.dismiss();
                                }
                            }, getString(R.string.ok), getString(R.string.cancel));
                }
                deleteDialog.show();
            }
        });
        imgRecycler.setAdapter(imgAdapter);
        commentsAdapter.addHeaderView(header, 0, LinearLayout.VERTICAL);
        // Keeps the header visible even while the empty view is shown, so a diary with no comments
        // still shows its content.
        commentsAdapter.setHeaderFooterEmpty(true, true);

        selectableHelper = new SelectableTextHelper.Builder(contentText)
                .setSelectedColor(ContextCompat.getColor(this, R.color.selectable_selected_blue))
                .setCursorHandleSizeInDp(16.0F)
                .setCursorHandleColor(ContextCompat.getColor(this, R.color.selectable_handler_blue))
                .build();
        // Selecting part of the text opens the share dialog with only the selected text as
        // content, unlike the toolbar share, which sends the whole text and photo details.
        selectableHelper.setSelectListener(new OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence selectedText) {
                if (EmptyUtils.isEmpty(diaryInfo)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag_id", diaryId);
                bundle.putString("diary_user", diaryInfo.getUser_name());
                bundle.putString("diary_user_head", diaryInfo.getUser_pic());
                bundle.putString("diary_content", String.valueOf(selectedText));
                bundle.putInt("isUser", diaryInfo.getIs_user());
                ShareDiaryDialog.newInstance(bundle).show(getSupportFragmentManager(), tag);
            }
        });

        // Hands the list's scroll events to the selection helper while the comments scroll.
        rcy.addOnScrollListener(selectableHelper.onScrollListener);
    }

    @Override
    public void onRefresh() {
        // A reload always fetches comment page 1, so the counter is reset here; showComments then
        // replaces the list instead of appending.
        pageIndex = 1;
        loadDiaryDetail(diaryId);
    }

    /**
     * Copies the loaded diary into the header and toolbar, and decides which controls are shown
     * from its status fields. An empty bean is ignored, leaving the previous content and diaryInfo
     * in place.
     */
    private void showDiary(RxDiaryInfoBean diaryInfo) {
        if (EmptyUtils.isEmpty(diaryInfo)) {
            return;
        }
        this.diaryInfo = diaryInfo;

        // An approval_status of 2 hides sharing and the comment box and shows breakLayout; any
        // other value restores them.
        if (diaryInfo.getApproval_status() == 2) {
            ivRight.setVisibility(View.GONE);
            breakLayout.setVisibility(View.VISIBLE);
            rlAddComment.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            breakLayout.setVisibility(View.GONE);
            rlAddComment.setVisibility(View.VISIBLE);
        }

        // Only sets the shade's click to show the commenting-disabled toast; nothing in this
        // method removes that listener again.
        if (diaryInfo.getComment_state() == 1) {
            vCommentShade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("该日志禁止评论");
                }
            });
        }
        ImageLoader2.getInstance().displayImage(headImage, diaryInfo.getUser_pic());
        nickText.setText(diaryInfo.getUser_name());
        contentText.setText(diaryInfo.getContent());
        timeText.setText(diaryInfo.getAdd_time());
        // The delete action appears only when is_user is 1.
        if (diaryInfo.getIs_user() == 1) {
            deleteText.setVisibility(View.VISIBLE);
        } else {
            deleteText.setVisibility(View.GONE);
        }

        goodsId = String.valueOf(this.diaryInfo.getGoods_id());
        // A join_id above zero shows the link container. For types 0 to 3 the label's click
        // listener is replaced, which overrides the tv_refer case bound in onClick; for any other
        // type the label keeps whatever listener it had.
        if (this.diaryInfo.getJoin_id() > 0) {
            flReferContainer.setVisibility(View.VISIBLE);
            String joinId = String.valueOf(this.diaryInfo.getJoin_id());
            if (this.diaryInfo.getType() == 0) {
                tvRefer.setText("查看关联商品");
                tvRefer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.toGoodsDetails(FashionDiaryCommentActivity.this, joinId);
                    }
                });
            } else if (this.diaryInfo.getType() == 1) {
                tvRefer.setText("查看关联品牌");
                tvRefer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.toBrand(FashionDiaryCommentActivity.this, joinId, false, false);
                    }
                });
            } else if (this.diaryInfo.getType() == 2) {
                tvRefer.setText("查看关联文章");
                tvRefer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openArticle(FashionDiaryCommentActivity.this, joinId);
                    }
                });
            } else if (this.diaryInfo.getType() == 3) {
                tvRefer.setText("查看关联日志");
                tvRefer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.toFashionDiaryComment(FashionDiaryCommentActivity.this, joinId);
                    }
                });
            }
        }
        // Each call hides the link label 10 seconds later, so repeated refreshes queue one hide
        // each.
        tvRefer.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRefer.setVisibility(View.GONE);
            }
        }, 10 * 1000);

        // Collects each photo's image URL in album order for the three-column grid.
        List<String> imgUrl = new ArrayList<String>();
        for (int i = 0; i < diaryInfo.getPhoto_album().size(); i++) {
            imgUrl.add(diaryInfo.getPhoto_album().get(i).getImg());
        }
        imgAdapter.setNewData(imgUrl);
    }

    /**
     * Zips the diary request with comment page 1, so the callback runs once both have arrived, and
     * a failure of either goes to onFail. The page argument is fixed at 1 whatever pageIndex
     * holds.
     */
    private void loadDiaryDetail(String diaryId) {
        Observable.zip(
                ApiWrapper.getInstance().getStyleDiaryInfoData(diaryId),
                ApiWrapper.getInstance().getDiaryCommentData(diaryId, "0", 1),
                RxZipModel.Model2::new)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object model) {
                        handleModel((RxZipModel.Model2) model);
                    }

                    public void handleModel(RxZipModel.Model2<RxDiaryInfoBean, RxArticleCommentBean> model) {
                        ptr.refreshComplete();
                        dismissLoadingDialog();
                        showDiary(model.getModel1());
                        refreshLikeState();
                        // For an entry with approval_status 2 the comments are not shown, so the
                        // list keeps its previous content.
                        if (model.getModel1().getApproval_status() != 2) {
                            showComments(model.getModel2().getComment_list());
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Both callbacks end the pull-to-refresh and close the loading dialog, so
                        // neither stays open after a failed request.
                        super.onFail(e);
                        ptr.refreshComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads the page currently held in pageIndex and hands it to showComments, which appends it
     * unless pageIndex is 1.
     */
    private void loadComments(String diaryId) {
        ApiWrapper.getInstance().getDiaryCommentData(diaryId, "0", pageIndex)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object model) {
                        handleComments((RxArticleCommentBean) model);
                    }

                    public void handleComments(RxArticleCommentBean model) {
                        showComments(model.getComment_list());
                        ptr.refreshComplete();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Rolls back the increment made by the load-more listener and marks the
                        // load as failed, so the next load-more asks for the same page.
                        pageIndex--;
                        commentsAdapter.loadMoreFail();
                        ptr.refreshComplete();
                    }
                });
    }

    /**
     * 刷新点赞状态
     */
    private void refreshLikeState() {
        // Draws the like icon from is_like (0 shows the normal icon, any other value the pressed
        // one) and shows the like count.
        if (EmptyUtils.isEmpty(diaryInfo)) {
            return;
        }
        if (diaryInfo.getIs_like() == 0) {
            ivLike.setImageResource(R.mipmap.ic_like_normal);
        } else {
            ivLike.setImageResource(R.mipmap.ic_like_press);
        }
        tvLike.setText(String.valueOf(diaryInfo.getLikes()));
    }

    /**
     * A null list returns before any paging state changes, so load-more is neither completed nor
     * ended.
     */
    private void showComments(List<RxCommentBean> comment_list) {
        if (comment_list == null) {
            return;
        }

        // An empty first page shows the empty view instead of comments.
        if (pageIndex == 1 && comment_list.size() == 0) {
            EmptyViewHelper.showEmptyView(commentsAdapter,rcy,this);
        }
        Log.d(tag, "PAGE IS " + pageIndex);
        if (pageIndex == 1) {
            commentsAdapter.setNewData(comment_list);
        } else {
            commentsAdapter.addData(comment_list);
        }
        // Fewer than 20 comments are treated as the last page: for example, a second page of 7 is
        // appended and load-more ends, while a full page of 20 allows another request.
        if (comment_list.size() < 20) {
            commentsAdapter.loadMoreEnd();
        } else {
            commentsAdapter.loadMoreComplete();
        }
    }

    /**
     * 添加评论
     */
    private void addComment(String diaryId, String content) {
        showLoadingDialog();
        ApiWrapper.getInstance().getAddDiaryCommentData(diaryId, "0", content)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object model) {
                        handleComment((RxCommentBean) model);
                    }

                    public void handleComment(RxCommentBean commentBean) {
                        ToastUtils.showShort("评论成功~");
                        commentsAdapter.addData(0, commentBean);
                        edtAddComment.getText().clear();
                        edtAddComment.clearFocus();
                        diaryInfo.setComment(diaryInfo.getComment() + 1);
                        EventBus.getDefault().post(new EventMessages.CommentLikeEvent(
                                diaryInfo.getIs_like(),
                                diaryInfo.getLikes(),
                                diaryInfo.getComment()
                        ));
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
     * isLike is the requested new state. Only a successful call changes diaryInfo: its like flag
     * is set and its count moves by one, for example 5 likes with isLike 1 becomes 6. The header
     * is then redrawn and the new like and comment counts are posted.
     */
    private void clickLike(String diaryId, int isLike) {
        showLoadingDialog();
        ApiWrapper.getInstance().getClickLike("diary", diaryId, isLike)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object model) {
                        dismissLoadingDialog();
                        diaryInfo.setIs_like(isLike);
                        int delta = 0;
                        if (isLike == 1) {
                            delta = 1;
                        } else {
                            delta = -1;
                        }
                        diaryInfo.setLikes(diaryInfo.getLikes() + delta);
                        refreshLikeState();
                        EventBus.getDefault().post(new EventMessages.CommentLikeEvent(
                                diaryInfo.getIs_like(),
                                diaryInfo.getLikes(),
                                diaryInfo.getComment()
                        ));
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
     * On success it posts DiaryRefreshEvent, closes the loading dialog and leaves the screen
     * through onBackPressed.
     */
    private void deleteDiary() {
        showLoadingDialog();
        ApiWrapper.getInstance().getDeleteDiaryData(diaryId)
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object model) {
                        showToast(R.string.delete_diary_sucess);
                        EventBus.getDefault().post(new EventMessages.DiaryRefreshEvent());
                        dismissLoadingDialog();
                        onBackPressed();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fashion_diary_comment;
    }

    @OnClick({
            R.id.iv_toolbar_left,
            R.id.iv_toolbar_right,
            R.id.ll_like_container,
            R.id.tv_refer,
            R.id.iv_refer_half
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                // Sharing needs the loaded diary; the thumbnail and image count are added only
                // when the entry has photos.
                if (EmptyUtils.isEmpty(diaryInfo)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag_id", diaryId);
                bundle.putString("diary_user", diaryInfo.getUser_name());
                bundle.putString("diary_user_head", diaryInfo.getUser_pic());
                if (!EmptyUtils.isEmpty(diaryInfo.getPhoto_album()))
                    bundle.putString("diary_thumb", diaryInfo.getPhoto_album().get(0).getImg());
                if (!EmptyUtils.isEmpty(diaryInfo.getPhoto_album()))
                    bundle.putInt("imgNums", diaryInfo.getPhoto_album().size());
                bundle.putInt("isUser", diaryInfo.getIs_user());
                bundle.putString("diary_content", diaryInfo.getContent());
                ShareDiaryDialog.newInstance(bundle).show(getSupportFragmentManager(), tag);
                break;
            case R.id.ll_like_container:
                if (EmptyUtils.isEmpty(diaryInfo)) {
                    return;
                }
                // Flips the like state: 0 gives (0 + 1) % 2 = 1, and 1 gives (1 + 1) % 2 = 0.
                int isLike = (diaryInfo.getIs_like() + 1) % 2;
                clickLike(diaryId, isLike);
                break;
            case R.id.tv_refer:
                // Runs only while tvRefer still has the bound listener, that is, before showDiary
                // has replaced it; goodsId is also set by showDiary.
                Navigator.toGoodsDetails(this, goodsId);
                break;
            case R.id.iv_refer_half:
                // If the label is showing, a tap on the half icon acts as a tap on the label;
                // otherwise the label is shown and hidden again after 10 seconds.
                if (tvRefer.getVisibility() == View.VISIBLE) {
                    // Posted so that the label's current click listener runs, including one set
                    // in showDiary.
                    tvRefer.post(tvRefer::performClick);
                } else {
                    tvRefer.setVisibility(View.VISIBLE);
                    tvRefer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvRefer.setVisibility(View.GONE);
                        }
                    }, 10 * 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新评论请喜欢的点赞状态
     *
     * @param event 点赞评论内容事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CommentUpdateEvent event) {
        // Skips events for other diaries. The bounds check also covers -1 and a list that has
        // shrunk since the item was opened.
        if (!event.getDiaryId().equals(diaryId)) return;

        if (selectedPosition >= 0 && selectedPosition < commentsAdapter.getData().size()) {
            // Copies the like state, reply, like count and nested comment list into the stored
            // bean, then redraws the whole list.
            RxCommentBean data = (RxCommentBean) commentsAdapter.getData().get(selectedPosition);
            data.setIs_like(event.getComment().getIs_like());
            data.setReply(event.getComment().getReply());
            data.setLikes(event.getComment().getLikes());
            data.setComment_list(event.getComment().getComment_list());
            commentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI as well, so sharing flows started from the share
        // dialog receive the results of the screens they opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
