/*
 * Recursive directory deletion and clearing, plus an MD5 hex digest of a file read in 8 KB chunks.
 * deleteDirectory and clearDirectory call each other to walk nested folders.
 */
package com.ralmezo.ledmedia.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @function 文件工具
 */
public class FileUtils {

    /**
     * 删除目录及其中所有文件
     */
    public static boolean deleteDirectory(File dir) {
        clearDirectory(dir);
        // Failed inner deletes are ignored, but they leave the directory non-empty, so this then
        // returns false.
        return dir.delete();
    }

    /**
     * 清空目录，保留目录本身
     */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or an unreadable directory; nothing is cleared,
        // and deleteDirectory still tries dir.delete().
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirectory(file);
            } else {
                file.delete();
            }
        }
    }

    /**
     * 文件的 MD5，32 位小写十六进制；读取失败返回 null
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking makes a negative byte such as -1 print as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
