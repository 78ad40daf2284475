// Replacement for the MultiLanguages library (com.hjq.language), written from the project's
// callers: the chosen language is kept in SharedPreferences ("multi_languages"), attach() gives
// each activity a Context whose configuration carries that locale, and getAppLanguage() answers
// the chosen locale, or the system's when the app follows the system.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public class MultiLanguages {

    private static final String PREFS = "multi_languages";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static Context sContext;

    /** Wraps newBase so that its resources use the app's language. */
    public static Context attach(Context newBase) {
        remember(newBase);
        Locale locale = getAppLanguage();
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        return newBase.createConfigurationContext(config);
    }

    /** The chosen locale, or the system locale when none is chosen. */
    public static Locale getAppLanguage() {
        if (sContext != null) {
            SharedPreferences sp = prefs(sContext);
            String language = sp.getString(KEY_LANGUAGE, null);
            if (!TextUtils.isEmpty(language)) {
                return new Locale(language, sp.getString(KEY_COUNTRY, ""));
            }
        }
        return getSystemLanguage();
    }

    /** Stores locale as the app language; true when it differs from the one in use (restart). */
    public static boolean setAppLanguage(Context context, Locale locale) {
        remember(context);
        Locale before = getAppLanguage();
        prefs(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .commit();
        applyToApplication(context, locale);
        return !equalsCountry(before, locale);
    }

    /** Clears the choice so the app follows the system; true when the language in use changes. */
    public static boolean setSystemLanguage(Context context) {
        remember(context);
        Locale before = getAppLanguage();
        prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).commit();
        Locale system = getSystemLanguage();
        applyToApplication(context, system);
        return !equalsCountry(before, system);
    }

    /** Same language code. */
    public static boolean equalsLanguage(Locale locale1, Locale locale2) {
        return locale1.getLanguage().equals(locale2.getLanguage());
    }

    /** Same language and country. */
    public static boolean equalsCountry(Locale locale1, Locale locale2) {
        return equalsLanguage(locale1, locale2) && locale1.getCountry().equals(locale2.getCountry());
    }

    public static Locale getSystemLanguage() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }

    private static void remember(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void applyToApplication(Context context, Locale locale) {
        Context app = context.getApplicationContext();
        if (app == null) {
            return;
        }
        Resources res = app.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
