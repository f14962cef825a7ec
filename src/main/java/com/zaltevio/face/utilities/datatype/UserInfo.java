/*
 * Immutable user identity passed through verification and result upload: the access credentials
 * plus user id, citizen id and name. Of these, the result uploader sends only the user id.
 */
package com.zaltevio.face.utilities.datatype;

public class UserInfo {
    private AccessInfo accessInfo;
    private String userId;
    private String citizenId;
    private String userName;

    public UserInfo(AccessInfo accessInfo, String userId, String citizenId, String userName) {
        this.accessInfo = accessInfo;
        this.userId = userId;
        this.citizenId = citizenId;
        this.userName = userName;
    }

    public AccessInfo getAccessInfo() {
        return accessInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public String getUserName() {
        return userName;
    }
}
