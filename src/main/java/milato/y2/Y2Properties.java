/*
 * Holds controller properties in a TreeMap keyed by lowercase name, which update or simulate
 * replace whole and typed getters read. A getter returns the value's toString, or null if the key
 * is absent; width and height go through toInt. update and simulate are synchronized but getters
 * and setters are not, and a setter writes into whichever map is current at that moment.
 */
package milato.y2;

import java.util.Map;
import java.util.TreeMap;

/**
 * 控制器属性，由 readProperties 回应填入，键为小写属性名。
 */
public class Y2Properties {

	private Map<String, Object> orig;

	public Y2Properties() {
		this.orig = new TreeMap<>();
	}

	/**
	 * 以控制器回应更新属性。
	 *
	 * @param values 属性名(小写)与值
	 */
	public synchronized void update(Map<String, Object> values) {
		// The TreeMap copy means later changes to the caller's map do not show here.
		this.orig = new TreeMap<>(values);
	}

	/**
	 * 模拟模式的属性。
	 */
	public synchronized void simulate() {
		this.orig = new TreeMap<>();
		this.orig.put("controllername", "simulation");
		this.orig.put("controllertype", "0");
		this.orig.put("width", "128");
		this.orig.put("height", "64");
		this.orig.put("brightness", "255");
		this.orig.put("playermode", "normal");
		this.orig.put("screenonoffstatus", "on");
	}

	/**
	 * Returns the live map itself, raw-typed, so changes made through it change these properties.
	 */
	public Map orig() {
		return this.orig;
	}

	public String getName() {
		return get("controllername");
	}

	public void setName(String name) {
		this.orig.put("controllername", name);
	}

	public int getWidth() {
		return toInt(get("width"));
	}

	public void setWidth(int width) {
		this.orig.put("width", "" + width);
	}

	public int getHeight() {
		return toInt(get("height"));
	}

	public void setHeight(int height) {
		this.orig.put("height", "" + height);
	}

	public String getControllerType() {
		return get("controllertype");
	}

	public String getFirmwareVersion() {
		return get("firmwareversion");
	}

	public String getStorageMedia() {
		return get("storagemedia");
	}

	public String getBrightness() {
		return get("brightness");
	}

	public String getVolume() {
		return get("volume");
	}

	public String getscreenRotation() {
		return get("screenrotation");
	}

	public String getPlayerMode() {
		return get("playermode");
	}

	public String getScreenOnOffStatus() {
		return get("screenonoffstatus");
	}

	public String getPid() {
		return get("pid");
	}

	private String get(String key) {
		Object v = this.orig.get(key);
		return v == null ? null : v.toString();
	}

	private static int toInt(String v) {
		try {
			// Parsing as a double lets "128.0" give 128; null or non-numeric text throws and falls
			// through to 0.
			return (int) Double.parseDouble(v);
		} catch (Exception e) {
			return 0;
		}
	}
}
