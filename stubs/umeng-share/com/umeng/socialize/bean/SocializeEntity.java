// Stand-in for the old (4.x) Umeng share SDK's SocializeEntity: the share record a post result
// refers to.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
