/*
 * Chooses the app locale from the system language and the subclass's language settings. If neither
 * an "n/a" entry nor the system language is in the supported list, the default language becomes
 * the JVM default and is applied to a copy of the configuration: SDK 17 and newer return a new
 * configuration context, older SDKs update the given context's resources in place and return that
 * same context. In every other case the context comes back unchanged.
 */
package de.elmenex.messeapp.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Locale;

public class ContextWrapperFactory
{
    public static Context applyLocale(Context context)
    {
        String currentLocale = Resources.getSystem().getConfiguration().locale.getLanguage();
        Collection<String> supportedLanguages = AppContext.getInstance().getSupportedLanguages();
        StringBuilder string = new StringBuilder();
        Observable.fromIterable(supportedLanguages).forEach(lang ->
        {
            string.append(lang).append(",");
        });
        // Drops the trailing comma; an empty language collection would give an end index of -1 and
        // throw.
        String languages = string.substring(0, string.length() - 1);
        String tag = "LocaleManager";
        // Example: supported de and en with system language fr switches to the default; with
        // system language de nothing changes.
        if(!supportedLanguages.contains("n/a") && !supportedLanguages.contains(currentLocale))
        {
            String defaultLanguage = AppContext.getInstance().getDefaultLanguage();
            if(!defaultLanguage.equals("n/a"))
            {
                Log.i(tag, "supported languages: " + languages + " system language: " + currentLocale + ". Changing to " + defaultLanguage);
                Locale locale = new Locale(defaultLanguage);
                Locale.setDefault(locale);

                Resources resources = context.getResources();
                Configuration configuration = new Configuration(resources.getConfiguration());
                if(Build.VERSION.SDK_INT >= 17)
                {
                    configuration.setLocale(locale);
                    context = context.createConfigurationContext(configuration);
                }
                else
                {
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
            else
            {
                Log.i(tag, "no default language set. Nothing to do");
            }
        }
        else
        {
            Log.i(tag, "supported languages: " + languages + ". system language: " + currentLocale + ". Nothing to do");
        }
        return context;
    }
}
