// Stand-in for com.vit.vmui's bottom sheet list (library not served), written from its callers: a
// dialog at the bottom of the screen with an optional title, one row per item and a cancel row.
// BottomListBuilder rows carry a tag string; Builder is the share sheet, whose rows are tagged
// with their text and which can show the sharer's card above them.
package com.vit.vmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends Dialog {

    public BottomListDialog(Context context) {
        super(context);
    }

    private static class Item {
        final int icon;
        final CharSequence text;
        final String tag;

        Item(int icon, CharSequence text, String tag) {
            this.icon = icon;
            this.text = text;
            this.tag = tag;
        }
    }

    /** Lays out the sheet; a row tap calls onRow with the row's view and position. */
    private static BottomListDialog build(Context context, CharSequence title, CharSequence info, List<Item> items,
                                          CharSequence cancelText, RowListener onRow) {
        final BottomListDialog dialog = new BottomListDialog(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            root.addView(row(context, title, 0, pad, Color.GRAY));
        }
        if (info != null) {
            root.addView(row(context, info, 0, pad, Color.DKGRAY));
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            Item item = items.get(i);
            final TextView row = row(context, item.text, item.icon, pad, Color.BLACK);
            row.setTag(item.tag);
            row.setOnClickListener(v -> {
                if (onRow != null) {
                    onRow.onRow(dialog, row, position);
                }
            });
            root.addView(row);
        }
        TextView cancel = row(context, cancelText == null ? "取消" : cancelText, 0, pad, Color.GRAY);
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView row(Context context, CharSequence text, int icon, int pad, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        if (icon != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        return view;
    }

    private interface RowListener {
        void onRow(BottomListDialog dialog, View itemView, int position);
    }

    /** A list of rows, each with a tag that the click listener receives. */
    public static class BottomListBuilder {

        public interface OnSheetItemClickListener {
            void onClick(BottomListDialog dialog, View itemView, int position, String tag);
        }

        public interface OnItemClickListener {
            void onItemClick(BottomListDialog dialog, View itemView, int position, String tag);
        }

        private final Context context;
        private final List<Item> items = new ArrayList<>();
        private CharSequence title;
        private CharSequence cancelText;
        private OnSheetItemClickListener sheetListener;
        private OnItemClickListener itemListener;

        public BottomListBuilder(Context context) {
            this.context = context;
        }

        public BottomListBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public BottomListBuilder addItem(CharSequence text, String tag) {
            items.add(new Item(0, text, tag));
            return this;
        }

        public BottomListBuilder addItem(int icon, CharSequence text, int tag) {
            items.add(new Item(icon, text, String.valueOf(tag)));
            return this;
        }

        public BottomListBuilder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public BottomListBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.sheetListener = listener;
            return this;
        }

        public BottomListBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.itemListener = listener;
            return this;
        }

        public BottomListDialog build() {
            return BottomListDialog.build(context, title, null, items, cancelText, (dialog, itemView, position) -> {
                String tag = items.get(position).tag;
                if (sheetListener != null) {
                    sheetListener.onClick(dialog, itemView, position, tag);
                }
                if (itemListener != null) {
                    itemListener.onItemClick(dialog, itemView, position, tag);
                }
            });
        }
    }

    /** The share sheet: rows tagged with their text, and the sharer's card above them. */
    public static class Builder {

        public interface OnItemClickListener {
            void onClick(BottomListDialog dialog, View itemView);
        }

        private final Context context;
        private final List<Item> items = new ArrayList<>();
        private CharSequence cancelText;
        private CharSequence info;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(int icon, CharSequence text, int tag) {
            items.add(new Item(icon, text, text.toString()));
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** Shows who shares (name and invitation code) and what, above the rows. */
        public Builder setShareInfo(boolean show, String thumbPath, String name, String invitationCode,
                                    String photoPath, String description) {
            info = show ? (name == null ? "" : name) + (invitationCode == null ? "" : "  " + invitationCode) + "\n" + (description == null ? "" : description) : null;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomListDialog build() {
            return BottomListDialog.build(context, null, info, items, cancelText, (dialog, itemView, position) -> {
                if (listener != null) {
                    listener.onClick(dialog, itemView);
                }
            });
        }
    }
}
