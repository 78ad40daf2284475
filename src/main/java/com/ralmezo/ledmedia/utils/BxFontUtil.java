/*
 * Maps font names to their index in string-array resources and font type numbers to Typefaces,
 * loading most of them from TTF files in the assets through the stored Context.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.ralmezo.ledmedia.R;

public class BxFontUtil {
	
	private Context context;
	
	public BxFontUtil(Context context){
		this.context = context;
	}
	
	/**
	 * Returns the index of the last counttextType entry equal to font; an unmatched name returns
	 * 0, the same as the first entry, and font must not be null.
	 */
	public int getPosition(String font){
		int position = 0;
		String[] counttextType = context.getResources().getStringArray(R.array.counttextType);
		for(int i=0; i<counttextType.length; i++){
			if(font.equals(counttextType[i])){
				position = i;
			}
		}
		return position;
	}
	
	public int getTextPosition(String font){
		int position = 0;
		String[] textType = context.getResources().getStringArray(R.array.textType);
		for(int i=0; i<textType.length; i++){
			if(font.equals(textType[i])){
				position = i;
			}
		}
		return position;
	}
	
	/**
	 * Type 0 is the system monospace face, 1 to 3 load texttypes/<type>.ttf, 5 and 7 load
	 * texttypes/7.ttf and texttypes/10.ttf, and every other value loads from types/;
	 * createFromAsset throws when the file is absent.
	 */
	public Typeface createFont(int type){
		Typeface typeface;
		if(type==0){
			typeface = Typeface.MONOSPACE;
		}else if(type==1 || type==2 || type==3){
			typeface = Typeface.createFromAsset(context.getAssets(),
					"texttypes/" + type + ".ttf");  
		}else if(type==5){
			typeface = Typeface.createFromAsset(context.getAssets(),
					"texttypes/" + 7 + ".ttf"); 
		}else if(type==7){
			typeface = Typeface.createFromAsset(context.getAssets(),
					"texttypes/" + 10 + ".ttf"); 
		}else{
			typeface = Typeface.createFromAsset(context.getAssets(),
					"types/" + type + ".ttf");  
		}
		return typeface;
	}
	
	/**
	 * There is no remapping here: any non-zero type loads texttypes/<type>.ttf.
	 */
	public Typeface createTextFont(int type){
		Typeface typeface;
		if(type==0){
			typeface = Typeface.MONOSPACE;
		}else{
			typeface = Typeface.createFromAsset(context.getAssets(),
					"texttypes/" + type + ".ttf");  
		}
		return typeface;
	}
	
}
