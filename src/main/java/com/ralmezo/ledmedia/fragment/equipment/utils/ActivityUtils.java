/*
 * Static helpers with no shared state. They save bitmaps as JPEG or PNG files and hash a file or a
 * byte array into a 32-character lowercase MD5 hex string. They also scale bitmaps, switch the app
 * locale, check connectivity, split file names, copy files, and map the app language to a
 * WeatherArea.LanguageType. Several helpers catch their own errors and print a stack trace or
 * return null or false instead of throwing.
 */
package com.ralmezo.ledmedia.fragment.equipment.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.hjq.language.MultiLanguages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import milato.y2.play.WeatherArea;

public class ActivityUtils {

	/**
	 * 将bitmap 以jpg格式保存到指定的路径
	 * @param bitmap 需要保存的bitmap
	 * @param savedPath 保存的路径
	 */
	public static void saveBitmapAsJpg(Bitmap bitmap, String savedPath) {
		saveBitmap(bitmap, savedPath, Bitmap.CompressFormat.JPEG);
	}

	/**
	 * The stream is opened before the null check, so a null bitmap still creates or empties the
	 * file at savedPath. Write errors are printed rather than thrown, so callers cannot tell
	 * whether saving failed.
	 */
	private static void saveBitmap(Bitmap bmp, String savedPath, Bitmap.CompressFormat format) {
		File file = new File(savedPath);

		try (FileOutputStream out = new FileOutputStream(file)) {

			if (bmp != null) {
				bmp.compress(format, 100, out);
			}

			out.flush();
			out.close();

		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 将bitmap 以png格式保存到指定的路径
	 * @param bitmap 需要保存的bitmap
	 * @param savedPath 保存的路径
	 */
	public static void saveBitmapAsPng(Bitmap bitmap, String savedPath) {
		saveBitmap(bitmap, savedPath, Bitmap.CompressFormat.PNG);
	}

	 /**
     * 解析文件的md5值
     * @param filepath 文件名
     * @return 文件的MD5值
     */
	public static String getMd5ByFilePath(String filepath) {
		MessageDigest digest;
		FileInputStream in = null;
		DigestInputStream dis = null;
		String ret = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(filepath);
			dis = new DigestInputStream(in, digest);

			byte[] buf = new byte[1024 * 256];
			// Reading through DigestInputStream feeds every byte to the digest, so the loop needs
			// no body. It ends when read returns -1 at end of file.
			while (dis.read(buf) > 0) {
			}
			byte[] digests = dis.getMessageDigest().digest();
			// BigInteger drops leading zero digits, so the hex string is padded back to 32
			// characters. For example, a digest whose first byte is 0x0a yields 31 digits and gets
			// one "0" in front.
			BigInteger bi = new BigInteger(1, digests);
			String md5 = bi.toString(16);
			int md5len = md5.length();
			if (md5len < 32) {
				for (int i = 0; i < 32 - md5len; i++) {
					md5 = "0" + md5;
				}
			}
			ret = md5;
		} catch (NoSuchAlgorithmException | IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}

				if (dis != null) {
					dis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Null when the file cannot be opened or read.
		return ret;
	}


	/**
	 * 将byte格式的数据解析成MD5
	 */
	public static String getMd5ByBytes(byte[] bytes) {
		MessageDigest digest;
		String ret = null;
		try{
			digest = MessageDigest.getInstance("MD5");
			digest.update(bytes);
			byte[] digests = digest.digest();

			// Uses the same zero padding as getMd5ByFilePath, and returns null only if MD5 is
			// unavailable.
			BigInteger bi = new BigInteger(1, digests);

			String md5 = bi.toString(16);
			int md5len = md5.length();
			if (md5len < 32) {
				for (int i = 0; i < 32 - md5len; i++) {
					md5 = "0" + md5;
				}
			}

			ret =  md5;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Scales each axis separately, so aspect ratio is not kept: 200×100 to 100×100 uses factors
	 * 0.5 and 1.0. The final true passed to createBitmap enables filtering while scaling.
	 */
	public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // 创建一个新的bitmap并将原图按照给定的矩阵定义进行画格式化转换
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

	/**
	 * 设置语言
	 */
	public static void setupLanguage(Context context, int type) {
		Resources resources = context.getResources();//获得res资源对象
		DisplayMetrics dm = resources.getDisplayMetrics();//获得设备的分辨率对象
		Configuration config = resources.getConfiguration();//获得配置config对象
		// Type 0 uses the device default, and 1 to 3 select simplified Chinese, traditional
		// Chinese and English. Any other value leaves the locale as it was but still reapplies the
		// configuration.
		switch (type) {
			case 0:
				config.locale = Locale.getDefault();
				break;
			case 1:
				config.locale = Locale.SIMPLIFIED_CHINESE;
				break;
			case 2:
				config.locale = Locale.TRADITIONAL_CHINESE;
				break;
			case 3:
				config.locale = Locale.ENGLISH;
				break;
		}
		//更新配置
		resources.updateConfiguration(config, dm);
	}

	/**
	 * 检查系统当前是否有可用的网络
	 */
	public static boolean isNetworkConnected(Context context) {
		// A null context, or no active network, gives false.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}


	/**
	 * Blocks the calling thread until ping, sending 3 packets to a fixed public host, exits, and
	 * treats exit status 0 as the network being available. The output is read to the end so the
	 * process is not stalled by a full pipe. Any I/O error or interrupt gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		Runtime runtime = Runtime.getRuntime();
		try {
			Process process = runtime.exec("ping -c 3 -w 100 www.baidu.com");
			InputStream input = process.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuffer stringBuffer = new StringBuffer();
			String content;
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}
			int status = process.waitFor();

            return status == 0;
		} catch (IOException | InterruptedException e) {
			return false;
		}

    }

	/**
	 * 解析得到不带后缀的文件名
	 * @param file 文件
	 * @return 文件名
	 */
	public static String getFileNameWithoutSuffix(File file) {
		// Cuts at the last dot, so "a.tar.gz" gives "a.tar"; a name without a dot is returned
		// whole.
		String filename = file.getName();
		int dot = filename.lastIndexOf(".");
		return dot < 0 ? filename : filename.substring(0, dot);
	}

	/**
	 * 解析得到文件的后缀名
	 * @param file 文件
	 * @return 文件后缀
	 */
	public static String getFileSuffix(File file) {
		String filename = file.getName();
		// With no dot, lastIndexOf gives -1, so the whole name is returned; "a.tar.gz" gives "gz".
		return filename.substring(filename.lastIndexOf(".")+1);
	}

	 /**
     * 复制SD卡中的文件
     * @param oldPath 源路径
     * @param newPath 目标路径
     * @return 是否复制成功
     */
	public static boolean copySdcardFile(String oldPath, String newPath) {
	    // Copies in 1 KB chunks and replaces any file at newPath. Any exception, such as a missing
	    // source, returns false.
	    try {
	        int byteread;
	        try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
	             OutputStream fs = new FileOutputStream(newPath)) {
	        byte[] buffer = new byte[1024];
	        while ( (byteread = inStream.read(buffer)) > 0) {
	            fs.write(buffer, 0, byteread);
	        }
	        inStream.close();
			fs.close();
	        }
	    }catch (Exception e) {
	        return false;
	    }
	    return true;
	}
	/**
	 * 获取当前语言类型
	 */
	public static WeatherArea.LanguageType getLanguageType() {
		// Country is checked before language, so zh-CN and zh-TW are told apart. Other locales are
		// matched by language alone, and any language not listed falls back to English.
		Locale locale = MultiLanguages.getAppLanguage();

		//这里只支持少量几种语言
		WeatherArea.LanguageType languageType = null;
		if (MultiLanguages.equalsCountry(locale, Locale.CHINA)) {
			languageType = WeatherArea.LanguageType.SimplifiedChinese;
		}else if (MultiLanguages.equalsCountry(locale, Locale.TAIWAN)) {
			languageType = WeatherArea.LanguageType.TraditionalChinese;
		} else if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {
			languageType = WeatherArea.LanguageType.English;
		}else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {
			languageType = WeatherArea.LanguageType.Russian;
		}else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {
			languageType = WeatherArea.LanguageType.Vietnamese;
		}else if (MultiLanguages.equalsLanguage(locale, new Locale("ko"))) {
			languageType = WeatherArea.LanguageType.Korean;
		}else{
			languageType = WeatherArea.LanguageType.English;
		}
		return languageType;
	}
}
