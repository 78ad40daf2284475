/*
 * Models an analog clock panel: a face image scaled into the area, with hour, minute and second
 * hands drawn from the current system time. The face is held twice, as a BufferedImage for drawing
 * and as encoded bytes that generate uploads through the resource manager as the panel background;
 * load sets both. Hand settings live in TimeHandInfo objects. The second hand may be absent, in
 * which case its getters return null or -1 and its setters do nothing.
 */
package milato.y2.play;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Calendar;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.panel.ClockPanelType;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.res.Resources;

/**
 * ClockArea是模拟时钟区域模型类。
 */
public class ClockArea extends Area {

	private TimeHandInfo hourHand;

	private TimeHandInfo minuteHand;

	private TimeHandInfo secondHand;

	private byte[] clockImage;

	private String fileType;

	private BufferedImage image;

	public ClockArea(int x, int y, int width, int height,boolean showSecond) {
		this(x,y,width,height,showSecond,100);
	}

	/**
	 * 
	 * @param x 区域的X坐标。以Scene的左上角为原点。
	 * @param y 区域的Y坐标。以Scene的左上角为原点。
	 * @param width 区域的宽度。
	 * @param height 区域的高度。
	 * @param showSecond 是否显示秒针。
	 * @param alpha 显示区全区域的透明度。
	 */
	public ClockArea(int x,int y, int width, int height,boolean showSecond, int alpha) {
		super(x,y,width,height, alpha);

		// Hand lengths come from half the smaller side. For 200×120, minLen is 60, so the hour
		// hand is 30 and the minute and second hands are 44.
		int minLen=Math.min(width, height)/2;
		hourHand=new TimeHandInfo(2,minLen/2,Color.yellow);
		minuteHand=new TimeHandInfo(2,minLen-16,Color.green);
		secondHand=showSecond?new TimeHandInfo(1,minLen-16,Color.red):null;

		// An IOException from loading the default face is dropped, leaving image and clockImage
		// unset.
		try {
			this.load(0);
		} catch (IOException e) {
		}
	}

	public Color getHourColor() {
		return hourHand.color;
	}
	public void setHourColor(Color hourColor) {
		this.hourHand.setColor(hourColor);
	}
	public int getHourW() {
		return hourHand.width;
	}
	public void setHourW(int hourW) {
		hourHand.setWidth(hourW);
	}
	public int getHourLength() {
		return hourHand.length;
	}
	public void setHourLength(int hourLength) {
		hourHand.setLength(hourLength);
	}
	public Color getMinuteColor() {
		return minuteHand.color;
	}
	public void setMinuteColor(Color minuteColor) {
		this.minuteHand.setColor(minuteColor);
	}
	public int getMinuteW() {
		return minuteHand.width;
	}
	public void setMinuteW(int minuteW) {
		minuteHand.setWidth(minuteW);
	}
	public int getMinuteLength() {
		return minuteHand.length;
	}
	public void setMinuteLength(int minuteLength) {
		minuteHand.setLength(minuteLength);
	}
	public Color getSecondColor() {
		return this.secondHand!=null?this.secondHand.color:null;
	}
	public void setSecondColor(Color secondColor) {
		if(this.secondHand!=null) 
			this.secondHand.setColor(secondColor);
	}
	public int getSecondW() {
		return this.secondHand!=null?this.secondHand.width:-1;
	}
	public void setSecondW(int secondW) {
		if(this.secondHand!=null) 
			this.secondHand.setWidth(secondW);
	}
	public int getSecondLength() {
		return this.secondHand!=null?this.secondHand.length:-1;
	}
	public void setSecondLength(int secondLength) {
		if(this.secondHand!=null) 
			this.secondHand.setLength(secondLength);
	}
	public void load(int id) throws IOException {
		this.load(Resources.clock(id),"png");
	}	
	/**
	 * The image is stored before encoding. If Y2ImageIO.write throws, image has already been
	 * replaced while the bytes and fileType keep their earlier values.
	 */
	public void load(BufferedImage image,String filetype) throws IOException {
		this.image=image;
		clockImage=Y2ImageIO.write(image,filetype);
		this.fileType=filetype;
	}	
	@Override
	public void draw(Graphics2D g2d, int ox, int oy) {
		int centerX = ox+this.getWidth() / 2;		//X of the center of the clock
		int centerY = oy+this.getHeight() / 2;	//Y of the center of the clock
		int width = this.getWidth();	//Size of the clock
		int height = this.getHeight();	//Size of the clock

		// Antialiasing is switched on in the caller's Graphics2D and stays on after this method
		// returns.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		        RenderingHints.VALUE_ANTIALIAS_ON);  

		this.drawBackground(g2d,this.image,ox,oy,width,height);

		//Set up the calendar for the system current time
        Calendar cal = Calendar.getInstance();

        // Positions use 60 steps per turn: HOUR (0–11) times 5, plus one step per 12 minutes. At
        // 3:36 the hour hand sits at 15+3=18, a little past the 3.
        int hour = cal.get(Calendar.HOUR) * 5;
        int minute = cal.get(Calendar.MINUTE);
        hour += minute / 12;
        int second = cal.get(Calendar.SECOND);
        // When the second value equals the minute value, the second hand is pushed half a turn
        // ahead so it is not drawn on the minute hand; lengthX and lengthY accept values above 59.
        if (second == minute) {
        	second+=30;
        }
        if(this.secondHand!=null) {
        	g2d.setColor(this.secondHand.getColor());
        	g2d.setStroke(new BasicStroke(this.secondHand.getWidth()));
        	g2d.drawLine(centerX, centerY,
        			this.lengthX(second,this.secondHand.getLength()) + centerX,
        			this.lengthY(second,this.secondHand.getLength()) + centerY);

        }
    	// Hands are drawn second, minute, hour, so the hour hand ends on top.
    	g2d.setColor(this.minuteHand.getColor());
    	g2d.setStroke(new BasicStroke(this.minuteHand.getWidth()));
        //Draw the minute hand
        g2d.drawLine(centerX, centerY,
  				this.lengthX(minute,this.minuteHand.getLength()) + centerX,
  				this.lengthY(minute,this.minuteHand.getLength()) + centerY);  
    	g2d.setColor(this.hourHand.getColor());
    	g2d.setStroke(new BasicStroke(this.hourHand.getWidth()));
		//Draw the hour hand
		g2d.drawLine(centerX, centerY,
				this.lengthX(hour,this.hourHand.getLength()) + centerX,
				this.lengthY(hour,this.hourHand.getLength()) + centerY);

	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		// Uploads the encoded face first; the returned name becomes the panel background image.
		String file = manager.writeShare(clockImage, this.fileType, Y2HttpClient.FileType.BINARY);

		ClockPanelType type=new ClockPanelType();		 
		super.apply(type);
		
		type.setBgImage(file);

		type.getHour().setColor(Y2Color.toString(this.hourHand.getColor()));
		type.getHour().setWidth(this.hourHand.getWidth());
		type.getHour().setLength(this.hourHand.getLength());
		
		// Each hand's colour is written both into its sub-element and into the separate colour
		// field on the panel.
		type.setHourColor(type.getHour().getColor());

		type.getMinute().setColor(Y2Color.toString(this.minuteHand.getColor()));
		type.getMinute().setWidth(this.minuteHand.getWidth());
		type.getMinute().setLength(this.minuteHand.getLength());
		type.setMinuteColor(type.getMinute().getColor());
		
		if(this.secondHand!=null) {
			type.getSecond().setColor(Y2Color.toString(this.secondHand.getColor()));
			type.getSecond().setWidth(this.secondHand.getWidth());
			type.getSecond().setLength(this.secondHand.getLength());
			type.setSecondColor(type.getSecond().getColor());

		}else {
			// Without a second hand, the panel is told to hide it rather than given hand values.
			type.disableSecond();
		}

		return type;
	}



	/**
	 * Scales the face by the larger of the two ratios so it fits inside the area with its aspect
	 * kept, then centres it. Example: 400×200 into 100×100 gives ratios 4 and 2, so the face
	 * becomes 100×50 drawn 25 pixels down. The return value is the scaled side that fills the
	 * area.
	 */
	private int drawBackground(Graphics2D g2d,BufferedImage bg,int ox,int oy,int width,int height) {
		
		int bw=bg.getWidth(), bh=bg.getHeight();
		double r1=(double)bw/width;
		double r2=(double)bh/height;
		
		int w,h,len;

		if(r1>r2) {
			w=(int)(bw/r1);
			h=(int)(bh/r1);
			len=w;
		}else {
			w=(int)(bw/r2);
			h=(int)(bh/r2);
			len=h;
		}
		bg=Y2ImageIO.scale(bg, w, h);
		g2d.drawImage(bg, ox+(width-w)/2, oy+(height-h)/2,null);
		return len;

	}

	private void drawClock(Graphics2D g2d, int centerX, int centerY, int width,
			int height,int ox,int oy) {
		
		//The border around the clock
		g2d.setColor(Color.black);
		g2d.fillRect(ox,oy, width,width);
		g2d.setColor(Color.red);
		g2d.setStroke(new BasicStroke(2));
		g2d.drawOval(ox,oy, width-1,width-1);
		
		//Draw dashes on the edges on the clock
		g2d.drawLine(centerX, oy, centerX, (oy+3));
		g2d.drawLine(centerX, (centerY+height-4), centerX, (centerY+height-1));
		g2d.drawLine((centerX+height-4), centerY, (centerX+height-1), centerY);
		g2d.drawLine(ox, centerY, (ox+3), centerY);
	}

	//This tells the x coordinate of the end of the hand
	private int lengthX(int length, int radius) {
	    // Each step is 6 degrees clockwise from 12. Step 0 gives angle -180, with sin 0 and cos
	    // -1, so on a y-down screen the end is radius pixels up; step 15 gives -270, placing it
	    // radius pixels to the right.
	    return (int)(radius*Math.sin(Math.toRadians(length*-6 -180)));
	}

	//This tells the y coordinate of the end of the hand
	private int lengthY(int length, int radius) {
	    return (int)(radius*Math.cos(Math.toRadians(length*-6 -180)));
	}

	/**
	 * Holds a hand's stroke width, length in pixels and colour; ClockArea reads the fields
	 * directly as well as through the getters.
	 */
	public static class TimeHandInfo{
		private int length;
		private int width;
		private Color color;
		public TimeHandInfo() {
			this.length=10;
			this.width=2;
			this.color=Color.red;
		}
	    public TimeHandInfo(int width,int length,Color color) {
	    	this.width=width;
	    	this.length=length;
	    	this.color=color;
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
		public Color getColor() {
			return color;
		}
		public void setColor(Color color) {
			this.color = color;
		}		
	}


}
