/*
 * Drives a SKU picker in which each attribute becomes a row of value buttons, and choices are
 * checked against the list of available combinations. Binding a row builds its buttons, then three
 * passes run over all bound rows in order. The first resets every button to disabled grey. The
 * second enables values found in combinations that agree with the other rows' choices. The third
 * marks chosen values red with a deselect action. A tap updates the per-row selection array,
 * reports it to the SelectionListener and reruns the same three passes.
 */
package com.jalrero.megao.module.goodDetails;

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
import com.jalrero.megao.weiget.SKUViewGroup;

import java.util.List;

/**
 * Describe: <p>  点击详情页Attr item弹出填充数据adapter adapter >
 */

public class PopwinRvAdapter extends BaseQuickAdapter<RxGoodDetailsBean.GoodsAttrBean, BaseViewHolder> {


    /**
     * Two tags telling SkuClickListener whether a tap selects or deselects; they only need to
     * differ.
     */
    private final int ACTION_SELECT = 0x0100;
    private final int ACTION_DESELECT = 0x0101;

    /**
     * Available combinations: each entry's value list is read by attribute index, so position k
     * must hold the value for data row k.
     */
    List<RxGoodDetailsBean.GoodsAttrSBean> skuAttrs;


    private SimpleArrayMap<Integer, String> selectedIndexMap;

    /**
     * One slot per attribute row holding the chosen value name, or "" when that row has no choice;
     * starting every slot at "" lets equals be called without null checks.
     */
    private String[] selectedValues;

    /**
     * Buttons per row, filled in as rows are bound; rows not yet bound keep a zero-length array,
     * so the refresh passes skip them.
     */
    private TextView[][] valueViews;


    @Override
    protected void convert(BaseViewHolder helper, RxGoodDetailsBean.GoodsAttrBean item) {
        bindAttrItem(helper, item);
    }

    public PopwinRvAdapter(int layoutResId, List<RxGoodDetailsBean.GoodsAttrBean> data, List<RxGoodDetailsBean.GoodsAttrSBean> skuAttrs) {
        super(layoutResId, data);

        this.skuAttrs = skuAttrs;
        selectedIndexMap = new SimpleArrayMap<>();
        valueViews = new TextView[data.size()][0];
        selectedValues = new String[data.size()];

        for (int i = 0; i < data.size(); i++) {
            selectedValues[i] = "";
        }

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    private SelectionListener sl;

    public void setSelectionListener(SelectionListener sl) {
        this.sl = sl;
    }

    private int selectedRow, selectedColumn;

    protected void bindAttrItem(BaseViewHolder helper, RxGoodDetailsBean.GoodsAttrBean item) {

        final TextView tv_ItemName = helper.getView(R.id.tv_ItemName);
        SKUViewGroup skuGroup = helper.getView(R.id.vg_skuItem);

        tv_ItemName.setText(item.getName());
        List<RxGoodDetailsBean.GoodsAttrBean.ValueBean> value = item.getValue();


        final TextView[] valueView = new TextView[value.size()];
        // Clearing first stops a recycled holder from stacking the previous row's buttons on top
        // of the new ones.
        skuGroup.removeAllViews();

        //初始化样式
        for (int i = 0; i < value.size(); i++) {

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 20, 20, 0);

            TextView skuView = new TextView(mContext);
            skuView.setGravity(Gravity.CENTER);

            skuView.setPadding(25, 10, 25, 10);
            skuView.setLayoutParams(lp);

            skuView.setBackgroundResource(R.drawable.text_solide_20_3d3d3d);
            skuView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

            //添加名称
            skuView.setText(value.get(i).getName());

            //sku item模板
            valueView[i] = skuView;
            skuGroup.addView(valueView[i]);

        }

        // Stored by layout position, which must stay below the row count fixed in the constructor;
        // the passes below then refresh every bound row, not only this one.
        valueViews[helper.getLayoutPosition()] = valueView;

        //恢复初始状态
        resetAllOptions();
        //更新
        enableAvailableOptions();
        markSelectedOptions();

    }

    /**
     * 恢复所有按钮为初始状态
     */
    private void resetAllOptions() {
        // Every button is disabled first because the enabling pass only turns buttons on; disabled
        // buttons ignore taps, so listeners left from earlier passes stay inert.
        for (int row = 0; row < valueViews.length; row++) {
            for (int column = 0; column < valueViews[row].length; column++) {
                TextView skuView = valueViews[row][column];
                skuView.setEnabled(false);
                skuView.setFocusable(false);
                skuView.setBackgroundResource(R.drawable.text_solide_20_f5f5f5);
                skuView.setTextColor(ContextCompat.getColor(mContext, R.color.color_AAAAAA));
            }
        }
    }

    /**
     * 执行可用组合计算，并改变按钮可点击状态，注意：sku_attr顺序需保持一致。
     */
    private void enableAvailableOptions() {
        // 所有行
        for (int row = 0; row < valueViews.length; row++) {
            // 遍历选项码表
            for (int i = 0; i < skuAttrs.size(); i++) {
                // A row's own choice is skipped in the conflict check, so other values in that row
                // stay available to switch to. Example: with rows color and size and color "Red"
                // chosen, the size row skips combination (Blue, M) on a conflict at column 0,
                // while (Red, M) lights M. The color row checks nothing, so (Blue, M) still lights
                // Blue.
                List<RxGoodDetailsBean.GoodsAttrSBean.ValueBeanX> sizeBeans = skuAttrs.get(i).getValue();
                // 标记：与已选项是否冲突
                boolean conflicted = false;
                // 遍历已选项
                for (int column = 0; column < selectedValues.length; column++) {

                    // 排除自身对应的那一列已选项
                    if (row != column) {
                        // 未选的列不冲突
                        if (TextUtils.isEmpty(selectedValues[column])) {
                            continue;
                        }

                        // 已选项与该组合不匹配，说明就算点亮，也组合不起来
                        if (!selectedValues[column].equals(sizeBeans.get(column).getValue())) {
                            conflicted = true;
                            break;
                        }
                    }
                }
                if (conflicted) {
                    continue;
                }

                // 点亮所有匹配属性名的选项
                for (int column = 0; column < valueViews[row].length; column++) {
                    TextView tv = valueViews[row][column];
                    String na = tv.getText().toString();
                    if (StringUtils.isEmpty(na)) continue;
                    // 比较并点亮
                    if (sizeBeans.get(row).getValue().equals(na)) {
                        tv.setEnabled(true);
                        tv.setFocusable(true);
                        tv.setBackgroundResource(R.drawable.text_solide_20_f1f1f1f);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3d3d3d));

                        tv.setOnClickListener(new SkuClickListener(ACTION_SELECT, row, column));
                    }
                }
            }
        }
    }

    /**
     * 根据已选属性值,标记被选中的按钮
     */
    private void markSelectedOptions() {
        // 所有行的选项名
        for (int row = 0; row < valueViews.length; row++) {
            // 全部按钮
            for (int column = 0; column < valueViews[row].length; column++) {
                TextView tv = valueViews[row][column];
                String na = tv.getText().toString();
                //匹配存储过的选中数据
                for (int i = 0; i < selectedValues.length; i++) {
                    if (StringUtils.isEmpty(na)) continue;
                    // Text is matched only against the selected value of its own row.
                    if (i == row && selectedValues[i].equals(na)) {
                        // 变红
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                        // Runs after enabling, so a chosen button keeps its enabled state and only
                        // its look and listener change to deselect.
                        tv.setBackgroundResource(R.drawable.text_solide_20_ef4b4b);
                        //点击取消
                        tv.setOnClickListener(new SkuClickListener(ACTION_DESELECT, row, column));
                    }
                }
            }
        }
    }


    /**
     * 按钮点击执行的操作
     */
    class SkuClickListener implements View.OnClickListener {

        private int action;
        private int row;
        private int column;

        public SkuClickListener(int action, int row, int column) {
            this.action = action;
            this.row = row;
            this.column = column;
        }

        @Override
        public void onClick(View v) {
            selectedRow = row;
            selectedColumn = column;
            // The value is read from the button text, so choices are stored as names, matching how
            // the other passes compare them.
            final String na = valueViews[row][column].getText().toString();
            switch (action) {
                // 选择新条目
                case ACTION_SELECT:
                    selectedIndexMap.put(row, column + "");
                    selectedValues[row] = na;
                    // sl is called without a null check, so setSelectionListener must run before
                    // any button can be tapped; the array passed is the live selection field
                    // itself.
                    sl.onSelected(selectedValues);

                    break;
                case ACTION_DESELECT:
                    selectedIndexMap.put(row, "");
                    for (int i = 0; i < selectedValues.length; i++) {
                        // Clears the selected slot of the clicked row.
                        if (i == row && selectedValues[i].equals(na)) {
                            selectedValues[i] = "";
                            break;
                        }
                    }
                    sl.onUnselected(selectedValues);


                    break;
            }
            //重新刷新
            resetAllOptions();
            // Refreshes all rows in the same reset, enable, mark order as bindAttrItem, so the new
            // choice shows at once.
            enableAvailableOptions();
            markSelectedOptions();

        }
    }
}
