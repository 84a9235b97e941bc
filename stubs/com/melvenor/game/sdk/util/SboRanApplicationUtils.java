package com.melvenor.game.sdk.util;

import android.app.Application;

/** Stand-in for the game SDK's application hook: it keeps the application it is handed. */
public class SboRanApplicationUtils {

    public static Application application;

    public static void onCreate(Application app) {
        application = app;
    }
}
