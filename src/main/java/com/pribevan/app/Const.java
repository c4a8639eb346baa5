package com.pribevan.app;

/**
 * 全局常量
 */
public class Const {
    /**
     * 当前城市: 0 北京, 1 深圳, 2 上海, 3 广州
     */
    public static int City = 0;
}
