/*
 * Describes a dynamic area and the ordered units inside it. The same unit list feeds two outputs:
 * an AreaType for a full UpdateDynamic command, or a flat list of unit contents for a content
 * update; both walk the units in list order and pass each one its 1-based position.
 */
package milato.y2.play;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.message.dyn.DynamicUnit;
import milato.y2.message.dyn.DynamicUnitContent;
import milato.y2.message.dyn.UpdateDynamicInput;

/**
 * 动态区：编号、位置、大小与其中按次序播放的单元。
 */
public class DynamicArea {

	/**
	 * 动态区单元。
	 */
	public interface Unit {

		int getStayTime();

		void setStayTime(int stayTime);

		/**
		 * The two generate overloads are told apart by plan type: DynamicPlayPlan for a full area,
		 * DynamicUnitPlan for content only.
		 */
		List<DynamicUnit> generate(DynamicPlayPlan plan, int order, boolean flash) throws Exception;

		List<DynamicUnitContent> generate(DynamicUnitPlan plan, int order, boolean flash) throws Exception;

		void draw(Graphics2D graphics, int x, int y);
	}

	private final int id;

	private final int x;

	private final int y;

	private final int width;

	private final int height;

	private final List<Unit> units = new ArrayList<>();

	public DynamicArea(int id, int x, int y, int width, int height) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getId() {
		return id;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Returns the live list; the units added to it are the ones both generate methods walk.
	 */
	public List<Unit> getUnits() {
		return units;
	}

	UpdateDynamicInput.AreaType generate(DynamicPlayPlan plan) throws Exception {
		UpdateDynamicInput.AreaType area = new UpdateDynamicInput.AreaType(this.x, this.y, this.width, this.height);
		area.setId(this.id);
		for (int i = 0; i < this.units.size(); i++) {
			// Order numbers start at 1, so the first unit gets order 1 and the third gets 3; flash
			// is passed as false in both generate methods.
			area.getUnits().addAll(this.units.get(i).generate(plan, i + 1, false));
		}
		return area;
	}

	List<DynamicUnitContent> generate(DynamicUnitPlan plan) throws Exception {
		List<DynamicUnitContent> contents = new ArrayList<>();
		for (int i = 0; i < this.units.size(); i++) {
			contents.addAll(this.units.get(i).generate(plan, i + 1, false));
		}
		return contents;
	}
}
