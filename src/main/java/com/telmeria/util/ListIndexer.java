package com.telmeria.util;

/**
 * Matches the list entry that ListUtil.indexOf looks for.
 */
public interface ListIndexer<T> {

    /**
     * True marks the entry whose index ListUtil.indexOf returns.
     */
    boolean index(T object);
}
