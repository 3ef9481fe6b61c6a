// Stand-in for io.realm.RealmResults (Realm): a plain stand-in, not the real library. The objects
// a query matched, in store order, as they were when the query ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public final class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
