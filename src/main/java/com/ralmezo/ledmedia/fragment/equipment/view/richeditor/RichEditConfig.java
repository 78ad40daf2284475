/*
 * Holds the settings of one rich-text block (font, content, style flags, two alignment codes,
 * colors, box size, hint, size, spacing) and moves them between Android components as a
 * Parcelable. The no-argument constructor fills in defaults. writeToParcel flattens the fields in
 * a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * sequence. Getters and setters store and return values with no checks, so any range rule is up to
 * the callers.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richeditor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 富文本功能配置数据类，读写序列化传输
 */
public class RichEditConfig implements Parcelable {
	private String fontName = "";//字体名
	private String contentText = "";//文本内容
	private boolean isBold;//是否加粗
	private boolean isItalic;//是否斜体
	private boolean isUnderline;//是否下划线
	private boolean isStrikethrough;//是否删除线
	private int alignment;//占位区域对齐方式
	private int alignments;//文字对齐方式
	private int fontColor;//字体颜色
	private int backColor;//背景色
	private int textWidth;//文本占位区域宽
	private int textHeight;//文本占位区域高
	private String hintText;//hint提示内容
	private int fontSize;//文字大小
	private boolean singleLine;//是否是单行文本
	private int wordSpacing;//字间距
	private int rowSpacing;//行间距

	/**
	 * Reads fields in the same sequence writeToParcel writes them, with singleLine before
	 * fontSize; a new field needs its read and its write inserted at matching positions, or every
	 * later field is read from the wrong place.
	 */
	protected RichEditConfig(Parcel in) {
		fontName = in.readString();
		contentText = in.readString();
		isBold = in.readByte() != 0;
		isItalic = in.readByte() != 0;
		isUnderline = in.readByte() != 0;
		isStrikethrough = in.readByte() != 0;
		alignment = in.readInt();
		alignments = in.readInt();
		fontColor = in.readInt();
		backColor = in.readInt();
		textWidth = in.readInt();
		textHeight = in.readInt();
		// readString gives null when null was written, so this can replace the empty-string field
		// initializer with null.
		hintText = in.readString();
		singleLine = in.readByte() != 0;
		fontSize = in.readInt();
		wordSpacing = in.readInt();
		rowSpacing = in.readInt();
	}

	/**
	 * Android looks up this public static field by name when unparcelling; newArray only allocates
	 * an array of the given size whose slots are null.
	 */
	public static final Creator<RichEditConfig> CREATOR = new Creator<RichEditConfig>() {
		@Override
		public RichEditConfig createFromParcel(Parcel in) {
			return new RichEditConfig(in);
		}

		@Override
		public RichEditConfig[] newArray(int size) {
			return new RichEditConfig[size];
		}
	};

	/**
	 * Lists hintText right after contentText, which differs from the parcel sequence, so it is no
	 * guide to the serialized layout.
	 */
	@Override
	public String toString() {
		return "RichEditConfig{" +
				"fontName='" + fontName + '\'' +
				", contentText='" + contentText + '\'' +
				", hintText='" + hintText + '\'' +
				", isBold=" + isBold +
				", isItalic=" + isItalic +
				", isUnderline=" + isUnderline +
				", isStrikethrough=" + isStrikethrough +
				", alignment=" + alignment +
				", alignments=" + alignments +
				", fontColor=" + fontColor +
				", backColor=" + backColor +
				", textWidth=" + textWidth +
				", textHeight=" + textHeight +
				", fontSize=" + fontSize +
				", singleLine=" + singleLine +
				", wordSpacing=" + wordSpacing +
				", rowSpacing=" + rowSpacing +
				'}';
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public boolean isBold() {
		return isBold;
	}

	public void setIsBold(boolean isBold) {
		this.isBold = isBold;
	}

	public boolean isItalic() {
		return isItalic;
	}

	public void setIsItalic(boolean isItalic) {
		this.isItalic = isItalic;
	}

	public boolean isUnderline() {
		return isUnderline;
	}

	public void setIsUnderline(boolean isUnderline) {
		this.isUnderline = isUnderline;
	}

	public boolean isStrikethrough() {
		return isStrikethrough;
	}

	public void setStrikethrough(boolean strikethrough) {
		isStrikethrough = strikethrough;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public int getAlignments() {
		return alignments;
	}

	public void setAlignments(int alignments) {
		this.alignments = alignments;
	}

	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}

	public int getTextWidth() {
		return textWidth;
	}

	public void setTextWidth(int textWidth) {
		this.textWidth = textWidth;
	}

	public int getTextHeight() {
		return textHeight;
	}

	public void setTextHeight(int textHeight) {
		this.textHeight = textHeight;
	}

	public String getHintText() {
		return hintText;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public boolean isSingleLine() {
		return singleLine;
	}

	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}

	public int getWordSpacing() {
		return wordSpacing;
	}

	public void setWordSpacing(int wordSpacing) {
		this.wordSpacing = wordSpacing;
	}

	public int getRowSpacing() {
		return rowSpacing;
	}

	public void setRowSpacing(int rowSpacing) {
		this.rowSpacing = rowSpacing;
	}

	/**
	 * Defaults used when a config is built directly rather than unparcelled: 宋体 as the font name,
	 * a 200 by 200 box, size 16, row spacing 1 and no styling.
	 */
	public RichEditConfig() {
		fontName = "宋体";
		contentText = "";
		isBold = false;
		isItalic = false;
		isUnderline = false;
		isStrikethrough = false;
		alignment = 1;
		alignments = 1;
		// Android packs colors as ARGB ints: 0xffff0000 is fully opaque red, while backColor 0
		// below has zero alpha and so is fully transparent.
		fontColor = 0xffff0000;
		fontSize = 16;
		backColor = 0;
		textWidth = 200;
		textHeight = 200;
		hintText = "";
		wordSpacing = 0;
		rowSpacing = 1;
	}

	/**
	 * Zero because no field holds a file descriptor, the only special content this value reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans go out as ints 1 or 0, and flags is not consulted, since every field is an int,
		// boolean or String.
		dest.writeString(fontName);
		dest.writeString(contentText);
		dest.writeInt((isBold ? 1 : 0));
		dest.writeInt((isItalic ? 1 : 0));
		dest.writeInt((isUnderline ? 1 : 0));
		dest.writeInt((isStrikethrough ? 1 : 0));//通过投机取巧的方式达到写入布尔类型
		dest.writeInt(alignment);
		dest.writeInt(alignments);
		dest.writeInt(fontColor);
		dest.writeInt(backColor);
		dest.writeInt(textWidth);
		dest.writeInt(textHeight);
		dest.writeString(hintText);
		dest.writeInt((singleLine ? 1 : 0));
		dest.writeInt(fontSize);
		dest.writeInt(wordSpacing);
		dest.writeInt(rowSpacing);
	}
}
