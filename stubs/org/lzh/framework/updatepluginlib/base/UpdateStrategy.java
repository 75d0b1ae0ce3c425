// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves. Written from the callers.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Whether to ask the user about an update, and how to install it. */
public interface UpdateStrategy {
    boolean isShowUpdateDialog(Update update);

    boolean isAutoInstall();

    boolean isShowDownloadDialog();
}
