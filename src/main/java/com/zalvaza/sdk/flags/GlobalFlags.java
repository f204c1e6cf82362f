/*
 * Holds one global on/off switch, false until some code sets it.
 */
package com.zalvaza.sdk.flags;

public class GlobalFlags {
    public static boolean enabled;


}
