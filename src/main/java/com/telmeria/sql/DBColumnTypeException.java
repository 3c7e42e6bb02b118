/*
 * Checked exception a DBColumnType converter throws for unconvertible type codes.
 */
package com.telmeria.sql;

public class DBColumnTypeException extends Exception {

  public DBColumnTypeException() {
  }

  public DBColumnTypeException(String msg) {
    super(msg);
  }

}
