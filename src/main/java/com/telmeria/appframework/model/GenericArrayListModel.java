/*
 * List model backed by an ArrayList. Each add or remove method changes the list, then fires a
 * contents-changed event spanning index 0 to the list size so views repaint. getList hands out the
 * backing list itself, and edits made through it fire no event.
 */
package com.telmeria.appframework.model;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractListModel;

public class GenericArrayListModel<T> extends AbstractListModel {

    private ArrayList<T> list;

    public GenericArrayListModel() {
        list = new ArrayList<T>();
    }

    public ArrayList<T> getList() {
        return list;
    }

    public boolean add(T elem) {
        boolean retval = list.add(elem);
        fireContentsChanged(this, 0, list.size());
        return retval;
    }

    /**
     * Unlike add, this skips any element already in the list or repeated earlier in the same
     * array, and returns true if at least one was appended. With {a, b, a} on an empty list, two
     * are added.
     */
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
