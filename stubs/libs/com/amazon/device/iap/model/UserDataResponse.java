// Stand-in for Amazon In-App Purchasing's UserDataResponse: the status of a user data request and
// the user, if any.
package com.amazon.device.iap.model;

public class UserDataResponse {

    public enum RequestStatus {
        SUCCESSFUL
    }

    private final RequestStatus mRequestStatus;
    private final UserData mUserData;

    public UserDataResponse(RequestStatus requestStatus, UserData userData) {
        mRequestStatus = requestStatus;
        mUserData = userData;
    }

    public RequestStatus getRequestStatus() {
        return mRequestStatus;
    }

    public UserData getUserData() {
        return mUserData;
    }

    @Override
    public String toString() {
        return "UserDataResponse{status=" + mRequestStatus + ", user=" + mUserData + "}";
    }
}
