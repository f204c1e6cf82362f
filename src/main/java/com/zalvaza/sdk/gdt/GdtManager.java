/*
 * Lazily created singleton holding one flag for the GDT platform. initialized starts false and
 * changes only when some code assigns it.
 */
package com.zalvaza.sdk.gdt;

// GDT SDK相关状态封装
public class GdtManager {
    public static GdtManager instance;

    // 初始化状态, set by ZUSdk from GDT's init result
    public boolean initialized = false;

    public static GdtManager getInstance() {
        if (instance == null) {
            instance = new GdtManager();
        }
        return instance;
    }
}
