/*
 * Fills the explain layout with the title and content given to the constructor, and routes the
 * close mark and the confirm button to two optional listeners. The texts and listeners live only
 * in fields. The no-argument constructor the system uses to recreate the fragment leaves both
 * texts null, which TextView shows as empty, and no listener is set, so both buttons simply
 * dismiss.
 */
package com.jalrero.megao.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalrero.megao.R;

/**
 * 说明弹窗: a title and an explanation, with a close mark and a confirm button. Each button goes
 * to its listener, which decides whether to dismiss; without a listener the button dismisses.
 */
public class ExplainDialog extends DialogFragment {

    private final String title;
    private final String content;
    private ExplainDismissListener dismissListener;
    private OnConfirmListener confirmListener;

    public ExplainDialog() {
        this(null, null);
    }

    public ExplainDialog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Returns this so both setters can be chained on a new dialog before it is shown.
     */
    public ExplainDialog setDismissListener(ExplainDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public ExplainDialog setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_explain, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        // With a listener set, the close mark only reports; the dialog stays open until that
        // listener dismisses it.
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            } else {
                dismiss();
            }
        });
        // Same rule as the close mark, with the confirm listener.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            } else {
                dismiss();
            }
        });
        return view;
    }

    public interface ExplainDismissListener {
        void onDismiss(ExplainDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(ExplainDialog dialog);
    }
}
