/*
 * Video unit listed as videoUnit in VideoPanelType: a required index plus optional file, source,
 * output and volume.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 视频单元。source "0" 为文件。
 */
public class VideoUnitType {

	@Attribute
	private int index;

	@Attribute(required = false)
	private String file;

	/**
	 * Defaults to "0"; the three-argument constructor keeps that default.
	 */
	@Attribute(required = false)
	private String source = "0";

	@Attribute(required = false)
	private String output;

	@Attribute(required = false)
	private int volume;

	public VideoUnitType() {
	}

	/**
	 * Sets index, file and output only; volume stays 0 until setVolume is called.
	 */
	public VideoUnitType(int index, String filePath, String output) {
		this.index = index;
		this.file = filePath;
		this.output = output;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}
}
