/*
 * Builds a color-text panel from two lists: masks, each of which may produce several units, and
 * materials, each producing one. generate numbers the units by passing each mask the count
 * produced so far and then giving the materials the numbers that follow, so the order of the two
 * loops fixes the indexes. draw previews only the masks, each at the area's origin.
 */
package milato.y2.play;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.ColorTextPanelType;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.unit.AbstractColorTextUnitType;

/**
 * 炫彩字区：字模(maskUnit，透明底白字的图片)与填充字模的镂空素材(hollowUnit)。
 */
public class TextualizeArea extends Area {

	/**
	 * 字模：生成一个或多个 maskUnit。
	 */
	public interface Mask {

		int getStayTime();

		void setStayTime(int stayTime);

		int getAnimationType();

		void setAnimationType(int animationType);

		int getAnimationSpeed();

		void setAnimationSpeed(int animationSpeed);

		int getWaveStuntType();

		void setWaveStuntType(int waveStuntType);

		int getWaveCount();

		void setWaveCount(int waveCount);

		int getWaveSpeed();

		void setWaveSpeed(int waveSpeed);

		int getWaveAmplitude();

		void setWaveAmplitude(int waveAmplitude);

		/**
		 * Receives the number of units already produced and returns its new units in order; the
		 * area adds the list's size to its running index.
		 */
		List<AbstractColorTextUnitType> generate(Y2ResourceManager manager, int startIndex) throws Y2Exception;

		void draw(Graphics2D graphics, int x, int y);
	}

	private final List<Mask> masks = new ArrayList<>();

	private final List<TextualizeAreaMaterial> materials = new ArrayList<>();

	public TextualizeArea(int x, int y, int width, int height) {
		super(x, y, width, height, 100);
	}

	/**
	 * 加入字模图片文件。
	 */
	public TextualizeAreaImageMask addImage(String path) {
		TextualizeAreaImageMask mask = new TextualizeAreaImageMask(path);
		this.masks.add(mask);
		return mask;
	}

	/**
	 * 加入镂空素材文件(图片或视频)。
	 */
	public TextualizeAreaMaterial addMaterial(String path) {
		TextualizeAreaMaterial material = new TextualizeAreaMaterial(path);
		this.materials.add(material);
		return material;
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		for (Mask mask : this.masks) {
			mask.draw(g, x, y);
		}
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		ColorTextPanelType panel = new ColorTextPanelType();
		apply(panel);
		int index = 0;
		for (Mask mask : this.masks) {
			// With two single-unit image masks, the first is called with 0 and the second with 1,
			// and index ends at 2.
			List<AbstractColorTextUnitType> units = mask.generate(manager, index);
			panel.getUnits().addAll(units);
			index += units.size();
		}
		for (TextualizeAreaMaterial material : this.materials) {
			// The pre-increment gives the first material an index one above the units so far, e.g.
			// 3 after two image masks numbered 1 and 2.
			panel.getUnits().add(material.generate(manager, ++index));
		}
		return panel;
	}
}
