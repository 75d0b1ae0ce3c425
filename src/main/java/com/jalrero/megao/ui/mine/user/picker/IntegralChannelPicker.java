/*
 * Bottom dialog that shows integral channels in a single WheelView and reports the index the user
 * picked. The wheel is built lazily when the base dialog asks for its content view; it is filled
 * from the list passed to the constructor. setChannels and setSelectedIndex act only on a wheel
 * that already exists, and the submit handler passes the wheel's selected index to the registered
 * listener.
 */
package com.jalrero.megao.ui.mine.user.picker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.qqtheme.framework.widget.WheelView;

import com.jalrero.megao.entity.vipintegral.ApiIntegralChannelListBean;
import com.jalrero.megao.widget.picker.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class IntegralChannelPicker extends BaseBottomDialog {
    private WheelView wheelView;
    private List<ApiIntegralChannelListBean.Data> channels;
    private OnSubmitListener submitListener;

    public IntegralChannelPicker(Activity activity) {
        // Starts with an empty channel list.
        this(activity, new ArrayList());
    }

    public IntegralChannelPicker(Activity activity, List<ApiIntegralChannelListBean.Data> channels) {
        super(activity);
        this.channels = channels;
    }

    @NonNull
    @Override
    protected View createContentView() {
        // Later calls reuse the same wheel and only refill it from the stored channel list.
        if (wheelView == null) {
            wheelView = createWheelView();
        }

        wheelView.setItems(channels);

        return wheelView;
    }

    public void setChannels(List<ApiIntegralChannelListBean.Data> datas) {
        // Before the content view exists this call does nothing, and the stored list is not
        // updated either.
        if (wheelView != null) {
            wheelView.setItems(datas);
        }
    }

    public void setSelectedIndex(int i) {
        if (wheelView != null) {
            wheelView.setSelectedIndex(i);
        }
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        if (submitListener != null) {
            submitListener.onSubmit(wheelView.getSelectedIndex());
        }
    }

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Receives the position of the chosen entry in the list shown on the wheel.
     */
    public interface OnSubmitListener {
        void onSubmit(int index);
    }
}
