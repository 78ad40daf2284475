/*
 * Collects audio file paths with their volumes and turns them into an AudioType, one unit per path
 * in the order added.
 */
package milato.y2.play;

import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.AudioType;

/**
 * 节目背景音乐：按次序播放的音频文件与音量。
 */
public class AudioArea {

	/**
	 * paths and volumes are parallel lists kept the same length by add; index i in one matches
	 * index i in the other.
	 */
	private final List<String> paths = new ArrayList<>();

	private final List<Integer> volumes = new ArrayList<>();

	public AudioArea() {
	}

	public void add(String path, int volume) {
		this.paths.add(path);
		this.volumes.add(volume);
	}

	AudioType generate(Y2ResourceManager manager) throws Exception {
		AudioType audio = new AudioType();
		for (int i = 0; i < this.paths.size(); i++) {
			// Each path goes through manager.writeShare and the returned name becomes the unit's
			// file; units are numbered from 0, and an exception here ends generate with no
			// AudioType returned.
			String file = manager.writeShare(this.paths.get(i), Y2HttpClient.FileType.BINARY);
			audio.getUnits().add(new AudioType.UnitType(i, file, this.volumes.get(i)));
		}
		return audio;
	}
}
