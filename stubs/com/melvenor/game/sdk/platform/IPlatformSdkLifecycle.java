package com.melvenor.game.sdk.platform;

/** Stand-in for the game SDK's plug-in lifecycle type; the plug-in calls none of its members. */
public interface IPlatformSdkLifecycle {
}
