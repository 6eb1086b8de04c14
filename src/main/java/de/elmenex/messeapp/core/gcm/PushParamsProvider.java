/*
 * Assembles the JSON custom user data sent with the push endpoint: the language, the environment
 * and, when there are any, the keys of configured widgets whose notification segment the user
 * enabled in preferences. get returns the same object as buildPayload, so the class can also serve
 * as a raw Provider.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.SharedPreferences;
import android.util.Log;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.Widget;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushParamsProvider implements Provider {

	protected static final String logTag = "a";

	@Override
	public Object get() {
		return buildPayload();
	}

	public JSONObject buildPayload() {

		final JSONObject userData = new JSONObject();
		try {
			userData.put("lang", AppUtils.getLanguage2());
			userData.put("env", AppUtils.getEnvironment());
			final JSONArray jsonArray = new JSONArray();
			for (final Widget widget : AppConfig.getInstance().widgets) {
				// A widget counts only when its flag "IS_NOTIFICATIONS_SEGMENT_ALLOWED_" plus its
				// key is explicitly true; a missing flag reads as false.
				final SharedPreferences prefs = AppUtils.getPreferences();
				final boolean isNotificationsSegmentAllowed = prefs.getBoolean(
					"IS_NOTIFICATIONS_SEGMENT_ALLOWED_" + widget.getKey(), false);
				if (isNotificationsSegmentAllowed) {
					jsonArray.put(widget.getKey());
				}
			}
			// When no widget is opted in, "pushinterests" is left out entirely rather than sent as
			// an empty array.
			if (jsonArray.length() > 0) {
				userData.put("pushinterests", jsonArray);
			}
		} catch (JSONException e) {
			// should never happen
			Log.wtf(logTag, "should never happen", e);
		}
		// After a JSONException, the partly filled object is still returned.
		return userData;
	}
}
