/*
 * Stand-in for Amazon SNS's client (aws-android-sdk-sns is not served): the mobile push endpoints the app registers,
 * kept in memory for the process. Creating an endpoint for a token that has one returns that endpoint; asking for
 * an unknown endpoint fails as SNS does.
 */
package com.amazonaws.services.sns;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AmazonSNSClient {

    private static final Map<String, Map<String, String>> endpoints = new HashMap<>();

    private Region region;

    /**
     * The credentials provider is ignored here, and no request leaves the process; the SDK's
     * client signs and sends its calls to SNS.
     */
    public AmazonSNSClient(AWSCredentialsProvider credentialsProvider) {
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        synchronized (endpoints) {
            for (Map.Entry<String, Map<String, String>> endpoint : endpoints.entrySet()) {
                // Any endpoint with the same token is returned whatever the custom user data,
                // whereas SNS rejects a second create with the same token and different
                // attributes.
                if (request.getToken().equals(endpoint.getValue().get("Token"))) {
                    return new CreatePlatformEndpointResult(endpoint.getKey());
                }
            }
            String arn = request.getPlatformApplicationArn().replace(":app/", ":endpoint/") + "/" + UUID.randomUUID();
            Map<String, String> attributes = new HashMap<>();
            attributes.put("Enabled", "true");
            attributes.put("Token", request.getToken());
            attributes.put("CustomUserData", request.getCustomUserData());
            endpoints.put(arn, attributes);
            return new CreatePlatformEndpointResult(arn);
        }
    }

    public GetEndpointAttributesResult getEndpointAttributes(GetEndpointAttributesRequest request) {
        synchronized (endpoints) {
            Map<String, String> attributes = endpoints.get(request.getEndpointArn());
            if (attributes == null) {
                throw new AmazonServiceException("Endpoint does not exist: " + request.getEndpointArn());
            }
            return new GetEndpointAttributesResult(new HashMap<>(attributes));
        }
    }

    public void setEndpointAttributes(SetEndpointAttributesRequest request) {
        synchronized (endpoints) {
            Map<String, String> attributes = endpoints.get(request.getEndpointArn());
            if (attributes == null) {
                throw new AmazonServiceException("Endpoint does not exist: " + request.getEndpointArn());
            }
            attributes.putAll(request.getAttributes());
        }
    }
}
