// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a plain stand-in that lets the
// code run. No video service is reachable here, so a player that is asked to prepare reports an error.
package com.aliyun.player.source;

/** A video at a URL or a local path. */
public class UrlSource extends SourceBase {
    private String mUri;

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }
}
