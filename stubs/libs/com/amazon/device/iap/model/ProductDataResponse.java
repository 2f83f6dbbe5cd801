// Stand-in for Amazon In-App Purchasing's ProductDataResponse: the status of a product data
// request.
package com.amazon.device.iap.model;

public class ProductDataResponse {

    public enum RequestStatus {
        NOT_SUPPORTED
    }

    private final RequestStatus mRequestStatus;

    public ProductDataResponse(RequestStatus requestStatus) {
        mRequestStatus = requestStatus;
    }

    @Override
    public String toString() {
        return "ProductDataResponse{status=" + mRequestStatus + "}";
    }
}
