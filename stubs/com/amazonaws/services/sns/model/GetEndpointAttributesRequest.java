/*
 * Stand-in for Amazon SNS's GetEndpointAttributesRequest (aws-android-sdk-sns is not served).
 */
package com.amazonaws.services.sns.model;

public class GetEndpointAttributesRequest {

    private String endpointArn;

    public String getEndpointArn() {
        return endpointArn;
    }

    public void setEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
    }
}
