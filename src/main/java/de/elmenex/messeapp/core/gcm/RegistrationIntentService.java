/*
 * Registers this device with an Amazon SNS platform application in the background. After
 * injection, it fetches a GCM token for the sender ID. It then either creates a new SNS platform
 * endpoint or updates the one whose ARN is stored in preferences under "aws_endpoint_arn". That
 * stored ARN is the only state carried between runs: createEndpoint writes it, and register and
 * updateEndpoint read it. Both paths use region EU_WEST_1, the injected Cognito credentials and
 * PushParamsProvider's JSON as custom user data.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;

import de.elmenex.messeapp.core.service.BaseIntentService;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegistrationIntentService extends BaseIntentService {

	private static final String TAG = RegistrationIntentService.class.getSimpleName();

	@Inject
	String platformApplicationArn;

	@Inject
	CognitoCachingCredentialsProvider credentialsProvider;

	@Inject
	PushParamsProvider userDataProvider;

	public RegistrationIntentService() {
		super("gcmRegistrationIntentService");
	}

	@Override
	protected void onHandleIntent(final Intent intent) {

		// The three injected fields read below are only assigned by this call, so it has to run
		// first.
		serviceComponent.inject(this);

		try {

			// Without a configured platform application there is nothing to register against, so
			// no token is fetched.
			if(StringUtils2.isBlank(platformApplicationArn)) {
				return;
			}

			final String token = com.google.android.gms.iid.InstanceID.getInstance(this)
				.getToken("<GCM_SENDER_ID>", "GCM", null);

			Log.d(TAG, "gcm token: " + token);

			register(token);
		} catch (IOException e) {
			Log.e(TAG, "failed to receive gcm token", e);
		}
	}

	/**
	 * Chooses create or update by whether an earlier successful create left an endpoint ARN in
	 * preferences.
	 */
	protected void register(final String token) {

		final String registeredArn = AppUtils.getPreferences().getString("aws_endpoint_arn", null);

		if (StringUtils2.isBlank(registeredArn)) {
			createEndpoint(token);
		} else {
			updateEndpoint(token);
		}
	}

	private void createEndpoint(final String token) {

		final CreatePlatformEndpointRequest endpointRequest = new CreatePlatformEndpointRequest();
		endpointRequest.setToken(token);
		endpointRequest.setCustomUserData(userDataProvider.buildPayload().toString());
		endpointRequest.setPlatformApplicationArn(platformApplicationArn);

		final AmazonSNSClient snsClient = new AmazonSNSClient(credentialsProvider);
		snsClient.setRegion(Region.getRegion(Regions.EU_WEST_1));

		try {
			// The returned ARN is saved only after a successful call. If the call fails, nothing
			// is stored and the next run tries to create again.
			final CreatePlatformEndpointResult endpointResult = snsClient.createPlatformEndpoint(endpointRequest);
			final SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
			editor.putString("aws_endpoint_arn", endpointResult.getEndpointArn());
			editor.apply();
		} catch (Exception e) {
			Log.e(TAG, "failed to create platform endpoint", e);
		}
	}

	private void updateEndpoint(final String token) {

		final String endpointArn = AppUtils.getPreferences().getString("aws_endpoint_arn", null);

		if (StringUtils2.isBlank(endpointArn)) {
			return;
		}

		final AmazonSNSClient snsClient = new AmazonSNSClient(credentialsProvider);
		snsClient.setRegion(Region.getRegion(Regions.EU_WEST_1));

		final GetEndpointAttributesRequest getEndpointAttributesRequest = new GetEndpointAttributesRequest();
		getEndpointAttributesRequest.setEndpointArn(endpointArn);

		try {
			// The result is unused; this call serves as an existence check. If it throws, for
			// example for a deleted endpoint, the outer catch creates a new endpoint instead.
			snsClient.getEndpointAttributes(getEndpointAttributesRequest);

			final SetEndpointAttributesRequest request = new SetEndpointAttributesRequest();
			request.setEndpointArn(endpointArn);

			final Map<String, String> attrs = new HashMap<>();

			// Re-enables the endpoint and overwrites its token and user data with the current
			// values on every run.
			attrs.put("Enabled", "true");
			attrs.put("Token", token);
			attrs.put("CustomUserData", userDataProvider.buildPayload().toString());

			request.setAttributes(attrs);

			// A failed attribute update is only logged and is not retried through createEndpoint.
			try {
				snsClient.setEndpointAttributes(request);
			} catch (Exception e) {
				Log.e(TAG, "failed to set endpoint attributes", e);
			}
		} catch (Exception e) {
			Log.w(TAG, "failed to get endpoint attributes, create new one");
			createEndpoint(token);
		}
	}
}
