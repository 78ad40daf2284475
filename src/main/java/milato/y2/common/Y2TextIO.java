/*
 * Renders text into frames of width by height pixels for display. It wraps text into lines that
 * fit the width, then draws them as one-line pages, as multi-line pages, or as frames cut from a
 * long horizontal or vertical strip for scrolling. Each drawing method first builds a scratch
 * image only to read FontMetrics after initialGraphics2D has filled the background and set the
 * color and font. Font and colors are instance state read on every call, so changing them affects
 * only later renderings.
 */
package milato.y2.common;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;

public final class Y2TextIO {
	private int width;
	private int height;
	private Color background;
	private Color foreground;
	private Y2Font font;
	
	/**
	 * New instances draw red text on black in the class default font.
	 */
	public Y2TextIO(int width, int height) {
		super();
		this.width = width;
		this.height = height;
		
		font = new Y2Font();
		background = Color.black;
		foreground = Color.red;
	}
	
	public Y2Font getFont() {
		return font;
	}
	
	public void setFont(Y2Font font) {
		this.font = font;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
	public Color getBackground() {
		return background;
	}
	
	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	
	/**
	 * 读取文件并且返回文本行列表
	 * @param fileName 文本文件路径
	 * @param charset 例如："unicode", "big5", "gb2312", "gb18030"
	 * @return 文本行列表
	 * @throws Exception 读取数据错误时抛出异常
	 */
	public List<String> read(String fileName, String charset) throws Exception{
		List<String> lines = new ArrayList<String>();
		
        // The reader is opened before the try block, so a missing file or an unsupported charset
        // name throws before any line is read.
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), charset));

        try {
        String line = null;
        while( (line=br.readLine()) != null) {
        	lines.add(line);
        }
        
        } finally {
        br.close();
        }
        
        // Removes trailing blank lines only. The loop walks back from the end, drops lines that
        // are whitespace only, and stops at the first non-blank line by setting i to 0; for
        // example, ["a", "", "b", " ", ""] becomes ["a", "", "b"].
        for (int i=lines.size();i>0;i--) {
        	if (lines.get(i-1).trim().length() == 0) {
        		lines.remove(i-1);
        	}else {
        		i=0;
        	}
        }
        
		return lines;
	}
	
	/**
	 * 创建一个空白图片
	 * @return
	 */
	public BufferedImage blank() {
		// The returned image is filled with the background color only; the font and color set on
		// its graphics do not travel with the image.
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); 
		Graphics2D graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, height);
		
		return img;
	}
	
	/**
	 * Get font metrics.
	 * @return
	 */
	public FontMetrics getFontMetrics() {
		// The scratch image only supplies a Graphics2D set to the current Y2Font, so these metrics
		// match what the drawing methods measure.
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); 
		Graphics2D graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, height);
		
		return graphics2d.getFontMetrics();
	}
	/**
	 * Each list entry is paged on its own, so every entry starts a new image, and an entry wider
	 * than the frame expands into several images.
	 */
	public List<BufferedImage> linePaging(List<String> textLines, AlignmentType vAlign) {
		List<BufferedImage> imgs = new ArrayList<BufferedImage>();
		for (String line:textLines) {
			imgs.addAll( linePaging(line, vAlign));
		}
		return imgs;
	}	

	/**
	 * 把文本分页，每页只有一行文字
	 * @param text 原始文本，可以包含回车换行符号
	 * @param vAlign 单行文本在图片高度中垂直方向的对齐方式。
	 * @return 分页之后的图片列表
	 */
	public List<BufferedImage> linePaging(String text, AlignmentType vAlign) {
		// Line breaks are deleted, not kept as breaks, so "ab\r\ncd" becomes "abcd" and split then
		// wraps it by width only.
		text = text.replace("\r", "\n").replace("\n", "");
		int verticalTop = 0;
		
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); 
		Graphics2D graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, height);
		
		FontMetrics fm = graphics2d.getFontMetrics();
		
		// Places the text box vertically. FAR puts its bottom at the frame bottom, CENTER splits
		// the spare height evenly, and any other value keeps it at the top. With a height of 32
		// and a font height of 16, the box starts at 16 for FAR and at 8 for CENTER.
		switch (vAlign) {
		case FAR:
			verticalTop = height-fm.getHeight(); 
			break;
		case CENTER:
			verticalTop = (height-fm.getHeight())/2;			
			break;
		default:
			break;
		}

		
		BufferedImage newImg;
		List<String> sentences = split(text);
		List<BufferedImage> imgs = new ArrayList<BufferedImage>();
		
		// Each width-fitting piece gets its own frame, drawn with its baseline at verticalTop plus
		// the ascent.
		for (String str:sentences) {
			newImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); 
			graphics2d = newImg.createGraphics();

		    initialGraphics2D(graphics2d, width, height);
		    graphics2d.drawString( attributedString(str).getIterator(),
		    		0, verticalTop + fm.getAscent());
			
			imgs.add(newImg);
		}
		
		return imgs;
	}
	
	/**
	 * 把文本进行翻页成列表，此方法，当文本较大时，会使得图片比较大。
	 * @param text 原始文本，可以包含回车换行符号等符号。
	 * @param hAlign 文本水平方向的对齐方式。
	 * @param vAlign 文本垂直方向的对齐方式。
	 * @param lineGap 文本各行间距高度，默认提供用户对各行间距高度进行设置。
	 * @return 分页之后的图片列表
	 */
	public List<BufferedImage> paging(String text, AlignmentType hAlign, AlignmentType vAlign, int lineGap) {
		return paging(split(text), 
				hAlign, vAlign, lineGap);
	}
	
	/**
	 * 把文本进行翻页成列表，此方法，当文本较大时，会使得图片比较大。
	 * @param textLines 单页文本行列表
	 * @param hAlign 文本水平方向的对齐方式。
	 * @param vAlign 文本垂直方向的对齐方式。
	 * @param lineGap 文本各行间距高度，默认提供用户对各行间距高度进行设置。
	 * @return 分页之后的图片列表
	 */	
	public List<BufferedImage> paging(List<String> textLines, AlignmentType hAlign, AlignmentType vAlign, int lineGap) {
		BufferedImage img = new BufferedImage(width, this.height, BufferedImage.TYPE_INT_ARGB); 
		Graphics2D graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, this.height); 
		FontMetrics fm = graphics2d.getFontMetrics();
		
		// The line gap is clamped to at least one font height and at most the frame height, so
		// lines do not overlap and at least one line fits on each page.
		if (lineGap < fm.getHeight()) {
			lineGap = fm.getHeight();
		}
		if (lineGap > this.height) {
			lineGap = this.height;
		}

		// minVerticalTop centers a line inside its gap, and atom is the number of lines per page.
		// With a height of 64, a font height of 16 and a gap of 20, minVerticalTop is 2 and atom
		// is 3.
		int minVerticalTop = (lineGap-fm.getHeight())/2;
		int atom = Math.max(1,  this.height/lineGap);
		
		List<BufferedImage> imgs = new ArrayList<BufferedImage>();
		// 上面的图片只用于测量字体，第一页需要重新创建
		img = null;
		int verticalTop = 0;
		int i, j, x, y;
		// Caps baselines so that descenders stay inside the frame.
		int fatalY = this.height-fm.getDescent();
		String line;
		int totalLines = textLines.size();
		for (i=0;i<totalLines;i++) {
			line = textLines.get(i);
			
			// A page is closed when the next line's slot would pass the bottom edge. The first
			// line always opens a page because img starts as null.
			if (verticalTop-minVerticalTop+lineGap > this.height) {
				if (img!=null) {
					imgs.add(img);
					img = null;
				}
			} 	
			if (img == null) {
				img = new BufferedImage(width, this.height, BufferedImage.TYPE_INT_ARGB); 
				graphics2d = img.createGraphics();
			    initialGraphics2D(graphics2d, width, this.height); 
				fm = graphics2d.getFontMetrics();				
				
				// j counts the lines on the page being opened: atom, or fewer on the last page.
				// The block of lines is aligned vertically from j, so with the numbers above, four
				// lines give j = 3 and then j = 1, and CENTER starts the last page at (64 - 20) /
				// 2 = 22.
				if (i+atom>textLines.size()) {
					j = textLines.size()-i;
				}else {
					j = atom;
				}

				switch (vAlign) {
				case FAR:
					verticalTop = this.height-lineGap*j+minVerticalTop; 
					break;
				case CENTER:
					verticalTop = (this.height-lineGap*j)/2;			
					break;
				default:
					verticalTop = minVerticalTop; 
					break;
				}
			} 
				
			// CENTER halves the spare width and FAR aligns the line's right edge with the frame; a
			// line wider than the frame gets a negative x and is clipped.
			x=0;
			// 行的水平方向对齐处理			
			if (hAlign == AlignmentType.CENTER) {
				x=(width-fm.stringWidth(line))/2;
			}else if (hAlign == AlignmentType.FAR) {
				x=width-fm.stringWidth(line);
			}
			
			//垂直方向对齐处理
			y=Math.min(fatalY, verticalTop+fm.getAscent());
			
			graphics2d.drawString( attributedString(line).getIterator(),
					x, y);
			verticalTop+=lineGap;
		}
		
		// The last page is still open after the loop, so it is added here.
		if (img!=null) {
			imgs.add(img);
		}
		
		return imgs;
	}	
	
	/**
	 * 把文本转换成水平移动的图片列表，用于构造水平移动字幕的图片。
	 * @param text 文本内容
	 * @param vAlign 文本的垂直方向对齐方式。
	 * @return 水平移动的图片列表。第一张为文本开头部分。
	 */
	public List<BufferedImage> horizontalMoving(String text, AlignmentType vAlign) {
		// Line breaks are removed so that the text forms one continuous strip.
		text = text.replace("\n", "").replace("\r", ""); // 去掉换行符号
		
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); 
		Graphics2D graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, height);
		
		FontMetrics fm = graphics2d.getFontMetrics();
		int totalWidth = fm.stringWidth(text); //文本所占总宽度
		// 把总宽度切分成图片能显示的多少个,函数 Math.ceil(double)表示大于其的整数，例如1.4的结果为2.
		int atomCount = (int) Math.ceil(totalWidth/(double)width);  
		
		
		// Empty or zero-width text gives zero frames and an empty list. Otherwise, for example, a
		// text 100 pixels wide in 32-pixel frames gives ceil(3.125) = 4 frames.
		if (atomCount == 0) {
			return new ArrayList<BufferedImage>();
		}
		// The text is drawn once on a strip atomCount frames wide so that frames can be cut from
		// it; the unused tail of the last frame shows the background.
		img = new BufferedImage(width*atomCount, height, BufferedImage.TYPE_INT_ARGB); 
		graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width*atomCount, height);
		
		int verticalTop = 0;	
		// 文本的垂直方向对其处理
		if (vAlign == AlignmentType.CENTER) {
			verticalTop = (height-fm.getHeight())/2;
		}else if (vAlign == AlignmentType.FAR) {
			verticalTop = height-fm.getHeight(); 
		}
		
	    graphics2d.drawString( attributedString(text).getIterator(),
	    		0, verticalTop + fm.getAscent());
		
		List<BufferedImage> atomImgList = new ArrayList<BufferedImage>();
		// 文本图片每次移动一宽度，直到整个文本全部移动完全
		for (int i=0;i<atomCount;i++) {
			// Frame i covers strip columns width*i up to width*(i+1), with the start of the text
			// in the first frame.
			atomImgList.add( 
					img.getSubimage(width*i, 0, width, height));
		}

		List<BufferedImage> newImgList = new ArrayList<BufferedImage>();
		// 把每次移动的小图片复制到标准大图片中
		for (BufferedImage atomImg : atomImgList) {
			// Each slice from getSubimage shares the strip's pixel data, so it is copied into its
			// own image before being returned.
			BufferedImage newImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); 
			graphics2d = newImg.createGraphics();
			graphics2d.drawImage(atomImg, 0, 0, null);
			
			newImgList.add(newImg);
		}
		
		
		return newImgList;
	}	
	
	/**
	 * 把文本转换成垂直移动的图片列表，用于构造垂直移动字幕的图片。
	 * @param text 文本内容
	 * @param hAlign 文本的水平方向对齐方式。
	 * @param lineHeight 每个行行高
	 * @return 垂直移动的图片列表。上面为第一张。
	 */
	public List<BufferedImage> verticalMoving(String text, AlignmentType hAlign, int lineHeight) {
		// Wraps the text with split first, then scrolls the resulting lines.
		return verticalMoving(split(text), hAlign, lineHeight);
	}	
	
	/**
	 * 把文本转换成垂直移动的图片列表，用于构造垂直移动字幕的图片。
	 * @param lines 文本行集合
	 * @param hAlign 文本的水平方向对齐方式。
	 * @param lineHeight 每个行行高
	 * @return 垂直移动的图片列表。上面为第一张。
	 */
	public List<BufferedImage> verticalMoving(List<String> lines, AlignmentType hAlign, int lineHeight) {
		BufferedImage img = new BufferedImage(width, this.height, BufferedImage.TYPE_INT_ARGB); 
		Graphics2D graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, this.height); 
		FontMetrics fm = graphics2d.getFontMetrics();
		
		// A line height smaller than the font height is raised to it, and verticalTop then centers
		// the text inside each line slot.
		if (fm.getHeight() >= lineHeight) {
			lineHeight = fm.getHeight();
		}

		int verticalTop = (lineHeight-fm.getHeight())/2;
		
		// For example, 5 lines of 16 px in a 32 px frame need ceil(80 / 32) = 3 frames. An empty
		// list gives 0 frames and an empty list of images.
		int atomCount = (int) Math.ceil(1.0*lineHeight*lines.size()/this.height);
		
		if (atomCount == 0) {
			return new ArrayList<BufferedImage>();
		}
		// All lines are drawn top-down on one strip that is atomCount frames tall, each placed
		// lineHeight below the one before.
		img = new BufferedImage(width, this.height*atomCount, BufferedImage.TYPE_INT_ARGB); 
		graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, this.height*atomCount);
		
		int i, y, x;
		y = 0;
		for (String line:lines) {
			// 行的水平方向对齐处理			
			if (hAlign==AlignmentType.CENTER) {
				x=(width-fm.stringWidth(line))/2;
			}else if(hAlign==AlignmentType.FAR){
				x=width-fm.stringWidth(line);
			}else {
				x=0;
			}
			
		    // The baseline is the slot top plus the centering offset plus the ascent; x follows
		    // the same alignment rule as in paging.
		    graphics2d.drawString( attributedString(line).getIterator(), x, y+verticalTop+fm.getAscent());
			
		    y+=lineHeight;
		}		
		
		List<BufferedImage> atomImgList = new ArrayList<BufferedImage>();
		// Frame i covers strip rows height*i up to height*(i+1) and is copied into its own image
		// below, so the frames do not share the strip's pixels.
		for (i=0;i<atomCount;i++) {
			atomImgList.add( 
					img.getSubimage(0, height*i, width, height));
		}

		List<BufferedImage> newImgList = new ArrayList<BufferedImage>();
		for (BufferedImage atomImg : atomImgList) {
			BufferedImage newImg = new BufferedImage(width, this.height, BufferedImage.TYPE_INT_ARGB); 
			graphics2d = newImg.createGraphics();
			graphics2d.drawImage(atomImg, 0, 0, null);
			
			newImgList.add(newImg);
		}
		
		
		return newImgList;
	}
	
	/**
	 * 把文本切分成多行，这种切分一般用于视频制作字幕。
	 * @param text 文本内容，如果文本中有“\n”字符，就会按换行符号进行切换分行。
	 * @return 分行之后的文本行列表
	 */
	public List<String> split(String text) {
		// Turns \r into \n, then replaces "\n\n" once, left to right, on pairs that do not
		// overlap. So "a\r\nb" becomes "a\nb", but three breaks in a row shrink only to two.
		text = text.replace("\r", "\n").replace("\n\n", "\n");
		List<String> lines = new ArrayList<String>();
		
		String current, next;
		
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); 
		Graphics2D graphics2d = img.createGraphics();
		initialGraphics2D(graphics2d, width, height);
		
		FontMetrics fm = graphics2d.getFontMetrics();
		
		int start, end, l, fontMetricsSW;
		l = text.length();
		start = 0;
		// Greedy wrapping: current grows by one character from start. A "\n" closes the line
		// without keeping the break. When current gets wider than the frame, the line closes
		// before character i, and character i starts the next line. With 12-pixel characters and a
		// width of 32, "abcd" gives "ab" and "cd".
		for (int i=0;i<l;i++) {
			end = i+1; 
			current = text.substring(start, end);
			next = text.substring(i, end);
			if ("\n".equals(next)) {
				lines.add(text.substring(start, i));
				
				start = end;
			}else {
				fontMetricsSW = fm.stringWidth(current);
				// The i > 0 test stops a first character wider than the frame from producing an
				// empty first line; that character then stays on a line by itself.
				if (fontMetricsSW>width && i>0) {
					lines.add(text.substring(start, i));
					
					start = i;
				}
			}
		}
		// The rest after the last break is always added, even when it is empty; the loop below
		// then trims it.
		lines.add(text.substring(start, text.length()));
        
        // Drops trailing blank lines as read does, so text ending in a line break gives no empty
        // last line.
        for (int i=lines.size();i>0;i--) {
        	if (lines.get(i-1).trim().length() == 0) {
        		lines.remove(i-1);
        	}else {
        		i=0;
        	}
        }
		
		return lines;
	}	

	/**
	 * Fills the given area with the background, then leaves the foreground color and font set for
	 * later drawString calls. The strip methods pass the full strip size so the whole strip gets
	 * the background.
	 */
	private void initialGraphics2D(Graphics2D g2, int width, int height) {
		g2.setColor(background);
		g2.fillRect(0, 0, width, height);
		
		g2.setColor(foreground);
		g2.setFont(font.jdkFont());
	}
	
	/**
	 * Applies the font to every character and adds strikethrough and underline when they are on.
	 * The AWT style number from jdkStyle carries only bold and italic, so these two effects come
	 * from text attributes.
	 */
	private AttributedString attributedString(String text) {
		AttributedString as= new AttributedString(text);
		as.addAttribute(TextAttribute.FONT, font.jdkFont());
		
		if (font.getStyle().isStrikethrough()) {
			as.addAttribute(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	    }

		if (font.getStyle().isUnderline()) {
			as.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	    }
		
		return as;
	}

	public static enum BreakType {
		APPEND, NEW_LINE, NEW_PAGE
	}
	
}
