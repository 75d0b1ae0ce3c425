package com.jalrero.megao.util;

/**
 * 预留工具类
 */
public class ReservedUtils {
}
