/*
 * Holds two shared integer flags: 1 for on and 0 for off.
 */
package com.jalrero.megao.api;

/**
 * 标识符
 */
public class FlagConstants {

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

}
