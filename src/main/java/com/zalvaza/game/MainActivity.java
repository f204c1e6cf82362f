/*
 * Launch activity of the Cocos2d-x game. It shows a full-screen background image, asks for runtime
 * permissions, may show a splash ad, and then tells ZSSdk the game may load. A load error, a show
 * error or a close of the splash ad all end in jump. jump runs once and hides the background
 * through hideBg when ZSSdk reports init. A 5-second timer also calls hideBg, so the background
 * goes away and appLoadResult is reported even if the ad path stalls. Both paths are guarded by
 * synchronized boolean flags, so repeated calls have no further effect. JavaScript handed over by
 * ZSSdk is evaluated on the GL thread.
 */
package com.zalvaza.game;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAd;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.js.listener.JSEvalCallback;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.listener.GameLoadResult;
import com.zalvaza.third.ThirdSDK;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MainActivity extends AppActivity {

    /**
     * Cleared on every pause and set at the end of every resume. onResume calls jump only if this
     * flag was still true on entry.
     */
    private boolean canJump  = false;
    /**
     * Set on the first jump, so later calls return early.
     */
    private boolean isJump   = false;
    /**
     * Set on the first hideBg call, so appLoadResult is reported only once.
     */
    private boolean isHide   = false;

    private ZUSplashAd splashAd;
    private ImageView bgView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the task root, it finishes and all setup below is skipped.
        if(!isTaskRoot()){
            finish();
            return;
        }

        // Keeps the screen on while this activity's window is shown.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

        bgView = new ImageView( this );
        bgView.setImageResource( R.drawable.tip );
        bgView.setScaleType( ImageView.ScaleType.FIT_XY );
        // The image is added on top of the existing content, so it covers the game view until
        // hideBg hides it.
        addContentView( bgView, new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );

        // Below Android M, permissions are granted at install time, so the ad is fetched at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fetchSplashAD();
        } else {
            checkAndRequestPermission();
        }

        // 5 秒后关闭启动背景
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideBg();
            }
        }, 5000);


        // 监听 js
        ZSSdk.onJSEvent(new JSEvalCallback() {
            @Override
            public void onCallJS(final String jsCode) {
                // Cocos2d-x evaluates script on its GL thread, so each callback's code is queued
                // there and does not run on the caller's thread.
                MainActivity.this.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCode);
                    }
                });
                }
        });
        ThirdSDK.onCreate(this);
    }

    private synchronized void hideBg() {
        if(!isHide){
            isHide = true;
            ZSSdk.appLoadResult();
        }
        // Hiding runs on the UI thread on every call, while the guard above only limits the
        // report. The visibility check means repeat calls leave an already hidden view alone.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(bgView.getVisibility() == View.VISIBLE) {
                    bgView.setVisibility( View.GONE );
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            jump();
        }
        canJump = true;
    }

    private void checkAndRequestPermission() {

        List<String> lackedPermission = new ArrayList<String>();
        // READ_PHONE_STATE is requested only below Android Q. The other two permissions are
        // checked on every version.
        if ( android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&  !(checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add("android.permission.READ_PHONE_STATE");
        }

        if (!(checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (!(checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add("android.permission.ACCESS_FINE_LOCATION");
        }

        // 权限已经都通过了，可以将程序继续打开了
        if (lackedPermission.size() == 0) {
            fetchSplashAD();
        } else {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult matches.
            requestPermissions(requestPermissions, 1024);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ad is fetched whatever the user decided, so denying permissions does not block
        // startup.
        if (requestCode == 1024) {
            fetchSplashAD();
        }
    }

    /**
     * 拉取开屏广告，应用第一次运行时直接进入游戏。
     */
    public void fetchSplashAD() {

        // ZSSdk is notified before the first-run check, so it is called on every path through this
        // method, first launch included.
        ZSSdk.afterPermission();

        // 判断是否是第一次开启应用
        SharedPreferences sharedPreferences = getSharedPreferences("app_info", MODE_PRIVATE);
        boolean isFirstEnter = sharedPreferences.getBoolean("is_first_enter", true);

        // 应用第一次运行不展示开屏广告
        if (isFirstEnter) {
            // 记录应用已运行过
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("is_first_enter", false);
            // apply writes to disk asynchronously, but the in-memory value is false at once, so a
            // second call in this process takes the ad path.
            editor.apply();
            jump();
            return;
        }

        // Below JELLY_BEAN_MR1 the metrics are not filled in, so the slot gets a width and height
        // of 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }

        splashAd = new ZUSplashAd(this, new ZUAdSlot.Builder()
                .setAdUnitId("")
                .setLeft(0)
                .setTop(0)
                .setWidth(displayMetrics.widthPixels)
                .setHeight(displayMetrics.heightPixels)
                .build(), new ZUSplashAdListener() {
            @Override
            public void onLoaded() {
                if(null != splashAd ){ splashAd.show(); }
            }

            @Override
            public void onLoadError(int code, String message) {
                jump();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onShowError(int code, String message) {
                jump();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onClose(boolean vod) {
                jump();
            }
        });
        // Loading starts only after splashAd holds the new instance, so the onLoaded callback can
        // show it.
        splashAd.load();
    }


    private synchronized void jump() {
        // Without this guard, a load error followed by a close would report the game load twice.
        if (isJump){ return; }
        isJump = true;
        ZSSdk.onGameLoadResult(new GameLoadResult() {
            @Override
            public void onInit() {
                hideBg();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses never reach super.onKeyDown, so the default back handling there is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 此处屏蔽系统返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ThirdSDK's start, stop and destroy hooks each run after the matching superclass call.
        ThirdSDK.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ThirdSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThirdSDK.onDestroy();
    }
}
