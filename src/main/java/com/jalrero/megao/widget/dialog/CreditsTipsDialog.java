/*
 * Shows the points explanation layout. Its only handler, on the confirm button, dismisses the
 * dialog.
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
 * 积分说明 of an order paid partly with points, closed by its button.
 */
public class CreditsTipsDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_credits_tips, container, false);
        // The dialog holds no fields, so a copy the system recreates closes the same way.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        return view;
    }
}
