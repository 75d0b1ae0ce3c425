// Stand-in for the Umeng SDK (com.umeng), which no registry serves: a plain stand-in that lets the code run,
// with no network and no third-party apps.
package com.umeng.socialize.bean;

/** The platforms a share or sign-in goes to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, SMS, EMAIL, MORE
}
