/*
 * Stand-in for Realm's RealmQuery (see Realm.java in this folder): conditions on field values,
 * matched by field name.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<Object[]>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    /**
     * The rows are copied once here, unlike Realm's live results, which follow later changes to
     * the data.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<E>();
        for (Object row : realm.rows(clazz)) {
            if (matches(row)) {
                found.add(clazz.cast(row));
            }
        }
        return new RealmResults<E>(realm, clazz, found);
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        conditions.add(new Object[]{Realm.field(clazz, fieldName), value});
        return this;
    }

    private boolean matches(Object row) {
        for (Object[] condition : conditions) {
            Object stored = Realm.read((java.lang.reflect.Field) condition[0], row);
            Object value = condition[1];
            if (stored == null ? value != null : !stored.equals(value)) {
                return false;
            }
        }
        return true;
    }
}
