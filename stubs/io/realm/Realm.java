// Stand-in for io.realm.Realm (Realm): a plain stand-in, not the real library (its native store
// does not load on a desktop JVM). An in-memory object store per configuration, shared by every
// Realm instance in the process, holding the app's model objects (subclasses of io.realm.RealmObject).
// Writes must happen inside beginTransaction()/commitTransaction() and apply at once (there is no
// rollback). copyToRealmOrUpdate(object) replaces the fields of the stored object with the same
// @PrimaryKey value, or adds the object.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final ObjectStore store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(ObjectStore store) {
        this.store = store;
    }

    /** Must be called once before any Realm is opened; sets the default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** A new instance on the default configuration's store. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (applicationContext == null || defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            configuration = defaultConfiguration;
        }
        return new Realm(ObjectStore.open(configuration));
    }

    /** Removes everything the store of this configuration holds (tests start from an empty store). */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        ObjectStore.delete(configuration);
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this instance; an open write transaction ends with it. */
    @Override
    public void close() {
        closed = true;
        inTransaction = false;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Creates and stores a new object whose primary key field holds the given value. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = ObjectStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " does not have a primary key.");
        }
        Object value = convert(primaryKeyValue, key);
        synchronized (store) {
            if (store.findByPrimaryKey(clazz, key, value) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
            }
            E object = newInstance(clazz);
            ObjectStore.set(key, object, value);
            store.add(object);
            return object;
        }
    }

    /**
     * Stores the object: when an object of its class with the same primary key value is stored,
     * that one takes this one's field values and is returned; otherwise this object is added.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            if (store.contains(object)) {
                return object;
            }
            Field key = ObjectStore.primaryKey(object.getClass());
            if (key != null) {
                @SuppressWarnings("unchecked")
                E stored = (E) store.findByPrimaryKey(object.getClass(), key, ObjectStore.get(key, object));
                if (stored != null) {
                    for (Field field : ObjectStore.fields(object.getClass()).values()) {
                        ObjectStore.set(field, stored, ObjectStore.get(field, object));
                    }
                    return stored;
                }
            }
            store.add(object);
            return object;
        }
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        store.deleteAll(clazz);
    }

    ObjectStore store() {
        return store;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    private static Object convert(Object value, Field key) {
        Class<?> type = key.getType();
        if (value == null) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Primary key field '" + key.getName() + "' cannot be null.");
            }
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == short.class || type == Short.class) {
                return number.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return number.byteValue();
            }
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type.isInstance(value)) {
            return value;
        }
        throw new IllegalArgumentException("Primary key field '" + key.getName() + "' is a "
                + type.getSimpleName() + ", not " + value.getClass().getSimpleName() + ".");
    }
}
