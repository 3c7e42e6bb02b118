package com.telmeria.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * JNDIConnection is used to get a connection in a JNDI environment.
 * <p>
 * A properties object with the following properties defined is needed to open a
 * connection:<br>
 * driver|the name of the driver class in the local JVM, such as
 * sun.jdbc.odbc.JdbcOdbcDriver<br>
 * dscontext|the JNDI name, relative to <code>java:comp/env</code>, used to get
 * the DataSource within the application server environment.
 * <p>
 * Other properties such as user name and pass word may be needed in some cases,
 * but they will be passed to the DataSource Driver depending on the data access
 * setup, and version of 3rd party software in use.
 * 
 * 
 */
public class JNDIConnection implements DBConnectionInterface {

	/**
	 * Set once by the constructor; every connection request goes through it.
	 */
	private DataSource ds = null;

	/**
	 * Package-private constructor. To open a Connection use the factory class.
	 * 
	 * @see DBConnectionFactory
	 * @param props
	 *            Properties Object containing Connection Data.
	 * @throws DataAccessException
	 *             if the driver cannot be loaded or the DataSource lookup fails
	 */
	JNDIConnection(Properties props) throws DataAccessException {

		try {
			// Loads and instantiates the driver class; a missing "driver" property makes forName
			// throw NullPointerException.
			Class.forName(props.getProperty("driver")).newInstance();
			Context ctx = new InitialContext();
			// dscontext is looked up relative to java:comp/env.
			Context envCtx = (Context) ctx.lookup("java:comp/env");

			ds = (DataSource) envCtx.lookup(props.getProperty("dscontext"));
		} catch (NamingException e) {
			throw new DataAccessException(e);
		} catch (ClassNotFoundException e) {
			throw new DataAccessException(e);
		} catch (InstantiationException e) {
			throw new DataAccessException(e);
		} catch (IllegalAccessException e) {
			throw new DataAccessException(e);
		}
	}

	/**
	 * Gets a Connection from the Data Source.
	 * 
	 * <p>
	 * The caller should close connection using releaseConnection().
	 * 
	 * @return Connection object obtained from the DataSource
	 * @throws DataAccessException
	 */
	public Connection requestConnection() throws DataAccessException {
		Connection ret = null;
		try {
			ret = ds.getConnection();

			// A closed connection from the pool is rejected rather than handed out.
			if (ret.isClosed()) {
				Logger logger = LoggerFactory.getLogger(JNDIConnection.class
						.getName());
				logger.error("HOLYCRAP! I'm getting closed connections.");
				throw new DataAccessException("Connection is closed");
			}
			return ret;
		} catch (SQLException scon) {
			Logger logger = LoggerFactory.getLogger(JNDIConnection.class
					.getName());
			DBUtils.logSQLException(scon, logger);
			throw new DataAccessException(scon);

		}
	}

	/**
	 * Closing returns the connection to the DataSource; failures are logged, not thrown.
	 */
	public void releaseConnection(Connection conn) {
		try {
			conn.close();
		} catch (SQLException scon) {
			Logger logger = LoggerFactory.getLogger(JNDIConnection.class
					.getName());
			DBUtils.logSQLException(scon, logger);
		}
		return;
	}

	/**
	 * Does nothing; each connection is closed individually through releaseConnection.
	 */
	public void shutdownConnection() {
		// JNDI does not support this operation
		return;
	}
}
