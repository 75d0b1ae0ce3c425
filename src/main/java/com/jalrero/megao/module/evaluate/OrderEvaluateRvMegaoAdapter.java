/*
 * Binds one order-evaluation row: a rating label, four star bars, a text box, a product image and
 * up to five user-photo slots. convert casts the holder and item, then bindEvaluate reads each
 * value from the bean's per-position lists using the holder's layout position. bindEvaluate calls
 * bindPhotoViews first, which refills the five shared view lists from the current holder; the
 * photo loops index those lists, so that order is needed. Image loads are recorded in the bean's
 * photo-tag entries, which bindEvaluate checks before loading a slot again.
 */
package com.jalrero.megao.module.evaluate;

import android.annotation.SuppressLint;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxEvaluateBean;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.weiget.StarBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderEvaluateRvMegaoAdapter extends BaseMegaoAdapter
{
    /**
     * These five lists are fields shared by every bind; each holds the five slot views of the most
     * recently bound holder, in slot order, so index i in every list refers to the same photo
     * slot.
     */
    List<SimpleDraweeView> photoViews = new ArrayList<SimpleDraweeView>();
    List<SimpleDraweeView> emptyPhotoViews = new ArrayList<SimpleDraweeView>();
    List<ImageButton> deleteButtons = new ArrayList<ImageButton>();
    List<FrameLayout> photoFrames = new ArrayList<FrameLayout>();
    List<TextView> photoTags = new ArrayList<TextView>();

    /**
     * Maps a star rating value to the label shown in tv_overall_evaluate; a rating with no key
     * yields null from get.
     */
    Map<Float, String> scoreLabels;
    public OrderEvaluateRvMegaoAdapter(int layoutResId, @Nullable List<RxEvaluateBean> data, Map<Float, String> map)
    {
        super(layoutResId, data);
        scoreLabels = map;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        BaseMegaoViewHolder h = (BaseMegaoViewHolder) helper;
        bindEvaluate(h, (RxEvaluateBean) item);

    }

    @SuppressLint("WrongConstant")
    protected void bindEvaluate(BaseMegaoViewHolder h, RxEvaluateBean item)
    {
        // The label uses the good rating at this holder's layout position, so every state list in
        // the bean must have an entry at that position. The chained calls register child clicks on
        // the five delete buttons, five photo views, the text box and the four star bars, so the
        // adapter's item-child click listener receives them.
        h.setTextSafe(R.id.tv_overall_evaluate, scoreLabels.get(item.getGoodState().get(h.getLayoutPosition())))
                .addOnClickListener(R.id.btn1)
                .addOnClickListener(R.id.sdv1)
                .addOnClickListener(R.id.btn2)
                .addOnClickListener(R.id.sdv2)
                .addOnClickListener(R.id.btn3)
                .addOnClickListener(R.id.sdv3)
                .addOnClickListener(R.id.btn4)
                .addOnClickListener(R.id.sdv4)
                .addOnClickListener(R.id.btn5)
                .addOnClickListener(R.id.sdv5)
                .addOnClickListener(R.id.et)
                .addOnClickListener(R.id.sbv_good)
                .addOnClickListener(R.id.sbv_character)
                .addOnClickListener(R.id.sbv_match)
                .addOnClickListener(R.id.sbv_comfort);
        bindPhotoViews(h);

        //评分控件
        StarBarView goodStarBar = h.getView(R.id.sbv_good);
        goodStarBar.setStarRating(item.getGoodState().get(h.getLayoutPosition()));


        StarBarView comfortStarBar = h.getView(R.id.sbv_comfort);
        comfortStarBar.setStarRating(item.getComfortState().get(h.getLayoutPosition()));
        StarBarView charStarBar = h.getView(R.id.sbv_character);
        charStarBar.setStarRating(item.getCharacterState().get(h.getLayoutPosition()));
        StarBarView matchStarBar = h.getView(R.id.sbv_match);
        matchStarBar.setStarRating(item.getMatchState().get(h.getLayoutPosition()));


        //文字编辑框
        EditText et = h.getView(R.id.et);
        et.setText(item.getStrEvaluate().get(h.getLayoutPosition()));

        //商品图
        h.loadDraweeResized(R.id.sdv_good, item.getImgUrl(), 68, 68);

        //用户上传的图片
        LinearLayout ll_img = h.getView(R.id.ll_img);
        // The ll_img row is visible only when this position's photo list holds five or more
        // entries; with three entries it is GONE.
        if(item.getPhotoMapList().get(h.getLayoutPosition()).size() < 5)
            ll_img.setVisibility(View.GONE);
        else
            ll_img.setVisibility(View.VISIBLE);
        // Resets every slot: all five frames and count tags start INVISIBLE before the second loop
        // shows the ones in use.
        for(int i = 0; i < photoFrames.size(); i++)
        {
            if(i > 5){
                return;
            }
            photoTags.get(i).setVisibility(View.INVISIBLE);
            photoFrames.get(i).setVisibility(View.INVISIBLE);
        }
        // Walks this position's photo entries, showing slot i's frame first; processing stops at
        // index 5, so at most five slots are touched, and also stops at the first entry whose
        // photoId differs from the layout position, leaving later slots hidden.
        for (int i = 0; i < item.getPhotoMapList().get(h.getLayoutPosition()).size(); i++) {
            if(i >= 5){
                return;
            }
            photoFrames.get(i).setVisibility(View.VISIBLE);
            if(item.getPhotoMapList().get(h.getLayoutPosition()).get(i).getPhotoId() != h.getLayoutPosition()){
                return;
            }

            // A slot with a path shows its delete button; an empty path hides the button and shows
            // the count tag instead.
            if (!StringUtils.isEmpty(item.getPhotoMapList().get(h.getLayoutPosition()).get(i).getPhotoPath()))
                deleteButtons.get(i).setVisibility(View.VISIBLE);
            else {
                deleteButtons.get(i).setVisibility(View.GONE);
                photoTags.get(i).setVisibility(View.VISIBLE);
                // Subtraction runs before concatenation, so a list of three entries gives the text
                // "2 / 5".
                photoTags.get(i).setText(item.getPhotoMapList().get(h.getLayoutPosition()).size() - 1 + " / 5");
            }
            // 仅在尚未记录图片路径时加载图片，并记录已加载的路径
            if (EmptyUtils.isEmpty(item.getPhotoMapTag().get(h.getLayoutPosition()).get(i).getPhotoPath()))
                if (!StringUtils.equalsIgnoreCase(item.getPhotoMapList().get(h.getLayoutPosition()).get(i).getPhotoPath(), item.getPhotoMapTag().get(h.getLayoutPosition()).get(i).getPhotoPath())) {
                    // The load happens only when the tag entry for slot i has an empty path and
                    // the list path differs from it. Copying the path into the tag next means
                    // later binds of this slot skip the load, even if the list path changes.
                    ImageLoader.getInstance().loadImage(photoViews.get(i), item.getPhotoMapList().get(h.getLayoutPosition()).get(i).getPhotoPath(), 400, 400);
                    item.getPhotoMapTag().get(h.getLayoutPosition()).get(i).setPhotoPath(item.getPhotoMapList().get(h.getLayoutPosition()).get(i).getPhotoPath());
                }

            // The placeholder view is shown when the slot's path is empty and hidden otherwise.
            if (StringUtils.isEmpty(item.getPhotoMapList().get(h.getLayoutPosition()).get(i).getPhotoPath()))
                emptyPhotoViews.get(i).setVisibility(View.VISIBLE);
            else
                emptyPhotoViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Clears the shared lists and refills them from h's views in slot order 1 to 5, so views from
     * a previously bound holder are dropped.
     */
    private void bindPhotoViews(BaseMegaoViewHolder h)
    {
        photoViews.clear();
        emptyPhotoViews.clear();
        deleteButtons.clear();
        photoFrames.clear();
        photoTags.clear();


        SimpleDraweeView  sdv1 = h.getView(R.id.sdv1);
        SimpleDraweeView  sdv11 = h.getView(R.id.sdv11);
        ImageButton btn1 = h.getView(R.id.btn1);
        FrameLayout fl1 = h.getView(R.id.fl1);

        SimpleDraweeView  sdv2 = h.getView(R.id.sdv2);
        SimpleDraweeView  sdv22 = h.getView(R.id.sdv22);
        TextView tv_tag1 = h.getView(R.id.tv_tag1);
        ImageButton btn2 = h.getView(R.id.btn2);
        FrameLayout fl2 = h.getView(R.id.fl2);
        TextView tv_tag2 = h.getView(R.id.tv_tag2);

        SimpleDraweeView  sdv3 = h.getView(R.id.sdv3);
        SimpleDraweeView  sdv33 = h.getView(R.id.sdv33);

        ImageButton btn3 = h.getView(R.id.btn3);
        FrameLayout fl3 = h.getView(R.id.fl3);
        TextView tv_tag3 = h.getView(R.id.tv_tag3);

        SimpleDraweeView  sdv4 = h.getView(R.id.sdv4);
        SimpleDraweeView  sdv44 = h.getView(R.id.sdv44);

        ImageButton btn4 = h.getView(R.id.btn4);
        FrameLayout fl4 = h.getView(R.id.fl4);
        TextView tv_tag4 = h.getView(R.id.tv_tag4);

        SimpleDraweeView  sdv5 = h.getView(R.id.sdv5);
        SimpleDraweeView  sdv55 = h.getView(R.id.sdv55);

        ImageButton btn5 = h.getView(R.id.btn5);
        FrameLayout fl5 = h.getView(R.id.fl5);
        TextView tv_tag5 = h.getView(R.id.tv_tag5);

        photoViews.add(sdv1);
        photoViews.add(sdv2);
        photoViews.add(sdv3);
        photoViews.add(sdv4);
        photoViews.add(sdv5);

        emptyPhotoViews.add(sdv11);
        emptyPhotoViews.add(sdv22);
        emptyPhotoViews.add(sdv33);
        emptyPhotoViews.add(sdv44);
        emptyPhotoViews.add(sdv55);

        deleteButtons.add(btn1);
        deleteButtons.add(btn2);
        deleteButtons.add(btn3);
        deleteButtons.add(btn4);
        deleteButtons.add(btn5);

        photoFrames.add(fl1);
        photoFrames.add(fl2);
        photoFrames.add(fl3);
        photoFrames.add(fl4);
        photoFrames.add(fl5);

        photoTags.add(tv_tag1);
        photoTags.add(tv_tag2);
        photoTags.add(tv_tag3);
        photoTags.add(tv_tag4);
        photoTags.add(tv_tag5);
    }



}
