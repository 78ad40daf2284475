/*
 * Describes a sensor readout area: a text template with a value placeholder, plus colors, font,
 * threshold and value-correction settings. The setters only store values. draw renders a preview
 * with a sample value in place of the placeholder, and generate copies every setting into a
 * SensorPanelType, converting the colors to strings and each of the two enums to 0 or 1.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.math.BigDecimal;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.SensorPanelType;

/**
 * 传感器(温度/湿度)区。content 为 固定文字 + "%%d" + 单位，值超出阈值时以 oocColor 显示。
 */
public class SensorArea extends Area {

	public enum ValueUnitType {
		TEMP_C, TEMP_F
	}

	/**
	 * 超限方向：低于(DOWN)或高于(UP)阈值。
	 */
	public enum OOCType {
		DOWN, UP
	}

	/**
	 * Alpha is 0, so the preview fill in draw leaves what lies under the area visible.
	 */
	private Color bgColor = new Color(0, 0, 0, 0);

	private ValueUnitType valueUnit = ValueUnitType.TEMP_C;

	/**
	 * The template holds only the placeholder until addExtraInfo rebuilds it.
	 */
	private String content = "%%d";

	private int duration = 5;

	private Y2Font font = new Y2Font();

	private Color oocColor = Color.white;

	private OOCType oocType = OOCType.UP;

	private String sensorAddress = "0x0800";

	private int sensorFuncNo;

	private int syncPeriod = 5;

	/**
	 * The threshold, multiplier and offset are BigDecimal and are handed to the panel unchanged.
	 */
	private BigDecimal thresholdValue = new BigDecimal("40.0");

	private Color valueColor = Color.white;

	private BigDecimal valueMultiple = new BigDecimal("1.0");

	private BigDecimal valueOffset = new BigDecimal("0");

	private int valueScale;

	public SensorArea(int x, int y, int width, int height) {
		super(x, y, width, height, 100);
	}

	public void setBgColor(Color bgColor) {
		this.bgColor = bgColor;
	}

	public void setValueUnit(ValueUnitType valueUnit) {
		this.valueUnit = valueUnit;
	}

	/**
	 * @param fixedText  值前的固定文字
	 * @param unitSuffix 值后的单位
	 */
	public void addExtraInfo(String fixedText, String unitSuffix) {
		// Each call replaces the whole template rather than appending to it; null parts count as
		// empty, so addExtraInfo(null, null) restores the bare placeholder.
		this.content = (fixedText == null ? "" : fixedText) + "%%d" + (unitSuffix == null ? "" : unitSuffix);
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setFont(Y2Font font) {
		this.font = font;
	}

	public void setOocColor(Color oocColor) {
		this.oocColor = oocColor;
	}

	public void setOocType(OOCType oocType) {
		this.oocType = oocType;
	}

	public void setSensorAddress(String sensorAddress) {
		this.sensorAddress = sensorAddress;
	}

	public void setSensorFuncNo(int sensorFuncNo) {
		this.sensorFuncNo = sensorFuncNo;
	}

	public void setSyncPeriod(int syncPeriod) {
		this.syncPeriod = syncPeriod;
	}

	public void setThresholdValue(BigDecimal thresholdValue) {
		this.thresholdValue = thresholdValue;
	}

	public void setValueColor(Color valueColor) {
		this.valueColor = valueColor;
	}

	public void setValueMultiple(BigDecimal valueMultiple) {
		this.valueMultiple = valueMultiple;
	}

	public void setValueOffset(BigDecimal valueOffset) {
		this.valueOffset = valueOffset;
	}

	public void setValueScale(int valueScale) {
		this.valueScale = valueScale;
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		g.setColor(this.bgColor);
		g.fillRect(x, y, getWidth(), getHeight());
		g.setColor(this.valueColor);
		g.setFont(this.font.jdkFont());
		// The preview shows 25 in place of the placeholder; the baseline sits at y plus the font
		// ascent so the tops of the glyphs meet the area's top edge.
		g.drawString(this.content.replace("%%d", "25"), x, y + g.getFontMetrics().getAscent());
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		SensorPanelType panel = new SensorPanelType();
		apply(panel);
		panel.setDuration(this.duration);
		panel.setBgColor(Y2Color.toString(this.bgColor));
		panel.setFontColor(Y2Color.toString(this.valueColor));
		panel.setFontName(this.font.getName());
		panel.setFontSize(this.font.getSize());
		panel.setFontSizeType(this.font.getSizeType().value);
		panel.setFontAttributes(this.font.getStyle().result());
		panel.setContent(this.content);
		panel.setThreshValue(this.thresholdValue);
		// UP is sent as 1 and DOWN as 0.
		panel.setThreshMode(this.oocType == OOCType.UP ? 1 : 0);
		panel.setThreshFontColor(Y2Color.toString(this.oocColor));
		// valueScale goes out as the decimal count, valueMultiple as the unit coefficient and
		// valueOffset as the correction.
		panel.setDecimal(this.valueScale);
		panel.setUnitCofficient(this.valueMultiple);
		panel.setCorrection(this.valueOffset);
		panel.setSensorAddress(this.sensorAddress);
		// sensorFuncNo is sent as the sequence field.
		panel.setSequence(this.sensorFuncNo);
		// TEMP_F is sent as 1 and TEMP_C as 0.
		panel.setUnitType(this.valueUnit == ValueUnitType.TEMP_F ? 1 : 0);
		panel.setUpdateTime(this.syncPeriod);
		return panel;
	}
}
