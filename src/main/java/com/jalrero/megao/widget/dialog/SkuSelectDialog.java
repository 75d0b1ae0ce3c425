/*
 * Builds one row of value buttons per property of the goods and keeps the chosen value id of each
 * property in a slot array. After every tap it re-renders all rows and looks up the matching sku.
 * The constructor preselects the values of the cart line's sku, sets the quantity, then calls
 * render, which reports the match, or null, to the listener each time. Price, stock, chosen names
 * and cover follow that sku; with no match the goods' own sale price shows.
 */
package com.jalrero.megao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

import java.util.Arrays;
import java.util.List;

/**
 * 购物车商品规格选择弹窗: picks one value per property; when every property has a value, the
 * matching sku goes to the listener, and confirm sends the cart line's id with the quantity.
 * Type 2 is the storehouse cart, which shows the warehouse price.
 */
public class SkuSelectDialog extends Dialog {

    private final ApiGoodsDetailsDataBean.Data data;
    private final SkuSelectListener listener;
    private final ShopCartDataBean.ShopCartItem cartItem;
    /**
     * 2 shows each sku's warehouse price; any other value shows its sale price.
     */
    private final int type;
    /** One slot per property, null while that property has no value chosen. */
    private final String[] selectedValueIds;
    private final LinearLayout propertyContainer;
    private final TextView priceTv, stockTv, selectedTv;
    private final EditText numEt;
    private final ImageView coverIv;

    /**
     * showBuyNow and showConfirm only set the two buttons' visibility.
     */
    public SkuSelectDialog(Context context, ApiGoodsDetailsDataBean.Data data, SkuSelectListener listener,
                           boolean showBuyNow, boolean showConfirm, ShopCartDataBean.ShopCartItem cartItem, int type) {
        super(context);
        this.data = data;
        this.listener = listener;
        this.cartItem = cartItem;
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sku_select, null);
        setContentView(view);
        coverIv = view.findViewById(R.id.iv_avater);
        priceTv = view.findViewById(R.id.tv_price);
        stockTv = view.findViewById(R.id.tv_stock);
        selectedTv = view.findViewById(R.id.tv_select_sku);
        numEt = view.findViewById(R.id.et_num);
        propertyContainer = view.findViewById(R.id.ll_property_container);
        view.findViewById(R.id.tv_confirm).setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_to_buy).setVisibility(showBuyNow ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // getNum gives 0 for a field without a number, so minus gives -1 and plus gives 1, and
        // setNum raises both to 1.
        view.findViewById(R.id.tv_reduce_num).setOnClickListener(v -> setNum(getNum() - 1));
        view.findViewById(R.id.tv_add_num).setOnClickListener(v -> setNum(getNum() + 1));
        List<ApiGoodsDetailsDataBean.PropertyItem> properties = data.property;
        // Sized from the property list, so a null list yields no slots, and the preselect loop and
        // render draw no rows.
        selectedValueIds = new String[properties == null ? 0 : properties.size()];
        // The cart line's current sku is preselected.
        String[] current = findSkuById(cartItem == null ? null : cartItem.sku_id);
        for (int i = 0; i < selectedValueIds.length; i++) {
            for (ApiGoodsDetailsDataBean.PropertyValueItem value : properties.get(i).sku_property_value) {
                // A value is chosen when the cart sku's value ids contain it. With no cart line or
                // an unknown sku id, current is null and every slot stays empty.
                if (current != null && Arrays.asList(current).contains(value.sku_property_value_id)) {
                    selectedValueIds[i] = value.sku_property_value_id;
                }
            }
        }
        // A cart quantity of 0 or less starts at 1.
        setNum(cartItem == null ? 1 : Math.max(cartItem.num, 1));
        ImageLoader.create(context).setUrl(data.cover).loadInto(coverIv);
        render();
    }

    /**
     * Searches the skus by id in order. Returns null when the list or the id is null, or when no
     * sku matches.
     */
    private String[] findSkuById(String skuId) {
        if (data.skus != null && skuId != null) {
            for (ApiGoodsDetailsDataBean.SkuItem sku : data.skus) {
                if (skuId.equals(sku.id)) {
                    return sku.value_id_array;
                }
            }
        }
        return null;
    }

    /** The sku whose value ids are exactly the chosen ones, or null while a property is open. */
    ApiGoodsDetailsDataBean.SkuItem getSelectedSku() {
        // Any empty slot means no sku. With no properties the array is empty, so the first sku
        // whose value id array is also empty matches.
        if (data.skus == null || Arrays.asList(selectedValueIds).contains(null)) {
            return null;
        }
        for (ApiGoodsDetailsDataBean.SkuItem sku : data.skus) {
            // Equal length plus containment makes the match ignore order: chosen ids [red, L]
            // match a sku listing [L, red].
            if (sku.value_id_array != null && sku.value_id_array.length == selectedValueIds.length
                    && Arrays.asList(sku.value_id_array).containsAll(Arrays.asList(selectedValueIds))) {
                return sku;
            }
        }
        return null;
    }

    private void render() {
        // Rebuilds every row on each call, so each button's selected state always comes from the
        // slot array.
        propertyContainer.removeAllViews();
        for (int i = 0; i < selectedValueIds.length; i++) {
            ApiGoodsDetailsDataBean.PropertyItem property = data.property.get(i);
            TextView title = new TextView(getContext());
            title.setText(property.sku_property_name);
            propertyContainer.addView(title);
            LinearLayout row = new LinearLayout(getContext());
            for (ApiGoodsDetailsDataBean.PropertyValueItem value : property.sku_property_value) {
                // Copied to an effectively final local so the click lambda can use it.
                final int index = i;
                TextView tv = new TextView(getContext());
                tv.setText(value.sku_property_value_name);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(24, 10, 24, 10);
                tv.setBackgroundResource(R.drawable.uf_sel_value);
                tv.setSelected(value.sku_property_value_id.equals(selectedValueIds[i]));
                tv.setOnClickListener(v -> {
                    // Tapping the chosen value again clears it.
                    selectedValueIds[index] = value.sku_property_value_id.equals(selectedValueIds[index]) ? null : value.sku_property_value_id;
                    render();
                });
                row.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            propertyContainer.addView(row);
        }
        ApiGoodsDetailsDataBean.SkuItem sku = getSelectedSku();
        // Reports on every render, including null while a property is empty, so the listener
        // always holds the current match.
        listener.setSelectedSku(sku);
        // With no match the goods' sale price shows, even for type 2.
        double price = sku == null ? data.sale_price : (type == 2 ? sku.warehouse_price : sku.sale_price);
        priceTv.setText(PriceFormatter.formatRmbSmart(getContext(), price));
        // Example: a matched sku with stock 12 shows 库存12件; with no match the text is cleared.
        stockTv.setText(sku == null ? "" : "库存" + sku.stock + "件");
        selectedTv.setText(sku == null ? "请选择规格" : "已选：" + TextUtils.join(" ", sku.value_name_array));
        // Only a sku with its own image replaces the cover; when the match is lost, the cover is
        // left as it is.
        if (sku != null && !TextUtils.isEmpty(sku.image)) {
            ImageLoader.create(getContext()).setUrl(sku.image).loadInto(coverIv);
        }
    }

    /**
     * Reads the trimmed field. Empty or non-numeric text, or a number beyond the int range, gives
     * 0.
     */
    private int getNum() {
        try {
            return Integer.parseInt(numEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Clamps to at least 1; stock sets no upper limit here.
     */
    private void setNum(int num) {
        numEt.setText(String.valueOf(Math.max(num, 1)));
    }

    private void confirm() {
        // The cart id is null when the dialog was opened without a cart line. A field edited to 0
        // or left empty still sends 1.
        listener.addToCart(cartItem == null ? null : cartItem.id, Math.max(getNum(), 1));
        dismiss();
    }

    public interface SkuSelectListener {
        /** The sku matching the chosen values, or null while a property has none. */
        void setSelectedSku(ApiGoodsDetailsDataBean.SkuItem skuItem);

        /** Confirm: puts the chosen sku into the cart line with this quantity. */
        void addToCart(String cartId, int num);
    }
}
