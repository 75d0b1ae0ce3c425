/*
 * Chainable view-holder helpers that fill list item views: text that tolerates empty input, images
 * through the shared ImageLoader, prices with a yen prefix or via PriceTextUtils, strike-through
 * text and margins. The inherited setText, setGone and setVisible overrides forward to differently
 * named methods that call the base implementation directly, so the overrides never call back into
 * themselves. Each helper returns this same holder so calls can be chained.
 */
package com.jalrero.megao.base;

import android.graphics.Paint;
import androidx.annotation.IdRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.PriceTextUtils;

public class BaseMegaoViewHolder extends BaseViewHolder {
    @Override
    public BaseViewHolder setGone(int viewId, boolean gone) {
        return setGoneFlag(viewId, gone);
    }

    @Override
    public BaseViewHolder setText(int viewId, int textResId) {
        return setTextRes(viewId, textResId);
    }

    @Override
    public BaseViewHolder setText(int viewId, CharSequence sequence) {
        return setTextSafe(viewId, sequence);
    }

    @Override
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        return setVisibleFlag(viewId, visible);
    }

    public BaseMegaoViewHolder(View view) {
        super(view);
    }

    public BaseMegaoViewHolder setTextRes(int viewId, int textResId) {
        return (BaseMegaoViewHolder)super.setText(viewId, textResId);
    }

    @Override
    public BaseViewHolder setTextColor(int viewId,int color){
        // The cast holds because the base setters return the holder they were called on.
        return (BaseMegaoViewHolder)super.setTextColor(viewId, color);
    }

    public BaseMegaoViewHolder setGoneFlag(int viewId, boolean gone) {
        return (BaseMegaoViewHolder)super.setGone(viewId, gone);
    }

    public BaseMegaoViewHolder setVisibleFlag(int viewId, boolean visible) {
        return (BaseMegaoViewHolder)super.setVisible(viewId, visible);
    }

    public BaseMegaoViewHolder setTextSafe(int viewId, CharSequence sequence) {
        // A null or empty sequence is written as an empty string, so a recycled view is cleared
        // instead of keeping text from its previous item.
        return (BaseMegaoViewHolder)super.setText(viewId, EmptyUtils.isEmpty(sequence) ? "" : sequence);
    }

    public BaseMegaoViewHolder setTextSizeValue(@IdRes int viewId, float size) {
        // The id must name a TextView; setTextSize takes the value in scaled pixels.
        TextView textView = getView(viewId);
        textView.setTextSize(size);
        return this;
    }

    public BaseMegaoViewHolder loadDraweeResized(@IdRes int viewId, String url, int w, int h) {
        SimpleDraweeView simpleDraweeView = getView(viewId);
        ImageLoader.getInstance().load(simpleDraweeView, url, "0", "0", w, h);
        return this;
    }

    /**
     * 加载图片
     */
    public BaseMegaoViewHolder loadImage(@IdRes int viewId, String uri) {
        SimpleDraweeView simpleDraweeView = getView(viewId);
        // The id must name a SimpleDraweeView; loading is handed to the shared ImageLoader
        // instance.
        ImageLoader.getInstance().load(simpleDraweeView, uri);
        return this;
    }

    public BaseMegaoViewHolder loadDraweeWithParams(@IdRes int viewId, String uri, String width, String height) {
        SimpleDraweeView simpleDraweeView = getView(viewId);
        ImageLoader.getInstance().load(simpleDraweeView, uri, width, height);
        return this;
    }

    public BaseMegaoViewHolder loadDraweeResizedWithParams(@IdRes int viewId, String uri, String w, String h, int resizeW, int resizeH) {
        SimpleDraweeView simpleDraweeView = getView(viewId);
        ImageLoader.getInstance().load(simpleDraweeView, uri, w, h, resizeW, resizeH);
        return this;
    }

    public BaseMegaoViewHolder strikeThroughText(@IdRes int viewId) {
        TextView textView = getView(viewId);
        //设置中划线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        return this;
    }

    public BaseMegaoViewHolder setStrikePriceText(@IdRes int viewId, String priceText) {
        TextView textView = getView(viewId);
        //设置中划线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setText("¥ " + priceText);
        return this;
    }

    public BaseMegaoViewHolder setPriceText(@IdRes int viewId, double priceValue) {
        TextView textView = getView(viewId);
        // The double is concatenated as is, so 12.5 shows as "¥ 12.5" and 10 as "¥ 10.0".
        textView.setText("¥ " + priceValue);
        return this;
    }

    public BaseMegaoViewHolder setMargins(@IdRes int viewId, int l, int t, int r, int b) {
        View view = getView(viewId);
        // The view's parent must be a LinearLayout, otherwise this cast throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
        params.setMargins(l, t, r, b);
        // Setting the params again requests a new layout so the changed margins take effect.
        view.setLayoutParams(params);
        return this;
    }

    public BaseMegaoViewHolder setPriceRangeText(int tvId,String start,String end){
        // Formatting for this and the following price helpers is done by PriceTextUtils on the
        // view found by id.
        PriceTextUtils.setRange(getView(tvId),start,end);
        return this;
    }

    public BaseMegaoViewHolder setPriceTextOnly(int tvId,String priceValue){
        PriceTextUtils.setPriceString(getView(tvId), priceValue);
        return this;
    }

    public BaseMegaoViewHolder setFormattedNumber(int tvId,Double priceValue){
        PriceTextUtils.setPrice(getView(tvId), priceValue);
        return this;
    }

    public BaseMegaoViewHolder setFormattedNumberWithSuffix(int tvId,Double priceValue,String suffix){
        PriceTextUtils.setPriceWithSuffix(getView(tvId), priceValue,suffix);
        return this;
    }

}
