package com.telmeria.sql;

import java.sql.Connection;

/**
 * Standardized Database connection Interface definition.
 *
 */
public interface DBConnectionInterface {

  /**
   * Gets the Connection. Other methods that open
   * database connections should use this method to
   * get the Connection.
   * <p>
   * The caller should close connection using releaseConnection().
   *
   * @return The Connection
   * @throws DataAccessException
   */
  public Connection requestConnection() throws DataAccessException;

  /**
   * Returns a specific Connection Object to the control of this DBconnection
   * instance.
   * <p>
   * When you are done with a Connection obtained from requestConnection(),
   * you should call this method.
   *
   * @param conn
   */
  public void releaseConnection(Connection conn);

  /**
   * For Implementations That Require an explicit shutdown operation,
   * this method can be called to shutdown the underlying Connection.
   *
   */
  public void shutdownConnection();

}
