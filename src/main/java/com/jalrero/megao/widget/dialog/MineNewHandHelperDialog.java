/*
 * Inflates the new-user help layout and forwards its close mark and its go-to-help button to a
 * HelperClickListener. Neither button dismisses by itself: the listener receives the dialog and
 * decides.
 */
package com.jalrero.megao.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalrero.megao.R;

/**
 * 新手帮助: shown on the mine tab on a user's first visit; one button closes it, the other leads to
 * the merchant school.
 */
public class MineNewHandHelperDialog extends DialogFragment {
    private HelperClickListener helperListener;

    /**
     * Returns this for chaining. The listener is only a field, so after the system recreates the
     * fragment, or with none set, both buttons do nothing and the dialog stays open.
     */
    public MineNewHandHelperDialog setHelperListener(HelperClickListener helperListener) {
        this.helperListener = helperListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mine_new_hand_helper, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (helperListener != null) helperListener.onClose(this);
        });
        view.findViewById(R.id.tv_go_helper).setOnClickListener(v -> {
            if (helperListener != null) helperListener.onGoHelper(this);
        });
        return view;
    }

    public interface HelperClickListener {
        void onClose(MineNewHandHelperDialog dialog);

        void onGoHelper(MineNewHandHelperDialog dialog);
    }
}
