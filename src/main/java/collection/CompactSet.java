/*
 * Keeps insertion order; removal, including clear, goes through the list's iterator.
 */
package collection;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A small set kept in an array list.
 */
public final class CompactSet extends AbstractSet {

    public final ArrayList items;

    public CompactSet(int capacity) {
        items = new ArrayList(capacity);
    }

    @Override
    public final boolean add(Object o) {
        // ArrayList.add always returns true, so the result is true only when no equal element was
        // already present.
        return !items.contains(o) && items.add(o);
    }

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }

    @Override
    public final int size() {
        return items.size();
    }
}
