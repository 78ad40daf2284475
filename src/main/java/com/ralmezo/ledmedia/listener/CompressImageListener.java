package com.ralmezo.ledmedia.listener;

/**
 * Callback for image compression: one method receives the compressed and thumbnail paths, the
 * other an error description.
 */
public interface CompressImageListener {
    void backImageSuccess(String compressPath, String thumbPath);
    void backErrorDesc(String desc);
}
