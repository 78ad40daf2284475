/*
 * Builds Paints for borders, corners, guidelines and a translucent background, renders views and
 * text into bitmaps, decodes and resizes image files and assets, and turns bitmaps into byte
 * streams. The colour conversion has two steps. A get*ColorBitmap method snaps each channel to
 * full or zero at 127 to make a new bitmap. The matching *BitmapData method packs the same
 * thresholds into bits, one plane per channel, padding each row so that position realx lands on a
 * 32-bit boundary (8-bit for the Bx05 variants). All methods are static and share no state.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils{
	
	/**
	 * Both strings are parsed with Color.parseColor each time a Paint is built; their first byte
	 * is alpha, so both colours are partly transparent.
	 */
	private static final String DEFAULT_BACKGROUND_COLOR_ID = "#B0000000";
	private static final String SEMI_TRANSPARENT = "#AAFFFFFF";
	private static final int DEFAULT_CORNER_COLOR = 0xffffffff;
	/**
	 * This is a density-independent value: newBorderPaint converts it to pixels, while
	 * getLineThickness and newRotateBottomImagePaint hand out the raw number.
	 */
	private static final float DEFAULT_LINE_THICKNESS_DP = 3.0f;
	private static final float DEFAULT_CORNER_THICKNESS_DP = 5.0f;
	private static final float DEFAULT_GUIDELINE_THICKNESS_PX = 1.0f;
	
	/**
	 * Returns the dp value, not pixels; a caller needing pixels must scale it by the display
	 * density as newBorderPaint does.
	 */
	public static float getLineThickness(){
		return DEFAULT_LINE_THICKNESS_DP;
	}
	public static Paint newBorderPaint(Context context) {
        final Resources resources = context.getResources();
        // applyDimension multiplies by the display density, so 3 dp at density 2.0 gives a 6 px
        // stroke.
        final float lineThicknessPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_THICKNESS_DP, resources.getDisplayMetrics());
        
        final Paint paint = new Paint();
        paint.setColor(Color.parseColor(SEMI_TRANSPARENT));
        paint.setStrokeWidth(lineThicknessPixels);
        paint.setStyle(Style.STROKE);
        return paint;
    }

    public static Paint newGuidelinePaint() {
        final Paint paint = new Paint();
        paint.setColor(Color.parseColor(SEMI_TRANSPARENT));
        paint.setStrokeWidth(DEFAULT_GUIDELINE_THICKNESS_PX);
        return paint;
    }


    public static Paint newRotateBottomImagePaint() {
    	final Paint paint = new Paint();
    	paint.setColor(Color.WHITE);
    	// The dp constant is used unconverted, so this stroke is 3 px on every screen, and with no
    	// style set the paint keeps the default fill style.
    	paint.setStrokeWidth(DEFAULT_LINE_THICKNESS_DP);
		return paint;
	}
    
    /**
     * Only a translucent black colour is set, with no stroke width or style.
     */
    public static Paint newBackgroundPaint(Context context) {
    	final Paint paint = new Paint();
    	paint.setColor(Color.parseColor(DEFAULT_BACKGROUND_COLOR_ID));
		return paint;
	}
    /**
     * Like getLineThickness, this returns the unconverted dp value.
     */
    static public float getCornerThickness(){
		return DEFAULT_CORNER_THICKNESS_DP;
	}
	public static Paint newCornerPaint(Context context) {
        final Resources resources = context.getResources();
        // Same density conversion as newBorderPaint: 5 dp becomes 10 px at density 2.0.
        final float cornerThicknessPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CORNER_THICKNESS_DP, resources.getDisplayMetrics());
        
        final Paint paint = new Paint();
        paint.setColor(DEFAULT_CORNER_COLOR);
        paint.setStrokeWidth(cornerThicknessPixels);
        paint.setStyle(Style.STROKE);
        return paint;
    }
	public static Bitmap getBitmapByView(Context context, View view){
		// UNSPECIFIED in both directions lets the view report its own preferred size, and the
		// layout at the origin then gives it that size; a view never laid out would report zero
		// width and height, and createBitmap throws on zero.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
		Canvas c = new Canvas(bm);
		view.draw(c);
		return bm;
	}
	
	/**
	 * Uses the view's current size, so the view must already be laid out with a non-zero width and
	 * height.
	 */
	public static Bitmap getBitmapByView(View view){
		Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
		Canvas c = new Canvas(bm);
		view.draw(c);
		return bm;
	}
	
	/**
	 * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and
	 * outHeight, which calculateInSampleSize turns into a subsampling factor for the real decode.
	 * RGB_565 stores 2 bytes per pixel with no alpha. decodeFile returns null if the file cannot
	 * be decoded.
	 */
	public static Bitmap loadBitmap(Context context, String path, int tarWidth, int tarHeight){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Config.RGB_565;
		options.inPurgeable = true;
		options.inJustDecodeBounds = true;
		options.inInputShareable = true;
		BitmapFactory.decodeFile(path, options);
		
	    options.inSampleSize = calculateInSampleSize(options, tarWidth, tarHeight);
	    
	    options.inJustDecodeBounds = false;
	    Bitmap btmp = BitmapFactory.decodeFile(path, options);
		
		return btmp;
	}
	/**
	 *  加载色彩多888的图片
	 */
	public static Bitmap loadBitmap888(Context context, String path, int tarWidth, int tarHeight){
		// Same two-pass decode as loadBitmap, but ARGB_8888 keeps alpha at 4 bytes per pixel.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Config.ARGB_8888;
		options.inPurgeable = true;
		options.inJustDecodeBounds = true;
		options.inInputShareable = true;
		BitmapFactory.decodeFile(path, options);
		
	    options.inSampleSize = calculateInSampleSize(options, tarWidth, tarHeight);
	    
	    options.inJustDecodeBounds = false;
	    Bitmap btmp = BitmapFactory.decodeFile(path, options);
		
		return btmp;
	}
	
	/**
	 * Returns 1 when the image already fits both bounds, otherwise the rounded smaller of the two
	 * ratios. Example: a 4000x3000 image with a 1000x1000 request gives a height ratio of 3 and a
	 * width ratio of 4, so 3 is chosen and the decode is about 1333x1000, still covering the
	 * request.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	    if (height > reqHeight || width > reqWidth) {
	        final int heightRatio = Math.round((float) height / (float) reqHeight);
	        final int widthRatio = Math.round((float) width / (float) reqWidth);
	        inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
	    }
	    return inSampleSize;
	}
	/**
	 * Changes the caller's paint (dither, stroke 2, centre alignment, no anti-aliasing, filtering)
	 * before measuring, and those settings stay on the paint after the call.
	 */
	public static Bitmap getBitmapByText(Context context, Paint paint, int color, String text){
		// the bounds are measured with every digit as "7", the original text is drawn
		String measureText = text.replaceAll("\\d", "7");
		paint.setDither(true);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setAntiAlias(false);
		paint.setFilterBitmap(true);
		Rect rect = new Rect();
		FontMetrics fm = paint.getFontMetrics();
		paint.getTextBounds(measureText, 0, measureText.length(), rect);
		
		// Width is the measured glyph width plus one pixel; height spans the font's top-to-bottom
		// metrics, so it does not depend on which characters appear.
		Bitmap bitmap = Bitmap.createBitmap(rect.width() + 1, (int)(fm.bottom - fm.top), Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(color);
		// With centre alignment, x is the horizontal middle; since ascent is negative, half the
		// height minus (descent + ascent)/2 puts the baseline where the glyphs sit vertically
		// centred, then one pixel lower.
		canvas.drawText(text, (rect.width() + 1)/2, canvas.getHeight()/2 - (paint.descent() + paint.ascent())/2 + 1, paint);
		return bitmap;
	}
	/**
	 * Returns null instead of throwing when the size is not positive or the region runs past the
	 * right or bottom edge, so callers must check for null.
	 */
	public static Bitmap createBitmap(Bitmap bitmap, int x, int y, int w, int h){
		Bitmap retBitmap = null;
		if(w <= 0 || h <= 0)
			return retBitmap;
		if(x + w > bitmap.getWidth() || y + h > bitmap.getHeight())
			return retBitmap;
		retBitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
		return retBitmap;
	}
	/** 
	 * 通过图片获取颜色
	 */
	public static Bitmap getSingleColorBitmap(Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap ret1 = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		int[] datas = new int[width * height];
		bitmap.getPixels(datas, 0, width, 0, 0, width, height);
		for(int i = 0; i < width * height; i++){
			datas[i] = Color.red(datas[i]) >= 127 ? Color.RED : Color.BLACK;
		}
		ret1.setPixels(datas, 0, width, 0, 0, width, height);
		return ret1;
	}
	/**
	 * 通过单色图片获取数据
	 */
	public static List<Byte> getSingleBitmapData(int realx ,Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int index = 32;
		 
		// abx is how far realx sits into its 32-bit word, and pzx tops the row up to the next word
		// boundary. Example: realx 5 and width 40 give abx 5, 45 % 32 = 13 so pzx 19, and a row of
		// 5 + 40 + 19 = 64 bits, two words. For non-negative realx every row is a multiple of 32
		// bits, so the packing loop never reads past the end.
		int abx = realx % index;
		int pzx = (realx + width) % index;
		
		if(pzx != 0){
			pzx = index - pzx;
		}
		
		List<Integer> intData = new ArrayList<Integer>();
		List<Byte> binData = new ArrayList<Byte>();
		/**
		 * 转换成二进制
		 */
		
		for(int i = 0; i < height; i++){
	        for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
	        	binData.add((byte) 1);//白色数据
	        }
	        
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binData.add((byte) (Color.red(y) >= 127 ? 0 : 1));
			}
			for(int j = 0; j < pzx; j++){
				binData.add((byte) 1);
			}
		}
		
		for(int i = 0; i < binData.size(); i = i + 32){
			int ret = 0;
			
			for(int j = 0; j < 32; j++){
				// The first bit of each group goes to bit 31, so the leftmost pixel becomes the
				// most significant bit.
				ret |= ((binData.get(i + j) & 1) << (31 - j));
			}
			intData.add(ret);
		}
		binData.clear();
		for(int i = 0; i < intData.size(); i++){
			int v = intData.get(i);
			// Each word is written high byte first, so the example row above becomes 8 bytes.
			binData.add((byte) (v >> 24));
			binData.add((byte) (v >> 16));
			binData.add((byte) (v >> 8));
			binData.add((byte) v);
		}
		intData.clear();
		
		return binData;
	}
	/** 
	 * 通过图片获取颜色
	 */
	public static Bitmap get2ColorBitmap(Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap ret1 = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		int[] data = new int[width * height];
		bitmap.getPixels(data, 0, width, 0, 0, width, height);
		for(int i = 0; i < width * height; i++){
			int r = Color.red(data[i]);
			int g = Color.green(data[i]);
			data[i] = (r >= 127 ? Color.RED : Color.BLACK)
					| (g >= 127 ? Color.GREEN : Color.BLACK);
		}
		ret1.setPixels(data, 0, width, 0, 0, width, height);
		return ret1;
	}
	/**
	 * 通过2色图片获取数据,abx是偏移映射到指定位置
	 */
	public static List<Byte> get2ColorBitmapData(int realx, Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int index = 32;
		int abx = realx % index;
		int pzx = (realx + width) % index;//有多少数据未填充 除以32 反算出剩余数据
		
		if(pzx != 0){
			pzx = index - pzx;
		}
		
		List<Integer> intData = new ArrayList<Integer>();
		List<Byte> binData = new ArrayList<Byte>();
		/**
		 * 转换成二进制
		 */
		for(int i = 0; i < height; i++){
	        for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
	        	binData.add((byte) 1);//白色数据
	        }
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binData.add((byte) (Color.red(y) >= 127 ? 1 : 0));
			}
			for(int j = 0; j < pzx; j++){
				binData.add((byte) 1);
			}
		}
		for(int i = 0; i < height; i++){
	        for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
	        	binData.add((byte) 1);//白色数据
	        }
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binData.add((byte) (Color.green(y) >= 127 ? 1 : 0));
			}
			for(int j = 0; j < pzx; j++){
				binData.add((byte) 1);
			}
		}
		for(int i = 0; i < binData.size(); i = i + 32){
			int ret = 0;
			
			for(int j = 0; j < 32; j++){
				ret |= ((binData.get(i + j) & 1) << (31 - j));
			}
			
			intData.add(ret);
		}
		binData.clear();
		for(int i = 0; i < intData.size(); i++){
			int v = intData.get(i);
			binData.add((byte) (v >> 24));
			binData.add((byte) (v >> 16));
			binData.add((byte) (v >> 8));
			binData.add((byte) v);
		}
		intData.clear();
		
		return binData;
	}
	
	/**
	 * Adding blue gives eight colours, up to white when all three channels are 127 or more.
	 */
	public static Bitmap get3ColorBitmap(Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap ret1 = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		int[] data = new int[width * height];
		bitmap.getPixels(data, 0, width, 0, 0, width, height);
		for(int i = 0; i < width * height; i++){
			int r = Color.red(data[i]);
			int g = Color.green(data[i]);
			int b = Color.blue(data[i]);
			data[i] = (r >= 127 ? Color.RED : Color.BLACK)
					| (g >= 127 ? Color.GREEN : Color.BLACK)
					| (b >= 127 ? Color.BLUE : Color.BLACK);
		}
		ret1.setPixels(data, 0, width, 0, 0, width, height);
		return ret1;
	}
	/**
	 * 通过3色图片获取数据
	 */
	public static List<Byte> get3ColorBitmapData(int realx, Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int index = 32;
		int abx = realx % index;
		int pzx = (realx + width) % index;//有多少数据未填充 除以32 反算出剩余数据
		if(pzx != 0){
			pzx = index - pzx;
		}
		
		List<Integer> intData = new ArrayList<Integer>();
		List<Byte> binData = new ArrayList<Byte>();
		/**
		 * 转换成二进制
		 */
		for(int i = 0; i < height; i++){
	        for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
	        	binData.add((byte) 1);//白色数据
	        }
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binData.add((byte) (Color.red(y) >= 127 ? 1 : 0));
			}
			for(int j = 0; j < pzx; j++){
				binData.add((byte) 1);
			}
		}
		for(int i = 0; i < height; i++){
	        for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
	        	binData.add((byte) 1);//白色数据
	        }
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binData.add((byte) (Color.green(y) >= 127 ? 1 : 0));
			}
			for(int j = 0; j < pzx; j++){
				binData.add((byte) 1);
			}
		}
		for(int i = 0; i < height; i++){
	        for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
	        	binData.add((byte) 1);//白色数据
	        }
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binData.add((byte) (Color.blue(y) >= 127 ? 1 : 0));
			}
			for(int j = 0; j < pzx; j++){
				binData.add((byte) 1);
			}
		}
		for(int i = 0; i < binData.size(); i = i + 32){
			int ret = 0;
			for(int j = 0; j < 32; j++){
				ret |= ((binData.get(i + j) & 1) << (31 - j));
			}
			intData.add(ret);
		}
		binData.clear();
		for(int i = 0; i < intData.size(); i++){
			int v = intData.get(i);
			binData.add((byte) (v >> 24));
			binData.add((byte) (v >> 16));
			binData.add((byte) (v >> 8));
			binData.add((byte) v);
		}
		intData.clear();
		return binData;
	}
	/*
	 * 全彩数据
	 */
	public static List<Byte> getFullColorBitmapData(int realx, Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		List<Byte> list = new ArrayList<Byte>();
		for(int i = 0; i < height; i++){
			for(int j = 0; j < width; j++){
				int y = bitmap.getPixel(j, i);
				int r = Color.red(y);
				int g = Color.green(y);
				int b = Color.blue(y);
				list.add((byte) r);
				list.add((byte) g);
				list.add((byte) b);
			}
		}
		
		return list;
	}
	
	
	/**
	 * 通过单色图片获取数据
	 */
	public static List<Byte> getBx05SingleBitmapData(int realx ,Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int index = 8;
		
		int abx = realx % index;
		int pzx = (realx + width) % index;
		
		if(pzx != 0){
			pzx = index - pzx;
		}
		
		List<Byte> binData = new ArrayList<Byte>();
		List<Byte> intData = new ArrayList<Byte>();
		/**
		 * 转换成二进制
		 */
		for(int i = 0; i < height; i++){
			for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
				binData.add((byte) 1);//白色数据
			}
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binData.add((byte) (Color.red(y) >= 127 ? 0 : 1));
			}
			for(int j = 0; j < pzx; j++){
				binData.add((byte) 1);
			}
		}
		
		for(int i = 0; i < binData.size(); i = i + 8){
			int ret = 0;
			for(int j = 0; j < 8; j++){
				ret |= ((binData.get(i + j) & 1) << (7 - j));
			}
			ret &= 0xFF;
			intData.add((byte)ret);
		}
		return intData;
	}
	/**
	 * 双基色图片转bx05数据流
	 */
	public static List<Byte> getBx052ColorBitmapData(int realx, Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int index = 8;
		int abx = realx % index;
		int pzx = (realx + width) % index;//有多少数据未填充 除以8 反算出剩余数据
		
		if(pzx != 0){
			pzx = index - pzx;
		}
		
		List<Byte> intData = new ArrayList<Byte>();
		List<Byte> binDatar = new ArrayList<Byte>();
		List<Byte> binDatag = new ArrayList<Byte>();
		/**
		 * 转换成二进制
		 */
		for(int i = 0; i < height; i++){
			for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
				binDatar.add((byte) 1);//白色数据
			}
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binDatar.add((byte) (Color.red(y) >= 127 ? 0 : 1));
			}
			for(int j = 0; j < pzx; j++){
				binDatar.add((byte) 1);
			}
		}
		for(int i = 0; i < height; i++){
			for(int j = 0; j < abx; j++){//映射到第一个位置 abx偏移数量
				binDatag.add((byte) 1);//白色数据
			}
			for(int j = 0; j < width; j++){//存入原始数据
				int y = bitmap.getPixel(j, i);
				binDatag.add((byte) (Color.green(y) >= 127 ? 0 : 1));
			}
			for(int j = 0; j < pzx; j++){
				binDatag.add((byte) 1);
			}
		}
		for(int i = 0; i < binDatar.size(); i = i + 8){
			int ret = 0;
			for(int j = 0; j < 8; j++){
				ret |= ((binDatar.get(i + j) & 1) << (7 - j));
			}
			ret &= 0xFF;
			intData.add((byte)ret);
			ret = 0;
			for(int j = 0; j < 8; j++){
				ret |= ((binDatag.get(i + j) & 1) << (7 - j));
			}
			ret &= 0xFF;
			intData.add((byte)ret);
		}
		return intData;
	}
	
	/**
	 * Loads frame/M8_<index>.png and scales it to FrameHeight while keeping its width; -1 keeps
	 * the asset's own height. An IOException is printed and bitmap stays null.
	 */
	static public Bitmap getFrameImageFromAsset(Context context, int index,int FrameHeight){
		Bitmap bitmap = null;
		AssetManager am = context.getAssets();
		InputStream is;
		try {
			is = am.open(String.format("frame/%s.png", "M8_"+index));
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(FrameHeight == -1){
			FrameHeight = bitmap.getHeight();
		}
		Bitmap image = setImgSize(bitmap, bitmap.getWidth(), FrameHeight);

		return image;
	}
	/**
	 * Scales by separate x and y factors with filtering: for example, 100x20 resized to 100x10
	 * gives factors 1.0 and 0.5.
	 */
	static public Bitmap setImgSize(Bitmap bm, int newWidth, int newHeight) {    
        int width = bm.getWidth();    
        int height = bm.getHeight();    
        float scaleWidth = ((float) newWidth) / width;    
        float scaleHeight = ((float) newHeight) / height;     
        Matrix matrix = new Matrix();    
        matrix.postScale(scaleWidth, scaleHeight);    
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,    
        matrix, true);    
        return resizedBitmap;    
	}
	
	/**
	 * Loads the asset the same way but without scaling, from the colorjb_ names, and returns null
	 * when it cannot be opened.
	 */
	static public Bitmap getFrameImageFromAsset2(Context context, int index){
		Bitmap bitmap = null;
		AssetManager am = context.getAssets();
		InputStream is;
		try {
			is = am.open(String.format("frame/%s.png", "colorjb"+"_"+index));
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Same as getFrameImageFromAsset2 for the B_ names.
	 */
	static public Bitmap getFrameImageFromAsset3(Context context, int index){
		Bitmap bitmap = null;
		AssetManager am = context.getAssets();
		InputStream is;
		try {
			is = am.open(String.format("frame/%s.png", "B"+"_"+index));
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Rotates by angle degrees; createBitmap fits the result to its new bounding box, so 90
	 * degrees turns 100x20 into 20x100. When a new bitmap is made the input is recycled, so
	 * callers must use only the returned one.
	 */
	static public Bitmap rotatingImageView(int angle , Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if(tempBitmap != bitmap && bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
		}
		
		return tempBitmap;
	}
}
