/*
 * Stand-in for Amazon SNS's CreatePlatformEndpointResult (aws-android-sdk-sns is not served).
 */
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {

    private final String endpointArn;

    public CreatePlatformEndpointResult(String endpointArn) {
        this.endpointArn = endpointArn;
    }

    public String getEndpointArn() {
        return endpointArn;
    }
}
