/*
 * Holds the settings of a clock panel that the Simple XML framework maps to and from XML. The
 * panel attributes cover duration, background image, timeEquation with its postiveTE flag, and
 * optional per-hand colors. The hour, minute and second hands are nested HandleType elements, and
 * each writes its width and length as the short attributes w and l. Field initializers act as
 * defaults, and they stay in place on read whenever an optional attribute is absent.
 */
package milato.y2.message.xml.panel;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class ClockPanelType extends PanelType{

	@Attribute(required=false)
	private int duration=5;
	
	/**
	 * bgImage is a required attribute, so reading XML without it fails even though a default is
	 * set here.
	 */
	@Attribute
	private String bgImage = "clock0.png";
	
	@Attribute(required=false)
	private String timeEquation="00:00:00";
	
	@Attribute(required=false)
	private boolean postiveTE;
	
	@Attribute(required=false)
	private String hourColor;
	@Attribute(required=false)
	private String minuteColor;
	@Attribute(required=false)
	private String secondColor;
	/**
	 * hour and minute are required elements with no setters, so callers change them through the
	 * returned HandleType, which edits this panel's own object in place.
	 */
	@Element
	private HandleType hour = new HandleType("0xFFFFFF00",3,10);
	@Element
	private HandleType minute = new HandleType("0xFF00FF00",2,20);
	@Element(required=false)
	private HandleType second = new HandleType("0xFFFF0000",2,20);
	
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getBgImage() {
		return bgImage;
	}
	public void setBgImage(String bgImage) {
		this.bgImage = bgImage;
	}
	public String getTimeEquation() {
		return timeEquation;
	}
	public void setTimeEquation(String timeEquation) {
		this.timeEquation = timeEquation;
	}
	
	public boolean isPostiveTE() {
		return postiveTE;
	}
	public void setPostiveTE(boolean postiveTE) {
		this.postiveTE = postiveTE;
	}
	public String getHourColor() {
		return hourColor;
	}
	public void setHourColor(String hourColor) {
		this.hourColor = hourColor;
	}
	public String getMinuteColor() {
		return minuteColor;
	}
	public void setMinuteColor(String minuteColor) {
		this.minuteColor = minuteColor;
	}
	public String getSecondColor() {
		return secondColor;
	}
	public void setSecondColor(String secondColor) {
		this.secondColor = secondColor;
	}
	public HandleType getHour() {
		return hour;
	}
	public HandleType getMinute() {
		return minute;
	}
	public HandleType getSecond() {
		return second;
	}
	
	/**
	 * Nulls both the second hand and its color. Both are optional, so XML without them still
	 * reads, but getSecond then returns null and callers must check for it.
	 */
	public void disableSecond() {
		this.second = null;
		this.secondColor = null;
	}
	
	/**
	 * A single clock hand: an image (empty by default), a color string, a width written as w and a
	 * length written as l, all of them required attributes.
	 */
	public static class HandleType{
		@Attribute
		private String image;
		@Attribute
		private String color;
		@Attribute(name="w")
		private int width;
		@Attribute(name="l")
		private int length;
		
		/**
		 * Gives a hand 2 wide and 10 long with an empty image; the framework can build a hand
		 * through this constructor before filling it from XML.
		 */
		public HandleType() {
			super();
			this.image = "";
			this.color = "0xFFFF0000";
			this.width = 2;
			this.length = 10;
		}
		
		public HandleType(String color, int width, int length) {
			super();
			this.image = "";
			this.color = color;
			this.width = width;
			this.length = length;
		}

		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public String getColor() {
			return color;
		}
		public void setColor(String color) {
			this.color = color;
		}
		public int getWidth() {
			return width;
		}
		public void setWidth(int width) {
			this.width = width;
		}
		public int getLength() {
			return length;
		}
		public void setLength(int length) {
			this.length = length;
		}
		
		
	}
}
