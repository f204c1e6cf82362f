/*
 * Lazily created holder for a single initialized flag, false until set.
 */
package com.zalvaza.sdk.adapters;

public class SharedState {
    public boolean initialized = false;

    public static SharedState instance;

    public static SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }

        return instance;
    }
}
