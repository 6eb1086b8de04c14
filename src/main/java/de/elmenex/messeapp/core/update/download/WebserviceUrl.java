/*
 * Builds a webservice request path from a string resource with its placeholders filled in, plus a
 * local location under the files path's "webservices/" folder. Construction reads the current
 * topic, so a topic must be set first.
 */
package de.elmenex.messeapp.core.update.download;

import android.os.Build;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Locale;

public class WebserviceUrl {
	public boolean enabled;

	public String path;
	public String url;

	public WebserviceUrl(int pathResId, String webservice) {
		path = resolvePlaceholders(AppUtils.getResString(pathResId));
		url = AppUtils.getFilesPath() + "webservices/" + webservice;
	}

	/**
	 * Every occurrence of each token is replaced, and tokens that are absent leave the path
	 * unchanged; under a German locale "x_{$deviceLang}" becomes "x_de".
	 */
	private String resolvePlaceholders(String path) {
		// variables

		String language = Locale.getDefault().getLanguage();

		// processing

		return path
		        .replace("{$topic}", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getKey())
		        .replace("{$environmentKind}", AppUtils.getEnvironment())
		        .replace("{$deviceLang}", language)
		        .replace("{$dataLang}", AppConfig.getInstance().resolveLanguage(language))
				.replace("#androidversion", "" + Build.VERSION.SDK_INT)
				.replace("#screensize", AppUtils.getScreenSizeName())
				.replace("#screendensity", AppUtils.getDensityName())
				.replace("#appversion", AppUtils.getVersionName());
	}
}
