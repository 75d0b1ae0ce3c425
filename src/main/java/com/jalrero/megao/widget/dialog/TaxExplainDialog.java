package com.jalrero.megao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrero.megao.R;

/**
 * 税费说明 of a client order: the tax withheld from the shop's profit and its rate.
 */
public class TaxExplainDialog extends Dialog {

    public TaxExplainDialog(Context context, String tax, String rate) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_tax_explain, null);
        ((TextView) view.findViewById(R.id.tv_tax)).setText(context.getString(R.string.mine_tax_explain, tax, rate));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
