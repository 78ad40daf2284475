/*
 * Extends a program with its playlist settings: a fixed index, play mode, duration or repeat
 * count, date and daily time windows, weekdays and priority. The date and time setters format
 * their numbers into zero-padded strings, and generate copies every setting into a ListProgramType
 * entry that points at the program file already uploaded.
 */
package milato.y2.play;

import milato.y2.common.PlayWeek;
import milato.y2.message.xml.ListProgramType;

/**
 * 播放列表中的节目：节目内容及播放方式、有效日期、每日时段、星期与优先级。
 */
public class ProgramPlayFile extends ProgramFile {

	/**
	 * 定时播放(playTime 秒)或按次数播放(playCount 次)。
	 */
	public enum PlayMode {
		TIMER, COUNTER
	}

	private final int index;

	/**
	 * Defaults to COUNTER mode with a count of 1; playTime stays 0 unless set.
	 */
	private PlayMode playMode = PlayMode.COUNTER;

	private int playTime;

	private int playCount = 1;

	/**
	 * The date and time strings stay null until set and are passed to the entry as null in that
	 * case.
	 */
	private String startDate;

	private String stopDate;

	private String startTime;

	private String stopTime;

	private final PlayWeek playWeek = new PlayWeek();

	private int priority;

	public ProgramPlayFile(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setPlayMode(PlayMode playMode) {
		this.playMode = playMode;
	}

	public void setPlayTime(int playTime) {
		this.playTime = playTime;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public void setStartDate(int year, int month, int day) {
		// Formats as a four-digit year and two-digit month and day joined by hyphens; the values
		// are not range-checked, so a month of 13 is accepted as given.
		this.startDate = String.format("%04d-%02d-%02d", year, month, day);
	}

	public void setStopDate(int year, int month, int day) {
		this.stopDate = String.format("%04d-%02d-%02d", year, month, day);
	}

	public void setStartTime(int hour, int minute, int second) {
		// Zero-padded, e.g. (9, 5, 0) gives 09:05:00.
		this.startTime = String.format("%02d:%02d:%02d", hour, minute, second);
	}

	public void setStopTime(int hour, int minute, int second) {
		this.stopTime = String.format("%02d:%02d:%02d", hour, minute, second);
	}

	public PlayWeek getPlayWeek() {
		return playWeek;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * 播放列表中的一项。
	 *
	 * @param index 在列表中的次序
	 * @param programRemotePath 已上传的节目文件
	 */
	public ListProgramType generate(int index, String programRemotePath) {
		// The entry takes the index argument, not the index field; playMode goes out as its
		// lowercase name, e.g. COUNTER becomes counter.
		ListProgramType item = new ListProgramType(index, programRemotePath);
		item.setPlayMode(this.playMode.name().toLowerCase());
		item.setPlayTime(this.playTime);
		item.setPlayCount(this.playCount);
		item.setPriority(this.priority);
		item.setStartDate(this.startDate);
		item.setStopDate(this.stopDate);
		item.setStartTime(this.startTime);
		item.setStopTime(this.stopTime);
		// The week is built from the current state of the PlayWeek returned by getPlayWeek, so
		// changes made through it before this call are included.
		item.setWeek(this.playWeek.generate());
		return item;
	}
}
