/*
 * Builds a plain list dialog from two arguments the caller must put in the bundle: the serialized
 * parcel list under "expressList" and a start position under "index". The rows wrap around from
 * that position, so each parcel appears exactly once.
 */
package com.jalrero.megao.module.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jalrero.megao.bean.rx.RxExpressBean;
import com.jalrero.megao.bean.rx.RxMineExpressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's parcels ("expressList") with the one the banner showed ("index") first.
 */
public class LogisticsDialog extends DialogFragment {

    public static LogisticsDialog newInstance() {
        return new LogisticsDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RxMineExpressListBean bean = (RxMineExpressListBean) getArguments().getSerializable("expressList");
        List<RxExpressBean> list = bean.getExpressList();
        int index = getArguments().getInt("index");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The list is rotated. With 4 parcels and index 2 the rows show parcels 2, 3, 0, 1. An
            // empty list makes no rows, so the modulo never runs.
            RxExpressBean express = list.get((index + i) % list.size());
            // Each row has three lines: the goods name, then the status and description, then the
            // time.
            rows.add(express.getGoods_name() + "\n" + express.getEx_status() + " " + express.getEx_content() + "\n" + express.getEx_time());
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(rows.toArray(new String[0]), null)
                .create();
    }
}
