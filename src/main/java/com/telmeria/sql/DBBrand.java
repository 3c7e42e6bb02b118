/*
 * Lists the database brands that DBColumnType.factory maps to type converters.
 */
package com.telmeria.sql;

public enum DBBrand {
	HSQL,
	ORACLE,
  MYSQL,

}
