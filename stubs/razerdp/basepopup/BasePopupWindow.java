// Stand-in for BasePopup (razerdp), which no registry serves. Written from the callers.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over the whole window: its content view sits at the popup gravity (centre by default) on a dimmed
 * background; tapping the background dismisses it unless told otherwise.
 */
public class BasePopupWindow {
    private final Context mContext;
    private final FrameLayout mRoot;
    private final PopupWindow mPopupWindow;
    private View mContentView;
    private int mPopupGravity = Gravity.CENTER;
    private boolean mOutSideDismiss = true;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(Color.parseColor("#8f000000"));
        mRoot.setOnClickListener(v -> {
            if (mOutSideDismiss) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public Context getContext() {
        return mContext;
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
        mRoot.removeAllViews();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        ViewGroup.LayoutParams given = contentView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.width,
                given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.height, mPopupGravity);
        contentView.setClickable(true);
        mRoot.addView(contentView, lp);
    }

    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, mRoot, false));
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        if (mContentView != null) {
            ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
            mContentView.requestLayout();
        }
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public void showPopupWindow() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * The anchor is ignored, so the popup covers the whole window with its content at the popup
     * gravity, just as the call without an anchor does. The library places the popup relative to
     * the anchor view.
     */
    public void showPopupWindow(View anchorView) {
        showPopupWindow();
    }

    private Activity activity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * The popup closes at once. The library first plays the popup's dismiss animation when one is
     * set.
     */
    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /** Told when the popup has gone. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
