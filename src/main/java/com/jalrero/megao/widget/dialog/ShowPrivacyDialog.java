/*
 * A centred confirm/cancel dialog that the user cannot cancel, whose message gets one clickable
 * link over the first 《…》 span. Text comes from the Builder, through the private constructor, or
 * from the chaining setters. onCreateView applies those values once, on first inflation. Setters
 * called afterwards write straight to the views. Taps on the link, confirm and cancel go to the
 * OnActionClickListener, and the dialog does not dismiss itself.
 */
package com.jalrero.megao.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalrero.megao.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ShowPrivacyDialog extends DialogFragment {

	/**
	 * Stored values that onCreateView applies when it first builds the views.
	 */
	private String title;
	private String message;
	private String confirmHint;
	private String cancelHint;

	/**
	 * Never cleared, so once set, onCreateView skips inflating and wiring and returns this view.
	 */
	private View rootView;
	private OnActionClickListener listener;

	private TextView titleTv;
	private TextView privacyTv;
	private TextView confirmTv;
	private TextView cancelTv;


	public ShowPrivacyDialog setOnActionClickListener(OnActionClickListener onActionClickListener){
		this.listener = onActionClickListener;
		return this;
	}

	/**
	 * These setters store the value for onCreateView and also write to the views once they have
	 * been assigned there.
	 */
	public ShowPrivacyDialog setRightHint(CharSequence rightHint){
		// Once the view exists, even empty text is written, unlike onCreateView, which applies
		// only non-empty hints.
		this.cancelHint = rightHint == null ? null : rightHint.toString();
		if(cancelTv != null){
			cancelTv.setText(rightHint);
		}
		return this;
	}

	public ShowPrivacyDialog setTitle(CharSequence title){
		this.title = title == null ? null : title.toString();
		// An empty title leaves the view alone, so the layout's own visibility and text stay.
		if(titleTv != null && !TextUtils.isEmpty(title)){
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(title);
		}
		return this;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparent);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null){
			rootView = inflater.inflate(R.layout.dialog_show_confirm_cancel, container, false);
			titleTv = rootView.findViewById(R.id.tv_title);
			privacyTv = rootView.findViewById(R.id.tv_privacy);
			confirmTv = rootView.findViewById(R.id.tv_confirm);
			cancelTv = rootView.findViewById(R.id.tv_cancel);

			// Falls back to the text set in the layout when no message was given.
			final CharSequence privacyStr = TextUtils.isEmpty(message) ? privacyTv.getText() : message;
			final String privacyString = privacyStr.toString();
			// Example: for "Ok 《A》", 《 is at index 3 and 》 at 5, so end is 6 and the span [3,6)
			// covers "《A》" including both brackets. Only the first pair gets a link.
			final int start = privacyString.indexOf("《");
			final int end = privacyString.indexOf("》") + 1;
			final SpannableString spannableString = new SpannableString(privacyStr);
			final LinkClickableSpan span = new LinkClickableSpan(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						listener.onPrivacyLinkClick();
					}
				}
			});
			// If 《 is missing, start is -1; if 》 is missing, end is 0. Either case, or 》 appearing
			// before 《, leaves the text without a link.
			if(start >= 0 && end > start){
				spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			privacyTv.setText(spannableString);
			// LinkMovementMethod is needed for the span to receive taps. The transparent highlight
			// hides the pressed-state colour.
			privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
			privacyTv.setHighlightColor(Color.TRANSPARENT);

			// Builder title and hints replace the layout text only when non-empty.
			setTitle(title);
			if(!TextUtils.isEmpty(confirmHint)){
				confirmTv.setText(confirmHint);
			}
			if(!TextUtils.isEmpty(cancelHint)){
				cancelTv.setText(cancelHint);
			}

			// These listeners only forward the tap; the dialog stays open until the listener
			// closes it.
			confirmTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						listener.onConfirm(ShowPrivacyDialog.this);
					}
				}
			});

			cancelTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						listener.onCancel(ShowPrivacyDialog.this);
					}
				}
			});


		}

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();

		Dialog dialog = getDialog();
		// getDialog can return null, for example when the fragment is not shown as a dialog, so
		// window setup is skipped then.
		if(dialog == null) return;

		final Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// 265dp is converted to pixels. The height is left as the window already has it.
		params.width = DensityUtil.dp2px(265.0F);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		// Back presses and outside touches are ignored, so leaving depends on how the listener
		// handles confirm or cancel.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}

	public ShowPrivacyDialog setLeftHint(CharSequence leftHint){
		this.confirmHint = leftHint == null ? null : leftHint.toString();
		if(confirmTv != null){
			confirmTv.setText(leftHint);
		}
		return this;
	}

	public ShowPrivacyDialog setMessage(CharSequence message){
		this.message = message == null ? null : message.toString();
		if(privacyTv != null){
			// Replaces the text with the plain message, so the link span built in onCreateView is
			// lost.
			privacyTv.setText(message);
		}
		return this;
	}

	public interface OnActionClickListener {
		void onPrivacyLinkClick();
		void onConfirm(ShowPrivacyDialog dialog);
		void onCancel(ShowPrivacyDialog dialog);
	}

	/**
	 * Copies every Builder value, including the listener, before any view exists.
	 */
	private ShowPrivacyDialog(Builder builder){
		this.title = builder.title;
		this.message = builder.message;
		this.confirmHint = builder.confirmHint;
		this.cancelHint = builder.cancelHint;
		this.listener = builder.listener;
	}

	/**
	 * Public no-argument constructor, which the fragment framework uses when it recreates the
	 * fragment.
	 */
	public ShowPrivacyDialog() {
	}

	private static class LinkClickableSpan extends ClickableSpan{
		private View.OnClickListener listener;

		public LinkClickableSpan(View.OnClickListener listener){
			this.listener = listener;
		}

		@Override
		public void onClick(@NonNull View widget) {
			if(listener != null){
				listener.onClick(widget);
			}
		}

		@Override
		public void updateDrawState(@NonNull TextPaint ds) {
			// super is not called, so the default link colour and underline are not applied; the
			// link gets only this fixed colour.
			ds.setColor(Color.parseColor("#FF1E89f6"));
		}
	}

	public static class Builder{
		private String title;
		private String message;
		private String confirmHint;
		private String cancelHint;

		private OnActionClickListener listener;

		public ShowPrivacyDialog build(){
			return new ShowPrivacyDialog(this);
		}

		public Builder setCancelHint(String cancelHint) {
			this.cancelHint = cancelHint;
			return this;
		}

		public Builder setConfirmHint(String confirmHint) {
			this.confirmHint = confirmHint;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setOnActionClickListener(OnActionClickListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Builds and shows in one step, returning the dialog so the caller can dismiss it later.
		 */
		public ShowPrivacyDialog show(FragmentManager fm, String tag){
			ShowPrivacyDialog dialog = build();
			dialog.show(fm, tag);
			return dialog;
		}
	}

}
