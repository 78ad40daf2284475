// Replacement for the private cn.wwah "common" library's FileUtils, written from the project's
// callers: deleteFile(String) (FirmwareAdapter removes a downloaded firmware file).
package cn.wwah.common;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
