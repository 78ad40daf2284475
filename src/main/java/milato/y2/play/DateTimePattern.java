/*
 * Pairs a controller-side strftime format, held in rfc2822, with a SimpleDateFormat pattern and
 * locale that render the same value locally. Fixed-text patterns carry literal text instead: their
 * device string has % escaped and format returns the text unchanged. The constants cover common
 * date, weekday and time layouts.
 */
package milato.y2.play;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式：rfc2822 为控制器端的 strftime 格式，另以 Java 格式在本地预览。
 */
public class DateTimePattern {

	public static final DateTimePattern YYYY_MM_DD1 = new DateTimePattern("%Y-%m-%d", "yyyy-MM-dd");

	public static final DateTimePattern YYYY_MM_DD2 = new DateTimePattern("%Y/%m/%d", "yyyy/MM/dd");

	public static final DateTimePattern DD_MM_YYYY1 = new DateTimePattern("%d-%m-%Y", "dd-MM-yyyy");

	public static final DateTimePattern DD_MM_YYYY2 = new DateTimePattern("%d/%m/%Y", "dd/MM/yyyy");

	public static final DateTimePattern MM_DD1 = new DateTimePattern("%m-%d", "MM-dd");

	public static final DateTimePattern MM_DD2 = new DateTimePattern("%m/%d", "MM/dd");

	public static final DateTimePattern CH_MM_DD = new DateTimePattern("%m月%d日", "MM月dd日", Locale.CHINA);

	public static final DateTimePattern CH_YYYY_MM_DD = new DateTimePattern("%Y年%m月%d日", "yyyy年MM月dd日", Locale.CHINA);

	public static final DateTimePattern WEEK = new DateTimePattern("%A", "EEEE", Locale.ENGLISH);

	public static final DateTimePattern WEEK_SHORT = new DateTimePattern("%a", "EEE", Locale.ENGLISH);

	/**
	 * Same device format as WEEK; only the locale for local rendering differs, so the preview
	 * shows a Chinese weekday name.
	 */
	public static final DateTimePattern CH_WEEK = new DateTimePattern("%A", "EEEE", Locale.CHINA);

	public static final DateTimePattern HH_MM_SS = new DateTimePattern("%H:%M:%S", "HH:mm:ss");

	public static final DateTimePattern HH_MM = new DateTimePattern("%H:%M", "HH:mm");

	/**
	 * With Locale.ENGLISH, 14:05 renders locally as "PM 02:05".
	 */
	public static final DateTimePattern AMPM_HH_MM = new DateTimePattern("%p %I:%M", "a hh:mm", Locale.ENGLISH);

	/**
	 * 控制器端格式。
	 */
	public final String rfc2822;

	private final String javaPattern;

	private final Locale locale;

	private final String fixedText;

	/**
	 * 固定文字。
	 */
	public DateTimePattern(String fixedText) {
		// Doubling % makes strftime print it literally: "50%" becomes "50%%".
		this.rfc2822 = fixedText.replace("%", "%%");
		this.javaPattern = null;
		this.locale = Locale.getDefault();
		this.fixedText = fixedText;
	}

	public DateTimePattern(String devicePattern, String javaPattern) {
		this(devicePattern, javaPattern, Locale.getDefault());
	}

	public DateTimePattern(String devicePattern, String javaPattern, Locale locale) {
		this.rfc2822 = devicePattern;
		this.javaPattern = javaPattern;
		this.locale = locale;
		this.fixedText = null;
	}

	public String format(Date date) {
		// Fixed text ignores the date. Otherwise a new SimpleDateFormat is built per call, since
		// that class keeps mutable state; HH_MM_SS gives "14:05:09" for 14:05:09.
		return this.fixedText != null ? this.fixedText : new SimpleDateFormat(this.javaPattern, this.locale).format(date);
	}

	/**
	 * 用于量度显示宽度的样本文字。
	 */
	public String test(Date date, boolean singleLine) {
		// Returns exactly what format returns for the given date.
		return format(date);
	}
}
