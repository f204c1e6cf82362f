package com.zalvaza.sdk.script;

/**
 * The SDK's side of the game's script.
 */
public interface ScriptBridge {
}
