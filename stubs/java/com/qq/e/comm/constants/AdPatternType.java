// Stand-in for the GDT ad SDK, an outside ad service that can't be had here: the kinds of creative an ad holds.
package com.qq.e.comm.constants;

public class AdPatternType {
    /** A video creative, which is cached before it can be shown. */
    public static final int NATIVE_VIDEO = 2;
}
