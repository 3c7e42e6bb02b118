package com.telmeria.sql;

import java.util.Properties;

/**
 * Depending on setting in the properties arg, creates either a Standard Connection
 * or a JNDI connection, with the specified parameters.
 *
 */
public final class DBConnectionFactory {
  private DBConnectionFactory() {
  }

  /**
   * Requires a "useJNDI" property; if it is absent getProperty returns null and this throws
   * NullPointerException.
   */
  public static DBConnectionInterface Open(Properties props) throws DataAccessException {

    if (props.getProperty("useJNDI").equalsIgnoreCase("yes")) {
      return new JNDIConnection(props);
    }
    return new StandardConnection(props);

  }

  /**
   * Both JNDI branches build the same object; for standard connections usePersistent false selects
   * the constructor that passes all properties to the driver.
   */
  public static DBConnectionInterface Open(Properties props,
      boolean usePersistent) throws DataAccessException {

    if (props.getProperty("useJNDI").equalsIgnoreCase("yes")) {
      if (usePersistent) {
        return new JNDIConnection(props);
      }

      return new JNDIConnection(props);
    } else {
      if (usePersistent) {
        return new StandardConnection(props);
      }
      return new StandardConnection(props, true);
    }

  }

}
