// Stand-in for the old (4.x) Umeng share SDK's QQShareContent.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
