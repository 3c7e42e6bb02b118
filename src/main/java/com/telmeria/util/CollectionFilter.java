package com.telmeria.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filters a collection into a new list, keeping its iteration order.
 */
public final class CollectionFilter {

    private CollectionFilter() {
    }

    /**
     * Always returns a new ArrayList, empty when nothing matches. A null source throws
     * NullPointerException.
     */
    public static <T> List<T> filter(Collection<? extends T> source, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<T>();
        for (T t : source) {
            if (predicate.apply(t)) {
                result.add(t);
            }
        }
        return result;
    }
}
