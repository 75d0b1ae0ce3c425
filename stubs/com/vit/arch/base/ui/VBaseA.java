// Stand-in for com.vit.arch's base activity (library not served), written from its subclasses:
// it runs the life cycle they rely on (layout, ButterKnife binding, init hooks), shows toasts and
// a loading dialog, registers EventBus on request and switches a content view to a status text.
package com.vit.arch.base.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.vit.arch.widget.popup.NavMorePopup;
import com.vit.arch.widget.popup.NavPopup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class VBaseA extends AppCompatActivity {

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private StatusHelper status;

    public abstract int getLayoutId();

    /** Whether the screen wants the base's title bar; the screens here draw their own. */
    protected boolean showTitleBar() {
        return false;
    }

    /** Runs before the layout is set. */
    public void preInit() {
    }

    /** Reads the screen's parameters (intent extras) before the layout is set. */
    public void initParams() {
    }

    public void initConfig() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** The view that showContent/showEmpty/showError switch; 0 for none. */
    public int getContentContainerId() {
        return getStatusLayoutId();
    }

    /** The status view's id under the name some screens give it. */
    public int getStatusLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
        initParams();
        initConfig();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        status = new StatusHelper(findViewById(getContentContainerId()));
        initView();
        initViews();
        initData();
    }

    /** Base views: the activity content's background. */
    public void initBaseView() {
        getWindow().getDecorView().setBackgroundColor(0xFFFFFFFF);
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Opens the navigation menu under the anchor. */
    public void showNavPopup(View anchor, boolean hasUnread, NavPopup.OnNavClickListener listener) {
        new NavPopup(this, hasUnread, listener).showAsDropDown(anchor);
    }

    /** Opens the navigation menu with a share row under the anchor. */
    public void showNavMorePopup(View anchor, boolean hasUnread, NavMorePopup.OnNavClickListener listener) {
        new NavMorePopup(this, hasUnread, listener).showAsDropDown(anchor);
    }

    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showContent() {
        status.show(null);
    }

    public void showEmpty() {
        status.show("暂无数据");
    }

    public void showError() {
        status.show("加载失败");
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Puts a status text in place of a content view, or shows the content again. */
    static class StatusHelper {
        private final View content;
        private TextView text;

        StatusHelper(View content) {
            this.content = content;
        }

        void show(String message) {
            if (content == null || !(content.getParent() instanceof ViewGroup)) {
                return;
            }
            if (text == null) {
                ViewGroup parent = (ViewGroup) content.getParent();
                text = new TextView(content.getContext());
                text.setGravity(android.view.Gravity.CENTER);
                parent.addView(text, parent.indexOfChild(content) + 1, content.getLayoutParams());
            }
            text.setText(message);
            text.setVisibility(message == null ? View.GONE : View.VISIBLE);
            content.setVisibility(message == null ? View.VISIBLE : View.GONE);
        }
    }
}
