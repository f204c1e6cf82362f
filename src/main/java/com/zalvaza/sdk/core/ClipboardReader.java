/*
 * Runnable that reads the clipboard through the bridge's context and sends the text back by
 * evaluating a script call on the same bridge. JSONObject.quote turns the text into a quoted,
 * escaped string literal, so quotes or newlines in the clip cannot break the generated script.
 */
package com.zalvaza.sdk.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zalvaza.sdk.script.JsScriptBridge;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Reads the text of the primary clip ("" when there is none) and passes it to the game's script
 * as zsCall.onClipboardData("text").
 */
public class ClipboardReader implements Runnable {

    public final JsScriptBridge bridge;

    public ClipboardReader(JsScriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) bridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = "";
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item is read; an item without text, such as a URI, gives "".
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence clipText = clip.getItemAt(0).getText();
            if (clipText != null) {
                text = clipText.toString();
            }
        }
        bridge.evaluateJs(String.format(Locale.getDefault(), "zsCall.onClipboardData(%s);", JSONObject.quote(text)));
    }
}
