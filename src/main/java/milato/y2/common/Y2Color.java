/*
 * Converts AWT colors to and from hex strings of the form "0xAARRGGBB", with alpha first and two
 * upper-case hex digits per channel.
 */
package milato.y2.common;

import java.awt.Color;

import uia.utils.HexStringUtils;

public final class Y2Color {
	
	public static String toString(Color color) {
		return String.format("0x%02X%02X%02X%02X",
				color.getAlpha(),
				color.getRed(),
				color.getGreen(),
				color.getBlue());
	}

	public static String toString(int alpha, int red, int green, int blue) {
		return String.format("0x%02X%02X%02X%02X",
				alpha,
				red,
				green,
				blue);
	}

	
	/**
	 * Accepts only strings that begin with lower-case "0x" and returns null for any other string.
	 * The decoded bytes are read as alpha, red, green and blue, and each is masked with 0xff
	 * because Java bytes are signed.
	 */
	public static Color toColor(String color) {
		if (color.startsWith("0x")) {
			
			byte[] data = HexStringUtils.toBytes(
					color.substring(2) );
			
			return new Color(
					data[1] & 0xff,
					data[2] & 0xff, 
					data[3] & 0xff, 
					data[0] & 0xff);
		}

		return null;
		
	}	
}
