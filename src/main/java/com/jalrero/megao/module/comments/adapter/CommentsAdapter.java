/*
 * Binds comment rows for one of two layouts fixed when the adapter is built: convert casts each
 * item and convertByType dispatches on viewType to convertNormal or convertReply. Both first hide
 * every nested-reply view, then reveal only as many as the bean's comment_list fills. This matters
 * because rows are recycled and would otherwise keep an earlier item's replies. Reply mode builds
 * its text as HTML, so user-supplied names and content pass through escape first.
 */
package com.jalrero.megao.module.comments.adapter;

import androidx.annotation.LayoutRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxCommentBean;
import com.jalrero.megao.utils.ImageLoader2;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_REPLY = 1;


    /**
     * Set once in the constructor; a value other than TYPE_NORMAL or TYPE_REPLY makes
     * convertByType bind nothing.
     */
    private int viewType;


    public CommentsAdapter( @LayoutRes int layoutResId, int viewType) {
        super(layoutResId);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be an RxCommentBean; any other type fails the cast with
        // ClassCastException.
        convertByType(helper, (RxCommentBean) item);
    }

    protected void convertByType(BaseViewHolder helper, RxCommentBean bean) {

        switch (viewType) {
            case TYPE_NORMAL:  //普通评论
                convertNormal(helper, bean);
                break;
            case TYPE_REPLY: //回复
                convertReply(helper, bean);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a top-level comment and at most two nested replies, each with avatar, name, time,
     * text, like count and like icon; is_like 0 shows the normal icon and any other value the
     * pressed one.
     */
    private void convertNormal(BaseViewHolder helper, RxCommentBean bean) {
        SimpleDraweeView sdv = helper.getView(R.id.sdv_head);
        ImageLoader2.getInstance().loadImage(sdv, bean.getUser_pic());
        helper.setText(R.id.tv_name, bean.getUser_name());
        helper.setText(R.id.tv_time, bean.getAdd_time());
        helper.setText(R.id.tv_content, bean.getContent());
        helper.setText(R.id.tv_like, String.valueOf(bean.getLikes()));

        if (bean.getIs_like() == 0) {
            helper.setImageResource(R.id.img_like, R.mipmap.ic_like_normal);
        } else {
            helper.setImageResource(R.id.img_like, R.mipmap.ic_like_press);
        }
        helper.setText(R.id.tv_reply, "回复(" + bean.getReply() + ")");

        // Hide both reply slots and the more marker before binding, since a recycled row may still
        // show them from a previous item.
        helper.setGone(R.id.ll_child1_container, false);
        helper.setGone(R.id.ll_child2_container, false);
        helper.setGone(R.id.tv_more, false);

        List<RxCommentBean> childList = bean.getComment_list();
        // A null or empty comment_list leaves only the top-level comment visible.
        if (EmptyUtils.isEmpty(childList))
            return;

        if (childList.size() > 0) {
            helper.setGone(R.id.ll_child1_container, true);

            RxCommentBean child = bean.getComment_list().get(0);
            SimpleDraweeView sdvChild = helper.getView(R.id.sdv_child1_head);
            ImageLoader2.getInstance().loadImage(sdvChild, child.getUser_pic());
            helper.setText(R.id.tv_child1_name, child.getUser_name());
            helper.setText(R.id.tv_child1_time, child.getAdd_time());
            helper.setText(R.id.tv_child1_content, child.getContent());
            helper.setText(R.id.tv_child1_like, String.valueOf(child.getLikes()));
            helper.setText(R.id.tv_child1_reply, "回复(" + child.getReply() + ")");

            if (child.getIs_like() == 0) {
                helper.setImageResource(R.id.img_child1_like, R.mipmap.ic_like_normal);
            } else {
                helper.setImageResource(R.id.img_child1_like, R.mipmap.ic_like_press);
            }

        }

        if (childList.size() > 1) {
            helper.setGone(R.id.ll_child2_container, true);

            RxCommentBean child = bean.getComment_list().get(1);
            SimpleDraweeView sdvChild = helper.getView(R.id.sdv_child2_head);
            ImageLoader2.getInstance().loadImage(sdvChild, child.getUser_pic());
            helper.setText(R.id.tv_child2_name, child.getUser_name());
            helper.setText(R.id.tv_child2_time, child.getAdd_time());
            helper.setText(R.id.tv_child2_content, child.getContent());
            helper.setText(R.id.tv_child2_like, String.valueOf(child.getLikes()));
            helper.setText(R.id.tv_child2_reply, "回复(" + child.getReply() + ")");

            if (child.getIs_like() == 0) {
                helper.setImageResource(R.id.img_child2_like, R.mipmap.ic_like_normal);
            } else {
                helper.setImageResource(R.id.img_child2_like, R.mipmap.ic_like_press);
            }
        }

        // Only two replies have slots, so a third one is signalled instead: with three or more
        // replies both slots fill and tv_more appears, with exactly two it stays hidden.
        if (childList.size() > 2) {
            helper.setGone(R.id.tv_more, true);
        }
    }

    /**
     * Fills a reply row whose text reads as a reply to replier_name, then lists up to three of its
     * own replies as single HTML lines.
     */
    private void convertReply(BaseViewHolder helper, RxCommentBean bean) {
        SimpleDraweeView sdv = helper.getView(R.id.sdv_head);
        ImageLoader2.getInstance().loadImage(sdv, bean.getUser_pic());
        helper.setText(R.id.tv_name, bean.getUser_name());
        helper.setText(R.id.tv_like, String.valueOf(bean.getLikes()));
        helper.setText(R.id.tv_reply, "回复(" + bean.getReply() + ")");
        helper.setText(R.id.tv_time, bean.getAdd_time());
        helper.setText(R.id.tv_content, bean.getContent());

        // Replaces the plain text set just above; the @name is wrapped in a blue font tag, and
        // both inserted strings are escaped so markup inside them shows as text instead of being
        // parsed by Html.fromHtml.
        helper.setText(R.id.tv_content, Html.fromHtml("回复 <font color='#2a9df6'>@" + escape(bean.getReplier_name()) + "</font> " + escape(bean.getContent())));

        if (bean.getIs_like() == 0) {
            helper.setImageResource(R.id.img_like, R.mipmap.ic_like_normal);
        } else {
            helper.setImageResource(R.id.img_like, R.mipmap.ic_like_press);
        }

        // Reset the container, all three lines and the more marker for the same recycling reason
        // as in convertNormal.
        helper.setGone(R.id.ll_child_container, false);
        helper.setGone(R.id.tv_child1_content, false);
        helper.setGone(R.id.tv_child2_content, false);
        helper.setGone(R.id.tv_child3_content, false);
        helper.setGone(R.id.tv_more, false);
        List<RxCommentBean> childList = bean.getComment_list();
        if (EmptyUtils.isEmpty(childList)) {
            helper.getView(R.id.ll_child_container).setVisibility(View.GONE);
            return;
        } else {
            helper.getView(R.id.ll_child_container).setVisibility(View.VISIBLE);
        }
        if (childList.size() > 0) {
            helper.setGone(R.id.tv_child1_content, true);

            RxCommentBean child = bean.getComment_list().get(0);
            // For user_name "A", replier_name "B" and content "ok", this shows A 回复 @B ok with @B
            // in blue.
            helper.setText(R.id.tv_child1_content, Html.fromHtml(escape(child.getUser_name()) + " 回复 <font color='#2a9df6'>@" + escape(child.getReplier_name()) + "</font> " + escape(child.getContent())));
        }

        if (childList.size() > 1) {
            helper.setGone(R.id.tv_child2_content, true);

            RxCommentBean child = bean.getComment_list().get(1);
            helper.setText(R.id.tv_child2_content, Html.fromHtml(escape(child.getUser_name()) + " 回复 <font color='#2a9df6'>@" + escape(child.getReplier_name()) + "</font> " + escape(child.getContent())));
        }
        if (childList.size() > 2) {
            helper.setGone(R.id.tv_child3_content, true);

            RxCommentBean child = bean.getComment_list().get(2);
            helper.setText(R.id.tv_child3_content, Html.fromHtml(escape(child.getUser_name()) + " 回复 <font color='#2a9df6'>@" + escape(child.getReplier_name()) + "</font> " + escape(child.getContent())));
        }

        // Unlike convertNormal, the more marker follows the bean's is_more flag rather than the
        // list length, so a fourth reply alone does not show it.
        if (bean.getIs_more() == 1) {
            helper.setGone(R.id.tv_more, true);
        }
    }

    /**
     * String.valueOf turns null into the text "null", so a missing field shows that word rather
     * than throwing; htmlEncode then escapes characters such as <, > and & for HTML.
     */
    private static String escape(String s) {
        return TextUtils.htmlEncode(String.valueOf(s));
    }
}
