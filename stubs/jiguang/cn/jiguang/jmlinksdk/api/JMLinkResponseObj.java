// Stand-in for the JiGuang deep-link SDK's JMLinkResponseObj: what a routed link carried.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public class JMLinkResponseObj {
    /** The link's query parameters. */
    public Map<String, String> paramMap;
    public Uri uri;
    /** Where the link came from: its host. */
    public String source;
    /** How the link was resolved: "router", read from the link itself on this device. */
    public String type;
}
