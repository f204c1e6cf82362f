/*
 * One-method hook, stored by ZSSdk.onJSEvent, that delivers generated script text.
 */
package com.zalvaza.js.listener;

/**
 * Receives each script the SDK sends to the game, to be evaluated by the engine.
 */
public interface JSEvalCallback {
    void onCallJS(String jsCode);
}
