/*
 * Mutable bean for one schedule entry. Fields default to false and zero, so an untouched plan
 * means off at 0:0:0, and the setters store values as given.
 */
package milato.y2.common;

/**
 * 定时开关屏的一项：在 hour:minute:sec 开屏(on)或关屏。
 */
public class ScreenOnOffPlan {

	private boolean on;

	private int hour;

	private int minute;

	private int sec;

	public ScreenOnOffPlan() {
	}

	public boolean isOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getSec() {
		return sec;
	}

	public void setSec(int sec) {
		this.sec = sec;
	}
}
