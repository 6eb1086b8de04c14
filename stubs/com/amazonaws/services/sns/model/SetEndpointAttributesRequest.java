/*
 * Stand-in for Amazon SNS's SetEndpointAttributesRequest (aws-android-sdk-sns is not served).
 */
package com.amazonaws.services.sns.model;

import java.util.Map;

/**
 * Has no with-style setters, unlike the SDK's request.
 */
public class SetEndpointAttributesRequest {

    private String endpointArn;
    private Map<String, String> attributes;

    public String getEndpointArn() {
        return endpointArn;
    }

    public void setEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }
}
