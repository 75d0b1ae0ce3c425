/*
 * A dialog fragment anchored to the bottom of the screen that shows two account slots, top and
 * bottom, filled from withdraw account data, and reports taps on them to a listener. onCreateView
 * inflates and binds the layout, then updateTopAccountView picks what the top slot shows. That
 * choice decides what the bottom slot shows, through updateBottomBankView, showBottomAddAlipay or
 * showAddAccountPrompts. Each slot's DialogSelectModel records whether it is an alipay entry, an
 * existing account (isSelect) or a card still to be completed (isGotoComplete). onViewClick reads
 * those flags to choose which listener callback to call. Slot taps do nothing until a listener is
 * set, and the dialog never dismisses itself.
 */
package com.jalrero.megao.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.entity.withdraw.DialogSelectModel;
import com.jalrero.megao.util.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class SelectWithDrawDialog extends DialogFragment {

	/**
	 * Length in milliseconds of the slide-and-fade in playEnterAnimation.
	 */
	private static final int ANIMATION_DURATION = 200;

	private Unbinder unbinder;
	@BindView(R.id.tv_top_account)
	TextView topAccountTv;
	@BindView(R.id.tv_top_alipay_sign)
	TextView topAlipaySignTv;
	@BindView(R.id.tv_top_go_complete)
	TextView topGoCompleteTv;
	@BindView(R.id.iv_top_arrows)
	ImageView topArrowsIv;
	@BindView(R.id.tv_bom_account)
	TextView bomAccountTv;
	@BindView(R.id.tv_bom_alipay_sign)
	TextView bomAlipaySignTv;
	@BindView(R.id.tv_bom_go_complete)
	TextView bomGoCompleteTv;
	@BindView(R.id.iv_bom_arrows)
	ImageView bomArrowsIv;
	/**
	 * Set only by the one-argument constructor. With the no-argument constructor it stays null, so
	 * both slots show add prompts.
	 */
	private ApiWidthDrawAllAccountInfo.Data accountData;

	/**
	 * Flags read by onViewClick. Both models are replaced in every onCreateView, so flags from an
	 * earlier view never carry over.
	 */
	private DialogSelectModel topModel;
	private DialogSelectModel bomModel;
	/**
	 * Cached inflated view. onDestroyView clears it, so the next onCreateView inflates and binds
	 * again.
	 */
	private View rootView;

	public SelectWithDrawDialog() {
	}

	public SelectWithDrawDialog(ApiWidthDrawAllAccountInfo.Data accountData) {
		this.accountData = accountData;
	}

	private OnItemClickListener listener;

	/**
	 * Returns this so calls can be chained. Until a listener is set, taps on either slot are
	 * ignored.
	 */
	public SelectWithDrawDialog setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.listener = onItemClickListener;
		return this;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle must run before the dialog is created, which is why it sits in onCreate.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparent);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The view is inflated and bound once per view lifecycle and released in onDestroyView.
		// The models are rebuilt and the slots refilled every time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.dialog_select_withdraw_account, null);
			unbinder = ButterKnife.bind(this, rootView);
		}

		topModel = new DialogSelectModel();
		bomModel = new DialogSelectModel();

		updateTopAccountView();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Unbinding nulls the bound view fields and removes their click listeners. Clearing
		// rootView forces a fresh inflate and bind next time.
		if (unbinder != null) unbinder.unbind();
		rootView = null;
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume: the window spans the full width, wraps its height and sits at
		// bottom centre, and the BottomSheetDialog style supplies its window animations.
		final Window dialogWindow = getDialog().getWindow();
		final WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		dialogWindow.setAttributes(attributes);
		dialogWindow.setWindowAnimations(R.style.BottomSheetDialog);
	}

	/**
	 * Worked cases: alipay status "added" with one entry and bankcard "perfect" gives a selected
	 * alipay on top and a selected card below. Alipay null with bankcard "perfect" gives the card
	 * on top and an add-alipay prompt below. Alipay not added with bankcard "not_perfect" gives an
	 * add-alipay prompt on top and a complete-card prompt below.
	 */
	private void updateTopAccountView() {
		if (accountData == null) {
			showAddAccountPrompts();
			return;
		}
		if (accountData.alipay == null && accountData.bankcard == null) {
			showAddAccountPrompts();
			return;
		}
		// alipay may be null when only a bank card exists, so the list is read null-safely.
		List<ApiWidthDrawAllAccountInfo.AlipayList> alipayList = accountData.alipay == null ? null : accountData.alipay.list;
		// Alipay takes the top slot only if its status is "added" and its list has at least one
		// entry. Only the first entry is shown.
		if (accountData.alipay != null && "added".equals(accountData.alipay.status)
				&& alipayList != null && alipayList.size() > 0) {
			// The bank branch resets the width cap to Integer.MAX_VALUE so a cap set here
			// does not stick.
			topAccountTv.setMaxWidth(DensityUtil.dp2px(250.0F));
			topAccountTv.setText(StringUtils.localize("支付宝 (" + accountData.alipay.list.get(0).alipay_account + ")"));
			topAlipaySignTv.setVisibility(View.VISIBLE);
			topGoCompleteTv.setVisibility(View.GONE);
			topArrowsIv.setVisibility(View.GONE);

			// Passing true lets a "perfect" card appear below as a second selectable account.
			updateBottomBankView(true);

			topModel.isAlipay = true;
			topModel.isSelect = true;
		} else if (accountData.bankcard != null && "perfect".equals(accountData.bankcard.status)) {
			// Reached when alipay is not usable but the card is "perfect": the card moves to the
			// top with no width cap, and the bottom offers adding alipay.
			topAccountTv.setMaxWidth(Integer.MAX_VALUE);
			// Only the first card is shown, and that same card is reported when the slot is
			// tapped.
			topAccountTv.setText(accountData.bankcard.list.get(0).bank_name + " (" + accountData.bankcard.list.get(0).card_num + ")");
			topGoCompleteTv.setVisibility(View.GONE);
			topAlipaySignTv.setVisibility(View.GONE);
			topArrowsIv.setVisibility(View.GONE);

			showBottomAddAlipay();

			topModel.isAlipay = false;
			topModel.isSelect = true;
		} else {
			// Neither account is usable: the top slot offers adding alipay and the bottom shows
			// the card state.
			showAddAlipayTop();
		}


	}

	/**
	 * Passing false keeps a selectable card out of the bottom slot, but a "not_perfect" card can
	 * still show its completion prompt there.
	 */
	private void showAddAlipayTop(){
		topAccountTv.setText(StringUtils.localize("添加支付宝账户"));
		topAlipaySignTv.setVisibility(View.VISIBLE);
		topGoCompleteTv.setVisibility(View.GONE);
		topArrowsIv.setVisibility(View.VISIBLE);

		updateBottomBankView(false);

		topModel.isAlipay = true;
		topModel.isSelect = false;
	}

	/**
	 * Used when there is no data at all. Both models get isSelect false, and bomModel gets
	 * isGotoComplete false, so a tap on either slot takes an add path.
	 */
	private void showAddAccountPrompts() {
		topAccountTv.setText(StringUtils.localize("添加支付宝账户"));
		topAlipaySignTv.setVisibility(View.VISIBLE);
		topGoCompleteTv.setVisibility(View.GONE);
		topArrowsIv.setVisibility(View.VISIBLE);

		bomAccountTv.setText(StringUtils.localize("添加银行卡"));
		bomAlipaySignTv.setVisibility(View.GONE);
		bomGoCompleteTv.setVisibility(View.GONE);
		bomArrowsIv.setVisibility(View.VISIBLE);

		topModel.isAlipay = true;
		topModel.isSelect = false;

		bomModel.isAlipay = false;
		bomModel.isSelect = false;
		bomModel.isGotoComplete = false;
	}

	/**
	 * Reached only from the branch that puts the bank card on top. Because isSelect is false, a
	 * tap calls onAddAlipay.
	 */
	private void showBottomAddAlipay() {
		bomAccountTv.setText(StringUtils.localize("添加支付宝账户"));
		bomAlipaySignTv.setVisibility(View.VISIBLE);
		bomGoCompleteTv.setVisibility(View.GONE);
		bomArrowsIv.setVisibility(View.VISIBLE);

		bomModel.isAlipay = true;
		bomModel.isSelect = false;
	}

	/**
	 * 底部银行卡数据处理
	 *
	 * @param hasPerfect 为否时底部只显示银行卡未完善或添加银行卡
	 */
	private void updateBottomBankView(boolean hasPerfect) {
		// With hasPerfect false the first branch is skipped, so a "perfect" card falls through to
		// the last branch and shows the add-card prompt.
		if (hasPerfect && accountData.bankcard != null && "perfect".equals(accountData.bankcard.status)) {

			bomAccountTv.setText(accountData.bankcard.list.get(0).bank_name + " (" + accountData.bankcard.list.get(0).card_num + ")");
			bomGoCompleteTv.setVisibility(View.GONE);
			bomAlipaySignTv.setVisibility(View.GONE);
			bomArrowsIv.setVisibility(View.GONE);

			bomModel.isAlipay = false;
			bomModel.isSelect = true;
			bomModel.isGotoComplete = false;

		} else if (accountData.bankcard != null && "not_perfect".equals(accountData.bankcard.status)) {

			// isGotoComplete makes a tap call onBankAction with the first card and isAdd set to
			// false.
			bomAccountTv.setText(StringUtils.localize("银行卡信息未完善"));
			bomAlipaySignTv.setVisibility(View.GONE);
			bomGoCompleteTv.setVisibility(View.VISIBLE);
			bomArrowsIv.setVisibility(View.VISIBLE);

			bomModel.isAlipay = false;
			bomModel.isSelect = false;
			bomModel.isGotoComplete = true;
		} else {

			bomAccountTv.setText(StringUtils.localize("添加银行卡"));
			bomAlipaySignTv.setVisibility(View.GONE);
			bomGoCompleteTv.setVisibility(View.GONE);
			bomArrowsIv.setVisibility(View.VISIBLE);

			bomModel.isAlipay = false;
			bomModel.isSelect = false;
			bomModel.isGotoComplete = false;

		}

	}


	@OnClick({R.id.tv_cancel, R.id.ll_top_container, R.id.ll_bom_container})
	public void onViewClick(View view) {
		// Slot taps are routed by model.isAlipay. Cancel only notifies the listener, so closing
		// the dialog is left to the listener.
		switch (view.getId()) {
			case R.id.ll_top_container:
				if (listener == null) return;
				if (topModel.isAlipay) {
					handleAlipayClick(topModel);
				} else {
					handleBankClick(topModel);
				}
				break;

			case R.id.ll_bom_container:
				if (listener == null) return;
				if (bomModel.isAlipay) {
					handleAlipayClick(bomModel);
				} else {
					handleBankClick(bomModel);
				}
				break;

			case R.id.tv_cancel:
				if(listener != null){
					listener.onCancel(this);
				}
				break;


		}
	}

	/**
	 * If isSelect is true, the first alipay entry is reported, and nothing happens when the list
	 * is empty. Otherwise the listener is asked to add an account.
	 */
	private void handleAlipayClick(DialogSelectModel model) {
		if (model.isSelect) {
			if(accountData.alipay.list != null && accountData.alipay.list.size() > 0){
				listener.onAlipaySelected(this, accountData.alipay.list.get(0));
			}
		} else {
			listener.onAddAlipay(this);
		}
	}

	/**
	 * Three outcomes: a selected card is reported via onBankSelected, an incomplete card goes to
	 * onBankAction with isAdd false, and otherwise onBankAction is called with a null card and
	 * isAdd true.
	 */
	private void handleBankClick(DialogSelectModel model) {
		if (model.isSelect) {
			if(accountData.bankcard.list != null && accountData.bankcard.list.size() > 0){
				listener.onBankSelected(this, accountData.bankcard.list.get(0));
			}
		} else {
			if (model.isGotoComplete) {
				if(accountData.bankcard.list != null && accountData.bankcard.list.size() > 0) {
					listener.onBankAction(this, accountData.bankcard.list.get(0), false);
				}

			} else {
				listener.onBankAction(this, null, true);
			}
		}
	}

	/**
	 * Each callback receives this dialog instance. None is called when no listener is set.
	 */
	public interface OnItemClickListener{
		void onAlipaySelected(SelectWithDrawDialog dialog, ApiWidthDrawAllAccountInfo.AlipayList alipayData);
		void onBankSelected(SelectWithDrawDialog dialog, ApiWidthDrawAllAccountInfo.BankList bankData);
		void onAddAlipay(SelectWithDrawDialog dialog);
		void onBankAction(SelectWithDrawDialog dialog, ApiWidthDrawAllAccountInfo.BankList bankData, boolean isAdd);
		void onCancel(SelectWithDrawDialog dialog);
	}


	/**
	 * Slides the view up by its own height while fading it in. Does nothing before the view exists
	 * or after it is destroyed.
	 */
	public void playEnterAnimation() {
		if (rootView == null) return;
		TranslateAnimation animationT = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		AlphaAnimation animationA = new AlphaAnimation(0.0f, 1.0f);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationT);
		animationSet.addAnimation(animationA);
		// The set is built with shareInterpolator true, so the decelerate curve applies to both
		// the slide and the fade.
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setDuration(ANIMATION_DURATION);
		// Keeps the end state of the animation (in place and fully opaque) after it finishes.
		animationSet.setFillAfter(true);
		rootView.startAnimation(animationSet);
	}
}
