/*
 * Lazy singleton holding one mutable flag; nulling instance makes the next getInstance return a
 * new holder with the flag false again.
 */
package com.zalvaza.sdk.tradplus;

/**
 * Holder for the initialized flag. It is created lazily on first access and starts false.
 */
public class TradPlusState {
    public static TradPlusState instance;

    public boolean initialized = false;

    public static TradPlusState getInstance() {
        if (null == instance) {
            instance = new TradPlusState();
        }
        return instance;
    }

}
