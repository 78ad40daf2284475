/*
 * One program entry of a playlist, written as attributes. Only index and file are required; the
 * rest describe when and how the program plays.
 */
package milato.y2.message.xml;

import org.simpleframework.xml.Attribute;

/**
 * 播放列表中的节目：节目文件与播放条件。
 * playMode timer(播放 playTime 秒)或 counter(播放 playCount 次)；日期 yyyy-MM-dd，时间 HH:mm:ss；
 * week 位0为星期一 ... 位6为星期日。
 */
public class ListProgramType {

	@Attribute
	private int index;

	@Attribute
	private String file;

	@Attribute(required = false)
	private String playMode;

	/**
	 * Int attributes here are never null, so playTime, playCount, priority and week are always
	 * written, as 0 when unset.
	 */
	@Attribute(required = false)
	private int playTime;

	@Attribute(required = false)
	private int playCount;

	@Attribute(required = false)
	private int priority;

	@Attribute(required = false)
	private String startDate;

	@Attribute(required = false)
	private String stopDate;

	@Attribute(required = false)
	private String startTime;

	@Attribute(required = false)
	private String stopTime;

	/**
	 * Monday to Friday sets bits 0 to 4: 1+2+4+8+16 = 31. Saturday and Sunday alone give 32+64 =
	 * 96.
	 */
	@Attribute(required = false)
	private int week;

	public ListProgramType() {
	}

	/**
	 * Sets the two required attributes. The no-argument constructor leaves file null.
	 */
	public ListProgramType(int index, String file) {
		this.index = index;
		this.file = file;
	}

	public void setPlayMode(String playMode) {
		this.playMode = playMode;
	}

	public void setPlayTime(int playTime) {
		this.playTime = playTime;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStopDate(String stopDate) {
		this.stopDate = stopDate;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public void setWeek(int week) {
		this.week = week;
	}
}
