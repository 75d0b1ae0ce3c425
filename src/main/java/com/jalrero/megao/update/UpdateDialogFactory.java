/*
 * Builds the update prompt dialog for the update plugin, reading version name, content and the
 * forced flag from the inherited update model. The confirm button asks the plugin to start
 * downloading and then dismisses the dialog. A cancel button is added only for optional updates.
 * Forced updates instead block the back button and outside taps, leaving confirm as the only way
 * out.
 */
package com.jalrero.megao.update;

import android.app.Activity;
import android.app.Dialog;

import com.jalrero.megao.util.StringUtils;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;

/**
 * 更新弹框样式
 *
 */

public class UpdateDialogFactory extends CheckNotifier {

    @Override
    public Dialog create(Activity activity) {

        // 标题
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity)
                .setTitle(StringUtils.fromHtml("你有新版本需要更新"));

        String message;
        // The parts are joined with "<br><br>" because the message is rendered through fromHtml,
        // giving a blank line between version and content.
        message = "版本号: " + update.getVersionName() + "<br><br>" + update.getUpdateContent();

        builder.setMessage(StringUtils.fromHtml(message));

        // 确定按钮相应
        builder.addButton(StringUtils.fromHtml("立即更新"), new DialogButton.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog dialog, int which) {
                // 下载app
                UpdateDialogFactory.this.sendDownloadRequest();
                // Dismisses only after the download request has been sent.
                SafeDialogHandle.safeDismissDialog(dialog);
            }
        });

        // 强制更新标记
        if (!update.isForced()) {
            builder.addButton(StringUtils.fromHtml("取消"), new DialogButton.DialogButtonListener() {
                @Override
                public void onClick(MessageDialog dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            // With no cancel button and both cancel paths off, the user must confirm.
            builder.setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }
        MessageDialog dialog = builder.create();


        return dialog;
    }
}
