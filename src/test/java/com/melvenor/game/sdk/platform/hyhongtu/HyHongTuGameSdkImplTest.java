/*
 * Checks HyHongTuGameSdkImpl against a local CheckServer and the WsdkManger singleton under
 * Robolectric, recording each PlatformCallBackListener call as "code msg" in calls. Every test
 * begins with a fresh server and an init, so index 0 holds the init report and later indices count
 * from 1. The assertions pin callback codes and messages, the fields handed to the channel, and
 * which activity the splash screen opens.
 */
package com.melvenor.game.sdk.platform.hyhongtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.melvenor.game.sdk.GameSdkSetting;
import com.melvenor.game.sdk.data.bean.GameRoleInfo;
import com.melvenor.game.sdk.platform.PayData;
import com.melvenor.game.sdk.platform.PlatformCallBackListener;
import com.melvenor.game.server.CheckServer;
import com.sum.wmly.WsdkManger;
import com.sum.wmly.domain.RoleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HyHongTuGameSdkImplTest {

    /**
     * Tests compare fixed slices of this list, so any extra callback from the SDK shifts the
     * indices they check.
     */
    private final List<String> calls = new ArrayList<>();
    private final PlatformCallBackListener listener = (code, msg, flag) -> calls.add(code + " " + msg);
    private final GameSdkSetting setting = new GameSdkSetting();
    private CheckServer server;
    private Activity activity;
    private HyHongTuGameSdkImpl sdk;
    /**
     * getInstance returns one static object, so setUp does not reset fields such as user,
     * nextPayAnswer or payInfor.
     */
    private WsdkManger channel;

    @Before
    public void setUp() throws Exception {
        server = new CheckServer();
        // Set before initPlatformSdk so every request in the test reaches this server's new port.
        System.setProperty("sdk.server", server.address());
        // Cleared so the appId assertion shows that initPlatformSdk loaded the config again rather
        // than keeping an earlier test's value.
        HyHongTuGameData.appId = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new HyHongTuGameSdkImpl();
        sdk.initPlatformSdk(activity, setting, listener);
        channel = WsdkManger.getInstance(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initLoadsConfigAndReportsSuccess() {
        // Exactly one callback, the init report with code 1.
        assertEquals(Arrays.asList("1 初始化成功"), calls);
        assertEquals("10001", HyHongTuGameData.appId);
        assertNotNull(sdk.getLifecycle());
    }

    @Test
    public void loginIsCheckedByServer() {
        channel.user = "alice";
        sdk.loginPlatformSdk(activity, setting, listener);
        // A signed-in alice is expected as code 3 with the username, and an isInit flag set true
        // in the default preferences.
        assertEquals("3 alice", calls.get(1));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isInit", false));

        // With an empty username, CheckServer's filled check fails and it answers code 0, so login
        // must report 5 登录验证失败.
        channel.user = "";
        sdk.loginPlatformSdk(activity, setting, listener);
        assertEquals("5 登录验证失败", calls.get(2));

        // A switch made in the channel's own screen must reach the listener like a login, with no
        // loginPlatformSdk call.
        channel.switchUser("bob");
        assertEquals("3 bob", calls.get(3));

        // A null user makes WsdkManger.login fail with 登录取消, which must reach the listener as code
        // 5.
        channel.user = null;
        sdk.loginPlatformSdk(activity, setting, listener);
        channel.user = "alice";
        // With the server stopped the request fails to connect, and that must give the same 5
        // 登录验证失败 as a rejected check.
        server.stop();
        sdk.loginPlatformSdk(activity, setting, listener);
        assertEquals(Arrays.asList("5 登录取消", "5 登录验证失败"), calls.subList(4, 6));
    }

    @Test
    public void paySendsServerSignAndReportsChannelAnswer() {
        channel.user = "alice";
        sdk.loginPlatformSdk(activity, setting, listener);
        sdk.payPlatformSdk(activity, order(), setting, listener);
        // The float 6.5f must reach the channel as the string 6.5.
        assertEquals("6.5", channel.payInfor.amount);
        // The sign comes from CheckServer, which takes MD5 over alice, order-1 and 6.5, so
        // username, order number and amount must be sent exactly as the server signs them.
        assertEquals(CheckServer.sign("alice", "order-1", "6.5"), channel.payInfor.sign);
        // WsdkManger clears nextPayAnswer after each pay, so the first pay above failed; the slice
        // below reads index 2 as that failure (8 支付取消), index 3 as success (6) and index 4 as
        // cancel (7).
        channel.nextPayAnswer = "success";
        sdk.payPlatformSdk(activity, order(), setting, listener);
        channel.nextPayAnswer = "cancel";
        sdk.payPlatformSdk(activity, order(), setting, listener);
        assertEquals(Arrays.asList("8 支付取消", "6 支付成功", "7 支付取消"), calls.subList(2, 5));

        // After the switch, the pay check must carry bob, so the SDK has to follow the switched
        // account, not the first login.
        channel.switchUser("bob");
        sdk.payPlatformSdk(activity, order(), setting, listener);
        assertEquals("bob", server.lastForm.get("username"));
    }

    @Test
    public void payBeforeLoginOpensNoPayment() {
        // Cleared so the final assertion shows that neither pay reached the channel.
        channel.payInfor = null;
        sdk.payPlatformSdk(activity, order(), setting, listener);
        // A second try with the server down must fail the same way as the first.
        server.stop();
        sdk.payPlatformSdk(activity, order(), setting, listener);
        assertNull(channel.payInfor);
        // Both pays give 8 支付失败; the slice starts at 1 because index 0 is the init report.
        assertEquals(Arrays.asList("8 支付失败", "8 支付失败"), calls.subList(1, 3));
    }

    /**
     * The order every pay test uses: amount 6.5 and order number order-1, the values behind the
     * expected sign.
     */
    private static PayData order() {
        PayData pay = new PayData();
        pay.money = 6.5f;
        pay.boRanOrderNum = "order-1";
        return pay;
    }

    @Test
    public void commitGameRoleMapsFieldsWithDefaults() {
        GameRoleInfo role = new GameRoleInfo();
        role.roleName = "Hero";
        role.roleId = "r1";
        role.partyName = "";
        role.serverId = "s1";
        sdk.commitGameRole(activity, role);
        RoleInfo info = channel.roleInfo;
        // Expected mapping: partyId and roleName both get roleName (partyName is empty here),
        // partyRoleId and roleId both get roleId, and profession, gameRolePower and vipLevel get
        // 123 when the role leaves them null.
        assertEquals(Arrays.asList("Hero", "Hero", "r1", "r1", "123", "123", "s1", "123"),
                Arrays.asList(info.partyId, info.roleName, info.partyRoleId, info.roleId,
                        info.profession, info.gameRolePower, info.serverId, info.vipLevel));
    }

    @Test
    public void checkAgeAnswersFour() {
        sdk.checkAge(activity, setting, listener);
        // The age check must answer code 10 with message 4, right after the init report.
        assertEquals("10 4", calls.get(1));
    }

    @Test
    public void exitAndLogoutReachTheirListeners() {
        List<String> exits = new ArrayList<>();
        // keyCode 4 is KEYCODE_BACK; exitGame must return false and send 241 退出成功 to the listener
        // passed in.
        assertFalse(sdk.exitGame(activity, 4, null, (code, msg) -> exits.add(code + " " + msg)));
        sdk.setOnLogoutListener((code, msg) -> exits.add(code + " " + msg));
        // With a null argument, the result must reach the listener given to setOnLogoutListener as
        // 215 注销成功.
        sdk.logOutPlatformSdk(null);
        assertEquals(Arrays.asList("241 退出成功", "215 注销成功"), exits);
    }

    @Test
    public void splashOpensConfiguredMainActivity() {
        // With the field null, the splash is expected to open HostExample.GameActivity and finish
        // itself.
        HyHongTuGameData.mainActivity = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HostExample.GameActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStaysWhenMainActivityIsUnknown() {
        // A class name that does not resolve must neither start an activity nor finish the splash.
        HyHongTuGameData.mainActivity = "com.example.NoSuchActivity";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
