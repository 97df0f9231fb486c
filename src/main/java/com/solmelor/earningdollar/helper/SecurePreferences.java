/*
 * Wraps one private SharedPreferences file, earningdollar, with int and string setters and
 * getters. Saves use apply, so reads see them at once while the disk write happens in the
 * background. Missing keys read as 0 or an empty string.
 */
package com.solmelor.earningdollar.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private preferences. Keys in use: TCOINS (the coin total) and NAME (the signed-in
 * user's name).
 */
public class SecurePreferences {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("earningdollar", Context.MODE_PRIVATE);
    }

    public static void savePreferences(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void savePreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getIntegerPreference(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static String getStringPreference(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
