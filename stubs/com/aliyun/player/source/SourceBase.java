// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a plain stand-in that lets the
// code run. No video service is reachable here, so a player that is asked to prepare reports an error.
package com.aliyun.player.source;

public abstract class SourceBase {
    protected String mTitle;
    protected String mCoverPath;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }
}
