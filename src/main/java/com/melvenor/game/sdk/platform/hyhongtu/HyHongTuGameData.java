/*
 * Loads appId and mainActivity from the hyhongtu.properties asset into static fields that every
 * caller shares; a key absent from the file sets its field to null.
 */
package com.melvenor.game.sdk.platform.hyhongtu;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 功能: 红土渠道的游戏数据, read from the config asset hyhongtu.properties
 */
public class HyHongTuGameData {

    public static String appId;

    public static String mainActivity;

    public static void initData(Context context) throws IOException {
        Properties config = new Properties();
        // A missing asset throws IOException here, before either field changes.
        try (InputStream in = context.getAssets().open("hyhongtu.properties")) {
            config.load(in);
        }
        appId = config.getProperty("appId");
        mainActivity = config.getProperty("mainActivity");
    }
}
