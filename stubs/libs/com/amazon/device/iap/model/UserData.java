// Stand-in for Amazon In-App Purchasing's UserData: the store user's id.
package com.amazon.device.iap.model;

public class UserData {

    private final String mUserId;

    public UserData(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        return "UserData{userId=" + mUserId + "}";
    }
}
