/*
 * Stand-in for Amazon SNS's CreatePlatformEndpointRequest (aws-android-sdk-sns is not served).
 */
package com.amazonaws.services.sns.model;

/**
 * Holds only these three fields; the SDK's request also has an attributes map.
 */
public class CreatePlatformEndpointRequest {

    private String token;
    private String customUserData;
    private String platformApplicationArn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomUserData() {
        return customUserData;
    }

    public void setCustomUserData(String customUserData) {
        this.customUserData = customUserData;
    }

    public String getPlatformApplicationArn() {
        return platformApplicationArn;
    }

    public void setPlatformApplicationArn(String platformApplicationArn) {
        this.platformApplicationArn = platformApplicationArn;
    }
}
