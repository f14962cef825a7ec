// Stand-in for the LinkedIn permission scope bundled in the Umeng share SDK.
package com.umeng.socialize.linkin.utils;

import java.util.Arrays;
import java.util.List;

public class Scope {

    /** One permission, by its LinkedIn name. */
    public static class LIPermission {
        private final String name;

        LIPermission(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final LIPermission R_BASICPROFILE = new LIPermission("r_basicprofile");
    public static final LIPermission R_FULLPROFILE = new LIPermission("r_fullprofile");
    public static final LIPermission W_SHARE = new LIPermission("w_share");

    private final List<LIPermission> permissions;

    private Scope(LIPermission... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public static Scope build(LIPermission... permissions) {
        return new Scope(permissions);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (LIPermission permission : permissions) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(permission);
        }
        return sb.toString();
    }
}
