package com.melvenor.game.sdk.platform;

import android.app.Activity;
import android.view.KeyEvent;

import com.melvenor.game.sdk.CallBackListener;
import com.melvenor.game.sdk.GameSdkSetting;
import com.melvenor.game.sdk.data.bean.GameRoleInfo;

/** Stand-in for the game SDK's channel plug-in interface, which the game SDK calls for the game. */
public interface IPlatformSdk {

    void initPlatformSdk(Activity activity, GameSdkSetting setting, PlatformCallBackListener listener);
    void loginPlatformSdk(Activity activity, GameSdkSetting setting, PlatformCallBackListener listener);
    void payPlatformSdk(Activity activity, PayData payData, GameSdkSetting setting, PlatformCallBackListener listener);
    void commitGameRole(Activity activity, GameRoleInfo role);
    void checkAge(Activity activity, GameSdkSetting setting, PlatformCallBackListener listener);
    boolean exitGame(Activity activity, int keyCode, KeyEvent event, CallBackListener onExitGameListener);
    void setOnLogoutListener(CallBackListener onLogoutListener);
    void logOutPlatformSdk(CallBackListener onLogoutListener);
    void setOnAuthenticationListener(CallBackListener onAuthenticationListener);
    void onLiuLianInitComplete(Activity activity, GameSdkSetting setting);
    void showFloatView(Activity activity);
    void closeFloatView(Activity activity);
    IPlatformSdkLifecycle getLifecycle();
    String getPlatformName(Activity activity);
    String getPayWayCode(Activity activity);
    boolean hasSplashPage();
}
