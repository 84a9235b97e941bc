/*
 * Once the channel splash ends, loads HyHongTuGameData if its main activity name is not yet set,
 * starts that activity class by name and finishes the splash; a missing class or failed load is
 * only printed and the splash is not finished.
 */
package com.melvenor.game.sdk.platform.hyhongtu;

import android.content.Intent;

import com.sum.wmly.WanSplashActivity;

import java.io.IOException;

public class SplashActivity extends WanSplashActivity
{

    @Override
    public void onSplashStop() {
        try {
            if (HyHongTuGameData.mainActivity==null){
                HyHongTuGameData.initData(this);
            }
            System.out.println("进入u8game的activity："+ HyHongTuGameData.mainActivity);
            Intent intent = new Intent(this,getClassLoader().loadClass(HyHongTuGameData.mainActivity));
            startActivity(intent);
            finish();
            System.err.println("跳转成功");
        } catch (ClassNotFoundException | IOException e) {
            e.printStackTrace();
        }
    }
}
