/*
 * Shrinks one image file to at most nw*nh pixels and writes it as a JPEG at quality 90 into
 * CompressImageUtil's image directory. The listener gets an error text when the file can't be
 * decoded or written, otherwise the source and output paths.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.listener.CompressImageListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @function 把图片缩小到不超过目标面积（nw*nh），保持宽高比，存为 jpg
 */
public class CompressPictureUtil {

    private File srcFile;
    private float nw;
    private float nh;
    private CompressImageListener listener;
    private Context context;

    public CompressPictureUtil(File srcFile, float nw, float nh, CompressImageListener listener, Context context) {
        this.srcFile = srcFile;
        this.nw = nw;
        this.nh = nh;
        this.listener = listener;
        this.context = context;
    }

    public void compressImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath());
        if (bitmap == null) {
            listener.backErrorDesc(context.getString(R.string.file_not_exist));
            return;
        }
        // Example: a 4000x3000 source with nw=1920, nh=1080 gives sqrt(2073600/12000000) ≈ 0.4157,
        // so 1663x1247; a source already under the area keeps scale 1 and is never enlarged.
        float scale = Math.min(1f, (float) Math.sqrt(nw * nh / ((float) bitmap.getWidth() * bitmap.getHeight())));
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        String name = srcFile.getName();
        int dot = name.lastIndexOf(".");
        // "photo.png" becomes photo.jpg; a name whose only dot is first, like ".cfg", is kept
        // whole. Sources sharing a base name write to the same output file.
        String savefile = CompressImageUtil.getImageDir(context) + "/" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg";
        try (FileOutputStream out = new FileOutputStream(savefile)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.backErrorDesc(e.getMessage());
            return;
        }
        listener.backImageSuccess(srcFile.getAbsolutePath(), savefile);
    }
}
