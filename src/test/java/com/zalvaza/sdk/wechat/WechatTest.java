/*
 * Robolectric tests of WeChat sign-in and sharing as driven from the JavaScript bridge. Both tests
 * launch the app and wait until WechatHolder.api is set. Without a com.tencent.mm package,
 * authorize answers the script with code -1. With that package installed, authorize starts an auth
 * request to it, and the reply delivered to WXEntryActivity reaches the script as code 0 with the
 * auth code. A share then sends an intent carrying the page, text, user id and the given thumbnail
 * image.
 */
package com.zalvaza.sdk.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvaza.AppHarness;
import com.zalvaza.dtxcr.wxapi.WXEntryActivity;
import com.zalvaza.js.ZSJavaScriptBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatTest extends AppHarness {

    /**
     * Each test waits here until launch has set WechatHolder.api, so the bridge calls that follow
     * never run before it exists.
     */
    private static void launchWithConfig() {
        launch();
        waitFor(() -> WechatHolder.api != null);
    }

    @Test
    public void authorizeWithoutWeChatAnswersMinusOne() {
        launchWithConfig();
        ZSJavaScriptBridge.authorize("wx");
        waitFor(() -> !scripts().isEmpty());
        // Only the start is checked, code -1 and an opening quote, whatever text follows.
        assertTrue(scripts().get(0), scripts().get(0).startsWith("zsCall.onAuthorize(-1, \""));
    }

    @Test
    public void authorizeAndShareThroughWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering this package is the only setup that differs from the test above, where
        // authorize answers -1.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        launchWithConfig();

        ZSJavaScriptBridge.authorize("wx");
        // Robolectric records started activities. This one must come from the authorize call;
        // otherwise request is null and the next line throws.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm wx_dtxcr snsapi_userinfo", request.getPackage() + " "
                + request.getStringExtra("wx_appId") + " " + request.getStringExtra("wx_scope"));
        // WeChat's reply comes back to WXEntryActivity.
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.code = "0a1b2c";
        // The reply is delivered as a Bundle filled by toBundle and set as the extras of the
        // intent that creates WXEntryActivity.
        Bundle extras = new Bundle();
        reply.toBundle(extras);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).create().get();
        // create() alone must leave the activity finishing; no further lifecycle step is run.
        assertTrue(entry.isFinishing());
        waitFor(() -> !scripts().isEmpty());
        // The list must hold exactly this one call, with code 0 and the auth code quoted.
        assertEquals(List.of("zsCall.onAuthorize(0, \"0a1b2c\");"), scripts());

        File thumb = new File(app.getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            // A 64 x 64 PNG, so its decoded width tells it apart from the 48 px icon checked
            // below.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ZSJavaScriptBridge.shareAppMessage("Title", "Desc", thumb.getPath(), "https://game.example/p?i=1", "u1", 0);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals("https://game.example/p?i=1 Title Desc u1", share.getStringExtra("wx_webpageUrl") + " "
                + share.getStringExtra("wx_title") + " " + share.getStringExtra("wx_description") + " " + share.getStringExtra("wx_userOpenId"));
        byte[] thumbData = share.getByteArrayExtra("wx_thumbData");
        // The image itself is sent, not the 48 px launcher icon that stands in for a missing one.
        assertEquals(64, BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length).getWidth());
    }
}
