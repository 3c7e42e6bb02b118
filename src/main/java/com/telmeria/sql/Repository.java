package com.telmeria.sql;

import java.io.Serializable;

/**
 * Marker interface for sub-interfaces that operate on SQL related data within
 * this package.
 */
public interface Repository<T, ID extends Serializable> {
 
}
