package com.sum.wmly;

import android.app.Activity;
import android.content.Context;

import com.sum.wmly.domain.PayInfor;
import com.sum.wmly.domain.RoleInfo;
import com.sum.wmly.domain.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel's sign-in and billing SDK. Its login signs in {@link #user} (as if typed
 * into the channel's login; null: nobody, and the login fails), it keeps the role info and the pay
 * order it is handed, and answers each pay unpaid unless a test's own call set
 * {@link #nextPayAnswer} to "success" or "cancel" for the next pay.
 */
public class WsdkManger {

    private static WsdkManger instance;

    public String user;
    public String nextPayAnswer;
    public RoleInfo roleInfo;
    public PayInfor payInfor;

    private InitLinstener initLinstener;
    private LoginLinstener loginLinstener;
    private PayLinstener payLinstener;
    private LoginOutLinstener loginOutLinstener;
    private SwitchUserLinstener switchUserLinstener;
    private ExitLinstener exitLinstener;

    public static WsdkManger getInstance(Context context) {
        if (instance == null) {
            instance = new WsdkManger();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
    }

    public void init(Activity activity) {
        initLinstener.onSuccess();
    }

    public void login(Activity activity) {
        if (user == null) {
            loginLinstener.onFailed("登录取消");
        } else {
            loginLinstener.onSuccess(signIn());
        }
    }

    /** Plays the user's switch to the account newUser in the channel's own screen. */
    public void switchUser(String newUser) {
        user = newUser;
        switchUserLinstener.onSuccess(signIn());
    }

    private UserInfo signIn() {
        return new UserInfo(user, String.valueOf(System.currentTimeMillis() / 1000), UUID.randomUUID().toString());
    }

    public void pay(Activity activity, PayInfor payInfor) {
        this.payInfor = payInfor;
        String answer = nextPayAnswer;
        nextPayAnswer = null;
        if ("success".equals(answer)) {
            payLinstener.onSuccess(payInfor.cpOrderID);
        } else if ("cancel".equals(answer)) {
            payLinstener.onCancel(payInfor.cpOrderID);
        } else {
            payLinstener.onFailed(payInfor.cpOrderID);
        }
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    /** The exit dialog, answered as by a user who confirms the exit. */
    public void showExitDialod(Activity activity) {
        exitLinstener.onSuccess();
    }

    public void LoginOut(Activity activity) {
        loginOutLinstener.onSuccess();
    }

    public void setInitLinstener(InitLinstener listener) { initLinstener = listener; }
    public void setLoginLinstener(LoginLinstener listener) { loginLinstener = listener; }
    public void setPayLinstener(PayLinstener listener) { payLinstener = listener; }
    public void setLoginOutLinstener(LoginOutLinstener listener) { loginOutLinstener = listener; }
    public void setSwitchUserLinstener(SwitchUserLinstener listener) { switchUserLinstener = listener; }
    public void setExitLinstener(ExitLinstener listener) { exitLinstener = listener; }

    public interface InitLinstener {
        void onSuccess();
        void onFailed();
    }

    public interface LoginLinstener {
        void onSuccess(UserInfo userInfo);
        void onFailed(String msg);
    }

    public interface PayLinstener {
        void onSuccess(String orderId);
        void onCancel(String orderId);
        void onFailed(String orderId);
    }

    public interface LoginOutLinstener {
        void onSuccess();
        void onFailed();
    }

    public interface SwitchUserLinstener {
        void onSuccess(UserInfo userInfo);
        void onFailed();
    }

    public interface ExitLinstener {
        void onSuccess();
        void onFailed();
    }
}
