// Stand-in for the Kakao SDK's ApprovalType.
package com.kakao.auth;

public enum ApprovalType {
    INDIVIDUAL, PROJECT;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
