/*
 * Public static string fields shared process-wide; this class never assigns them, so each starts
 * null.
 */
package milato.y2;

/**
 * 最近一次通讯内容，调试用。
 */
public class Y2EnvDebug {

	public static String REQUEST;

	public static String RESPONSE;

	public static String PLAYLIST;

	public static String PROGRAM;

	/**
	 * 上传文件的本地备份目录，null表示不备份。
	 */
	public static String UPLOAD_SAVE_PATH;
}
