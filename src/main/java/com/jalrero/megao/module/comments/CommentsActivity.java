/*
 * Shows one comment as a header above a paged list of its replies, for an article or a diary
 * depending on the "type" extra, and lets the user post a reply and toggle a like on that header
 * comment. initViews reads the extras, builds the adapter and header, loads the first page and
 * sets up pull-to-refresh. Refresh resets the shared page field to 1, load-more increments it, and
 * showComments uses it to decide whether to rebuild the header or append rows. The held header
 * comment is changed by replies, likes and updates from reply detail pages, and each change is
 * posted as a CommentUpdateEvent carrying fCommentId.
 */
package com.jalrero.megao.module.comments;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jalrero.megao.module.comments.adapter.CommentsAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsActivity extends BaseActivity {


    /**
     * Chooses both the API calls and the like target ("article_comment" or "diary_comment"); any
     * type other than TYPE_ARTICLE is handled as a diary.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_DIARY = 1;
    private int type;

    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.edt_add_comment)
    EditText edtAddComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    private CommentsAdapter adapter;
    /**
     * 1-based page number shared by refresh, load-more and showComments; a failed load-more steps
     * it back so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * fId and commentId go into every load and reply request, and commentId is also the like
     * target and the filter in onEvent; fCommentId is only carried in outgoing
     * CommentUpdateEvents.
     */
    private String fId;
    private String commentId;
    private View headerView;
    private SimpleDraweeView headImage;
    private TextView nameView;
    private TextView likeView;
    /**
     * Header comment taken from the first page; it stays null until a first page with comment_info
     * arrives, so likes before then are ignored.
     */
    private RxCommentBean comment;
    /**
     * Data index of the last tapped reply, or -1 before any tap; onEvent writes detail-page
     * changes back into that row.
     */
    private int clickedPosition = -1;
    private TextView replyView;
    private TextView timeView;
    private TextView contentView2;
    private ImageView likeImage;
    private String fCommentId;


    @Override
    public void initViews() {

        registerEventBus();
        initExtras();
        // Must run before loadComments, because showComments fills the adapter and the header
        // views this creates.
        initRecyclerView();
        loadComments(fId, commentId);
        initPtrLayout(ptr);

        // Comment input is limited to 140 characters
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only as much of the inserted text as still fits within 140 characters is kept.
                // Deletions arrive with an empty source and still pass, without a toast.
                int keep = 140 - (dest.length() - (dend - dstart));
                // Worked example: with 138 characters and no selection, typing "abcd" gives keep =
                // 2, so "ab" is kept and the toast shows; with 140 characters keep is 0 and
                // nothing is inserted. dend - dstart adds back the room freed by text being
                // replaced.
                if (keep < end - start) {
                    if (EmptyUtils.isEmpty(source))
                        return "";

                    ToastUtils.showShort("评论内容不能超过140个字");
                    return keep <= 0 ? "" : source.subSequence(start, start + keep);
                }
                return source;
            }
        };
        edtAddComment.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onRefresh() {
        // Back on page 1, showComments rebuilds the header and replaces the list instead of
        // appending.
        page = 1;
        loadComments(fId, commentId);
    }

    private void initExtras() {
        Bundle bundle = getIntent().getExtras();
        if (getIntent() != null) {
            type = bundle.getInt("type");
            fId = bundle.getString("f_id");
            fCommentId = bundle.getString("fcommentId");
            commentId = bundle.getString("commentId");
        }
    }

    private void initRecyclerView() {
        adapter = new CommentsAdapter(R.layout.item_comments, 1);
        rcy.setAdapter(adapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request; onFail undoes it if the request fails.
                page++;
                loadComments(fId, commentId);
            }
        }, rcy);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxCommentBean commentBean = (RxCommentBean) adapter.getData().get(position);
                // Remembered so that an update posted later by the detail page lands on this row.
                clickedPosition = position;
                if (type == TYPE_ARTICLE) {
                    // Passes the header comment id and the tapped reply's id, opening the article
                    // or the diary detail page by type.
                    Navigator.toCommentDetail(CommentsActivity.this, fId, commentId, commentBean.getComment_id());
                } else {
                    Navigator.toDiaryCommentDetail(CommentsActivity.this, fId, commentId, commentBean.getComment_id());
                }
            }
        });

        initHeaderView();
    }

    private void initHeaderView() {
        // The header reuses the reply row layout, with the reply count shown for the header only.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_comments, null);
        headImage = (SimpleDraweeView) headerView.findViewById(R.id.sdv_head);
        nameView = (TextView) headerView.findViewById(R.id.tv_name);
        likeView = (TextView) headerView.findViewById(R.id.tv_like);
        replyView = (TextView) headerView.findViewById(R.id.tv_reply);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        contentView2 = (TextView) headerView.findViewById(R.id.tv_content);
        replyView.setVisibility(View.VISIBLE);
        likeImage = (ImageView) headerView.findViewById(R.id.img_like);
        likeImage.setTag(0);
        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comment == null)
                    return;
                // Toggle between 0 (not liked) and 1 (liked)
                int newState = (comment.getIs_like() + 1) % 2;
                // Sends commentId, the header comment's id, not fId; for example is_like 1 gives
                // (1 + 1) % 2 = 0, an unlike.
                clickLike(commentId, newState);
            }
        });
        // Needs the adapter built in initRecyclerView, which is why this is called at its end.
        adapter.setHeaderView(headerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Input made only of whitespace is rejected here; the untrimmed text is what gets
                // sent.
                if (EmptyUtils.isEmpty(edtAddComment.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.empty_comment_input);
                    return;
                }
                addComment(fId, commentId, edtAddComment.getText().toString());
                break;
        }
    }


    /**
     * Calls the article or diary endpoint for the current page; bindToLifecycle ties the request
     * to the activity's lifecycle. The refresh indicator is stopped on success and on failure.
     */
    private void loadComments(String f_id, String commentId) {
        (type == TYPE_ARTICLE
                ? ApiWrapper.getInstance().getArticCommentData(f_id, commentId, page)
                : ApiWrapper.getInstance().getDiaryCommentData(f_id, commentId, page))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxArticleCommentBean>(CommentsActivity.this) {
                    @Override
                    public void onSuccess(final RxArticleCommentBean bean) {
                        showComments(bean);
                        ptr.refreshComplete();
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        super.onFail(exception);
                        // page above 1 means a load-more failed; a failed first page keeps page at
                        // 1 and shows no load-more failure.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        ptr.refreshComplete();
                    }
                });
    }


    /**
     * Shows a loading dialog that is dismissed on both success and failure; on success the reply
     * is placed in the list and two events are posted.
     */
    private void addComment(final String f_id, String commentId, String content) {
        showLoadingDialog();
        (type == TYPE_ARTICLE
                ? ApiWrapper.getInstance().getAddCommentData(f_id, commentId, content)
                : ApiWrapper.getInstance().getAddDiaryCommentData(f_id, commentId, content))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxCommentBean>(CommentsActivity.this) {
                    @Override
                    public void onSuccess(RxCommentBean rxCommentBean) {
                        ToastUtils.showShort("评论成功~");
                        appendReply(rxCommentBean);
                        // Posted after appendReply so the event carries the raised reply count and
                        // the new preview list.
                        EventBus.getDefault().post(new EventMessages.CommentUpdateEvent(comment, fCommentId));
                        EventBus.getDefault().post(new EventMessages.CommentAddedEvent());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        super.onFail(exception);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * f_id receives the header comment id. On success the state is changed locally rather than
     * reloaded: likes 5 with isLike 0 becomes 4, and with isLike 1 becomes 6. A failure leaves
     * is_like and likes unchanged.
     */
    private void clickLike(String f_id, final int isLike) {
        showLoadingDialog();
        (type == TYPE_ARTICLE
                ? ApiWrapper.getInstance().getClickLike("article_comment", f_id, isLike)
                : ApiWrapper.getInstance().getClickLike("diary_comment", f_id, isLike))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(CommentsActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        dismissLoadingDialog();
                        comment.setIs_like(isLike);
                        int n = 0;
                        if (isLike == 1) {
                            n = 1;
                        } else {
                            n = -1;
                        }
                        comment.setLikes(comment.getLikes() + n);
                        updateLikeState();
                        EventBus.getDefault().post(new EventMessages.CommentUpdateEvent(comment, fCommentId));
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        super.onFail(exception);
                        dismissLoadingDialog();
                    }
                });
    }

    private void showComments(RxArticleCommentBean bean) {

        // Without comment_info nothing is shown and the load-more state is left untouched.
        if (bean == null || bean.getComment_info() == null)
            return;
        if (page == 1) {
            comment = bean.getComment_info();
            ImageLoader2.getInstance().loadImage(headImage, comment.getUser_pic());
            nameView.setText(comment.getUser_name());
            likeView.setText(String.valueOf(comment.getLikes()));
            replyView.setText("回复(" + comment.getReply() + ")");
            timeView.setText(comment.getAdd_time());
            contentView2.setText(comment.getContent());

            updateLikeState();
        }
        List<RxCommentBean> beens = bean.getComment_list();
        if (beens == null)
            return;

        if (page == 1) {
            adapter.setNewData(beens);
            // Keep at most the first three replies as a preview
            List<RxCommentBean> preenRxCommentBeen = adapter.getData().size() > 3 ? adapter.getData().subList(0, 3) : adapter.getData();
            comment.setComment_list(preenRxCommentBeen);
        } else {
            adapter.addData(beens);
        }

        // A page holding fewer than 20 items is taken as the last: 12 items end loading, while
        // exactly 20 allow another request.
        if (beens.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void updateLikeState() {
        // Also returns while comment is still null, before the first page arrives.
        if (EmptyUtils.isEmpty(comment))
            return;
        if (comment.getIs_like() == 0) {
            likeImage.setImageResource(R.mipmap.ic_like_normal);
        } else {
            likeImage.setImageResource(R.mipmap.ic_like_press);
        }
        likeView.setText(String.valueOf(comment.getLikes()));
    }

    private void appendReply(RxCommentBean rxCommentBean) {
        // The header's reply count and label are raised locally rather than reloaded.
        comment.setReply(comment.getReply() + 1);
        replyView.setText("回复(" + comment.getReply() + ")");
        rxCommentBean.setReplier_name(comment.getUser_name());
        // New replies go to the top of the list, at index 0, ahead of loaded pages.
        adapter.addData(0, rxCommentBean);
        edtAddComment.getText().clear();
        edtAddComment.clearFocus();
        // is_more is 1 once the list holds more than three replies; for example, four items set
        // is_more to 1 and keep rows 0 to 2 as the preview.
        comment.setIs_more(adapter.getData().size() > 3 ? 1 : 0);
        List<RxCommentBean> preenRxCommentBeen = adapter.getData().size() > 3 ? adapter.getData().subList(0, 3) : adapter.getData();
        comment.setComment_list(preenRxCommentBeen);
    }


    // Syncs the clicked reply with changes made on its detail page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CommentUpdateEvent event) {
        // Only events that name this header comment are applied.
        if (!event.getCommentId().equals(commentId))
            return;
        // Skips events when no reply has been tapped or the index no longer fits the list.
        if (clickedPosition < 0 || clickedPosition >= adapter.getData().size())
            return;
        RxCommentBean bean = (RxCommentBean) adapter.getData().get(clickedPosition);
        bean.setIs_like(event.getComment().getIs_like());
        bean.setReply(event.getComment().getReply());
        bean.setLikes(event.getComment().getLikes());
        bean.setIs_more(event.getComment().getIs_more());
        bean.setComment_list(event.getComment().getComment_list());
        // After the row changes, the header's preview is rebuilt and reposted so screens listening
        // for this comment stay in step.
        adapter.notifyDataSetChanged();
        List<RxCommentBean> preenRxCommentBeen = adapter.getData().size() > 3 ? adapter.getData().subList(0, 3) : adapter.getData();
        comment.setComment_list(preenRxCommentBeen);
        EventBus.getDefault().post(new EventMessages.CommentUpdateEvent(comment, fCommentId));
    }
}
