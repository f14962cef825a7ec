// Stand-in for the Yixin SDK's YXMessage: a message to share.
package im.yixin.sdk.api;

public class YXMessage {
    public String title;
    public String description;
    /** The shared page, music or video address; null for a text or image. */
    public String url;
}
