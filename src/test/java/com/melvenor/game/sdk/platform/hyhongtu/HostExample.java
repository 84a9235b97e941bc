/*
 * Drives HyHongTuGameSdkImpl through one session under Robolectric and prints every callback:
 * init, login, role commit, an unpaid pay, age check, exit and logout, then the class the splash
 * screen starts. The sdk.server property is pointed at a local CheckServer, so the login and pay
 * checks go to that server. The user set on the WsdkManger singleton before loginPlatformSdk is
 * the account that login signs in.
 */
package com.melvenor.game.sdk.platform.hyhongtu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.melvenor.game.sdk.CallBackListener;
import com.melvenor.game.sdk.GameSdkSetting;
import com.melvenor.game.sdk.data.bean.GameRoleInfo;
import com.melvenor.game.sdk.platform.PayData;
import com.melvenor.game.sdk.platform.PlatformCallBackListener;
import com.melvenor.game.server.CheckServer;
import com.sum.wmly.WsdkManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (mvn test -Dtest=HostExample): plays the game around the plug-in, printing each callback. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * An empty activity that hosts the SDK; HyHongTuGameSdkImplTest expects the splash screen to
     * start this class when mainActivity is null, so renaming or moving it changes that test's
     * expectation.
     */
    public static class GameActivity extends Activity {
    }

    @Test
    public void run() throws Exception {
        CheckServer server = new CheckServer();
        // Set before any SDK call, so TwitterRestClient swaps each URL's scheme and host for this
        // server's address.
        System.setProperty("sdk.server", server.address());
        // The flag is dropped; only the code and message are printed.
        PlatformCallBackListener print = (code, msg, flag) -> System.out.println("  callback " + code + " " + msg);
        // Exit and logout take the two-argument CallBackListener, so this routes them to the same
        // printer.
        CallBackListener printExit = (code, msg) -> print.callBack(code, msg, false);
        GameSdkSetting setting = new GameSdkSetting();
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        HyHongTuGameSdkImpl sdk = new HyHongTuGameSdkImpl();

        System.out.println("init");
        sdk.initPlatformSdk(game, setting, print);
        System.out.println("login as player1");
        // WsdkManger.login signs in whatever user holds; null here would make the login fail with
        // 登录取消.
        WsdkManger.getInstance(game).user = "player1";
        sdk.loginPlatformSdk(game, setting, print);

        System.out.println("commitGameRole");
        GameRoleInfo role = new GameRoleInfo();
        role.roleName = "Hero";
        role.roleId = "r1";
        sdk.commitGameRole(game, role);

        PayData pay = new PayData();
        // No nextPayAnswer is set, so WsdkManger answers this pay as failed, which is why it is
        // labelled unpaid.
        pay.money = 6.5f;
        pay.boRanOrderNum = "order-1";
        System.out.println("pay 6.5, unpaid");
        sdk.payPlatformSdk(game, pay, setting, print);

        System.out.println("checkAge");
        sdk.checkAge(game, setting, print);
        System.out.println("exitGame");
        // KEYCODE_BACK with a null KeyEvent; the boolean that comes back is printed as is.
        System.out.println("  returned " + sdk.exitGame(game, KeyEvent.KEYCODE_BACK, null, printExit));
        System.out.println("logout");
        // Registered before the logout call; HyHongTuGameSdkImplTest expects the logout result on
        // this listener even when the argument is null.
        sdk.setOnLogoutListener(printExit);
        sdk.logOutPlatformSdk(printExit);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity gives null if the splash started nothing, and this line would
        // then throw NullPointerException.
        System.out.println("splash started " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
