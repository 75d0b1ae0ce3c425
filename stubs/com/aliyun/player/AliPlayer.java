// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a plain stand-in that lets the
// code run. No video service is reachable here, so a player that is asked to prepare reports an error.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

/** A player of URL and VOD sources. */
public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);

    void setDataSource(VidAuth source);

    void setDataSource(VidSts source);
}
