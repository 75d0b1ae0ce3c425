// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a plain stand-in that lets the
// code run. No video service is reachable here, so a player that is asked to prepare reports an error.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN, ERROR_NETWORK_UNSUPPORTED
}
