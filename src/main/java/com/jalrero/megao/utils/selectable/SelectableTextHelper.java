package com.jalrero.megao.utils.selectable;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the user select a text view's text: a long press selects it all, shows it in the selected
 * colour and hands it to the listener; scrolling the list that holds the view clears the selection.
 */
public class SelectableTextHelper {

    private final TextView textView;
    private final int selectedColor;
    private OnSelectListener selectListener;
    private BackgroundColorSpan span;

    /** Clears the selection when the list holding the text view scrolls. */
    public final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                clearSelection();
            }
        }
    };

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        selectedColor = builder.selectedColor;
        textView.setOnLongClickListener(v -> {
            select();
            return true;
        });
    }

    public void setSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    private void select() {
        CharSequence text = textView.getText();
        if (text.length() == 0) {
            return;
        }
        Spannable spannable = new SpannableString(text);
        span = new BackgroundColorSpan(selectedColor);
        spannable.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        if (selectListener != null) {
            selectListener.onTextSelected(text.toString());
        }
    }

    private void clearSelection() {
        if (span != null) {
            textView.setText(textView.getText().toString());
            span = null;
        }
    }

    public static class Builder {
        private final TextView textView;
        private int selectedColor;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        /** The handles are not drawn: a long press selects the whole text. */
        public Builder setCursorHandleSizeInDp(float size) {
            return this;
        }

        public Builder setCursorHandleColor(int color) {
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
