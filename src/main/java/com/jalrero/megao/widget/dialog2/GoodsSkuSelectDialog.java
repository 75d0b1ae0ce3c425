/*
 * Lets the user choose a goods SKU and a quantity in a bottom sheet. On construction it indexes
 * every SKU twice. One index keeps accumulated stock and a compensation flag per combination of
 * value ids and is used to disable property values that lead to no stock; the other keeps the SKU
 * itself per full value-id list and is used to resolve the current selection. Each tap on a
 * property value toggles it, recomputes the enabled values, resolves the SKU, reports it to the
 * callback and redraws image, price, stock and the selection summary, resetting the quantity to 1.
 * The plus and minus buttons and a watcher on the quantity field keep the quantity within stock
 * and purchase limits, and the action buttons pass it to the callback.
 */
package com.jalrero.megao.widget.dialog2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.utils.SkuCombinationUtils;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.home.shop.adapter.GoodsPropertyAdapter;
import com.vit.vmui.widget.dialog.BottomListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 商品规格选择弹窗
 */
public class GoodsSkuSelectDialog extends BottomListDialog implements GoodsPropertyAdapter.OnPropertyValueSelectListener, View.OnClickListener {

    private String TAG = GoodsSkuSelectDialog.class.getSimpleName();

    /**
     * Keys are the toString of a list of value ids, such as "[11, 21]". Each value packs a stock
     * count and a compensation flag, read back with SkuCombinationUtils.getCount and hasFlag.
     */
    private Map<String, Integer> stockMap = new HashMap<>();
    /**
     * Keyed the same way, but only by each SKU's full value-id list in the order the SKU gives it.
     * Unlike stockMap, updateSkus does not clear it.
     */
    private Map<String, ApiGoodsDetailsBean.SkuItem> skuMap = new HashMap<>();


    private Context context;

    private SkuSelectCallback callback;

    private ViewGroup contentView;
    private ImageView imageView;
    private TextView priceText, storeText, selectedText;
    private RecyclerView propertyRecycler;
    private GoodsPropertyAdapter propertyAdapter;
    private ImageView addNumButton;
    private ImageView reduceNumButton;

    private EditText numEdit;

    private ApiGoodsDetailsBean.Data data;
    private List<ApiGoodsDetailsBean.PropertyItem> properties;
    /**
     * Has one slot per property, in property order, holding the chosen value id or null. Lookup
     * keys are built from the non-null slots in this order.
     */
    private String[] selectedValueIds;

    /**
     * Stock of the selected SKU, or of the goods when none is selected, as last set by
     * updateDisplay.
     */
    private int maxStock;
    /**
     * Drops to 0 while the quantity field does not hold a number.
     */
    private int quantity = 1;
    private ApiGoodsDetailsBean.SkuItem selectedSku;

    private int startShootingNum;
    /**
     * A value of 0 means no limit, which is also what it stays at when restrict_num is null or
     * type is 2.
     */
    private int restrictNum; //限购数量
    /**
     * With value 2 the labels and prices switch to the warehouse variant, and the caption shows a
     * starting quantity instead of a purchase limit.
     */
    private int type;

    public GoodsSkuSelectDialog(Context context, ApiGoodsDetailsBean.Data mGoodsItem, SkuSelectCallback callback,boolean mIsShowBuyNow , boolean mIsShowBomConfirm, int mType) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.data = mGoodsItem;
        this.type = mType;

        // createView reads type and data, so both are assigned first. updateSkus then builds the
        // maps and selection slots that updateEnabledStates and the auto-selection below rely on.
        setContentView(contentView = createView(context , mIsShowBuyNow , mIsShowBomConfirm));

        updateSkus(mGoodsItem);
        updateEnabledStates();
        propertyAdapter.setNewData(properties);
        //如果某个属性规格值只有一个，则自动选中该值
        for(int i = 0; i < properties.size(); i++){
            List<ApiGoodsDetailsBean.PropertyValueItem> mSkuProperty = properties.get(i).getSku_property_value();
            if (mSkuProperty.size() == 1) {
                // Each auto-selection runs the full selection path, including
                // callback.onSkuChanged, while the dialog is still being constructed.
                onPropertyValueSelected(i, mSkuProperty.get(0));
            }

        }
        // Shows the auto-selected SKU, or the goods-level image, price and stock when none is
        // selected, and resets the quantity to 1, after the auto-selection has run.
        updateDisplay(selectedSku);
    }

    /*
     * 更新SKU列表，并计算SKU可购状态
     * */
    private void updateSkus(ApiGoodsDetailsBean.Data item) {
        if (item == null) {
            return;
        }

        stockMap.clear();

        data = item;

        properties = item.getProperty();
        //已选规格数据置空
        selectedValueIds = new String[properties.size()];
        List<ApiGoodsDetailsBean.SkuItem> skus = data.getSkus();
        for (ApiGoodsDetailsBean.SkuItem sku : skus) {
            String[] valueIds = sku.getValue_id_array();
            // Each list that SkuCombinationUtils.combinations returns for this SKU's value ids
            // becomes a stockMap key.
            List<List<String>> combinations = SkuCombinationUtils.combinations(valueIds);

            int stockAndFlag = sku.getStock();
            boolean enableMachCompensate = sku.getErp_status() == 1;

            for (List<String> combination : combinations) {
                String key = combination.toString();
                int oldStockAndFlag = 0;
                if (stockMap.containsKey(key)) {
                    oldStockAndFlag = stockMap.get(key);
                }

                int oldStock = SkuCombinationUtils.getCount(oldStockAndFlag);
                boolean oldFlag = SkuCombinationUtils.hasFlag(oldStockAndFlag);

                // The raw SKU stock is added to the count already stored for the key, and
                // computeStock re-encodes it with the flag ORed with the earlier one. A flag once
                // set on a key therefore stays set, and stock accumulates across SKUs that share a
                // key.
                int newStock = stockAndFlag + oldStock;
                newStock = SkuCombinationUtils.computeStock(newStock, enableMachCompensate || oldFlag);

                stockMap.put(key, newStock);
            }

            List<String> keys = new ArrayList<>();
            for (int i = 0; i < valueIds.length; i++) {
                keys.add(valueIds[i]);
            }

            // A selection resolves to this SKU only when the SKU lists its value ids in property
            // order, because onSelectionChanged builds its key in that order.
            skuMap.put(keys.toString(), sku);
        }

    }


    /*
     * 更新数量按钮状态
     * */
    private void updateButtonState() {
        if (quantity > 1) {
            reduceNumButton.setEnabled(true);
        } else {
            reduceNumButton.setEnabled(false);
        }


        // With maxStock 0 the plus button stays disabled whatever the quantity, unless the
        // selected SKU has erp_status 1, which lifts the stock cap.
        if (quantity >= maxStock && (selectedSku == null || selectedSku.getErp_status() != 1)) {
            addNumButton.setEnabled(false);
        } else {
            addNumButton.setEnabled(true);
        }



    }

    /*
     * 更新已选中属性规格并刷新显示
     * */
    private void onSelectionChanged() {
        //把selectedValueIds加工成计算用的key
        String[] selectedIds = selectedValueIds.clone();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i] != null) {
                keys.add(selectedIds[i]);
            }
        }

        // Unselected properties are skipped. With two properties and only the first chosen, the
        // key is for example "[11]", which finds a SKU only if one has that single value id.
        String key = keys.toString();
        if (skuMap.containsKey(key)) {
            selectedSku = skuMap.get(key);
        } else {
            selectedSku = null;
        }

        // The callback hears every change, including null when the selection is incomplete or
        // matches no SKU.
        if (callback != null) {
            callback.onSkuChanged(selectedSku);
        }


        // updateDisplay also resets the quantity to 1 on every selection change.
        updateDisplay(selectedSku);
    }


    private ViewGroup createView(Context context, boolean mIsShowBuyNow , boolean mIsShowBomConfirm) {
        //创建view和初始化
        if (contentView == null) {
            contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_goods_sku_select_layout, null);
        }

        imageView = (ImageView) contentView.findViewById(R.id.iv_avater);

        priceText = (TextView) contentView.findViewById(R.id.tv_price);
        storeText = (TextView) contentView.findViewById(R.id.tv_store);
        selectedText = (TextView) contentView.findViewById(R.id.tv_select_sku);

        propertyRecycler = (RecyclerView) contentView.findViewById(R.id.rcy_property);
        numEdit = (EditText) contentView.findViewById(R.id.et_num);

        propertyRecycler.setLayoutManager(new LinearLayoutManager(context));
        propertyRecycler.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));

        propertyAdapter = new GoodsPropertyAdapter(this);
        propertyRecycler.setAdapter(propertyAdapter);

        addNumButton = (ImageView) contentView.findViewById(R.id.tv_add_num);
        addNumButton.setOnClickListener(this);
        reduceNumButton = (ImageView) contentView.findViewById(R.id.tv_reduce_num);
        reduceNumButton.setOnClickListener(this);
        // Minus starts disabled because the quantity starts at 1.
        reduceNumButton.setEnabled(false);

        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        TextView joinCart = contentView.findViewById(R.id.tv_join_cart);
        TextView buyNow = contentView.findViewById(R.id.tv_to_buy);

        if (type == 2) {
            joinCart.setText(StringUtils.localize("加入建仓购物车"));
            buyNow.setText(StringUtils.localize("立即建仓"));
        }

        // Either the cart and buy-now pair or the single confirm button is shown and wired.
        // Buy-now can also be hidden through mIsShowBuyNow.
        if (!mIsShowBomConfirm){
            contentView.findViewById(R.id.ll_bom_oparate).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.bt_confirm).setVisibility(View.GONE);

            buyNow .setOnClickListener(this);
            buyNow.setVisibility(mIsShowBuyNow ? View.VISIBLE : View.GONE);

            joinCart.setOnClickListener(this);
        }else{
            contentView.findViewById(R.id.ll_bom_oparate).setVisibility(View.GONE);

            View addBtn = contentView.findViewById(R.id.bt_confirm);
            addBtn.setVisibility(View.VISIBLE);
            addBtn.setOnClickListener(this);

        }

        TextView restriction = contentView.findViewById(R.id.tv_restriction);
        // type 2 shows the starting quantity. Other types parse the purchase limit from a string;
        // a null restrict_num leaves restrictNum at 0, and a non-positive one leaves the caption
        // unchanged.
        if (type == 2) {
            startShootingNum = data.getStart_shooting_num();
            restriction.setText(StringUtils.localize("购买数量 (" + startShootingNum +"件起拍)"));
        } else {
            if (data.getRestrict_num() != null) {
                restrictNum = Integer.parseInt(data.getRestrict_num());
                if (restrictNum > 0) {
                    restriction.setText(StringUtils.localize("购买数量 (限购" + restrictNum +"件)"));
                }
            } else {
                restriction.setText(StringUtils.localize("购买数量"));
            }

        }

        // This watcher is registered before the constructor's updateDisplay runs, so every setText
        // on the field, including the resets there, passes through it.
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is the selected SKU's stock, else the goods stock. A limit of 0 or
                // less is not enforced, nor is a selected SKU's stock when its erp_status is 1.
                int stock = data.getStock();
                if (selectedSku!=null){
                    stock = selectedSku.getStock();
                }
                try {
                    // Empty or non-numeric text makes parseInt throw, and the catch sets quantity
                    // to 0 without rewriting the text.
                    int n = Integer.parseInt(numEdit.getText().toString());
                    // The setText here runs this watcher again, and the rewritten value is then in
                    // range, so the second pass only stores it. For example, stock 5 and input 8
                    // give "5" and quantity 5, while input 0 gives "1".
                    if (n > stock && stock > 0 && (selectedSku == null || selectedSku.getErp_status() != 1)){
                        n = stock;
                        numEdit.setText(String.valueOf(n));
                        numEdit.setSelection(numEdit.length());
                    }else if (n < 1){
                        n = 1;
                        numEdit.setText(String.valueOf(n));
                        numEdit.setSelection(numEdit.length());
                    }
                    quantity = n;
                    updateButtonState();
                } catch (Exception e){
                    quantity = 0;
                    updateButtonState();
                }

            }
        });



        return contentView;
    }

    //更新属性规格可用状态
    private void updateEnabledStates() {
        // Returns early until updateSkus has built the selection slots.
        if (selectedValueIds == null || properties == null) {
            return;
        }

        int propertyCount = properties.size();
        // Each value is tried as if it replaced the current choice in its own property while the
        // other choices stay, and stockMap is asked about that combination. With red chosen for
        // color and no size chosen, size M is checked as "[red, M]" and color blue as "[blue]".
        for (int y = 0; y < propertyCount; y++) {
            for (ApiGoodsDetailsBean.PropertyValueItem item : properties.get(y).getSku_property_value()) {
                String[] ids = selectedValueIds.clone();
                ids[y] = item.getSku_property_value_id();

                List<String> keys = new ArrayList<>();
                for (String s : ids) {
                    if (s != null) {
                        keys.add(s);
                    }
                }

                String key = keys.toString();

                int stockAndFlag = 0;
                int stock = 0;
                boolean enableModMatchCompensate = false;

                boolean enabled = false;

                if (stockMap.containsKey(key)) {
                    stockAndFlag = stockMap.get(key);
                    stock = SkuCombinationUtils.getCount(stockAndFlag);
                    enableModMatchCompensate = SkuCombinationUtils.hasFlag(stockAndFlag);
                }
                // A value is enabled when its combination has stock or carries the compensation
                // flag, and a key missing from stockMap disables it.
                if (stock > 0 || enableModMatchCompensate) {
                    enabled = true;
                }
                item.setEnable(enabled);

            }
        }
    }


    //更新显示状态
    private void updateDisplay(ApiGoodsDetailsBean.SkuItem mSelectedSKUItem) {

        //如果没有选中的sku直接显示商品默认的数据
        if (mSelectedSKUItem != null) {
            ImageLoader.create(context).setUrl(mSelectedSKUItem.getImage()).loadInto(imageView);

            // type 2 shows the warehouse price, and other types show the sale price.
            if (type == 2) {
                priceText.setText(PriceFormatter.formatRmbPrice(context,mSelectedSKUItem.getWarehouse_price()));
            } else {
                priceText.setText(PriceFormatter.formatRmbPrice(context,mSelectedSKUItem.getSale_price()));
            }

            storeText.setText(StringUtils.localize("库存" + mSelectedSKUItem.getStock() + "件（现货*" + mSelectedSKUItem.getNow_stock() + "，可采购 *" + mSelectedSKUItem.getSupply_stock() + "）"));
            // This only enables plus; disabling is left to updateButtonState, which runs when the
            // quantity text is reset at the end of this method. maxStock is set before that reset,
            // so the watcher checks against the new stock.
            if (mSelectedSKUItem.getStock() > 1){
                addNumButton.setEnabled(true);
            }
            maxStock = mSelectedSKUItem.getStock();

        } else {
            ImageLoader.create(context).setUrl(data.getCover()).loadInto(imageView);

            if (type == 2) {
                double min = data.getMin_warehouse_price();
                double max = data.getMax_warehouse_price();

                String s = PriceFormatter.formatRmbPrice(context, min);
                // A range is shown only when the minimum and maximum warehouse prices differ, as
                // two formatted prices joined by "-".
                if (max != min) {
                    s += "-" + PriceFormatter.formatRmbPrice(context, max);
                }

                priceText.setText(s);

            } else {
                String s = PriceFormatter.formatRmbPrice(context, data.getSale_price());
                priceText.setText(s);
            }


            storeText.setText(StringUtils.localize("库存" + data.getStock() + "件（现货*" + data.getTotal_now_stock() + "，可采购 *" + data.getTotal_supply_stock() + "）"));
            if (data.getStock() > 1){
                addNumButton.setEnabled(true);
            }
            maxStock = data.getStock();
        }

        //更新属性规格名称

        StringBuilder selectedBuilder = new StringBuilder();
        StringBuilder unselectedBuilder = new StringBuilder();
        // Unselected properties add their names and selected ones add their value names. The
        // prompt lists the missing properties while any remain, and the chosen values appear only
        // once every property has a choice.
        for (int k = 0; k < selectedValueIds.length; k++) {
            if (selectedValueIds[k] == null) {
                unselectedBuilder
                        .append(" ")
                        .append(properties.get(k).getSku_property_name());
            } else {
                List<ApiGoodsDetailsBean.PropertyValueItem> skuPropertyValue = properties.get(k).getSku_property_value();
                for (ApiGoodsDetailsBean.PropertyValueItem skuPropertyValueItem : skuPropertyValue) {
                    if (skuPropertyValueItem.getSku_property_value_id().equals(selectedValueIds[k])) {
                        selectedBuilder.append(" ").append(skuPropertyValueItem.getSku_property_value_name());
                    }
                }
            }
        }

        if (unselectedBuilder.length() > 0) {
            selectedText.setText(StringUtils.localize("请选择：" + unselectedBuilder.toString()));
        } else {
            selectedText.setText(StringUtils.localize("已选：" + selectedBuilder.toString()));
        }

        // Every display update restarts at quantity 1. This setText goes through the quantity
        // watcher, which applies the stock cap and refreshes both buttons.
        quantity = 1;
        numEdit.setText(String.valueOf(quantity));
        numEdit.setSelection(numEdit.length());

    }

    @Override
    public void onPropertyValueSelected(int propertyPosition, ApiGoodsDetailsBean.PropertyValueItem valueItem) {
        boolean selected = false;

        List<ApiGoodsDetailsBean.PropertyValueItem> property = properties.get(propertyPosition).getSku_property_value();

        for (int i = 0; i < property.size(); i++) {
            ApiGoodsDetailsBean.PropertyValueItem item = property.get(i);

            // Tapping the value that is already selected clears it, so a second tap deselects it.
            if (item.isSelected() && item.getSku_property_value_id().equals(valueItem.getSku_property_value_id())) {
                selected = true;
                item.setSelected(false);
                selectedValueIds[propertyPosition] = null;
                break;
            }

            // Any other selected value in this property is cleared, so each property keeps at most
            // one choice.
            if (item.isSelected()) {
                item.setSelected(false);
                selectedValueIds[propertyPosition] = null;
            }
        }

        if (!selected) {
            valueItem.setSelected(true);
            selectedValueIds[propertyPosition] = valueItem.getSku_property_value_id();
        }

        // Enabled states depend on the new slots, so they are recomputed before the adapter
        // redraws. onSelectionChanged then resolves the SKU.
        updateEnabledStates();

        propertyAdapter.notifyDataSetChanged();

        onSelectionChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cart and confirm both report the current quantity, which can be 0 while the field is
            // empty. Neither needs a complete selection.
            case R.id.tv_join_cart:
            case R.id.bt_confirm:
                if (callback != null) {
                    callback.onAddToCartClick(quantity);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_to_buy:
                if (callback != null) {
                    callback.onBuyNowClick(quantity);
                }
                break;
            case R.id.tv_add_num:
                // Plus and minus both need a resolved SKU.
                if (selectedSku == null) {
                    ToastUtils.showShort(StringUtils.localize("请选择完整规格"));
                    return;
                }

                // erp_status 1 removes the stock cap, but a positive restrictNum still applies and
                // shows a toast instead of stepping. For example, restrictNum 3 at quantity 3
                // shows the limit message.
                int maxCount = maxStock;
                if (selectedSku.getErp_status() == 1) {
                    maxCount = Integer.MAX_VALUE;
                }

                if (quantity + 1 <= maxCount) {
                    if (restrictNum > 0 && (quantity + 1 > restrictNum)) {
                        Toast.makeText(context,"限购" + restrictNum + "件", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        quantity = quantity + 1;
                        numEdit.setText(String.valueOf(quantity));
                        numEdit.setSelection(numEdit.length());
                    }
                }
                // Runs even when the step was refused at the stock cap, so plus ends up disabled
                // there.
                updateButtonState();
                break;
            case R.id.tv_reduce_num:
                if (selectedSku == null) {
                    ToastUtils.showShort(StringUtils.localize("请选择完整规格"));
                    return;
                }

                if (quantity > 1) {
                    quantity = quantity - 1;
                    numEdit.setText(String.valueOf(quantity));
                    numEdit.setSelection(numEdit.length());
                }

                updateButtonState();
                break;

        }
    }


    /**
     * onSkuChanged receives null for an incomplete or unmatched selection. The click methods
     * receive the quantity as currently held, which can be 0.
     */
    public interface SkuSelectCallback {

        void onDialogDismissed();

        void onSkuChanged(ApiGoodsDetailsBean.SkuItem skuItem);

        void onAddToCartClick(int quantity);

        void onBuyNowClick(int quantity);

    }



}
