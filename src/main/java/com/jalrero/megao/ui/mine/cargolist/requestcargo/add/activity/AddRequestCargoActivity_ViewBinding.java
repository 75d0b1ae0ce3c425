/*
 * Connects AddRequestCargoActivity to its layout. Each bound field is looked up by id and cast to
 * its declared type, and both the confirm and explain buttons are routed to onClickView. unbind
 * reverses this by nulling every field and detaching the two click listeners, and it may run only
 * once.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AddRequestCargoActivity_ViewBinding implements Unbinder {
    private AddRequestCargoActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View confirmView;
    private View explainView;

    @UiThread
    public AddRequestCargoActivity_ViewBinding(AddRequestCargoActivity target) {
        // Without a given root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRequestCargoActivity_ViewBinding(final AddRequestCargoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, if an id is missing from the
        // layout or has another view type, so these ids and the layout must stay in step.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
        target.titleGoodsImgTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'titleGoodsImgTv'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.imageNumTv = Utils.findRequiredViewAsType(source, R.id.tv_iamage_num, "field 'imageNumTv'", TextView.class);
        target.titleGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'titleGoodsNameTv'", TextView.class);
        target.titleBrandTv = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'titleBrandTv'", TextView.class);
        target.titleSpecTv = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'titleSpecTv'", TextView.class);
        target.titleNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'titleNumTv'", TextView.class);
        target.titlePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'titlePriceTv'", TextView.class);
        target.goodsNameEt = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'goodsNameEt'", EditText.class);
        target.brandEt = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'brandEt'", EditText.class);
        target.goodsSepcificationEt = Utils.findRequiredViewAsType(source, R.id.et_goods_sepcification, "field 'goodsSepcificationEt'", EditText.class);
        target.goodsNumberEt = Utils.findRequiredViewAsType(source, R.id.et_goods_number, "field 'goodsNumberEt'", EditText.class);
        target.priceEt = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'priceEt'", EditText.class);
        target.goodsCodeEt = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'goodsCodeEt'", EditText.class);
        target.goodsLinkEt = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'goodsLinkEt'", EditText.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEt'", EditText.class);
        target.remarkSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_remark_size, "field 'remarkSizeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickView'");
        confirmView = view;
        // DebouncingOnClickListener blocks further clicks within the same frame, so a quick double
        // tap on confirm runs onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share onClickView, which tells them apart by view id.
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onClickView'");
        explainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRequestCargoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second call hits the check above and throws.
        this.target = null;

        target.topBar = null;
        target.titleGoodsImgTv = null;
        target.recyclerview = null;
        target.imageNumTv = null;
        target.titleGoodsNameTv = null;
        target.titleBrandTv = null;
        target.titleSpecTv = null;
        target.titleNumTv = null;
        target.titlePriceTv = null;
        target.goodsNameEt = null;
        target.brandEt = null;
        target.goodsSepcificationEt = null;
        target.goodsNumberEt = null;
        target.priceEt = null;
        target.goodsCodeEt = null;
        target.goodsLinkEt = null;
        target.remarkEt = null;
        target.remarkSizeTv = null;

        // Detaching the listeners drops their references to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        explainView.setOnClickListener(null);
        explainView = null;
    }
}
