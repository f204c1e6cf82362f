/*
 * Checks updateApp: only a version above the app's own version code (11) is offered, and accepting
 * downloads the file and passes it on for install. A local HttpServer on a free port (port 0)
 * serves a small fake apk. The positive button saves it as game.apk in the external files dir, and
 * the install status broadcast carries ACTION_INSTALL_STATUS.
 */
package com.zalvaza.sdk.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest extends AppHarness {

    @Test
    public void onlyANewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // The bytes start with the zip signature PK\3\4 that apk files carry.
        byte[] apk = "PK\3\4 game 12".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            // Passing the exact length makes the server send a fixed Content-Length, so the client
            // reads the whole body.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
            launch();
            // Version 11 equals the app's version code, so no dialog is shown.
            ZSJavaScriptBridge.updateApp("game", url, 11, "Update", "New", "Go", true);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            ZSJavaScriptBridge.updateApp("game", url, 12, "Update", "New", "Go", true);
            shadowOf(Looper.getMainLooper()).idle();
            // Version 12 is newer, so a dialog appears that cannot be cancelled; its positive
            // button starts the download.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
            Intent status = shadowOf(app).getBroadcastIntents().get(0);
            assertEquals(UpdateManager.ACTION_INSTALL_STATUS, status.getAction());
            // The saved file must match the served bytes exactly.
            assertArrayEquals(apk, Files.readAllBytes(new File(app.getExternalFilesDir(null), "game.apk").toPath()));
        } finally {
            server.stop(0);
        }
    }
}
