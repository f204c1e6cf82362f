/*
 * Checks what the bridge reports about the device and which device id login returns, then a
 * clipboard round trip and vibration. getSystemInfoStr returns Base64 text of a JSON object. The
 * test decodes it with flag 0 (Base64.DEFAULT) and joins the chosen keys with spaces, so that one
 * assertion covers them all.
 */
package com.zalvaza.js;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.zalvaza.AppHarness;
import com.zalvaza.lib.util.ZSUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZSJavaScriptBridgeTest extends AppHarness {

    @Test
    public void deviceInfoAndAKeptDeviceId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject info = new JSONObject(new String(Base64.decode(ZSJavaScriptBridge.getSystemInfoStr(), 0)));
        StringBuilder got = new StringBuilder();
        for (String key : "brand model screenWidth screenHeight windowWidth language version versionCode platform wifiEnabled bluetoothEnabled".split(" ")) {
            got.append(info.get(key)).append(' ');
        }
        // These are the values seen under Robolectric's default device and this build: version
        // 1.0.0, version code 11 and channel JL.
        assertEquals("robolectric robolectric 320 470 320 en 1.0.0 11 android false false ", got.toString());
        assertEquals(11, ZSJavaScriptBridge.getVersionCode());
        assertEquals("JL", ZSJavaScriptBridge.getChannel());

        // Neither OAID nor IMEI: the client uuid, which stays the device id once an IMEI can be read.
        String id = ZSJavaScriptBridge.login();
        assertEquals(ZSUtils.getClientUuid(app), id);
        // Granting READ_PHONE_STATE and giving the device an IMEI does not change the id: login
        // keeps returning the uuid it gave first.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("860000000000001");
        assertEquals(id, ZSJavaScriptBridge.login());
    }

    @Test
    public void clipboardAndVibration() {
        launch();
        ZSJavaScriptBridge.setClipboardData("code \"A1\"");
        ZSJavaScriptBridge.getClipboardData();
        // The clipboard text comes back through a script, so the test waits for it. The text is
        // sent as a double-quoted script string with each inner " escaped as \".
        waitFor(() -> !scripts().isEmpty());
        assertEquals(List.of("zsCall.onClipboardData(\"code \\\"A1\\\"\");"), scripts());

        ZSJavaScriptBridge.vibrate(300);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow Vibrator records the 300 ms that vibrate passed on.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }
}
