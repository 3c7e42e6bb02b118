package com.telmeria.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collection of Utility Methods to Improve the usage of the JDBC api
 *
 */
@SuppressWarnings("ucd")
public class DBUtils {
  /**
   * Closes a ResultSet and Statement. Exceptions are dropped silently.
   * <p>
   * <code>
   * stmt=conn.createStatement();<br>
   * rs = stmt.executeQuery(someCalculatedQueryString);<br>
   *
   * Collection&lt;String&gt; someData = new ArrayList&lt;String&gt;;<br>
   * while (rs.next()) {<br>
   *   someData.add(rs.getString(1));<br>
   * }<br>
   *
   * DBUtils.close(rs,stmt);<br>
   * </code>
   *
   * @param rs
   *            ResultSet to close
   * @param stmt
   *            Statement to close
   */
  public static void close(ResultSet rs, Statement stmt) {
    // The result set is closed before its statement.
    close(rs);
    close(stmt);
  }

  /**
   * Closes a ResultSet. Exceptions are dropped silently
   *
   * @param rs
   *            ResultSet to close
   */
  public static void close(ResultSet rs) {
    if (rs != null) {
      try {
        rs.close();
      } catch (SQLException ex) {
        // silently dropped
      }
    }
  }

  /**
   * Closes a Statement. Exceptions are dropped silently.
   *
   * @param stmt
   *            Statement to close
   */
  public static void close(Statement stmt) {
    if (stmt != null) {
      try {
        stmt.close();
      } catch (SQLException ex) {
        // silently dropped
      }
    }
  }

	/**
	 * Statement warnings are logged before result set warnings.
	 */
	public static void logWarnings(Statement stmt, ResultSet rs, Logger logger) {

		logWarnings(stmt, logger);
		logWarnings(rs, logger);
	}

	public static void logWarnings(Statement stmt, Logger logger) {
		try {
			SQLWarning warn = stmt.getWarnings();
			// Walks the whole warning chain, one log line per warning.
			while (warn != null) {
				logger.warn("[MSG:{}][STATE:{}][ECODE:{}]", warn.getMessage(),
				    warn.getSQLState(), warn.getErrorCode());
				warn = warn.getNextWarning();
			}
		} catch (SQLException ex) {
			// Failures reading warnings are logged, never thrown, so callers continue.
			logSQLException(ex, LoggerFactory.getLogger(DBUtils.class.getName()));
		}

	}

	public static void logWarnings(ResultSet rs, Logger logger) {
		try {
			SQLWarning warn = rs.getWarnings();
			while (warn != null) {
				logger.warn("[MSG:{}][STATE:{}][ECODE:{}]", warn.getMessage(),
				    warn.getSQLState(), warn.getErrorCode());
				warn = warn.getNextWarning();
			}
		} catch (SQLException ex) {
			logSQLException(ex, LoggerFactory.getLogger(DBUtils.class.getName()));
		}
	}

	public static void logWarnings(Connection con, Logger logger) {
		try {
			SQLWarning warn = con.getWarnings();
			while (warn != null) {
				logger.warn("[MSG:{}][STATE:{}][ECODE:{}]", warn.getMessage(),
				    warn.getSQLState(), warn.getErrorCode());
				warn = warn.getNextWarning();
			}
		} catch (SQLException ex) {
			logSQLException(ex, LoggerFactory.getLogger(DBUtils.class.getName()));
		}
	}

  /**
   * Logs every exception in the getNextException chain, not just the first.
   */
  public static void logSQLException(SQLException ex, Logger logger) {
    SQLException current = ex;
    while (current != null) {
    	logger.error("[MSG:{}][STATE:{}][ECODE:{}]",current.getMessage(),current.getSQLState(),current.getErrorCode());
    	current=current.getNextException();
    }
  }
}
