// Stand-in for com.vit.vmui's dialog builder base (library not served), written from its callers:
// what every message-style dialog builder can be told.
package com.vit.vmui.widget.dialog;

public abstract class BaseDialogBuilder {

    public abstract BaseDialogBuilder setMessage(CharSequence message);

    public abstract BaseDialogBuilder addAction(CharSequence text, DialogButton.DialogButtonListener listener);

    public abstract BaseDialogBuilder setCancelable(boolean cancelable);

    public abstract MessageDialog create();
}
