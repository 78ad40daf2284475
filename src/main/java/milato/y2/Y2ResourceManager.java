/*
 * Abstract base for uploading playback resources (files, playlists, program files, shared
 * binaries, fonts and dynamic areas) to the controller behind a Y2Screen. instance is the factory
 * and always returns a Y2UploadManager. The two protected raise methods only write an info log
 * line tagged with the controller name from the screen's properties.
 */
package milato.y2;

import java.io.File;
import java.util.List;

import milato.y2.http.Y2HttpClient;
import milato.y2.play.DynamicPlayFile;
import milato.y2.play.DynamicUnitFile;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;

import org.apache.log4j.Logger;

/**
 * 播放资源(节目、播放列表、素材、字体、动态区)上传到控制器。
 */
public abstract class Y2ResourceManager {
	private static final Logger LOGGER = Logger.getLogger(Y2ResourceManager.class);

	protected Y2Screen y2s;

	protected Y2ResourceManager(Y2Screen y2s) {
		this.y2s = y2s;
	}

	/**
	 * Creates a new manager on each call; nothing is cached.
	 */
	public static Y2ResourceManager instance(Y2Screen y2s) {
		return new Y2UploadManager(y2s);
	}

	public String getUrl() {
		return this.y2s.getUrl();
	}

	public abstract String write(File f, String path, boolean async) throws Y2Exception;

	public abstract String writePlaylist(List<ProgramPlayFile> programs) throws Y2Exception;

	public abstract String writeProgramFile(ProgramFile program) throws Y2Exception;

	public abstract String writeShare(byte[] bytes, String ext, Y2HttpClient.FileType type) throws Y2Exception;

	public abstract String writeShare(String sharePath, Y2HttpClient.FileType type) throws Y2Exception;

	public abstract String writeFont(String fontPath) throws Y2Exception;

	public abstract boolean writeDynamic(DynamicPlayFile content) throws Y2Exception;

	public abstract boolean writeDynamic(DynamicUnitFile dynamicUnit) throws Y2Exception;

	public abstract boolean initial();

	public abstract void finish();

	protected void raiseBinaryUploaded(String category, String remotePath) {
		// If the properties have no controllername, getName returns null and the log prefix reads
		// "null".
		LOGGER.info(String.format("%s> uploaded %s: %s", this.y2s.getProperties().getName(), category, remotePath));
	}

	protected void raiseFileUploaded(String category, String localPath, String remotePath) {
		LOGGER.info(String.format("%s> uploaded %s: %s > %s", this.y2s.getProperties().getName(), category,
				localPath, remotePath));
	}
}
