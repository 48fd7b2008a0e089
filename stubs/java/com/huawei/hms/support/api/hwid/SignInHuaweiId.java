// Stand-in for the not-served Huawei HMS sign-in service: the signed-in account.
package com.huawei.hms.support.api.hwid;

public class SignInHuaweiId {
    private final String openId, displayName, photoUrl, accessToken;
    private final int gender;

    public SignInHuaweiId(String openId, String displayName, String photoUrl, String accessToken, int gender) {
        this.openId = openId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.accessToken = accessToken;
        this.gender = gender;
    }

    public String getOpenId() { return openId; }

    public String getDisplayName() { return displayName; }

    public String getPhotoUrl() { return photoUrl; }

    public String getAccessToken() { return accessToken; }

    public int getGender() { return gender; }
}
