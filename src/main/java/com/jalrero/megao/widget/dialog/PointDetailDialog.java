/*
 * Fills the pickup-point layout from the item given to the constructor, and closes on confirm.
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
import com.jalrero.megao.entity.order.ApiPointListBean;

/**
 * 自提点详情: the pickup point of an order (name, phone, opening hours, address).
 */
public class PointDetailDialog extends DialogFragment {
    private final ApiPointListBean.ApiPointListItem point;

    /**
     * The system recreates fragments through this constructor, which gives a null point.
     */
    public PointDetailDialog() {
        this(null);
    }

    public PointDetailDialog(ApiPointListBean.ApiPointListItem point) {
        this.point = point;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_point_detail, container, false);
        // Without a point the four fields keep the layout's text. The address field joins
        // province, city, area and address with no separator.
        if (point != null) {
            ((TextView) view.findViewById(R.id.tv_point_name)).setText(point.name);
            ((TextView) view.findViewById(R.id.tv_point_phone)).setText(point.phone);
            ((TextView) view.findViewById(R.id.tv_point_time)).setText(point.business_hours);
            ((TextView) view.findViewById(R.id.tv_point_address)).setText(point.province + point.city + point.area + point.address);
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        return view;
    }
}
