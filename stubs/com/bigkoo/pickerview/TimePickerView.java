// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves. Written from the callers.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date/time picker in a dialog: one wheel for each field its type turns on (year, month, day, hours, minutes,
 * seconds), kept within the range; confirming tells the listener the chosen date and the view it was shown for.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private AlertDialog mDialog;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        show(null);
    }

    public void show(final View v) {
        final Calendar date = (Calendar) (mBuilder.date != null ? mBuilder.date : Calendar.getInstance()).clone();
        clamp(date);
        Context context = mBuilder.context;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final List<NumberPicker> pickers = new ArrayList<>();
        final List<Integer> fields = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) {
            if (mBuilder.type[i]) {
                NumberPicker picker = new NumberPicker(context);
                picker.setWrapSelectorWheel(false);
                pickers.add(picker);
                fields.add(FIELDS[i]);
                row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pickers.size(); i++) {
                    NumberPicker picker = pickers.get(i);
                    int field = fields.get(i);
                    int offset = field == Calendar.MONTH ? 1 : 0;
                    if (field == Calendar.YEAR) {
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        // With no range set, the year wheel spans a hundred years either side of
                        // the current year here, whereas the library's default years run from 1900
                        // to 2100.
                        picker.setMinValue(mBuilder.startDate != null ? mBuilder.startDate.get(Calendar.YEAR) : year - 100);
                        picker.setMaxValue(mBuilder.endDate != null ? mBuilder.endDate.get(Calendar.YEAR) : year + 100);
                    } else {
                        picker.setMinValue(date.getActualMinimum(field) + offset);
                        picker.setMaxValue(date.getActualMaximum(field) + offset);
                    }
                    picker.setValue(date.get(field) + offset);
                }
            }
        };
        refresh.run();
        for (int i = 0; i < pickers.size(); i++) {
            final int field = fields.get(i);
            pickers.get(i).setOnValueChangedListener((picker, oldVal, newVal) -> {
                date.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clamp(date);
                refresh.run();
            });
        }
        // A system dialog of number pickers here, whereas the library draws its own wheel views in
        // a panel.
        mDialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(mBuilder.cancelText, null)
                .setPositiveButton(mBuilder.submitText, (dialog, which) -> {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onTimeSelect(date.getTime(), v);
                    }
                })
                .create();
        mDialog.show();
    }

    private void clamp(Calendar date) {
        if (mBuilder.startDate != null && date.before(mBuilder.startDate)) {
            date.setTimeInMillis(mBuilder.startDate.getTimeInMillis());
        }
        if (mBuilder.endDate != null && date.after(mBuilder.endDate)) {
            date.setTimeInMillis(mBuilder.endDate.getTimeInMillis());
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String cancelText = "Cancel";
        private String submitText = "OK";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Labels are ignored here; the library shows them beside its wheels.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /**
         * Ignored here; the library colours the divider lines of its wheels with it.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /**
         * Ignored here; the library sets the text size of its wheels from it.
         */
        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * Ignored here; the library shows its panel inside the given view group.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
