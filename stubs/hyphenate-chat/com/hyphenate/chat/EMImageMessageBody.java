// Stand-in for the chat SDK's (Hyphenate) EMImageMessageBody: an image, by its local file.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }
}
