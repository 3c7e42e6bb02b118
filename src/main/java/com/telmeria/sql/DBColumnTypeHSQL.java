/*
 * Maps a JDBC type code from java.sql.Types to an HSQL column type name; any code with no entry
 * throws DBColumnTypeException instead of returning a name.
 */
package com.telmeria.sql;

import java.sql.Types;

/**
 * HSQL column types for JDBC type codes.
 */
public class DBColumnTypeHSQL extends DBColumnType {

	@Override
	public String convertColumnType(int columnType) throws DBColumnTypeException {
		switch (columnType) {
		// BIT is treated as a boolean, so a one-bit column and a BOOLEAN column both become
		// BOOLEAN.
		case Types.BIT:
		case Types.BOOLEAN: return "BOOLEAN";
		case Types.TINYINT: return "TINYINT";
		case Types.SMALLINT: return "SMALLINT";
		case Types.INTEGER: return "INTEGER";
		case Types.BIGINT: return "BIGINT";
		// REAL, FLOAT and DOUBLE all widen to DOUBLE.
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE: return "DOUBLE";
		case Types.NUMERIC:
		case Types.DECIMAL: return "DECIMAL";
		case Types.CHAR: return "CHAR";
		case Types.VARCHAR: return "VARCHAR";
		// CLOB folds into LONGVARCHAR, and each binary code, fixed or variable, folds into
		// LONGVARBINARY; no length is part of any returned name.
		case Types.LONGVARCHAR:
		case Types.CLOB: return "LONGVARCHAR";
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB: return "LONGVARBINARY";
		case Types.DATE: return "DATE";
		case Types.TIME: return "TIME";
		case Types.TIMESTAMP: return "TIMESTAMP";
		default: throw new DBColumnTypeException("No HSQL column type for JDBC type " + columnType);
		}
	}
}
