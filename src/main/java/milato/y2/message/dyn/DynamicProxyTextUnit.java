package milato.y2.message.dyn;

import com.google.gson.annotations.SerializedName;

/**
 * Unit with type "ProxyText": the fields of DynamicTextUnit plus indexList and proxyService.
 * Fields without annotations are written under their own names.
 */
public class DynamicProxyTextUnit implements DynamicUnit {
	private String type;
	private String order;
	private String stuntType;
	private String stuntSpeed;
	private String stayTime;

	private String content;
	private String bgColor;

	
	// 字体属性
	private String fontSize;
	private String fontName;
	private String fontSizeType;
	private String fontColor;
	private String fontAttributes;
	
	/**
	 * The key holds a hyphen, which no Java field name can, so only the annotation produces
	 * "alignment-H". The same holds for alignment-V.
	 */
	@SerializedName("alignment-H")
	private String alignmentH;

	@SerializedName("alignment-V")
	private String alignmentV;

	/**
	 * This key equals the field name, and the annotation keeps it fixed if the field is renamed.
	 */
	@SerializedName("indexList")
	private String indexList;

	@SerializedName("proxyService")
	private String proxyService;

	/**
	 * Stunt type starts at "0" here, not at the "52" used by the text and picture units.
	 */
	public DynamicProxyTextUnit() {
		type = "ProxyText";
		order = "1";
		stuntType = "0";
		stuntSpeed = "8";
		stayTime = "15";
		
		// fontSize is the only font property with a default. The others, along with content,
		// bgColor and the alignments, stay null until set, and Gson's default settings leave null
		// fields out.
		fontSize = "16";
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the order
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * @param order
	 *            the order to set
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * @return the stuntType
	 */
	public String getStuntType() {
		return stuntType;
	}

	/**
	 * @param stuntType
	 *            the stuntType to set
	 */
	public void setStuntType(String stuntType) {
		this.stuntType = stuntType;
	}

	/**
	 * @return the stuntSpeed
	 */
	public String getStuntSpeed() {
		return stuntSpeed;
	}

	/**
	 * @param stuntSpeed
	 *            the stuntSpeed to set
	 */
	public void setStuntSpeed(String stuntSpeed) {
		this.stuntSpeed = stuntSpeed;
	}

	/**
	 * @return the stayTime
	 */
	public String getStayTime() {
		return stayTime;
	}

	/**
	 * @param stayTime
	 *            the stayTime to set
	 */
	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the bgColor
	 */
	public String getBgColor() {
		return bgColor;
	}

	/**
	 * @param bgColor
	 *            the bgColor to set
	 */
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	/**
	 * @return the fontSize
	 */
	public String getFontSize() {
		return fontSize;
	}

	/**
	 * @param fontSize
	 *            the fontSize to set
	 */
	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * @return the fontName
	 */
	public String getFontName() {
		return fontName;
	}

	/**
	 * @param fontName
	 *            the fontName to set
	 */
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	/**
	 * @return the fontSizeType
	 */
	public String getFontSizeType() {
		return fontSizeType;
	}

	/**
	 * @param fontSizeType
	 *            the fontSizeType to set
	 */
	public void setFontSizeType(String fontSizeType) {
		this.fontSizeType = fontSizeType;
	}

	/**
	 * @return the fontColor
	 */
	public String getFontColor() {
		return fontColor;
	}

	/**
	 * @param fontColor
	 *            the fontColor to set
	 */
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
	
	/**
	 * @return the fontAttributes
	 */
	public String getFontAttributes() {
		return fontAttributes;
	}

	/**
	 * @param fontAttributes
	 *            the fontAttributes to set
	 */
	public void setFontAttributes(String fontAttributes) {
		this.fontAttributes = fontAttributes;
	}

	/**
	 * @return the alignmentH
	 */
	public String getAlignmentH() {
		return alignmentH;
	}

	/**
	 * @param alignmentH
	 *            the alignmentH to set
	 */
	public void setAlignmentH(String alignmentH) {
		this.alignmentH = alignmentH;
	}

	/**
	 * @return the alignmentV
	 */
	public String getAlignmentV() {
		return alignmentV;
	}

	/**
	 * @param alignmentV
	 *            the alignmentV to set
	 */
	public void setAlignmentV(String alignmentV) {
		this.alignmentV = alignmentV;
	}

	/**
	 * @return the indexList
	 */
	public String getIndexList() {
		return indexList;
	}

	/**
	 * @param indexList
	 *            the indexList to set
	 */
	public void setIndexList(String indexList) {
		this.indexList = indexList;
	}

	/**
	 * @return the proxyService
	 */
	public String getProxyService() {
		return proxyService;
	}

	/**
	 * @param proxyService
	 *            the proxyService to set
	 */
	public void setProxyService(String proxyService) {
		this.proxyService = proxyService;
	}
}
