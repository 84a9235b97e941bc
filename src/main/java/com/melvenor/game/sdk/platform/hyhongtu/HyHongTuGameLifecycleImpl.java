package com.melvenor.game.sdk.platform.hyhongtu;

import com.melvenor.game.sdk.platform.IPlatformSdkLifecycle;

/**
 * 功能: 红土渠道的生命周期对象, made by init and handed to the game SDK by getLifecycle
 */
public class HyHongTuGameLifecycleImpl implements IPlatformSdkLifecycle {
}
