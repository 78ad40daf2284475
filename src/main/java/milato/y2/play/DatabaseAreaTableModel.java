/*
 * Holds the connection settings, query, row striping colors, font and per-row and per-column
 * sizing for one database table, and turns them into a DbUnitType in generate. Fluent methods such
 * as host, user, query, display and customRow return the same instance so calls can be chained,
 * while plain getters and setters expose the same fields. The order is fixed at construction and
 * becomes the unit's order. customRows and customColumns read displayRows and displayColumns at
 * call time, so display should be called first if the entry counts should match it.
 */
package milato.y2.play;

import java.awt.Color;
import java.util.TreeMap;

import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.message.xml.unit.DbUnitType;

public class DatabaseAreaTableModel {
	/**
	 * Each constant carries the lowercase name string that generate writes as the unit's database
	 * type.
	 */
	public static enum DatabaseType {
		POSTGRESQL("postgresql"),
		MYSQL("mysql"),
		MSSQLSERVER("sqlserver");
		
		public final String name;
		
		DatabaseType(String name){
			this.name = name;
		}
	}

	private String databaseInstance;  	//In Postgresql, database is called db instance
	private String databaseName;  		//In Postgresql, schema is called db name
	private String selectStatement;		//select statement that produces the displayed table
	/**
	 * Position of this table among its siblings; DatabaseArea.addModel passes the model count at
	 * that moment, so the first model is 0, the second 1, and so on.
	 */
	private final int order;
	private final DatabaseType databaseType;
	private String host;
	private int port;
	private String user;
	private String password;
	private int displayRows;
	private int displayColumns;
	/**
	 * Keyed by row index, so putting an index that is already present replaces its entry and each
	 * index has one entry; the TreeMap keeps keys ascending, which fixes the order generate emits
	 * them in.
	 */
	private TreeMap<Integer, DbUnitType.SpecifyRowType> rows;
	private TreeMap<Integer, DbUnitType.SpecifyColumnType> columns;
	private Color oddFgColor;
	private Color oddBgColor;
	private Color evenFgColor;
	private Color evenBgColor;
	private Y2Font font;

	/**
	 * The port default 5432 is set for every DatabaseType alike. databaseInstance, databaseName
	 * and selectStatement stay null until set, and generate passes them through as they are.
	 * Display counts start at 1, so customRows or customColumns before display create just the
	 * entry for index 1.
	 */
	public DatabaseAreaTableModel(int order, DatabaseType databaseType) {
		this.order = order;
		this.databaseType = databaseType;
		this.host = "localhost";
		this.port = 5432;
		this.user = "admin";
		this.password = "admin";
		this.displayRows = 1;
		this.displayColumns = 1;
		rows = new TreeMap<Integer, DbUnitType.SpecifyRowType>();
		columns = new TreeMap<Integer, DbUnitType.SpecifyColumnType>();
		this.oddFgColor = Color.white;
		this.oddBgColor = Color.darkGray;
		this.evenFgColor = Color.white;
		this.evenBgColor = Color.black;
		this.font = new Y2Font();
	}
	
	public int getOrder() {
		return order;
	}
	
	public DatabaseType getDatabaseType() {
		return this.databaseType;
	}

	/**
	 *  
	 * @param host
	 * @param port
	 * @return table
	 */
	public DatabaseAreaTableModel host(String host, int port) {
		this.setHost(host);
		this.setPort(port);
		return this;
	}

	/**
	 * 
	 * @return host
	 */
	public String getHost() {
		return this.host;
	}

	/**
	 * 
	 * @param host
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * 
	 * @return port
	 */
	public int getPort() {
		return this.port;
	}

	/**
	 * 
	 * @param port
	 */
	public void setPort(int port) {
		this.port = port;
	}
	
	/**
	 * 
	 * @param user
	 * @param password
	 * @return table
	 */
	public DatabaseAreaTableModel user(String user, String password) {
		this.setUser(user);
		this.setPassword(password);
		return this;
	}

	/**
	 * 
	 * @return user name
	 */
	public String getUser() {
		return this.user;
	}

	/**
	 * 
	 * @param user
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * 
	 * @return password
	 */
	public String getPassword() {
		return this.password;
	}

	/**
	 * 
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 
	 * @param databaseInstance
	 * @return table
	 */
	public DatabaseAreaTableModel databaseInstance(String databaseInstance) {
		this.setDatabaseInstance(databaseInstance);
		return this;
	}

	/**
	 * 
	 * @return database instance
	 */
	public String getDatabaseInstance() {
		return this.databaseInstance;
	}

	/**
	 * 
	 * @param databaseInstance(DB instance )
	 */
	public void setDatabaseInstance(String databaseInstance) {
		this.databaseInstance = databaseInstance;
	}
	
	/**
	 * 
	 * @param databaseName (schema)
	 * @return table
	 */
	public DatabaseAreaTableModel databaseName(String databaseName) {
		this.setDatabaseName(databaseName);
		return this;
	}
	
	/**
	 * 
	 * @return database name
	 */
	public String getDatabaseName() {
		return this.databaseName;
	}
	
	/**
	 * 
	 * @param databaseName (schema)
	 */
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}
	
	/**
	 * Sets the odd-line text and background colors together; generate writes them as the unit's
	 * odd-line font and background colors.
	 */
	public DatabaseAreaTableModel oodColor(Color oddFgColor, Color oddBgColor) {
		this.oddFgColor = oddFgColor;
		this.oddBgColor = oddBgColor;
		return this;
	}
	
	public DatabaseAreaTableModel evenColor(Color evenFgColor, Color evenBgColor) {
		this.evenFgColor = evenFgColor;
		this.evenBgColor = evenBgColor;
		return this;
	}

	/**
	 * 
	 * @param selectStatement
	 * @return table
	 */
	public DatabaseAreaTableModel query(String selectStatement) {
		this.setSelectStatement(selectStatement);
		return this;
	}

	/**
	 * 
	 * @return select(sql)
	 */
	public String getSelectStatement() {
		return this.selectStatement;
	}

	/**
	 * 
	 * @param selectStatement
	 */
	public void setSelectStatement(String selectStatement) {
		this.selectStatement = selectStatement;
	}
	
	public Y2Font getFont() {
		return font;
	}

	public void setFont(Y2Font font) {
		this.font = font;
	}
	
	public TreeMap<Integer, DbUnitType.SpecifyRowType> getRows() {
		return rows;
	}

	public void setRows(TreeMap<Integer, DbUnitType.SpecifyRowType> rows) {
		this.rows = rows;
	}
	
	public TreeMap<Integer, DbUnitType.SpecifyColumnType> getColumns() {
		return columns;
	}

	public void setColumns(TreeMap<Integer, DbUnitType.SpecifyColumnType> columns) {
		this.columns = columns;
	}

	public Color getOddFgColor() {
		return oddFgColor;
	}

	public void setOddFgColor(Color oddFgColor) {
		this.oddFgColor = oddFgColor;
	}

	public Color getOddBgColor() {
		return oddBgColor;
	}

	public void setOddBgColor(Color oddBgColor) {
		this.oddBgColor = oddBgColor;
	}

	public Color getEvenFgColor() {
		return evenFgColor;
	}

	public void setEvenFgColor(Color evenFgColor) {
		this.evenFgColor = evenFgColor;
	}

	public Color getEvenBgColor() {
		return evenBgColor;
	}

	public void setEvenBgColor(Color evenBgColor) {
		this.evenBgColor = evenBgColor;
	}

	/**
	 * 
	 * @param rows
	 * @param columns
	 * @return table
	 */
	public DatabaseAreaTableModel display(int rows, int columns) {
		// Only stores the counts: entries already made by customRows or customColumns for a larger
		// count stay in the maps and are still emitted.
		this.displayRows = rows;
		this.displayColumns = columns;
		return this;
	}
	
	/**
	 * 
	 * @return displayRows
	 */
	public int getDisplayRows(){
		return displayRows;
	}

	/**
	 * 
	 * @return displayColumns
	 */
	public int getDisplayColumns(){
		return displayColumns;
	}
	
	/**
	 * 
	 * @param index
	 * @param value
	 * @return table
	 */
	public DatabaseAreaTableModel customRow(int index, int value) {
		// The index is used both as the map key and as the index inside the SpecifyRowType, and it
		// is not checked against displayRows.
		rows.put(index, new DbUnitType.SpecifyRowType(index, value));
		return this;
	}
	
	/**
	 * custom all rows
	 * @param value
	 * @return table 
	 */
	public DatabaseAreaTableModel customRows(int value) {
		// Pre-increment makes the indices 1-based: with displayRows 3 this puts keys 1, 2 and 3,
		// each with the same value, replacing any existing entries for them. Entries at other
		// keys, such as 0 or 4 added by customRow, are left in place.
		int row = 0;
		while(row < displayRows) {
			int index = ++row;
			rows.put(row, new DbUnitType.SpecifyRowType(index, value));
		}
		return this;
	}

	/**
	 * 
	 * @param index
	 * @return table
	 */
	public DatabaseAreaTableModel remvoeCustomRow(int index) {
		// Removes the entry for that key; an index with no entry leaves the map unchanged.
		rows.remove(index);
		return this;
	}
	
	/**
	 * custom all columns
	 * @param value
	 * @return table
	 */
	public DatabaseAreaTableModel customColumns(int value) {
		// Same 1-based fill as customRows, over displayColumns: with displayColumns 2 it puts keys
		// 1 and 2.
		int column = 0;
		while(column < displayColumns) {
			int index = ++column;
			columns.put(column, new DbUnitType.SpecifyColumnType(index, value));
		}
		return this;
	}
	
	/**
	 * 
	 * @param index
	 * @param value
	 * @return table
	 */
	public DatabaseAreaTableModel customColumn(int index, int value) {
		// A repeated index replaces the earlier entry for that column.
		columns.put(index, new DbUnitType.SpecifyColumnType(index, value));
		return this;
	}
	
	/**
	 * 
	 * @param index
	 * @return table
	 */
	public DatabaseAreaTableModel remvoeCustomColumn(int index) {
		columns.remove(index);
		return this;
	}
	
	/**
	 * Builds a new DbUnitType on each call from the current fields. Colors go through
	 * Y2Color.toString, and the font is split into name, size, style attributes and size type.
	 */
	public DbUnitType generate() {
		DbUnitType dbunit = new DbUnitType();
		
		dbunit.setOrder(order);
		dbunit.setDbType(databaseType.name);
		dbunit.setDisplayRows(displayRows);
		dbunit.setHost(host);
		dbunit.setPort(port);
		dbunit.setUser(user);
		dbunit.setPassword(password);
		dbunit.setInstance(databaseInstance);
		dbunit.setDbName(databaseName);
		dbunit.setQueryCommand(selectStatement);
		dbunit.setOddLinesFontColor(Y2Color.toString(oddFgColor));
		dbunit.setOddLinesBgColor(Y2Color.toString(oddBgColor));
		dbunit.setEvenLinesFontColor(Y2Color.toString(evenFgColor));
		dbunit.setEvenLinesBgColor(Y2Color.toString(evenBgColor));
		dbunit.setFontName(font.getName());
		dbunit.setFontSize(font.getSize());
		dbunit.setFontAttributes(font.getStyle().result());
		dbunit.setFontSizeType(font.getSizeType().value);
		dbunit.setDisplayRows(displayRows);
		dbunit.setDisplayColumns(displayColumns);
		
		// The detail list receives all row entries in ascending index order, followed by all
		// column entries in ascending index order.
		dbunit.getDetail().addAll(this.rows.values());
		dbunit.getDetail().addAll(this.columns.values());
		
		return dbunit;
	}

}
