/*
 * Holds one shared initialized flag, false until set elsewhere; getInstance creates the instance
 * on its first call and returns that same object afterwards.
 */
package com.zalvaza.sdk.baidu;

public class BaiduState {
    public static BaiduState instance;
    // 初始化状态
    public boolean initialized = false;

    public static BaiduState getInstance() {
        if (instance == null) {
            instance = new BaiduState();
        }
        return instance;
    }
}
