/*
 * Root program element: an optional background color, a mixed list of panels and an optional audio
 * block. Panels are added through getPanels(), the live list, and are written in list order, each
 * under the element name that matches its class.
 */
package milato.y2.message.xml;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.xml.panel.AnimationPanelType;
import milato.y2.message.xml.panel.CalendarPanelType;
import milato.y2.message.xml.panel.ClockPanelType;
import milato.y2.message.xml.panel.ColorTextPanelType;
import milato.y2.message.xml.panel.CountPanelType;
import milato.y2.message.xml.panel.DatabasePanelType;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.SensorPanelType;
import milato.y2.message.xml.panel.TextPanelType;
import milato.y2.message.xml.panel.TimePanelType;
import milato.y2.message.xml.panel.VideoPanelType;
import milato.y2.message.xml.panel.WeatherPanelType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Root;

/**
 * 节目文件(programs/&lt;md5&gt;.xml)：按层次排列的面板与背景音乐。
 */
@Root(name = "program")
public class ProgramType {

	/**
	 * Null by default, and then absent from the root element.
	 */
	@Attribute(required = false)
	private String bgColor;

	/**
	 * The union maps eleven panel classes to element names; for example, a CountPanelType is
	 * written as countPanel and an AnimationPanelType as animationPanel. Only panels of these
	 * listed classes have an element name here, so a panel of any other class has no name to be
	 * written under.
	 */
	@ElementListUnion({
		@ElementList(type = TextPanelType.class, inline = true, entry = "textPanel", required = false),
		@ElementList(type = ColorTextPanelType.class, inline = true, entry = "colorTextPanel", required = false),
		@ElementList(type = ClockPanelType.class, inline = true, entry = "clockPanel", required = false),
		@ElementList(type = TimePanelType.class, inline = true, entry = "timePanel", required = false),
		@ElementList(type = CountPanelType.class, inline = true, entry = "countPanel", required = false),
		@ElementList(type = CalendarPanelType.class, inline = true, entry = "calendarPanel", required = false),
		@ElementList(type = SensorPanelType.class, inline = true, entry = "sensorPanel", required = false),
		@ElementList(type = WeatherPanelType.class, inline = true, entry = "weatherPanel", required = false),
		@ElementList(type = VideoPanelType.class, inline = true, entry = "videoPanel", required = false),
		@ElementList(type = DatabasePanelType.class, inline = true, entry = "databasePanel", required = false),
		@ElementList(type = AnimationPanelType.class, inline = true, entry = "animationPanel", required = false)
	})
	private List<PanelType> panels = new ArrayList<>();

	/**
	 * Written as an audio element named from the field, and left out while null.
	 */
	@Element(required = false)
	private AudioType audio;

	public ProgramType() {
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public List<PanelType> getPanels() {
		return panels;
	}

	public void setAudio(AudioType audio) {
		this.audio = audio;
	}
}
