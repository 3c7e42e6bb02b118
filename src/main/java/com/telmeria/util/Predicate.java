package com.telmeria.util;

/**
 * Selects the objects that CollectionFilter keeps.
 */
public interface Predicate<T> {

    /**
     * True keeps the object in the list that CollectionFilter.filter returns.
     */
    boolean apply(T source);
}
