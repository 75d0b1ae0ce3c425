/*
 * Shows a bottom dialog holding one wheel of strings and reports the chosen index to a listener on
 * confirm. The list passed to the constructor fills the wheel when the content view is built.
 */
package com.jalrero.megao.ui.mine.store.picker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.qqtheme.framework.widget.WheelView;

import com.jalrero.megao.widget.picker.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerPopup extends BaseBottomDialog {

    private WheelView wheelView;
    private List<String> items;
    private SingleSubmitListener submitListener;

    /**
     * Starts with an empty list, so updateItems is needed to show anything.
     */
    public SinglePickerPopup(Activity a) {
        this(a, new ArrayList<>());
    }

    public SinglePickerPopup(Activity a, List<String> items) {
        super(a);
        this.items = items;
    }

    @NonNull
    @Override
    protected View createContentView() {
        // The wheel is reused when this runs again, and its items are reset to the stored list.
        if (wheelView == null) {
            wheelView = createWheelView();
        }
        wheelView.setItems(items);
        return wheelView;
    }

    /**
     * Does nothing before createContentView has created the wheel, and does not change the stored
     * list.
     */
    public void updateItems(List<String> items) {
        if (wheelView != null) {
            wheelView.setItems(items);
        }
    }

    public void selectIndex(int index) {
        if (wheelView != null) {
            wheelView.setSelectedIndex(index);
        }
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();

        if (null != submitListener) {
            // The index refers to whatever list the wheel holds at that moment.
            submitListener.onSubmit(wheelView.getSelectedIndex());
        }
    }

    public void setOnSubmitListener(SingleSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface SingleSubmitListener {
        void onSubmit(int selectedIndex);
    }
}
