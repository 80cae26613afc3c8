/*
 * Stand-in for Realm's RealmResults (see Realm.java in this folder): the rows a query found;
 * clear() and remove(int) delete rows from the store, inside a write transaction.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    @Override
    public E remove(int location) {
        realm.delete(clazz, Collections.singletonList(rows.get(location)));
        return rows.remove(location);
    }

    @Override
    public void clear() {
        realm.delete(clazz, rows);
        rows.clear();
    }
}
