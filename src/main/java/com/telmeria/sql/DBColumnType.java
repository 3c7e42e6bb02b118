package com.telmeria.sql;

/**
 * Abstract interface for providing SQL column type data to schema manipulation tools.
 * 
 * <br /><b>NOTE:</b> You <u>must</u> use
 * <code>DBColumnType.factory(dbBrand)</code> (as opposed to new DBColumnType...) to create
 * instances of this class. The brand argument must be specific in the DBBrand enum 
 *
 */
public abstract class DBColumnType {
	/**
	 * 
	 * Column type conversion method for an instance.
	 * 
	 * @param columnType Column type code for Type grabed from JDBC data
	 * @return String representation for columnType argument on the Brand Concrete 
	 * @throws DBColumnTypeException Invalid type conversion request, can be because 
	 * 	argument is not a valid columnType int JDBC code, or the type is not supported
	 */
	public abstract String convertColumnType(int columnType)
														     		throws DBColumnTypeException;
	
	/**
	 * Builds & returns an instance of DBColumnType for request Brand.
	 * 
	 * @param dbBrand Requested brand instance
	 * @return DBColumnType instance or null if dbBrand is not recognized
	 */
	public static DBColumnType factory(DBBrand dbBrand) {
		// A null dbBrand throws NullPointerException here, since switching on an enum dereferences
		// it.
		switch (dbBrand) {
		case HSQL: return new DBColumnTypeHSQL();
		case MYSQL: return new DBColumnTypeMySQL();
		
		case ORACLE: return new DBColumnTypeOracle();
		}
		// Reached only for a brand with no case above; callers such as DBMetaUtils.processType
		// then dereference null.
		return null;
	}
}
