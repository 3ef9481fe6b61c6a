// Stand-in for io.realm.RealmQuery (Realm): a plain stand-in, not the real library. Conditions on
// the model's fields, matched by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose String field of this name equals the value. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkOpen();
        Field field = ObjectStore.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was STRING, expected "
                    + field.getType().getSimpleName() + ".");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    /** The first matching object, or null. */
    public E findFirst() {
        List<E> matches = run(true);
        return matches.isEmpty() ? null : matches.get(0);
    }

    /**
     * The results are a copy made when the query runs, unlike Realm's RealmResults, which update
     * live as later writes change the store.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(run(false));
    }

    private List<E> run(boolean firstOnly) {
        realm.checkOpen();
        List<E> matches = new ArrayList<>();
        for (RealmObject object : realm.store().all(clazz)) {
            if (matches(object)) {
                matches.add(clazz.cast(object));
                if (firstOnly) {
                    break;
                }
            }
        }
        return matches;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = ObjectStore.get(fields.get(i), object);
            Object wanted = values.get(i);
            if (actual == null ? wanted != null : !actual.equals(wanted)) {
                return false;
            }
        }
        return true;
    }
}
