/*
 * Builds the SKU picker: one row per attribute, each row filled with value chips made in code,
 * whose states follow the allowed entries in goodsAttrs. textViews holds the chips of every bound
 * row by row and chip index, and selections holds the chosen text per row, with an empty string
 * meaning none. Each bind and each click reruns three passes in order: disableAll greys every
 * chip, updateEnabledState re-enables the values still reachable from the other rows' choices, and
 * highlightSelected marks the chosen ones. Clicks report the selections array through
 * SkuSelectionListener.
 */
package com.jalrero.megao.module.gooddetails.adapter;

import androidx.core.content.ContextCompat;
import androidx.collection.SimpleArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodDetailsBean;
import com.jalrero.megao.module.gooddetails.SkuSelectionListener;
import com.jalrero.megao.weiget.SKUViewGroup;

import java.util.List;

public class PopwinRvAdapter extends BaseQuickAdapter {
    /**
     * Each entry holds one value per attribute row, read by row index, and a chip is enabled only
     * if some entry fits it.
     */
    List<RxGoodDetailsBean.GoodsAttrSBean> goodsAttrs;
    /**
     * Rows start empty and are filled by bindAttr at the holder's layout position, so the passes
     * below touch only rows already bound.
     */
    private TextView[][] textViews;// textView保存二维数组
    private String[] selections; // textView被选中的值

    /**
     * The row count is fixed here from data.size(), so data must not be null, and rows added later
     * have no slot in textViews or selections. Every selection starts as an empty string so the
     * equals and isEmpty checks never see null.
     */
    public PopwinRvAdapter(int layoutResId, List<RxGoodDetailsBean.GoodsAttrBean> data, List<RxGoodDetailsBean.GoodsAttrSBean> goodsAttrs) {
        super(layoutResId, data);
        this.goodsAttrs = goodsAttrs;
        selectedValues = new SimpleArrayMap<>();
        textViews = new TextView[data.size()][0];
        selections = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            selections[i] = "";
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Must be set before any chip is clicked, since onClick calls it without a check.
     */
    private SkuSelectionListener skuListener;

    public void setSkuListener(SkuSelectionListener skuListener) {
        this.skuListener = skuListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object o) {
        RxGoodDetailsBean.GoodsAttrBean bean = (RxGoodDetailsBean.GoodsAttrBean) o;
        bindAttr(viewHolder, bean);
    }

    protected void bindAttr(BaseViewHolder viewHolder, RxGoodDetailsBean.GoodsAttrBean bean) {
        TextView skuItemTitle = (TextView) viewHolder.getView(R.id.tv_ItemName);
        SKUViewGroup skuViewGroup = (SKUViewGroup) viewHolder.getView(R.id.vg_skuItem);

        skuItemTitle.setText(bean.getName());

        List<RxGoodDetailsBean.GoodsAttrBean.ValueBean> valueBeans = bean.getValue();

        int valItemsSize = valueBeans.size();
        TextView[] valItems = new TextView[valItemsSize];

        // Clears chips left by a recycled holder before the new ones are added.
        skuViewGroup.removeAllViews();
        for (int i = 0; i < valueBeans.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 20, 20, 0); // 左上右下
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(25, 10, 25, 10);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(R.drawable.text_solide_20_3d3d3d); // 正常状态
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            textView.setText(valueBeans.get(i).getName());
            valItems[i] = textView;
            skuViewGroup.addView(valItems[i]);
        }
        // Replaces any chips stored earlier for this position, so textViews points at the views
        // now on screen.
        textViews[viewHolder.getLayoutPosition()] = valItems;
        disableAll();
        updateEnabledState();
        highlightSelected();
    }

    private SimpleArrayMap<Integer, String> selectedValues;
    private int selectedGroup; // 所点击组的位置
    private int selectedPosition; // 所点击的位置

    final private int selectAction = 0x100;
    final private int deselectAction = 0x101;

    /**
     * 遍历我们的二维数组, 各禁用所有的Item
     */
    private void disableAll() {
        // Listeners stay attached, and setEnabled(false) is what stops disabled chips from taking
        // taps.
        for (int i = 0; i < textViews.length; ++i) {
            for (int j = 0; j < textViews[i].length; ++j) {
                TextView btn = textViews[i][j];
                btn.setEnabled(false);
                btn.setFocusable(false);
                btn.setBackgroundResource(R.drawable.text_solide_20_f5f5f5);
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_AAAAAA)); // 禁止后字体颜色
            }
        }
    }

    /**
     * 遍历所有的Item,并依次改变其状态
     */
    private void updateEnabledState() {
        // A chip in row i is enabled when some goodsAttrs entry agrees with every chosen value in
        // the other rows and has the chip's text at index i. Example: rows Color and Size, entries
        // [Red,S] and [Blue,M], Color=Red chosen. For Size, [Blue,M] fails on row 0 and is
        // skipped, so only S is enabled. For Color, Size is empty and ignored, so Red and Blue
        // both stay enabled.
        for (int i = 0; i < textViews.length; ++i) {
            for (int c = 0; c < goodsAttrs.size(); c++) {
                List<RxGoodDetailsBean.GoodsAttrSBean.ValueBeanX> valueBeanXES = goodsAttrs.get(c).getValue(); // 有可能几种属性规格
                boolean skip = false; // 如果一行有被选中的同一行是禁止的Item
                // 遍历选中的Item
                for (int p = 0; p < selections.length; ++p) {
                    // 针对外层, 外层的循环是行序号(i), 要检测是否循环到了存Button的那一行
                    if (i == p || TextUtils.isEmpty(selections[p])) {
                        continue;
                    }
                    if (!selections[p].equals(valueBeanXES.get(p).getValue())) {
                        skip = true;
                        break;
                    }
                }

                if (skip) continue;

                // 遍历每个Item, 同一行有被选中的话 它就是false
                for (int j = 0; j < textViews[i].length; ++j) {
                    TextView btn = textViews[i][j];
                    String btnText = btn.getText().toString();
                    // Any exception while comparing is swallowed, and the chip keeps the disabled
                    // look from disableAll.
                    try {
                        if (StringUtils.isEmpty(btnText)) {
                            continue;
                        }
                        if (valueBeanXES.get(i).getValue().equals(btnText)) {
                            btn.setEnabled(true);
                            btn.setFocusable(true);
                            btn.setBackgroundResource(R.drawable.text_solide_20_f1f1f1f); // 正常状态
                            btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_3d3d3d));

                            // Reachable chips get a select listener, and highlightSelected later
                            // swaps it for a deselect listener on the chosen chip.
                            btn.setOnClickListener(new SkuValueClickListener(selectAction, i, j));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Click handler bound to one chip by row and index. Its action decides whether the tap chooses
     * or clears that row's value.
     */
    class SkuValueClickListener implements View.OnClickListener {
        private int action;
        private int group;
        private int position;

        public SkuValueClickListener(int action, int group, int position) {
            this.action = action;
            this.group = group;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectedGroup = group;
            selectedPosition = position;
            String btnText = textViews[group][position].getText().toString();
            switch (action) {
                case selectAction:
                    selectedValues.put(group, position + "");
                    selections[group] = btnText;
                    // The listener receives this adapter's own selections array, which later taps
                    // keep changing.
                    skuListener.onSpecSelected(selections);
                    break;
                case deselectAction:
                    selectedValues.put(group, "");
                    // Only the tapped row's selection is cleared, and only when it equals this
                    // text.
                    for (int i = 0; i < selections.length; ++i) {
                        if (i == group && selections[i].equals(btnText)) {
                            selections[i] = "";
                            break;
                        }
                    }
                    skuListener.onSpecPreview(selections);
                    break;
            }
            // disableAll must run first so stale enabled states are wiped. highlightSelected must
            // run last so updateEnabledState cannot overwrite its colours and deselect listener.
            disableAll();          //step1 备选
            updateEnabledState();  //step2
            highlightSelected();   //step3
        }
    }

    /**
     * 遍历所有的Item,并依次改变其状态
     */
    private void highlightSelected() {
        // Highlighting matches by text within the same row, so a chip whose text equals its own
        // row's selection is shown as selected.
        for (int i = 0; i < textViews.length; ++i) {
            // Only k equal to i can match, so the inner loop is a single check against the chip's
            // own row. An empty selection never equals a non-empty chip text, so rows with no
            // choice stay as they are.
            for (int j = 0; j < textViews[i].length; ++j) {
                TextView btn = textViews[i][j];
                String item = btn.getText().toString();
                for (int k = 0; k < selections.length; ++k) {
                    if (StringUtils.isEmpty(item)) {
                        continue;
                    }
                    if (k == i && selections[k].equals(item)) {
                        btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                        btn.setBackgroundResource(R.drawable.text_solide_20_ef4b4b); // 选中状态
                        btn.setOnClickListener(new SkuValueClickListener(deselectAction, i, j));
                    }
                }
            }
        }
    }
}
