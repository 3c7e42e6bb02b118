package com.telmeria.util;

import java.util.List;

/**
 * Index and round-robin helpers over lists.
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * @return the first index at or after start whose entry the indexer matches, or -1
     */
    public static <T> int indexOf(List<? extends T> list, ListIndexer<? super T> indexer, int start) {
        // A negative start counts as 0. A start at or past the end returns -1 without calling the
        // indexer.
        for (int i = Math.max(start, 0); i < list.size(); i++) {
            if (indexer.index(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the entry after index, wrapping to the first (so -1 gives the first), or null for an
     * empty list
     */
    public static <T> T next(List<T> list, int index) {
        if (list.isEmpty()) {
            return null;
        }
        // With 3 entries, index 2 gives entry 0 and index -1 gives entry 0.
        return list.get((index + 1) % list.size());
    }
}
