/*
 * Plain options holder; forcedUpgrade defaults to false.
 */
package com.zalvaza.sdk.config;

/**
 * Options of an app update. A forced upgrade shows a dialog that cannot be dismissed.
 */
public class UpdateConfiguration {

    public boolean forcedUpgrade;
}
