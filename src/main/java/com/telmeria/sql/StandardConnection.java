package com.telmeria.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Standard DB connection persistently held by a read only attribute to be
 * requested by connection clients.
 *
 */
public class StandardConnection implements DBConnectionInterface {

  /** Property value holds the virtually persistent Connection object */
  private Connection connection;

  private static final Logger logger=LoggerFactory.getLogger(StandardConnection.class.getName());

  /**
   * Default Constructor takes the DB Connection key information from the
   * Properties object and builds a standard connection using the JDBC API
   */
  StandardConnection(Properties props) throws DataAccessException {

    // Log the properties without the password
    Properties loggedProps = new Properties();
    // A copy is logged so the caller's properties keep the password.
    loggedProps.putAll(props);
    loggedProps.remove("password");
    logger.info("Props: {}",loggedProps);

    try {
      // Loads the driver class so DriverManager can find it.
      Class.forName(props.getProperty("driver"));
      connection = DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
    } catch (ClassNotFoundException e) {
      throw new DataAccessException(e);
    } catch (SQLException e) {
      DBUtils.logSQLException(e,logger);
      throw new DataAccessException(e);

    }
  }

  /**
   * Secondary constructor takes the DB Connection key information from the
   * Properties object and passes the whole Properties object to the driver.
   *
   * @param props
   * @param open
   *          not used
   * @throws DataAccessException
   */

  StandardConnection(Properties props, boolean open) throws DataAccessException {

    try {
      Class.forName(props.getProperty("driver"));
      // The whole Properties object goes to the driver, so every entry, including user and
      // password, is passed as a connection property.
      connection = DriverManager.getConnection(props.getProperty("url"), props);

    } catch (ClassNotFoundException e) {
      throw new DataAccessException(e);
    } catch (SQLException e) {
    	DBUtils.logSQLException(e,logger);
      throw new DataAccessException(e);
    }
  }

  /**
   * Always returns the same connection instance; callers share it.
   */
  public Connection requestConnection() throws DataAccessException {
    if (connection == null) {
      throw new DataAccessException("Null connection");
    }
    try {
      if (connection.isClosed()) {
        throw new DataAccessException("Connection is closed");
      }
    } catch (SQLException e) {
      // An SQLException while checking state is reported without its cause.
      throw new DataAccessException("Unstable Connection");
    }
    return connection;
  }

  /**
   * Nothing is closed here; the one connection stays open until shutdownConnection.
   */
  public void releaseConnection(Connection conn) {
    // The connection is persistent; nothing to release
  }

  /**
   * Closes the shared connection; later requests then fail with "Connection is closed".
   */
  public void shutdownConnection() {
    try {
      connection.close();
    } catch (SQLException ex) {
		DBUtils.logSQLException(ex,logger);
    }
    return;
  }
}
