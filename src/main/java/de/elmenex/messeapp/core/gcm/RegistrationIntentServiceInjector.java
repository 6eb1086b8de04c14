/*
 * Static setters that assign the three package-private @Inject fields of RegistrationIntentService
 * from outside the class, one setter per field. The fields have to stay non-private for these
 * assignments to compile.
 */
package de.elmenex.messeapp.core.gcm;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

public final class RegistrationIntentServiceInjector {
	public static void setPlatformApplicationArn(RegistrationIntentService instance,
	                                             String platformApplicationArn) {
		instance.platformApplicationArn = platformApplicationArn;
	}

	public static void setCredentialsProvider(RegistrationIntentService instance,
	                                          CognitoCachingCredentialsProvider credentialsProvider) {
		instance.credentialsProvider = credentialsProvider;
	}

	public static void setCustomUserData(RegistrationIntentService instance,
	                                     PushParamsProvider userDataProvider) {
		instance.userDataProvider = userDataProvider;
	}
}
