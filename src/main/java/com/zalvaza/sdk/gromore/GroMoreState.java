/*
 * Keeps one shared initialized flag for the GroMore SDK, false until set elsewhere; getInstance
 * creates the holder on its first call and reuses it afterwards.
 */
package com.zalvaza.sdk.gromore;

// GroMore SDK相关状态封装
public class GroMoreState {
    public static GroMoreState instance;

    // 初始化状态
    public boolean initialized = false;

    public static GroMoreState getInstance() {
        if (instance == null) {
            instance = new GroMoreState();
        }
        return instance;
    }
}
