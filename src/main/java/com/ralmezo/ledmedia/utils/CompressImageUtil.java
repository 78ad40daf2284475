/*
 * Prepares an image file for a target size: images with no more pixels than the target are copied
 * into an image folder in the external cache, and larger ones go to CompressPictureUtil. Results
 * reach the caller only through the CompressImageListener.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.utils.ActivityUtils;
import com.ralmezo.ledmedia.listener.CompressImageListener;

import java.io.File;

public class CompressImageUtil {
	
	Context context;
	
	public CompressImageUtil(Context context){
		this.context = context;
	}
	/**
	 * A missing file is reported to the listener. Any other exception is printed and reported to
	 * the listener as an error.
	 */
	public void compressPic(String imageFilePath, CompressImageListener listener, int width, int height) {
		try {
			File srcFile = new File(imageFilePath);
			if (!srcFile.exists()){
				listener.backErrorDesc(context.getString(R.string.file_not_exist));
				return;
			}

			float nw = width;
			float nh = height;

			// The whole file is decoded only to read its size; if decoding fails, getWidth on null
			// throws and the catch reports it.
			Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);

			int wb = bitmap.getWidth();
			int hb = bitmap.getHeight();

			// Compares total pixel counts rather than each side, in float so large products do not
			// overflow int; for example, 800x600 = 480000 fits a 1024x768 target of 786432 and is
			// copied unchanged.
			if((float) wb*hb <= nw*nh){
				// The name keeps the text between the last '/' and the last '.' and always ends in
				// .jpg whatever the source format; a path with no '.' makes substring throw, which
				// ends in the catch.
				String savefile = getImageDir(context)+"/"+imageFilePath.substring(imageFilePath.lastIndexOf("/")+1,imageFilePath.lastIndexOf("."))+".jpg";
				if (!imageFilePath.equals(savefile)) {//如果文件路径一样的话，就不要重复复制了
					ActivityUtils.copySdcardFile(imageFilePath, savefile);
				}
				// On this path the bitmap argument is null and only the saved path is passed.
				listener.backImageSuccess(null,savefile);
				return;
			}

			CompressPictureUtil utilpic = new CompressPictureUtil(srcFile, nw, nh, listener,context);
			utilpic.compressImage();

		} catch (Exception e) {
			e.printStackTrace();
			listener.backErrorDesc(e.toString());
		}
	}
	
	/**
	 * mkdir creates only the final image folder, so the external cache directory itself must
	 * already exist.
	 */
	public static File getImageDir(Context context){
		File tempDirFile = new File(context.getExternalCacheDir()+"/image/");
		if(!tempDirFile.exists()){
			tempDirFile.mkdir();
		}
		return tempDirFile;
	}
}
