package com.ralmezo.ledmedia.utils;

/**
 * @function 颜色工具
 */
public class ColorUtil {

    /**
     * ARGB 颜色 -> "0xAARRGGBB"（与 Y2Color 的写法一致）
     */
    public static String int2Hex(int color) {
        return String.format("0x%08X", color);
    }
}
