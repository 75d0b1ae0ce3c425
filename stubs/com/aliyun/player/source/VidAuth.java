// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a plain stand-in that lets the
// code run. No video service is reachable here, so a player that is asked to prepare reports an error.
package com.aliyun.player.source;

/** A VOD video by id and play authorisation. */
public class VidAuth extends SourceBase {
    private String mVid;
    private String mPlayAuth;
    private String mRegion;

    public String getVid() {
        return mVid;
    }

    public void setVid(String vid) {
        mVid = vid;
    }

    public String getPlayAuth() {
        return mPlayAuth;
    }

    public void setPlayAuth(String playAuth) {
        mPlayAuth = playAuth;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }
}
