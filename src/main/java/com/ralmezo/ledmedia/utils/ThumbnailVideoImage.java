/*
 * Turns bitmaps and media files into thumbnails or saved JPEGs. saveImage writes a bitmap at full
 * JPEG quality into a folder under the directory SDCardUtils returns. getVideoThumb reads one
 * frame through ThumbnailUtils and center-crops it to 800x800. getImageThumbnail does a subsampled
 * decode and the same crop for image files. The methods share no state.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.ralmezo.ledmedia.fragment.equipment.utils.SDCardUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThumbnailVideoImage {

    /**
     * The file name comes from the number, so 1700 gives 1700.jpg. A write error is only printed,
     * and the File is returned whether or not anything was written.
     */
    public static File saveImage(Bitmap bitmap, long filename,Context context) {
        File f = new File(SDCardUtils.getAvailableFileDir(context) + "/weather/");
        // mkdir creates only the last path level, so the parent directory must already exist.
        if (!f.exists()) {
            f.mkdir();
        }
        File file = new File(f, filename + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;

    }

    /**
     * 获取视频第一帧
     */
    public static Bitmap getVideoThumb(String path) {
        return getVideoThumbnail(path, 3, 800, 800);
    }

    private static Bitmap getVideoThumbnail(String filePath, int kind, int dstHeight, int dstWidth) {
        Bitmap bitmap;
        // createVideoThumbnail returns null when no frame can be read, and that null is returned
        // unchanged.
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        if (bitmap != null) {
            // OPTIONS_RECYCLE_INPUT frees the full-size frame, so only the cropped bitmap stays in
            // memory.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, dstWidth, dstHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    private static Bitmap getImageThumbnail(String filePath, int dstWidth, int dstHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns
        // null, so no pixels are loaded in this pass.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int beWidth = options.outWidth / dstWidth;
        int beHeight = options.outHeight / dstHeight;
        int be = 1;

        // The smaller ratio is used so that neither side falls below the target. Decoding
        // 4000x1200 to 800x800 gives ratios 5 and 1, which picks 1.
        if (beWidth > beHeight) {
            be = beHeight;
        } else {
            be = beWidth;
        }
        // Integer division yields 0 when the image is smaller than the target, so the value is
        // clamped to 1, meaning no subsampling.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;

        bitmap = BitmapFactory.decodeFile(filePath, options);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, dstWidth, dstHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }
}
