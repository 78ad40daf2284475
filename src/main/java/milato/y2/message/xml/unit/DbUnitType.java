/*
 * Database unit for a database panel: a required order and database type, plus optional
 * connection, query, display size, odd and even line colours and font attributes. Row heights and
 * column widths share one detail list, and Simple XML picks each entry's element name, row or
 * column, from its class. Both entry classes inherit index and value from SpecifyType and have a
 * no-arg constructor that delegates with zeros, so they can be created when reading.
 */
package milato.y2.message.xml.unit;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

/**
 * 数据库单元，detail 为指定的行高(row)与列宽(column)。
 */
public class DbUnitType {

	/**
	 * order and dbType are the only required attributes; string fields left null are omitted on
	 * write and int fields keep 0.
	 */
	@Attribute
	private int order;

	@Attribute
	private String dbType;

	@Attribute(required = false)
	private int displayRows;

	@Attribute(required = false)
	private int displayColumns;

	@Attribute(required = false)
	private String host;

	@Attribute(required = false)
	private int port;

	@Attribute(required = false)
	private String user;

	@Attribute(required = false)
	private String password;

	@Attribute(required = false)
	private String instance;

	@Attribute(required = false)
	private String dbName;

	@Attribute(required = false)
	private String queryCommand;

	/**
	 * Odd and even lines carry separate font and background colours, passed through as plain
	 * strings.
	 */
	@Attribute(required = false)
	private String oddLinesFontColor;

	@Attribute(required = false)
	private String oddLinesBgColor;

	@Attribute(required = false)
	private String evenLinesFontColor;

	@Attribute(required = false)
	private String evenLinesBgColor;

	@Attribute(required = false)
	private String fontName;

	@Attribute(required = false)
	private int fontSize;

	@Attribute(required = false)
	private String fontAttributes;

	@Attribute(required = false)
	private String fontSizeType;

	/**
	 * A union list: a SpecifyRowType entry is written as a row element and a SpecifyColumnType as
	 * a column element, both inline in the dbUnit. Example: adding new SpecifyRowType(2, 30)
	 * yields a row element with index 2 and value 30.
	 */
	@ElementListUnion({
		@ElementList(type = SpecifyRowType.class, inline = true, entry = "row", required = false),
		@ElementList(type = SpecifyColumnType.class, inline = true, entry = "column", required = false)
	})
	private List<SpecifyType> detail = new ArrayList<>();

	public DbUnitType() {
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public void setDisplayRows(int displayRows) {
		this.displayRows = displayRows;
	}

	public void setDisplayColumns(int displayColumns) {
		this.displayColumns = displayColumns;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public void setQueryCommand(String queryCommand) {
		this.queryCommand = queryCommand;
	}

	public void setOddLinesFontColor(String oddLinesFontColor) {
		this.oddLinesFontColor = oddLinesFontColor;
	}

	public void setOddLinesBgColor(String oddLinesBgColor) {
		this.oddLinesBgColor = oddLinesBgColor;
	}

	public void setEvenLinesFontColor(String evenLinesFontColor) {
		this.evenLinesFontColor = evenLinesFontColor;
	}

	public void setEvenLinesBgColor(String evenLinesBgColor) {
		this.evenLinesBgColor = evenLinesBgColor;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setFontAttributes(String fontAttributes) {
		this.fontAttributes = fontAttributes;
	}

	public void setFontSizeType(String fontSizeType) {
		this.fontSizeType = fontSizeType;
	}

	/**
	 * Returns the live list; callers add row and column entries to it directly.
	 */
	public List<SpecifyType> getDetail() {
		return detail;
	}

	public abstract static class SpecifyType {

		@Attribute
		private int index;

		@Attribute
		private int value;

		/**
		 * Protected so entries come only from the two subclasses; index and value are both
		 * required attributes.
		 */
		protected SpecifyType(int index, int value) {
			this.index = index;
			this.value = value;
		}
	}

	public static class SpecifyRowType extends SpecifyType {

		/**
		 * Delegates with 0, 0 so Simple XML can create an empty row and then fill index and value
		 * from the attributes.
		 */
		public SpecifyRowType() {
			this(0, 0);
		}

		public SpecifyRowType(int index, int value) {
			super(index, value);
		}
	}

	public static class SpecifyColumnType extends SpecifyType {

		/**
		 * Same zero delegation as the row type, for column entries.
		 */
		public SpecifyColumnType() {
			this(0, 0);
		}

		public SpecifyColumnType(int index, int value) {
			super(index, value);
		}
	}
}
