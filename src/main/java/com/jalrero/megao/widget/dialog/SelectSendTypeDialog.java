/*
 * Shows express and pickup as a radio group. Pickup is checked only when the given type is 2, and
 * express for any other value. On confirm the checked button is reported back as 2 or 1.
 */
package com.jalrero.megao.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalrero.megao.R;

/**
 * 发货方式: express delivery (1) or pickup in person (2), the current one checked. Confirm hands
 * the checked type to the listener, which dismisses; the close mark asks it to close.
 */
public class SelectSendTypeDialog extends DialogFragment {

    private final int sendType;
    private OnSendTypeClickListener listener;

    /**
     * Used when the system recreates the fragment: express is preselected, and no listener is set,
     * so both buttons just dismiss.
     */
    public SelectSendTypeDialog() {
        this(1);
    }

    public SelectSendTypeDialog(int sendType) {
        this.sendType = sendType;
    }

    public SelectSendTypeDialog setOnItemClickListener(OnSendTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_send_type, container, false);
        RadioGroup types = view.findViewById(R.id.rg_send_type);
        // Any type other than 2, such as 0 or 3, checks express.
        types.check(sendType == 2 ? R.id.rb_send_pickup : R.id.rb_send_express);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // Maps to 1 whenever pickup isn't checked, including when no button is checked
                // (-1).
                listener.onConfirm(this, types.getCheckedRadioButtonId() == R.id.rb_send_pickup ? 2 : 1);
            } else {
                dismiss();
            }
        });
        // With a listener set, closing is left to it; the close mark itself only reports.
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose(this);
            } else {
                dismiss();
            }
        });
        return view;
    }

    public interface OnSendTypeClickListener {
        void onConfirm(SelectSendTypeDialog dialog, int sendType);

        void onClose(SelectSendTypeDialog dialog);
    }
}
