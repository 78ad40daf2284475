/*
 * Uses one image file as a color-text mask. The fluent methods and the interface's getters and
 * setters read and write the same fields, so either style configures it. generate uploads the file
 * and returns a one-element list holding a MaskUnitType, and draw previews the file at its own
 * size.
 */
package milato.y2.play;

import java.awt.Graphics2D;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.AbstractColorTextUnitType;
import milato.y2.message.xml.unit.MaskUnitType;

/**
 * 以图片文件为字模，生成一个 maskUnit。
 */
public class TextualizeAreaImageMask implements TextualizeArea.Mask {

	private final String path;

	/**
	 * Defaults are a 5-second stay and animation speed 8; the animation type and all wave settings
	 * are 0.
	 */
	private int stayTime = 5;

	private int animationType;

	private int animationSpeed = 8;

	private int waveStuntType;

	private int waveCount;

	private int waveSpeed;

	private int waveAmplitude;

	TextualizeAreaImageMask(String path) {
		this.path = path;
	}

	public TextualizeAreaImageMask stayTime(int stayTime) {
		this.stayTime = stayTime;
		return this;
	}

	public TextualizeAreaImageMask animationType(int animationType) {
		this.animationType = animationType;
		return this;
	}

	public TextualizeAreaImageMask animationSpeed(int animationSpeed) {
		this.animationSpeed = animationSpeed;
		return this;
	}

	public TextualizeAreaImageMask waveStuntType(int waveStuntType) {
		this.waveStuntType = waveStuntType;
		return this;
	}

	public TextualizeAreaImageMask waveCount(int waveCount) {
		this.waveCount = waveCount;
		return this;
	}

	public TextualizeAreaImageMask waveSpeed(int waveSpeed) {
		this.waveSpeed = waveSpeed;
		return this;
	}

	public TextualizeAreaImageMask waveAmplitude(int waveAmplitude) {
		this.waveAmplitude = waveAmplitude;
		return this;
	}

	@Override
	public int getStayTime() {
		return stayTime;
	}

	@Override
	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	@Override
	public int getAnimationType() {
		return animationType;
	}

	@Override
	public void setAnimationType(int animationType) {
		this.animationType = animationType;
	}

	@Override
	public int getAnimationSpeed() {
		return animationSpeed;
	}

	@Override
	public void setAnimationSpeed(int animationSpeed) {
		this.animationSpeed = animationSpeed;
	}

	@Override
	public int getWaveStuntType() {
		return waveStuntType;
	}

	@Override
	public void setWaveStuntType(int waveStuntType) {
		this.waveStuntType = waveStuntType;
	}

	@Override
	public int getWaveCount() {
		return waveCount;
	}

	@Override
	public void setWaveCount(int waveCount) {
		this.waveCount = waveCount;
	}

	@Override
	public int getWaveSpeed() {
		return waveSpeed;
	}

	@Override
	public void setWaveSpeed(int waveSpeed) {
		this.waveSpeed = waveSpeed;
	}

	@Override
	public int getWaveAmplitude() {
		return waveAmplitude;
	}

	@Override
	public void setWaveAmplitude(int waveAmplitude) {
		this.waveAmplitude = waveAmplitude;
	}

	@Override
	public List<AbstractColorTextUnitType> generate(Y2ResourceManager manager, int startIndex) throws Y2Exception {
		// The unit index is startIndex plus one, so the first mask of an area, called with 0, is
		// numbered 1. The file is uploaded on every call and the returned name is stored in the
		// unit.
		MaskUnitType unit = new MaskUnitType(startIndex + 1,
				manager.writeShare(this.path, Y2HttpClient.FileType.BINARY));
		unit.setStuntType(this.animationType);
		unit.setStuntSpeed(this.animationSpeed);
		unit.setStayTime(this.stayTime);
		unit.setWaveStuntType(this.waveStuntType);
		unit.setWaveSpeed(this.waveSpeed);
		unit.setWaveCount(this.waveCount);
		unit.setWaveAmplitude(this.waveAmplitude);
		// A list is returned because the interface lets a mask produce several units; this one
		// produces exactly one, so the area advances its index by 1.
		List<AbstractColorTextUnitType> out = new ArrayList<>();
		out.add(unit);
		return out;
	}

	@Override
	public void draw(Graphics2D graphics, int x, int y) {
		try {
			// The file is read again on every draw; any exception while reading or drawing is
			// caught and the area is left as it was.
			graphics.drawImage(ImageIO.read(new File(this.path)), x, y, null);
		} catch (Exception e) {
		}
	}
}
