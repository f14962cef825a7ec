// Stand-in for the old (4.x) Umeng share SDK's QZoneShareContent.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
