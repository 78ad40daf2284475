/*
 * Checks strings for Han characters and round-trips strings through UTF-8.
 */
package com.ralmezo.ledmedia.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * @function 字符串工具
 */
public class StringUtils {

    /**
     * 是否含有汉字（UTF-8 编码后有三字节的 CJK 字符）
     */
    public static boolean isChinese(String str) throws UnsupportedEncodingException {
        if (str == null) {
            return false;
        }
        for (char c : str.toCharArray()) {
            // Each char is encoded on its own; a Han character such as 中 gives three UTF-8 bytes
            // and script HAN, so the method returns true at the first one.
            if (String.valueOf(c).getBytes("UTF-8").length == 3
                    && Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /**
     * 以 UTF-8 重新编码（本地编码的字节转 UTF-8 字符串）
     */
    public static String toUtf8(String str) {
        if (str == null) {
            return null;
        }
        return new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
