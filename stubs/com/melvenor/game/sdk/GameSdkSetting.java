package com.melvenor.game.sdk;

/** Stand-in for the game SDK's settings; the plug-in reads none of them. */
public class GameSdkSetting {
}
