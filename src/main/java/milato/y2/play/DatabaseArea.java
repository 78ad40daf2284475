package milato.y2.play;

import java.awt.Graphics2D;
import java.util.ArrayList;

import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.DatabasePanelType;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.unit.DbUnitType;

/**
 * DatabaseArea 类是数据库区域，用以在屏幕上展示从数据库查询到的数据内容。<br>
 * 它包含多个{@link DatabaseAreaTableModel DatabaseAreaTableModel},<br>
 * 每个DatabaseAreaTableModel属性包括主机、端口、用户名、密码、实例名、数据库名、查询语句等<br>
 * 生成时每个DatabaseAreaTableModel创建一个{@link DbUnitType DbUnitType}，并加入到DatabasePanelType中
 * 
 * @see milato.y2.play.Area Area
 * @see DbUnitType DbUnitType
 */
public class DatabaseArea extends Area {
	private ArrayList<DatabaseAreaTableModel> models;

	/**
	 * DatabaseArea 
	 * 
	 * @param x 数据库区域左上角横坐标
	 * @param y 数据库区域左上角纵坐标
	 * @param width 数据库区域宽度
	 * @param height 数据库区域高度
	 */
	public DatabaseArea(int x, int y, int width, int height) {
		// The z-order is fixed at 100 for database areas.
		super(x, y, width, height, 100);
		models = new ArrayList<DatabaseAreaTableModel>();
	}

	/**
	 * 添加一个数据库表模型，其顺序号为当前模型数量
	 * @param databaseType the type of database
	 * @return DatabaseAreaTableModel
	 */
	public DatabaseAreaTableModel addModel(DatabaseAreaTableModel.DatabaseType databaseType) {
		// The order is the model count before adding, so models get 0, 1, 2 in insertion order.
		// Nothing removes models, so the sequence has no gaps.
		DatabaseAreaTableModel presenter = new DatabaseAreaTableModel(models.size(), databaseType);
		models.add(presenter);
		return presenter;
	}
	
	@Override
    public PanelType generate(Y2ResourceManager _ignore) throws Exception {
		DatabasePanelType dbt = new DatabasePanelType();
        this.apply(dbt);
        
        // Units are appended in insertion order, which matches each model's order value. The
        // resource manager is not used here.
        for(DatabaseAreaTableModel model:models) {
        	DbUnitType db = model.generate();
        	dbt.getUnits().add(db);
        }
        
        return dbt;
    }

	@Override
	public void draw(Graphics2D graphics, int baseX, int baseY) {
		
	}
	
}
