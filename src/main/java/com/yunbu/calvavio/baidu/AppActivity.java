/*
 * Starts the game's Java side and the SDKs: onCreate prepares CallCPlusPlus with a Handler, starts
 * GameUse, then runs AresSDK.init. Resume, pause and destroy go to both AresSDK and GameUse.
 */
package com.yunbu.calvavio.baidu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.zeus.sdk.AresSDK;

import sdk.gamelg.CallCPlusPlus;
import sdk.gamelg.GameUse;

/**
 * 游戏的Activity：启动游戏的Java部分和SDK
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here because onCreate runs on it.
        CallCPlusPlus.init(new Handler());
        GameUse.onCreate(this);
        AresSDK.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AresSDK.getInstance().onResume();
        GameUse.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AresSDK.getInstance().onPause();
        GameUse.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AresSDK.getInstance().onDestroy();
        GameUse.onDestroy();
    }
}
