/*
 * Maps a JDBC type code from java.sql.Types to an Oracle column type name; any code with no entry
 * throws DBColumnTypeException instead of returning a name.
 */
package com.telmeria.sql;

import java.sql.Types;

/**
 * Oracle column types for JDBC type codes.
 */
public class DBColumnTypeOracle extends DBColumnType {

	@Override
	public String convertColumnType(int columnType) throws DBColumnTypeException {
		switch (columnType) {
		case Types.BIT:
		// Integer codes become NUMBER with enough decimal digits for the type's range: TINYINT
		// (-128..127) needs 3, SMALLINT 5, INTEGER 10, BIGINT 19, and a boolean fits in 1.
		case Types.BOOLEAN: return "NUMBER(1)";
		case Types.TINYINT: return "NUMBER(3)";
		case Types.SMALLINT: return "NUMBER(5)";
		case Types.INTEGER: return "NUMBER(10)";
		case Types.BIGINT: return "NUMBER(19)";
		case Types.REAL:
		case Types.FLOAT:
		// All three floating codes become BINARY_DOUBLE.
		case Types.DOUBLE: return "BINARY_DOUBLE";
		case Types.NUMERIC:
		case Types.DECIMAL: return "NUMBER";
		case Types.CHAR: return "CHAR";
		case Types.VARCHAR: return "VARCHAR2";
		case Types.LONGVARCHAR:
		case Types.CLOB: return "CLOB";
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB: return "BLOB";
		case Types.DATE: return "DATE";
		// TIME has no entry of its own and becomes DATE, which holds a time of day alongside the
		// date.
		case Types.TIME: return "DATE";
		case Types.TIMESTAMP: return "TIMESTAMP";
		default: throw new DBColumnTypeException("No Oracle column type for JDBC type " + columnType);
		}
	}
}
