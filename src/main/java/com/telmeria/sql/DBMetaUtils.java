/*
 * Reads JDBC DatabaseMetaData and ResultSetMetaData to list tables, views and columns, and builds
 * SQL text that drops or recreates them. The lookup methods each query the metadata and close
 * their ResultSet through DBUtils.close in a finally block. Both makeCreateTableStatement variants
 * run SELECT * on the table only to read column metadata, append each column's name, type and
 * nullability, then add a PRIMARY KEY clause from getPrimaryKeys. The brand variant maps types
 * through DBColumnType.factory. copyData uses getColumns to build matching SELECT and
 * parameterised INSERT statements and copies rows one by one as strings.
 */
package com.telmeria.sql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides static utility methods to extract meta data from a SQL database
 *
 */
public class DBMetaUtils {
  /** Private Logger */
  private static final Logger logger = LoggerFactory.getLogger(DBMetaUtils.class.getName());

  /**
   * Gets a print ready server details, such as brand, versions etc.
   *
   * @param conn
   *          Operational Connection to read Data from
   * @return server details
   * @throws SQLException
   */
  public static String getServerProductInfo(Connection conn) throws SQLException {
    // Product name and version are appended with no separator between them.
    StringBuilder ret = new StringBuilder();
    try {
      DatabaseMetaData dmd = conn.getMetaData();
      ret.append(dmd.getDatabaseProductName());
      ret.append(dmd.getDatabaseProductVersion());

    } catch (SQLException ex) {
      throw ex;
    }
    return ret.toString();

  }

  /**
   *
   * @param conn
   *            Operational Connection to read Data from
   * @return Collection of String's listing table names available on Database
   *         server
   * @throws SQLException
   */
  public static Collection<String> getTables(Connection conn) throws SQLException {
    Collection<String> ret = new ArrayList<String>();
    ResultSet rs = null;
    try {
      DatabaseMetaData dmd = conn.getMetaData();
      // Null catalog, schema and name pattern match every table in every schema; the TABLE type
      // filter leaves out views and system tables.
      rs = dmd.getTables(null, null, null, new String[] { "TABLE" });
      while (rs.next()) {
        ret.add(rs.getString("TABLE_NAME"));
      }

    } catch (SQLException ex) {
      throw ex;
    } finally {
      // DBUtils.close ignores null, which covers a failure before rs is assigned.
      DBUtils.close(rs);
    }
    return ret;
  }

  /**
   *
   * @param conn
   *            Operational Connection to read Data from
   * @param tbl
   *            Name of table to search for
   * @return True if Named table exists on accesss database server
   * @throws SQLException
   */
  public static boolean tableExists(Connection conn, String tbl) throws SQLException {

    ResultSet rs = null;
    try {
      DatabaseMetaData dmd = conn.getMetaData();
      // tbl is a name pattern, so any % or _ in it acts as a wildcard and can match other tables.
      rs = dmd.getTables(null, null, tbl, new String[] { "TABLE" });
      // Any matching row means the table exists; the finally block still closes the ResultSet
      // after this return.
      return rs.next();

    } catch (SQLException ex) {
      throw ex;
    } finally {
      DBUtils.close(rs);
    }
  }

  /**
   *
   * @param conn
   *            Operational connection tied to database server to read data
   *            from.
   * @return Collection of Names of Currently defined Views in the database
   * @throws SQLException
   */
  public static Collection<String> getViews(Connection conn) throws SQLException {
    Collection<String> ret = new ArrayList<String>();
    ResultSet rs = null;
    try {
      DatabaseMetaData dmd = conn.getMetaData();
      // Same lookup as getTables but filtered to the VIEW type.
      rs = dmd.getTables(null, null, null, new String[] { "VIEW" });
      while (rs.next()) {
        ret.add(rs.getString("TABLE_NAME"));
      }

    } catch (SQLException ex) {
      throw ex;
    } finally {
      DBUtils.close(rs);
    }
    return ret;

  }

  public static boolean viewExists(Connection conn, String view)
      throws SQLException {

    ResultSet rs = null;
    try {
      DatabaseMetaData dmd = conn.getMetaData();
      // Same pattern rules as tableExists, restricted to views.
      rs = dmd.getTables(null, null, view, new String[] { "VIEW" });
      return rs.next();

    } catch (SQLException ex) {
      throw ex;
    } finally {
      DBUtils.close(rs);
    }
  }

  public static Collection<String> getColumns(Connection conn, String table)
      throws SQLException {
    Collection<String> ret = new ArrayList<String>();
    ResultSet rs = null;
    try {
      DatabaseMetaData dmd = conn.getMetaData();

      // Null catalog and schema do not narrow the search, so tables of the same name in several
      // schemas all contribute columns; the null column pattern returns every column.
      rs = dmd.getColumns(null, null, table, null);
      while (rs.next()) {
        ret.add(rs.getString("COLUMN_NAME"));
      }

    } catch (SQLException ex) {
      throw ex;
    } finally {
      DBUtils.close(rs);
    }
    return ret;
  }

  /**
   * The name is inserted as given with no quoting, e.g. orders gives DROP TABLE orders;
   */
  public static String makeDropTableStatement(String table) {
    StringBuilder sql = new StringBuilder();
    sql.append("DROP TABLE ");
    sql.append(table);
    sql.append(";");
    return sql.toString();
  }

  public static String makeDropViewStatement(String view) {
    StringBuilder sql = new StringBuilder();
    sql.append("DROP VIEW ");
    sql.append(view);
    sql.append(";");
    return sql.toString();

  }

  public static String makeCreateTableStatement(Connection conn, String tbl)
      throws SQLException {

    StringBuilder ret = new StringBuilder();

    try {
      ResultSetMetaData rsmd;
      StringBuilder sql = new StringBuilder();
      sql.append("SELECT * FROM ");
      sql.append(tbl);
      // The query runs only to obtain ResultSetMetaData; no rows are read.
      ResultSet strctUtil = conn.createStatement().executeQuery(sql.toString());
      rsmd = strctUtil.getMetaData();

      // For table t with one nullable signed INTEGER column id of precision 10 that is the primary
      // key, the result is CREATE TABLE t ( id INT(10) NULL ,PRIMARY KEY(id) ); followed by a
      // space.
      ret.append("CREATE TABLE ");
      ret.append(tbl);
      ret.append(" ( ");

      // JDBC metadata numbers columns from 1; a comma precedes every column but the first.
      for (int i = 1; i <= rsmd.getColumnCount(); i++) {
        if (i != 1) {
          ret.append(',');
        }
        ret.append(rsmd.getColumnName(i));
        ret.append(' ');
        ret.append(processType(rsmd.getColumnTypeName(i),rsmd.getPrecision(i)));
        // A size is written only when precision is under 65535 and the type is not date, time,
        // timestamp or boolean; otherwise just a space follows. Scale is added only when positive,
        // so precision 10 and scale 2 give (10,2).
        if (rsmd.getPrecision(i) < 65535 && !isUnsized(rsmd.getColumnType(i))) {
          ret.append('(');
          ret.append(rsmd.getPrecision(i));
          if (rsmd.getScale(i) > 0) {
            ret.append(',');
            ret.append(rsmd.getScale(i));
          }
          ret.append(") ");
        } else {
          ret.append(' ');
        }
        // UNSIGNED is added only for the numeric codes in isNumeric that the driver reports as not
        // signed; processType has already stripped it from the type name, so it is not written
        // twice.
        if(isNumeric(rsmd.getColumnType(i))){
          if(!rsmd.isSigned(i)){
          ret.append("UNSIGNED ");
          }
        }
        // columnNullableUnknown falls to the else branch, so only columns known to reject nulls
        // get NOT NULL.
        if (rsmd.isNullable(i) == ResultSetMetaData.columnNoNulls) {
          ret.append("NOT NULL ");
        } else {
          ret.append("NULL ");
          
        }
        if(rsmd.isAutoIncrement(i)){
      	  ret.append(" auto_increment");
        }
        

      } // endfor column meta data

      // JDBC orders getPrimaryKeys rows by column name, so a composite key lists its columns in
      // name order.
      ResultSet pkMd = conn.getMetaData().getPrimaryKeys(null, null, tbl);
      boolean firstPrimary = true;
      while(pkMd.next()) {
      	// The first key row opens the clause with a comma after the last column; later rows add
      	// only a comma, and the closing parenthesis is written only if a row was found, so a table
      	// without a primary key gets no clause.
      	if(firstPrimary) {
      		firstPrimary=false;
      		ret.append(',');
      		ret.append("PRIMARY KEY(");

      	} else {
      		ret.append(",");
      	}
      	ret.append(pkMd.getString("COLUMN_NAME"));
      }
      if(!firstPrimary) {
      	ret.append(')');
      }
      
      ret.append(" ); ");
    } catch (SQLException ex) {
      throw ex;
    }
    return ret.toString();
  }
	/**
	 * The upper-case spelling is checked first; a name such as INT UNSIGNED becomes INT followed
	 * by a space.
	 */
	private static String processType(String colType,int precision) {
		if(colType.contains("UNSIGNED")){
			return colType.replace("UNSIGNED", "");
		}
		if(colType.contains("unsigned")){
			return colType.replace("unsigned", "");
		}
		return colType;
	}

  /**
   * No size, UNSIGNED or auto_increment text is written here; each type comes from the brand's
   * converter, falling back to the driver's type name.
   */
  public static String makeCreateTableStatement(Connection conn, String tbl,
      DBBrand brand) throws SQLException {

    StringBuilder ret = new StringBuilder();

    try {
      ResultSetMetaData rsmd;
      StringBuilder sql = new StringBuilder();
      sql.append("SELECT * FROM ");
      sql.append(tbl);
      ResultSet strctUtil = conn.createStatement().executeQuery(sql.toString());
      rsmd = strctUtil.getMetaData();

      ret.append("CREATE TABLE ");
      ret.append(tbl);
      ret.append(" ( ");

      for (int i = 1; i <= rsmd.getColumnCount(); i++) {
        if (i != 1) {
          ret.append(',');
        }
        ret.append(rsmd.getColumnName(i));
        ret.append(' ');
        // The converter works from the java.sql.Types code; the driver's type name is passed only
        // as the fallback.
        ret.append(processType(brand,rsmd.getColumnType(i),
        		rsmd.getColumnTypeName(i), rsmd.getPrecision(i)));
        ret.append(' ');

        // Max lengths are not emitted here

        if (rsmd.isNullable(i) == ResultSetMetaData.columnNoNulls) {
          ret.append("NOT NULL ");
        } else {
          ret.append("NULL ");
        }

      } // endfor column meta data

      // The primary key clause is built as in the two-argument variant.
      ResultSet pkMd = conn.getMetaData().getPrimaryKeys(null, null, tbl);
      boolean firstPrimary = true;
      while (pkMd.next()) {
        if (firstPrimary) {
          firstPrimary = false;
          ret.append(',');
          ret.append("PRIMARY KEY(");

        } else {
          ret.append(",");
        }
        ret.append(pkMd.getString("COLUMN_NAME"));
      }
      if (!firstPrimary) {
        ret.append(')');
      }

      ret.append(" ); ");
    } catch (SQLException ex) {
      throw ex;
    }
    return ret.toString();
  }

	/**
	 * A new converter is built on every call, once per column. When it throws
	 * DBColumnTypeException the warning is logged and the driver's own type name is returned, so
	 * one unsupported column does not stop the statement.
	 */
	private static String processType(DBBrand brand, int colType,
	    String colTypeName, int precision) {
		DBColumnType converter=DBColumnType.factory(brand);
		try {
			return converter.convertColumnType(colType);
		} catch (DBColumnTypeException e) {
			logger.warn(null,e);
			return colTypeName;
		}
  }

	/**
	 * Only these eight java.sql.Types codes count as numeric; any other code, REAL included,
	 * returns false.
	 */
	private static boolean isNumeric(int colType) {
		switch(colType) {
		case Types.BIGINT:
		case Types.DECIMAL:
		case Types.INTEGER:
		case Types.NUMERIC:
		case Types.FLOAT:
		case Types.SMALLINT:
		case Types.TINYINT:
		case Types.DOUBLE:
			return true;

		default:
			return false;
		}
  }

	/**
	 * Date, time and boolean JDBC types, which take no size in a column definition.
	 */
	private static boolean isUnsized(int colType) {
		switch(colType) {
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP:
		case Types.BOOLEAN:
			return true;

		default:
			return false;
		}
  }

	/**
	 * Copies every row of tbl from srcConn into a table of the same name on trgConn that has at
	 * least the source's columns. Each value is read with getString and bound with setString, so
	 * it travels as text and the target driver must convert it to the column type.
	 */
	public static void copyData(Connection srcConn, Connection trgConn,
	    String tbl) throws SQLException {
		StringBuilder select = new StringBuilder();
		StringBuilder insert = new StringBuilder();
		StringBuffer insertValues = new StringBuffer();
		// Reading the column list first means a metadata failure throws before anything is
		// printed.
		Collection<String> colNames = getColumns(srcConn, tbl);

		System.out.println("Begin copy: " + tbl);
		select.append("SELECT ");
		insert.append("INSERT INTO ");
		insert.append(tbl);
		insert.append("(");
		boolean first = true;
		// For columns a and b this builds SELECT a,b FROM t and INSERT INTO t(a,b) VALUES (?,?);
		// the first flag keeps a comma out before the first name.
		for (String colName : colNames) {
			if (first) {
				first = false;
			} else {
				select.append(",");
				insert.append(",");
				insertValues.append(",");
			}
			select.append(colName);
			insert.append(colName);
			insertValues.append("?");

		}
		select.append(" FROM ");
		select.append(tbl);

		insert.append(") VALUES (");
		insert.append(insertValues);
		insert.append(")");

		PreparedStatement srcPstmt = null;
		PreparedStatement insPstmt = null;

		try {
			// The insert is prepared once and re-bound for each source row.
			insPstmt = trgConn.prepareStatement(insert.toString());
			int count = 0;
			for (ResultSet rs = srcConn.createStatement().executeQuery(
			    select.toString()); rs.next() == true;) {
				count++;
				// Parameter i lines up with SELECT column i because both statements list colNames
				// in the same order.
				for (int i = 1; i <= colNames.size(); i++) {
					insPstmt.setString(i, rs.getString(i));
				}
				// Rows are inserted one execute call at a time; when they are committed depends on
				// the target connection's auto-commit setting.
				insPstmt.execute();
			}
			// Progress goes to standard output rather than the logger.
			System.out.println("Copied " + count + " rows.");
			System.out.println("");


		} catch (SQLException ex) {
			throw ex;
		}
	}

}
