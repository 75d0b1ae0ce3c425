/*
 * Lets the user set an agency sale price in a bottom sheet. showPrices stores the cost price,
 * pre-fills the price field from the agency price, loads preset options into a four-column grid
 * and then shows the dialog. Tapping an option marks only that option as selected and copies its
 * price into the field. Submitting converts the field text back to whole hundredths and rejects
 * anything below the cost price with a toast. Otherwise it closes the dialog and passes the value
 * to the registered listener, so prices enter and leave in hundredths while the field shows them
 * divided by 100.
 */
package com.jalrero.megao.widget.dialog2;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.PriceAdjustItem;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.home.shop.adapter.AgencyPriceAdapter;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.dialog.BottomListDialog;

import java.util.List;

public class AgencyPriceDialog extends BottomListDialog implements View.OnClickListener {


    private String TAG = com.jalrero.megao.widget.dialog2.AgencyPriceDialog.class.getSimpleName();


    private Context context;
    private ViewGroup contentView;
    private RecyclerView recyclerView;
    private AgencyPriceAdapter adapter;
    private EditText priceEdit;
    /**
     * Lowest accepted price. It is compared directly with the submitted value in hundredths, so it
     * is on the same scale as the agencyprice given to showPrices.
     */
    private double costPrice;

    public AgencyPriceDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(contentView = createView(context));
    }

    private ViewGroup createView(Context context){
        if (contentView == null) {
            contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_agency_price_adjust_select_layout, null);
        }

        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this.context,4));
        // The grid gets a fixed height of one fifth of the screen, so longer option lists scroll
        // inside it.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenHeight(MegouApplication.getAppContext()) *
                0.2)));

        adapter = new AgencyPriceAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position);
            }
        });

        priceEdit = contentView.findViewById(R.id.edt_sale_price);
        // at most two decimal places, a leading "." becomes "0."
        priceEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.length() == 0 && source.equals(".")) {
                    return "0.";
                }
                // Once the field holds just "0", only a decimal point may follow, so a second
                // digit such as "5" is dropped.
                if (dest.toString().equals("0") && !source.toString().equals(".")) {
                    return "";
                }
                String dValue = dest.toString();
                // Once a point is present, input is refused when two digits already follow it. For
                // "12.34" the point is at 2 and 2 + 2 = 4 < 5, so nothing more is accepted, while
                // "12.3" (4 < 4 is false) still takes one more character. The check looks only at
                // the current text, not at where the new input goes.
                if (dValue.contains(".")) {
                    int index = dValue.lastIndexOf(".");
                    int length = index + 2;
                    if (length < dValue.length()) {
                        return "";
                    }
                }
                return source;
            }
        }});


        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        contentView.findViewById(R.id.tv_submit).setOnClickListener(this);

        return contentView;
    }

    private void selectItem(int position) {
        if (position < 0 || position > adapter.getData().size()) {
            return;
        }

        // All flags are cleared before the tapped one is set, so at most one option is marked, and
        // setNewData with the same list redraws the grid.
        List<PriceAdjustItem> mData = adapter.getData();
        for (PriceAdjustItem item : mData) {
            item.setSelected(false);
        }

        mData.get(position).setSelected(true);
        adapter.setNewData(mData);

        PriceAdjustItem item = mData.get(position);
        // Option prices are in hundredths, so a price of 1250 fills the field with 12.5 as
        // formatted by PriceFormatter.
        priceEdit.setText(PriceFormatter.formatPrice(item.getPrice() / 100.0));

    }

    @Override
    public void dismiss() {
        super.dismiss();
        priceEdit.clearFocus();
    }

    public void showPrices(List<PriceAdjustItem>  mData, double costprice, double agencyprice) {
        costPrice = costprice;
        // The field is pre-filled before the options are loaded, and no option is marked here
        // beyond what the supplied items already carry.
        priceEdit.setText(PriceFormatter.formatPrice(agencyprice / 100.0));
        adapter.setNewData(mData);
        show();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:

                String s = priceEdit.getText().toString();
                double price = 0;
                try {
                    // Text such as "12.34" becomes 1234. Empty or unparsable text leaves price at
                    // 0, which fails the cost check whenever costPrice is positive.
                    price = Math.round(Double.valueOf(s) * 100);
                } catch (Exception e) {
                }

                if (price < costPrice) {
                    ToastUtils.showShort(StringUtils.localize("设置金额必须大于成本价"));
                    return;
                }

                // Without a listener the dialog stays open and nothing is submitted. With one, the
                // dialog is closed before the listener runs.
                if (submitListener != null) {
                    dismiss();
                    submitListener.onSubmit(price);
                }

                break;
        }
    }


    private AgencyPriceDialog.OnSubmitClickListener submitListener;

    public void setOnSubmitClickListener(AgencyPriceDialog.OnSubmitClickListener mOnSubmitClickListener) {
        submitListener = mOnSubmitClickListener;
    }

    /**
     * Receives the accepted price in hundredths, already rounded to a whole number, as a double.
     */
    public interface OnSubmitClickListener {
        void onSubmit(double price);
    }

}
