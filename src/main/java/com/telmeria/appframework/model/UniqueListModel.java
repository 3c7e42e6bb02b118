/*
 * List model backed by an ArrayList that holds each element at most once, tested with equals
 * through contains. Each change fires a contents-changed event from index 0 to the list size.
 * getList returns the backing list, through which duplicates can be added without events.
 */
package com.telmeria.appframework.model;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractListModel;

public class UniqueListModel<T> extends AbstractListModel {

    private ArrayList<T> list;

    public UniqueListModel() {
        list = new ArrayList<T>();
    }

    public ArrayList<T> getList() {
        return list;
    }

    public boolean add(T elem) {
        // An element already present returns true without changing the list or firing an event, so
        // callers cannot tell a duplicate from a new element by the result.
        if (list.contains(elem)) {
            return true;
        } else {
            boolean retval = list.add(elem);
            fireContentsChanged(this, 0, list.size());
            return retval;
        }
    }

    public boolean addAll(T[] elems) {
        boolean retval = false;
        for (T elem : elems) {
            if (!list.contains(elem)) {
                if (list.add(elem)) {
                    retval = true;
                }
            }
        }
        fireContentsChanged(this, 0, list.size());
        return retval;
    }

    public boolean remove(T elem) {
        boolean retVal = list.remove(elem);
        fireContentsChanged(this, 0, list.size());
        return retVal;
    }

    public boolean removeAll(T[] elems) {
        boolean retval = list.removeAll(Arrays.asList(elems));
        fireContentsChanged(this, 0, list.size());
        return retval;
    }

    @Override
    public int getSize() {
        return list.size();
    }

    @Override
    public Object getElementAt(int index) {
        return list.get(index);
    }
}
