package com.melvenor.game.sdk.platform.hyhongtu;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 功能: saves flags in the app's default SharedPreferences
 */
public class XPreferenceUtil {

    public static void savePreference(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
