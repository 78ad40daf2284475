/*
 * Collects the areas and optional background audio of one program and turns them into a
 * ProgramType. It calls each area's generate, which uploads that area's material, in list order,
 * so an area added earlier becomes an earlier panel.
 */
package milato.y2.play;

import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.ProgramType;

/**
 * 节目：显示区(按加入次序为层次)、背景色与背景音乐。
 */
public class ProgramFile {

	private final List<Area> areas = new ArrayList<>();

	private AudioArea audio;

	private String bgColor;

	public List<Area> getAreas() {
		return areas;
	}

	public void setAudio(AudioArea audio) {
		this.audio = audio;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * 上传各区的素材并生成节目文件内容。
	 */
	public ProgramType generate(Y2ResourceManager manager) throws Exception {
		ProgramType program = new ProgramType();
		for (Area area : this.areas) {
			program.getPanels().add(area.generate(manager));
		}
		if (this.audio != null) {
			// With no audio set this step is skipped and the program's audio is never set.
			program.setAudio(this.audio.generate(manager));
		}
		return program;
	}
}
