/*
 * Subclasses the JPush common service without adding or overriding any behaviour.
 */
package com.jalrero.megao.push;

import cn.jpush.android.service.JCommonService;

public class JGJCommonService extends JCommonService {

}
