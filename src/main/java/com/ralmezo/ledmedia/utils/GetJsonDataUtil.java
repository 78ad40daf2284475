/*
 * Reads a whole text file, from assets or a local path, as UTF-8 into one string; both entry
 * points share read, which closes the stream, and return "" on an I/O error.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * @function 读取 assets 或本地文件中的 json 文本
 */
public class GetJsonDataUtil {

    /**
     * 读取 assets 下的文件
     */
    public String getJson(Context context, String fileName) {
        try {
            return read(context.getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取本地文件，失败返回 ""
     */
    public static String getFileString(String path) {
        try {
            return read(new FileInputStream(path));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so lines are joined with no separator: "a" and "b"
                // on two lines give "ab".
                stringBuilder.append(line);
            }
        }
        return stringBuilder.toString();
    }
}
