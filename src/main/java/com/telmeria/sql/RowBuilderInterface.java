/*
 * Builds one object of type T from a ResultSet, failing with DataAccessException.
 */
package com.telmeria.sql;

import java.sql.ResultSet;

public interface RowBuilderInterface<T> {
  public T build (ResultSet rs) throws DataAccessException;
}
