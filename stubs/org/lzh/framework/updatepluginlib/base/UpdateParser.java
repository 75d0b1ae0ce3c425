// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves. Written from the callers.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Reads the server's answer into an {@link Update} (null: no update). */
public abstract class UpdateParser {
    public abstract Update parse(String httpResponse) throws Exception;
}
