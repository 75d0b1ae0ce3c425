package com.jalrero.megao.widget.dialog.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalrero.megao.R;

/**
 * 修改数量弹窗: a quantity field with a stepper limited to 1..stock. Confirm hands the typed
 * number to the listener as it is (0 when the field holds no number); the caller checks it.
 */
public class ModifySkuNumberDialog extends DialogFragment {

    private int num;
    private final int stock;
    private NumberChangeListener listener;
    private EditText numEt;

    public ModifySkuNumberDialog() {
        this(0, 0);
    }

    public ModifySkuNumberDialog(int num, int stock) {
        this.num = num;
        this.stock = stock;
    }

    public ModifySkuNumberDialog setNumberChangeListener(NumberChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system, the dialog has lost its number, stock and listener, which
        // only the cart can give, so it closes; the cart lists the number as it stands.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_modify_sku_number, container, false);
        numEt = view.findViewById(R.id.et_num);
        numEt.setText(String.valueOf(num));
        view.findViewById(R.id.tv_reduce_num).setOnClickListener(v -> step(-1));
        view.findViewById(R.id.tv_add_num).setOnClickListener(v -> step(1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel(this);
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) listener.onConfirm(this, readNum());
        });
        return view;
    }

    private int readNum() {
        try {
            return Integer.parseInt(numEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void step(int delta) {
        int next = readNum() + delta;
        // The stepper stays within 1 and the stock (no upper limit when the stock is unknown).
        if (next >= 1 && (stock <= 0 || next <= stock)) {
            numEt.setText(String.valueOf(next));
        }
    }

    public interface NumberChangeListener {
        void onCancel(ModifySkuNumberDialog dialog);

        void onConfirm(ModifySkuNumberDialog dialog, int num);
    }
}
