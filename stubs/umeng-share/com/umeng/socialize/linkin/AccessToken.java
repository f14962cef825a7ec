// Stand-in for the LinkedIn access token bundled in the Umeng share SDK.
package com.umeng.socialize.linkin;

public class AccessToken {
    private final String value;
    private final long expiresOn;

    public AccessToken(String value, long expiresOn) {
        this.value = value;
        this.expiresOn = expiresOn;
    }

    public String getValue() {
        return value;
    }

    /** The expiry time, in milliseconds since the epoch. */
    public long getExpiresOn() {
        return expiresOn;
    }
}
