package com.melvenor.game.sdk;

/** Stand-in for the game SDK's listener of exit and logout results. */
public interface CallBackListener {

    void callBack(int code, String msg);
}
