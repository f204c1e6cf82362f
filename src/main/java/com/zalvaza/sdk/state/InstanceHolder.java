/*
 * Holds a static reference to an InstanceHolder, which stays null until assigned since this class
 * never sets it.
 */
package com.zalvaza.sdk.state;

public class InstanceHolder {
    public static InstanceHolder instance;
}
