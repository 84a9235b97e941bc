/*
 * Adapts the game's platform interface to the WsdkManger channel SDK, passing its init, login,
 * pay, logout, account-switch and exit events to the game's listeners as numeric codes.
 * initPlatformSdk must run first: it loads HyHongTuGameData once, registers the SDK listeners
 * through sdkinit, then starts the SDK. A platform login or account switch is checked with the
 * game server by loginCheck before the game hears of it, and the username is kept for payments. A
 * payment first posts the order to the server for a sign, then doPay hands the signed order to
 * WsdkManger, whose pay listener reports the outcome. The activity and listeners sit in fields
 * that each entry call replaces.
 */
package com.melvenor.game.sdk.platform.hyhongtu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.melvenor.game.common.TwitterRestClient;
import com.melvenor.game.sdk.CallBackListener;
import com.melvenor.game.sdk.GameSdkSetting;
import com.melvenor.game.sdk.data.bean.GameRoleInfo;
import com.melvenor.game.sdk.platform.IPlatformSdk;
import com.melvenor.game.sdk.platform.IPlatformSdkLifecycle;
import com.melvenor.game.sdk.platform.PayData;
import com.melvenor.game.sdk.platform.PlatformCallBackListener;
import com.melvenor.game.sdk.task.SdkAsyncHttpStandardResponseHandler;
import com.melvenor.game.sdk.util.SboRanApplicationUtils;
import com.sum.wmly.WsdkManger;
import com.sum.wmly.domain.PayInfor;
import com.sum.wmly.domain.RoleInfo;
import com.sum.wmly.domain.UserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能: 红土渠道游戏sdk实现类
 */

public class HyHongTuGameSdkImpl implements IPlatformSdk {

    /**
     * Obtained in initPlatformSdk; the other methods fetch WsdkManger.getInstance again with the
     * given or stored activity.
     */
    private WsdkManger wsdkManger;

    private String appId;
    private Activity mActivity;

    /**
     * Set by a successful platform login or account switch, and sent as username with each payment
     * request; stays empty until one of those happens.
     */
    private String LoginUserName = "";

    /**
     * Each listener is replaced by the latest call to its matching entry method, and the callbacks
     * registered in sdkinit report through whichever one is stored when they fire.
     */
    private PlatformCallBackListener mInitPlatformCallBackListener;
    private PlatformCallBackListener mLoginPlatformCallBackListener;
    private PlatformCallBackListener mPayPlatformCallBackListener;

    /**
     * Set only through setOnLogoutListener; logOutPlatformSdk does not store its own argument.
     */
    private CallBackListener mLogOutPlatformCallBackListener;

    /**
     * Set by exitGame and called with code 241 when the SDK's exit listener reports success.
     */
    private CallBackListener mOnExitGameListener;

    private HyHongTuGameLifecycleImpl mPlatformLifecycleImpl;

    private String json;

    private static final String TAG = "hyht_SDK";

    /**
     * Fixed at false, so init is always called at the end of initPlatformSdk.
     */
    private static final boolean is1699 = false;

    @Override
    public void initPlatformSdk(Activity activity, GameSdkSetting sBoRunSdkSetting, PlatformCallBackListener platformCallBackListener) {
        mActivity = activity;

        mInitPlatformCallBackListener = platformCallBackListener;

        mPlatformLifecycleImpl = new HyHongTuGameLifecycleImpl();

        // appId stays null until the game data is loaded, so the data file and the application
        // helper are set up only on the first init; a read failure is printed and init carries on.
        if (HyHongTuGameData.appId == null) {
            try {
                HyHongTuGameData.initData(activity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            SboRanApplicationUtils.onCreate(activity.getApplication());
        }
        // 初始化sdk
        wsdkManger = WsdkManger.getInstance(mActivity);

        // sdkinit sets every listener, the init listener included, before init is called; the init
        // result then reaches mInitPlatformCallBackListener as 1 or 2.
        wsdkManger.onCreate(mActivity);
        sdkinit();
        if(!is1699)  wsdkManger.init(mActivity);
    }

    private void sdkinit() {
        wsdkManger.setLoginLinstener(new WsdkManger.LoginLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The username is stored before the server check, so a later payment sends it even
                // if that check fails.
                LoginUserName = userInfo.getUsername();
                loginCheck(mActivity, LoginUserName, userInfo.getLogin_time(), userInfo.getToken());
            }

            @Override
            public void onFailed(String msg) {
                Log.i(TAG, msg);
                // A platform login failure uses code 5, the same code loginCheck reports when the
                // server rejects the login.
                mLoginPlatformCallBackListener.callBack(5, msg, false);
            }
        });

        wsdkManger.setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String Orderid) {
                // Payment outcomes map to code 6 on success, 7 on cancel and 8 on failure; the
                // order id is not passed on, and 8 is also what getPay_sign reports when no sign
                // can be obtained.
                mPayPlatformCallBackListener.callBack(6, "支付成功", false);

            }

            @Override
            public void onCancel(String Orderid) {

                mPayPlatformCallBackListener.callBack(7, "支付取消", false);
            }

            @Override
            public void onFailed(String Orderid) {
                mPayPlatformCallBackListener.callBack(8, "支付取消", false);
            }
        });

        wsdkManger.setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                mInitPlatformCallBackListener.callBack(1, "初始化成功", false);
                //初始化成功触发
            }

            @Override
            public void onFailed() {
                //初始化失败触发
                mInitPlatformCallBackListener.callBack(2, "初始化失败", false);
            }

        });

        wsdkManger.setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            @Override
            public void onSuccess() {
                // Reported with code 215 to the listener from setOnLogoutListener; a failed logout
                // reports nothing.
                mLogOutPlatformCallBackListener.callBack(215, "注销成功");
                //触发登出回调
            }

            @Override
            public void onFailed() {
                //登出失败触发
            }

        });

        wsdkManger.setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // An account switch goes through the same server check as a login, so the game
                // receives code 3 or 5 on the login listener.
                LoginUserName = userInfo.getUsername();
                loginCheck(mActivity, userInfo.getUsername(), userInfo.getLogin_time(), userInfo.getToken());
            }

            @Override
            public void onFailed() {

            }

        });

        wsdkManger.setExitLinstener(new WsdkManger.ExitLinstener() {
            @Override
            public void onSuccess() {
                Log.e("sdk", "退出游戏");
                mOnExitGameListener.callBack(241, "退出成功");
                //点击游戏内置退出按钮会触发该回调
            }

            // An exit failure reports nothing to the game.
            @Override
            public void onFailed() {

            }

        });
    }

    private void initTime(final Activity activity) {

        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(60 * 1000);
                    XPreferenceUtil.savePreference(activity, "isInit", true);
                    System.out.println("延时操作");
                } catch (InterruptedException e) {
                    XPreferenceUtil.savePreference(activity, "isInit", true);
                    e.printStackTrace();

                }
            }
        }.start();

    }

    @Override
    public void loginPlatformSdk(Activity activity, GameSdkSetting sBoRunSdkSetting, PlatformCallBackListener platformCallBackListener) {
        mActivity = activity;
        mLoginPlatformCallBackListener = platformCallBackListener;
        try {
            System.out.println("调用登陆");
            // The outcome arrives later through the login listener set in sdkinit, not from this
            // call; an exception thrown here is only printed and no callback is made.
            WsdkManger.getInstance(activity).login(activity);
            XPreferenceUtil.savePreference(activity, "isInit", true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void payPlatformSdk(Activity activity, PayData payData, GameSdkSetting sBoRunSdkSetting, PlatformCallBackListener platformCallBackListener) {
        mActivity = activity;
        mPayPlatformCallBackListener = platformCallBackListener;
        // Payment runs in two steps: the server is asked for a sign first, and the platform pay
        // call happens only once that reply arrives.
        getPay_sign(mActivity, payData);
    }

    @Override
    public void commitGameRole(Activity activity, GameRoleInfo role) {
        mActivity = activity;
        // Each field falls back to "123" when the game value is null or empty; the role name fills
        // the party id, party name, party role name and role name fields, and the party name fills
        // both profession fields.
        RoleInfo roleinfo = new RoleInfo();
        roleinfo.setFriendlist("123");
        roleinfo.setGameRoleBalance("123");
        roleinfo.setGameRoleGender("123");
        roleinfo.setGameRolePower(TextUtils.isEmpty(role.getFightingCapacity()) ? "123" : role.getFightingCapacity());
        roleinfo.setPartyId(TextUtils.isEmpty(role.getRoleName()) ? "123" : role.getRoleName());
        roleinfo.setPartyName(TextUtils.isEmpty(role.getRoleName()) ? "123" : role.getRoleName());
        roleinfo.setPartyRoleName(TextUtils.isEmpty(role.getRoleName()) ? "123" : role.getRoleName());
        roleinfo.setRoleName(TextUtils.isEmpty(role.getRoleName()) ? "123" : role.getRoleName());
        roleinfo.setPartyRoleId(TextUtils.isEmpty(role.getRoleId()) ? "123" : role.getRoleId());
        roleinfo.setRoleCreateTime("123");
        roleinfo.setProfession(TextUtils.isEmpty(role.getPartyName()) ? "123" : role.getPartyName());
        roleinfo.setProfessionId(TextUtils.isEmpty(role.getPartyName()) ? "123" : role.getPartyName());
        roleinfo.setRoleLevel(TextUtils.isEmpty(role.getRoleLevel()) ? "123" : role.getRoleLevel());
        roleinfo.setRoleId(TextUtils.isEmpty(role.getRoleId()) ? "123" : role.getRoleId());
        roleinfo.setServerId(TextUtils.isEmpty(role.getServerId()) ? "123" : role.getServerId());
        roleinfo.setServerName(TextUtils.isEmpty(role.getServerName()) ? "123" : role.getServerName());
        roleinfo.setVipLevel(TextUtils.isEmpty(role.getRoleVip()) ? "123" : role.getRoleVip());
        WsdkManger.getInstance(activity).setRoleInfo(roleinfo);
    }

    @Override
    public void checkAge(Activity activity, GameSdkSetting sBoRunSdkSetting,
                         PlatformCallBackListener platformCallBackListener) {
        Log.i(TAG, "研发获取身份信息:" + json);
        // Answers at once with code 10 and message "4"; no platform query is made.
        platformCallBackListener.callBack(10, "4", false);

    }

    @Override
    public boolean exitGame(final Activity activity, int keyCode, KeyEvent event, CallBackListener onExitGameListener) {
        mOnExitGameListener = onExitGameListener;
        // The dialog's result comes back through the exit listener, which calls the stored
        // listener with 241; this method itself always returns false.
        WsdkManger.getInstance(activity).showExitDialod(activity);
        System.out.println("调用退出");
        return false;
    }

    @Override
    public void setOnLogoutListener(CallBackListener onLogoutListener) {
        mLogOutPlatformCallBackListener = onLogoutListener;
    }

    @Override
    public void logOutPlatformSdk(CallBackListener onLogoutListener) {
        // Uses the activity stored by the latest entry call; the result reaches
        // mLogOutPlatformCallBackListener through the logout listener, not onLogoutListener.
        WsdkManger.getInstance(mActivity).LoginOut(mActivity);
    }

    @Override
    public void setOnAuthenticationListener(CallBackListener onAuthenticationListener) {

    }

    @Override
    public void onLiuLianInitComplete(Activity activity, GameSdkSetting sboranSdkSetting) {

    }

    @Override
    public void showFloatView(Activity activity) {

    }

    @Override
    public void closeFloatView(Activity activity) {

    }

    @Override
    public IPlatformSdkLifecycle getLifecycle() {
        // Null until initPlatformSdk has created it.
        return mPlatformLifecycleImpl;
    }

    @Override
    public String getPlatformName(Activity activity) {
        return "hyhongtu";
    }

    @Override
    public String getPayWayCode(Activity activity) {
        return "hyhongtu_sdk";
    }

    @Override
    public boolean hasSplashPage() {
        return true;
    }

    private void setCallback() {

    }

    /**
     * Sends the platform login to the server for checking. A reply with code 1 reports code 3 with
     * the username; any other code, a network failure or an unreadable reply reports 5.
     */
    private void loginCheck(Activity activity, final String username, final String logintime, final String token) {
        try {
            // 服务端验证登录结果，成功后回调游戏方
            HashMap<String, String> map = new HashMap<>();
            map.put("username", username);
            map.put("logintime", logintime);
            map.put("token", token);
            Log.i("登录验证==>", "appId:" + HyHongTuGameData.appId + "username" + username);
            // appId is appended to the path, and the handler runs once the reply arrives, so the
            // game hears the login result asynchronously.
            TwitterRestClient.post("https://sdkpayapi.gamepay.example/paysdk/sdklogin/hyhongtu/" + HyHongTuGameData.appId, map, new SdkAsyncHttpStandardResponseHandler() {
                @Override
                public void onFailure(int statusCode, Map<String, String> headers, byte[] responseBody, Throwable error) {
                    error.printStackTrace();
                    mLoginPlatformCallBackListener.callBack(5, "登录验证失败", false);
                }

                @Override
                public void onSuccess(int statusCode, Map<String, String> headers, byte[] response) {
                    try {
                        Log.i("登录验证==>", new String(response));
                        JSONObject p = new JSONObject(new String(response));
                        // optInt yields 0 when code is missing or not numeric, which falls into
                        // the failure branch.
                        if (p.optInt("code") == 1) {
                            // On success the message carries the verified username rather than
                            // text.
                            mLoginPlatformCallBackListener.callBack(3, username, false);

                        } else {
                            mLoginPlatformCallBackListener.callBack(5, "登录验证失败", false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        mLoginPlatformCallBackListener.callBack(5, "登录验证失败", false);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPay_sign(Activity activity, final PayData paydata) {

        // The server gets 6.0 as "6", and a negative amount as positive.
        final String amount = String.valueOf(Math.abs(paydata.getMoney()));
        // For a money value of 6.0 the server gets "6" while doPay still receives the untrimmed
        // "6.0"; for 6.5 both are "6.5".
        String gameAmount = amount.endsWith(".0") ? amount.substring(0, amount.indexOf(".")) : amount;
        HashMap<String, String> map = new HashMap<>();
        // Empty when no login or account switch has succeeded yet.
        map.put("username", LoginUserName);
        map.put("cporderid", paydata.getBoRanOrderNum());
        map.put("roleid", paydata.getRoleId());
        map.put("amount", gameAmount);
        Log.i("登录验证==>", "appId:" + HyHongTuGameData.appId + "token:" + map.toString());
        TwitterRestClient.post("https://sdkpayapi.gamepay.example/paysdk/check/hyhongtu/" + HyHongTuGameData.appId, map, new SdkAsyncHttpStandardResponseHandler() {


            @Override
            public void onFailure(int statusCode, Map<String, String> headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
                mPayPlatformCallBackListener.callBack(8, "支付失败", false);
            }

            @Override
            public void onSuccess(int statusCode, Map<String, String> headers, byte[] response) {
                try {
                    JSONObject p = new JSONObject(new String(response));
                    // A reply without a data object throws here and is reported as a failure.
                    String sign = p.optJSONObject("data").optString("sign");
                    // Only a reply with a data object reaches doPay; the SDK's pay listener then
                    // reports the final result.
                    doPay(sign, paydata, amount);

                } catch (Exception e) {
                    e.printStackTrace();
                    mPayPlatformCallBackListener.callBack(8, "支付失败", false);
                }
            }
        });
    }

    private void doPay(String sign, PayData paydata, String amount) {
        Log.d(TAG, amount);
        PayInfor p = new PayInfor();
        p.setAmount(amount);
        // Count and price are fixed at 1 and 0.1 whatever the order, so only amount carries the
        // order's value here.
        p.setCount(1);
        p.setPrice(0.1);
        // The game's order number is sent both as the order id and as the extra params.
        p.setCpOrderID(paydata.getBoRanOrderNum());
        p.setExtrasParams(paydata.getBoRanOrderNum());
        p.setGameRoleBalance(String.valueOf(paydata.getBalance()));
        p.setGoodsdesc(paydata.getProductDec());
        p.setGoodsID(paydata.getProductId());
        p.setGoodsName(paydata.getProductName());
        p.setPartyName(paydata.getPartyName());
        p.setRoleId(paydata.getRoleId());
        p.setRoleName(paydata.getRoleName());
        p.setServerId(paydata.getServerId());
        p.setServerName(paydata.getServerName());
        p.setUserLevel(paydata.getRoleLevel());
        p.setVipLevel(paydata.getRoleVip());
        p.setSign(sign);

        // Uses the activity stored by the pay call that started this request.
        WsdkManger.getInstance(mActivity).pay(mActivity, p);
    }
}
