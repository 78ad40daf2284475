/*
 * Static helpers that move BufferedImage data between files, byte arrays and new sizes through
 * javax.imageio and AWT drawing.
 */
package milato.y2.common;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class Y2ImageIO {	
	/**
	 * Any IOException thrown while writing becomes a false return instead of propagating to the
	 * caller.
	 */
	public static boolean savePNG(BufferedImage img, String destFile) {
		File file = new File(destFile);
		
		try {
			ImageIO.write(img, "png", file);
			
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * The output is always opaque TYPE_INT_RGB, so any alpha in the source is lost. The aspect
	 * ratio is not kept, and the image is stretched to exactly newWidth by newHeight.
	 */
	public static BufferedImage scale(BufferedImage src, int newWidth, int newHeight) {
		Image scaledImage = src.getScaledInstance(newWidth, newHeight, Image.SCALE_DEFAULT);
		BufferedImage buffScaledImage = new BufferedImage(newWidth,newHeight, BufferedImage.TYPE_INT_RGB); //创建图片缓存对象
		Graphics graphics = buffScaledImage.createGraphics();
		
		graphics.drawImage(scaledImage, 0, 0, null);
		graphics.dispose();
		
		return buffScaledImage;
	}
	
	/**
	 * ImageIO.write returns false when no writer exists for the format name, and that is turned
	 * into an IOException instead of returning empty bytes.
	 */
	public static byte[] write(BufferedImage img, String format) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		if (!ImageIO.write(img, format, byteArrayOutputStream)) {
			throw new IOException("No image writer for format: " + format);
		}
		byteArrayOutputStream.flush();
		
		byte[] bytes = byteArrayOutputStream.toByteArray();
		byteArrayOutputStream.close();
		
		return bytes;
	}
	
	
	/**
	 * ImageIO.read returns null when no registered reader recognizes the data, so an unknown
	 * format reaches the caller as null, not as an exception.
	 */
	public static BufferedImage read(byte[] data) throws IOException {
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
		try {
		    return ImageIO.read(byteArrayInputStream);
		} finally {
		    byteArrayInputStream.close();
		}
	}	

}
