/*
 * Builds the zone-grouped shopping cart list: each CartZoneItem is either a zone header (type 1)
 * or a goods row (type 2), and convert dispatches to the matching binder. A header shows the zone
 * title, a discount explanation and an all-select button, and hosts a nested RecyclerView whose
 * GoodsCartItemAdapter lists the zone's goods. Child clicks from that nested adapter pass through
 * onItemChildClick, which turns them into OnFraItemChildClickListener calls carrying the zone's
 * adapter position and the goods index. A goods row shows only the zone's first goods item and
 * picks its separator by whether the next row belongs to another pick card.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ShopCartDataBean.ShopCartItem;
import com.jalrero.megao.entity.cart.ShopCartDataBean.ShopCartZone;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.util.format.AmountFormatter;
import com.jalrero.megao.ui.cart.item.CartZoneItem;
import com.jalrero.megao.widget.span.CenteredImageSpan;

import java.util.ArrayList;
import java.util.List;

public class GoodsCartAdapter extends BaseMultiItemQuickAdapter<CartZoneItem, BaseViewHolder> {

    /**
     * Supplies resources, image loading and layout managers for the nested lists.
     */
    private Context context;

    private boolean showCheckBox;
    /**
     * Receives the zone-level click callbacks; while it is null, onItemChildClick drops every
     * event.
     */
    private OnFraItemChildClickListener fraItemChildClickListener;

    public GoodsCartAdapter(Context context) {
        super(null);
        this.context = context;
        // 1: zone title, 2: zone goods
        addItemType(1, R.layout.item_shop_cart_area_title);
        // convert binds only these two view types.
        addItemType(2, R.layout.item_shop_cart_layout);
    }

    /**
     * Prefixes the content with three spaces and covers the first two with the icon, leaving one
     * space between icon and text. The icon is scaled to 1.2 times its intrinsic size, so a 40x20
     * drawable is drawn at 48x24, with the int cast dropping fractions. The spanned text replaces
     * whatever the title view held.
     */
    private void setGoodsTagSpan(TextView textView, String content, int ImageResId) {
        SpannableString spannableString = new SpannableString("   " + content);
        Drawable drawable = context.getResources().getDrawable(ImageResId);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.2), (int) (drawable.getIntrinsicHeight() * 1.2));//可自动设置图标大小
        //第二个参数为对齐方式
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, 2);
        //将标签替换
        spannableString.setSpan(centeredImageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置图文混排的TextView
        textView.setText(spannableString);
    }

    /**
     * Binds a zone header; a fresh LinearLayoutManager and GoodsCartItemAdapter are created on
     * each bind, so rebinding this row, as addZoneGoods does, rebuilds the nested list from the
     * zone's current goods list.
     */
    private void bindZoneHeader(BaseViewHolder helper, ShopCartZone shopCartFra) {
        String fra_title = shopCartFra.fra_title;
        // Titles longer than 12 characters are cut to their first 12 plus three dots, so a
        // 15-character title shows 12 characters followed by the ellipsis.
        if (fra_title.length() > 12) {
            fra_title = fra_title.substring(0, 12) + "...";
        }

        helper.setText(R.id.tv_area_title, fra_title);

        // A server-provided explanation is used as is; only when it is null or empty is the text
        // composed locally from the zone's threshold and discount.
        if (TextUtils.isEmpty(shopCartFra.fra_explain_text)) {
            bindZoneExplain(helper, shopCartFra);
        } else {
            helper.setText(R.id.tv_explain, shopCartFra.fra_explain_text);
        }

        helper.addOnClickListener(R.id.tv_go_prefecture, R.id.bt_all_check, R.id.tv_explain);
        // The all-select button reflects the zone's own flag, not a count of the selected goods.
        helper.getView(R.id.bt_all_check).setSelected(shopCartFra.allZoneSelected);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        GoodsCartItemAdapter cartItemAdapter = new GoodsCartItemAdapter(shopCartFra.fra_zone_goods_list);
        recyclerView.setAdapter(cartItemAdapter);
        recyclerView.setFocusableInTouchMode(false);

        // The lambda keeps this header's holder, so the callback reads the zone's adapter position
        // when the click happens rather than at bind time.
        cartItemAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(helper, adapter, view, position));
    }

    /**
     * Composes the discount explanation. fra_preferential_price is divided by 100 before
     * formatting, so 500 becomes 5.0; fra_is_overlying equal to 1 selects the repeating wording (a
     * discount for every N items, stackable), and any other value selects the one-time wording (a
     * discount once N items are reached).
     */
    private void bindZoneExplain(BaseViewHolder helper, ShopCartZone shopCartFra) {
        double preferential_price = shopCartFra.fra_preferential_price / 100.0;
        if (shopCartFra.fra_is_overlying == 1) {
            helper.setText(R.id.tv_explain, StringUtils.localize("每满" + shopCartFra.fra_critical_num + "件可减" + AmountFormatter.format(preferential_price) + "元，叠加减免"));
        } else {
            helper.setText(R.id.tv_explain, StringUtils.localize("满" + shopCartFra.fra_critical_num + "件可立减" + AmountFormatter.format(preferential_price) + "元"));
        }
    }

    /**
     * Binds a goods row from the zone's first goods item only, and binds nothing when the zone has
     * no goods. Its child clicks are registered on this adapter directly, so they reach the
     * item-child listener set on this adapter, not onItemChildClick.
     */
    private void bindZoneItem(BaseViewHolder helper, ShopCartZone shopCartFra) {

        ImageView imv_good_type_logo = helper.getView(R.id.imv_good_type_logo);
        ImageView mIvCover = helper.getView(R.id.iv_avater);
        ImageView mIvAct = helper.getView(R.id.iv_activity);
        ImageView mIvNew = helper.getView(R.id.iv_new);
        TextView tv_sell_out = helper.getView(R.id.tv_sell_out);
        TextView tv_price_difference = helper.getView(R.id.tv_price_difference);
        List<ShopCartItem> shopCartItemList = shopCartFra.fra_zone_goods_list;
        if (shopCartItemList != null && shopCartItemList.size() > 0) {
            ShopCartItem shopCartItem = shopCartFra.fra_zone_goods_list.get(0);
            ImageLoader.create(context)
                    .setUrl(shopCartItem.cover)
                    .loadInto(mIvCover);

            // reduction_price is divided by 100 and the label shows only for a positive result:
            // 250 shows the price-drop text followed by 2.5, while 0 or a negative value hides it.
            double difference_price = shopCartItem.reduction_price / 100.0;
            if (difference_price > 0) {
                tv_price_difference.setVisibility(View.VISIBLE);
                tv_price_difference.setText("比加入时降" + difference_price);
            } else {
                tv_price_difference.setVisibility(View.GONE);
            }

            if (shopCartItem.is_sell_out == 1) {
                tv_sell_out.setVisibility(View.VISIBLE);
            } else {
                tv_sell_out.setVisibility(View.GONE);
            }

            // Plain title first; for goods_source 1 or 2 it is then overwritten below with the
            // icon-prefixed version, and other sources keep the plain text.
            if (ObjectUtils.isNotEmpty(shopCartItem.name)) {
                helper.setText(R.id.tv_title, shopCartItem.name);
            } else {
                helper.setText(R.id.tv_title, "");
            }

            switch (shopCartItem.goods_source) {
                case 1:
                    setGoodsTagSpan((TextView) helper.getView(R.id.tv_title), shopCartItem.name, R.mipmap.ic_tax);
                    break;
                case 2:
                    setGoodsTagSpan((TextView) helper.getView(R.id.tv_title), shopCartItem.name, R.mipmap.hk_mail);
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(shopCartItem.activity_logo)) {
                Glide.with(context).load(shopCartItem.activity_logo).into(mIvAct);
                mIvAct.setVisibility(View.VISIBLE);
            } else {
                mIvAct.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopCartItem.new_goods_logo)) {
                Glide.with(context).load(shopCartItem.new_goods_logo).into(mIvNew);
                mIvNew.setVisibility(View.VISIBLE);
            } else {
                mIvNew.setVisibility(View.GONE);
            }
            if (shopCartItem.property != null) {
                helper.setText(R.id.tv_property, shopCartItem.property);
            } else {
                helper.setText(R.id.tv_property, "");
            }
            helper.setText(R.id.tv_price, PriceFormatter.formatRmbPrice(context, shopCartItem.sale_price));
            if (shopCartItem.num >= 0) {
                helper.setText(R.id.tv_num, String.valueOf(shopCartItem.num));
            }

            helper.getView(R.id.iv_checkbox).setSelected(shopCartItem.selected);
            ImageView tv_add_num = helper.getView(R.id.tv_add_num);
            ImageView tv_reduce_num = helper.getView(R.id.tv_reduce_num);

            // Stepper rules: decrement is disabled at a quantity of 1 or less, and increment is
            // enabled only while the quantity is below stock. For num 1 and stock 5, minus is off
            // and plus is on; for num 3 and stock 3, minus is on and plus is off.
            if (shopCartItem.num <= 1) {
                tv_reduce_num.setEnabled(false);
                if (shopCartItem.num < shopCartItem.stock) {
                    tv_add_num.setEnabled(true);
                } else {
                    if (shopCartItem.num >= shopCartItem.stock) {
                        tv_add_num.setEnabled(false);
                    }
                }
            } else if (shopCartItem.num > 1) {
                tv_reduce_num.setEnabled(true);
                if (shopCartItem.num < shopCartItem.stock) {
                    tv_add_num.setEnabled(true);
                } else {
                    if (shopCartItem.num >= shopCartItem.stock) {
                        tv_add_num.setEnabled(false);
                    }
                }
            }

            // setGone takes a visibility flag here: true shows the restriction label with the
            // limit count, and false hides it.
            if (shopCartItem.is_restrict == 1) {
                helper.setText(R.id.tv_restriction, StringUtils.localize("限购" + shopCartItem.restrict_num + "件"));
                helper.setGone(R.id.tv_restriction, true);
            } else {
                helper.setGone(R.id.tv_restriction, false);
            }

            helper.addOnClickListener(R.id.iv_avater)
                    .addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.fl_checkbox)
                    .addOnClickListener(R.id.tv_reduce_num)
                    .addOnClickListener(R.id.tv_add_num)
                    .addOnClickListener(R.id.tv_num)
                    .addOnClickListener(R.id.tv_property);

            // Separator choice: the last row hides indicator. Otherwise, if the next row's zone
            // has a non-null pick_card different from this zone's, indicator_ten is shown in place
            // of indicator; if not, indicator is shown. Pick cards A then B give indicator_ten,
            // while A then A give indicator.
            int Position = helper.getAdapterPosition();
            if (Position == getData().size() - 1) {
                helper.setGone(R.id.indicator, false);
            } else {
                if ((Position + 1 < getData().size())) {
                    ShopCartZone zone_no = getData().get(Position + 1).zone;
                    if (zone_no != null && zone_no.pick_card != null && !zone_no.pick_card.equals(shopCartFra.pick_card)) {
                        helper.setGone(R.id.indicator_ten, true);
                        helper.setGone(R.id.indicator, false);
                    } else {
                        helper.setGone(R.id.indicator_ten, false);
                        helper.setGone(R.id.indicator, true);
                    }

                }
            }

        }
    }

    /**
     * Routes child clicks from a nested GoodsCartItemAdapter to the zone listener. helper is the
     * enclosing header, so helper.getAdapterPosition() gives the zone position and position gives
     * the goods index in the nested list. Avatar, title and container all map to onContentClick.
     */
    private void onItemChildClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.fl_checkbox:
                if (fraItemChildClickListener != null) {
                    fraItemChildClickListener.onCheckboxClick(helper.getAdapterPosition(), position);
                }
                break;
            case R.id.iv_avater:
            case R.id.tv_title:
            case R.id.ll_container:
                if (fraItemChildClickListener != null) {
                    fraItemChildClickListener.onContentClick(helper.getAdapterPosition(), position);
                }
                break;
            case R.id.tv_add_num:
                if (fraItemChildClickListener != null) {
                    fraItemChildClickListener.onAddNumClick(helper.getAdapterPosition(), position);
                }
                break;
            case R.id.tv_reduce_num:
                if (fraItemChildClickListener != null) {
                    fraItemChildClickListener.onReduceNumClick(helper.getAdapterPosition(), position);
                }
                break;
            case R.id.tv_property:   //选择商品规格
                // The spec and quantity cases fetch the goods item from the nested adapter's data
                // after checking the index is below its size, then pass it along; instanceof also
                // rejects a null adapter.
                if (fraItemChildClickListener != null && adapter instanceof GoodsCartItemAdapter) {
                    GoodsCartItemAdapter childAdatper = ((GoodsCartItemAdapter) adapter);
                    if (childAdatper != null && childAdatper.getData() != null) {
                        if (position < childAdatper.getData().size()) {
                            ShopCartItem shopCartItem = childAdatper.getData().get(position);
                            fraItemChildClickListener.onPropertyClick(shopCartItem);
                        }
                    }
                }
                break;
            case R.id.tv_num:  //编辑数量
                if (fraItemChildClickListener != null && adapter instanceof GoodsCartItemAdapter) {
                    GoodsCartItemAdapter childAdatper = ((GoodsCartItemAdapter) adapter);
                    if (childAdatper != null && childAdatper.getData() != null) {
                        if (position < childAdatper.getData().size()) {
                            ShopCartItem shopCartItem = childAdatper.getData().get(position);
                            fraItemChildClickListener.onNumClick(helper.getAdapterPosition(), position, shopCartItem);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Dispatches on view type; rows whose item or zone is null are left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, CartZoneItem cartFraItem) {
        switch (helper.getItemViewType()) {
            case 1:
                if (cartFraItem != null && cartFraItem.zone != null) {
                    bindZoneHeader(helper, cartFraItem.zone);
                }
                break;
            case 2:
                if (cartFraItem != null && cartFraItem.zone != null) {
                    bindZoneItem(helper, cartFraItem.zone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends goods to the zone at parentPosition, creating its list when absent, then rebinds
     * that row so a header rebuilds its nested adapter with the new goods. parentPosition must be
     * a valid data index and shopCartItems must be non-null, since addAll throws on a null
     * collection.
     */
    public void addZoneGoods(int parentPosition, List<ShopCartItem> shopCartItems) {
        ShopCartZone zone = getData().get(parentPosition).zone;
        if (zone.fra_zone_goods_list == null) {
            zone.fra_zone_goods_list = new ArrayList<>();
        }
        zone.fra_zone_goods_list.addAll(shopCartItems);
        notifyItemChanged(parentPosition);
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setFraItemChildClickListener(OnFraItemChildClickListener fraItemChildClickListener) {
        this.fraItemChildClickListener = fraItemChildClickListener;
    }

    /**
     * Callbacks for goods inside a zone: zonePosition is the outer adapter position of the zone
     * header, and goodsPosition is the index within that zone's goods list.
     */
    public interface OnFraItemChildClickListener {

        void onContentClick(int zonePosition, int goodsPosition);

        void onAddNumClick(int zonePosition, int goodsPosition);

        void onReduceNumClick(int zonePosition, int goodsPosition);

        void onCheckboxClick(int zonePosition, int goodsPosition);

        /**
         * 选择商品规格
         */
        void onPropertyClick(ShopCartItem goodsCartItem);

        /**
         * 编辑商品数量
         */
        void onNumClick(int zonePosition, int goodsPosition, ShopCartItem goodsCartItem);
    }
}
