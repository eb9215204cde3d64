// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK 6.x, not served by any
// registry): the platforms a share or a third-party sign-in goes to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
