/*
 * Video panel: optional rotation and video type attributes plus inline videoUnit elements, one per
 * VideoUnitType.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.xml.unit.VideoUnitType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

/**
 * 视频面板：rotationMode 0/90/180/270，videoType local/capture。
 */
public class VideoPanelType extends PanelType {

	/**
	 * Left at 0 when setRotationMode is never called.
	 */
	@Attribute(required = false)
	private int rotationMode;

	/**
	 * Starts as "local", so a panel that never calls setVideoType still carries that type.
	 */
	@Attribute(required = false)
	private String videoType = "local";

	@ElementList(inline = true, entry = "videoUnit", required = false)
	private List<VideoUnitType> units = new ArrayList<>();

	public VideoPanelType() {
	}

	public void setRotationMode(int rotationMode) {
		this.rotationMode = rotationMode;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	/**
	 * Returns the live list; callers add video units to it directly.
	 */
	public List<VideoUnitType> getUnits() {
		return units;
	}
}
