/*
 * Turns a font name into a Typeface: the names held in the song, hei, kai and li string resources
 * load font files bundled in the app assets, the literal names SANS_SERIF, SERIF and MONOSPACE
 * pick the platform faces, and any other name keeps the sans-serif default.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richeditor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.ralmezo.ledmedia.R;

/**
 * 字体工具类
 */
public class FontUtils {
	/**
	 * 获取字体样式
	 * @param context 上下文
	 * @param name 字体名
	 * @return Typeface 字体样式
	 */
	public static Typeface getTypeFace(Context context, String name) {
		AssetManager mgr = context.getAssets();//得到AssetManager
		Typeface tf = Typeface.SANS_SERIF;//默认字体

		// Each branch calls equals on name, so a null name throws NullPointerException; the checks
		// run in order and the first match wins.
		if (name.equals(context.getResources().getString(R.string.song))) {
			tf = Typeface.createFromAsset(mgr, "texttypes/1.ttc");
		} else if (name.equals(context.getResources().getString(R.string.hei))) {
			tf = Typeface.createFromAsset(mgr, "texttypes/2.ttf");
		} else if (name.equals(context.getResources().getString(R.string.kai))) {
			tf = Typeface.createFromAsset(mgr, "texttypes/3.ttf");
		} else if (name.equals(context.getResources().getString(R.string.li))) {
			tf = Typeface.createFromAsset(mgr, "fonts/SIMLI.TTF");
		} else if (name.equals("SANS_SERIF")) {
			tf = Typeface.SANS_SERIF;
		} else if (name.equals("SERIF")) {
			tf = Typeface.SERIF;
		} else if (name.equals("MONOSPACE")) {
			tf = Typeface.MONOSPACE;
		}
		return tf;
	}
}
