package com.melvenor.game.sdk.platform;

/** Stand-in for the game SDK's listener of a plug-in job's result. */
public interface PlatformCallBackListener {

    void callBack(int code, String msg, boolean flag);
}
