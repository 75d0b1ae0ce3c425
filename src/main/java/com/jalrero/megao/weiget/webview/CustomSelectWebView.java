/*
 * A WebView that replaces the text-selection action menu with the items from menu_custom_select.
 * Tapping one of those items runs a script that reads the page's current selection. The script
 * passes the text and the item's title to the Java object registered as JSInterface, which hands
 * them to the OnActionSelectListener. registerJsInterface must have been called, and the page
 * loaded after that call, for the script's call to reach the listener.
 */
package com.jalrero.megao.weiget.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalrero.megao.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSelectWebView extends WebView
{
    static String TAG = "CustomActionWebView";

    public ActionMode currentActionMode;
    public List<String> actionList = new ArrayList<>();

    public CustomSelectWebView(Context context)
    {
        super(context);
    }

    public CustomSelectWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomSelectWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 修改textSelectionMode
     *
     * @param callback android.view.ActionMode.Callback
     * @return ActionMode
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type)
    {
        // Whatever type is requested, 0 (ActionMode.TYPE_PRIMARY) is passed on, so the custom menu
        // is shown the same way for both selection styles; the resulting mode is kept in
        // currentActionMode.
        return currentActionMode = super.startActionMode(new SelectActionCallback(callback), 0);
    }

    /**
     * 修改selectionAcitonMode
     *
     * @param callback android.view.ActionMode.Callback
     * @return ActionMode
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback)
    {
        return currentActionMode = super.startActionMode(new SelectActionCallback(callback));
    }

    private void injectSelectionScript(String action)
    {
        // The action name is placed inside a JavaScript string literal, and the selection is read
        // by the first API the page supports; txt stays undefined if none of them exists.
        String content = "(function getSelectedText() {" +
                "var txt;" +
                "var title = \"" + action + "\";" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} " +
                "else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} " +
                "else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                "JSInterface.callback(txt,title);})()";
        // evaluateJavascript only exists from API 19; older devices run the same script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            evaluateJavascript("javascript:" + content, null);
        }
        else
        {
            loadUrl("javascript:" + content);
        }
    }

    public void registerJsInterface()
    {
        addJavascriptInterface(new JsBridge(this), "JSInterface");
    }

    /**
     * Wraps the caller's callback but forwards only onDestroyActionMode, so the menu contents and
     * item clicks are handled entirely here.
     */
    private class SelectActionCallback implements ActionMode.Callback
    {
        private ActionMode.Callback wrapped;

        public SelectActionCallback(ActionMode.Callback callback)
        {
            wrapped = callback;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            currentActionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            MenuInflater menuInflater = mode.getMenuInflater();
            // Clearing first removes the WebView's default items, so only the custom menu's
            // entries remain.
            menu.clear();
            menuInflater.inflate(R.menu.menu_custom_select, menu);
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            // The item's title becomes the action name sent back from the page, so the title must
            // be a String for this cast to succeed.
            injectSelectionScript((String) item.getTitle());

            if (mode != null)
            {
                // The script has already been queued, so closing the menu here does not stop the
                // callback.
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode)
        {
            wrapped.onDestroyActionMode(mode);
        }
    }

    private class JsBridge
    {

        CustomSelectWebView webView;

        JsBridge(CustomSelectWebView webView)
        {
            this.webView = webView;
        }

        /**
         * Methods exposed to JavaScript are called on a WebView background thread, not the UI
         * thread, so the listener runs there too.
         */
        @JavascriptInterface
        public void callback(String txt, String action)
        {
            // If no listener is set, the selected text is dropped.
            if (actionSelectListener != null)
            {
                actionSelectListener.onActionSelected(action,txt);
            }
        }
    }

    public void setActionList(List<String> actionList)
    {
        this.actionList = actionList;
    }

    OnActionSelectListener actionSelectListener;


    public void setActionSelectListener(OnActionSelectListener actionSelectListener)
    {
        this.actionSelectListener = actionSelectListener;
    }
}
