// Part of the Realm stand-in (io.realm), not the real library: the in-memory store behind every
// Realm instance of one configuration name, shared by all of them in this process.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds objects in memory only, per configuration name and for the life of the process, whereas a
 * default Realm keeps them in a file on disk that outlives the process.
 */
final class ObjectStore {

    private static final Map<String, ObjectStore> STORES = new HashMap<>();

    /** Schema version of the data held; -1 while the store holds nothing yet. */
    private long schemaVersion = -1;
    private final RealmSchema schema = new RealmSchema();
    private final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();

    /** The store of this configuration, brought to its schema version (migrating if needed). */
    static ObjectStore open(RealmConfiguration config) {
        ObjectStore store;
        synchronized (STORES) {
            store = STORES.get(config.name);
            if (store == null) {
                store = new ObjectStore();
                STORES.put(config.name, store);
            }
        }
        synchronized (store) {
            if (store.schemaVersion < 0) {
                store.schemaVersion = config.schemaVersion;
            } else if (config.schemaVersion < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                        + " is less than last set version " + store.schemaVersion + ".");
            } else if (config.schemaVersion > store.schemaVersion) {
                // A missing migration gives IllegalStateException here, where Realm throws its
                // RealmMigrationNeededException.
                if (config.migration == null) {
                    throw new IllegalStateException("Migration is required due to the schema version change from "
                            + store.schemaVersion + " to " + config.schemaVersion + ", but no migration was given.");
                }
                // The schema given to the migration holds only classes that earlier migrations
                // created, not the stored model classes as Realm's would, and it is never checked
                // against the models afterwards.
                config.migration.migrate(new DynamicRealm(store.schema), store.schemaVersion, config.schemaVersion);
                store.schemaVersion = config.schemaVersion;
            }
        }
        return store;
    }

    /** Empties the store of this configuration; it starts afresh at the next open. */
    static void delete(RealmConfiguration config) {
        ObjectStore store;
        synchronized (STORES) {
            store = STORES.get(config.name);
        }
        // Clears the store even while instances on it are open, whereas Realm.deleteRealm throws
        // IllegalStateException when a Realm on that file is still open.
        if (store != null) {
            synchronized (store) {
                store.objects.clear();
                store.schema.clear();
                store.schemaVersion = -1;
            }
        }
    }

    synchronized List<RealmObject> all(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz);
        return list == null ? new ArrayList<RealmObject>() : new ArrayList<>(list);
    }

    synchronized void add(RealmObject object) {
        List<RealmObject> list = objects.get(object.getClass());
        if (list == null) {
            list = new ArrayList<>();
            objects.put(object.getClass(), list);
        }
        list.add(object);
    }

    synchronized boolean contains(RealmObject object) {
        List<RealmObject> list = objects.get(object.getClass());
        if (list != null) {
            for (RealmObject stored : list) {
                if (stored == object) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stored object of this class with this primary key value, or null. */
    synchronized RealmObject findByPrimaryKey(Class<?> clazz, Field key, Object value) {
        List<RealmObject> list = objects.get(clazz);
        if (list != null) {
            for (RealmObject stored : list) {
                Object storedValue = get(key, stored);
                if (storedValue == null ? value == null : storedValue.equals(value)) {
                    return stored;
                }
            }
        }
        return null;
    }

    synchronized void deleteAll(Class<?> clazz) {
        objects.remove(clazz);
    }

    /** The instance fields of a model class and its superclasses, by name (nearest class wins). */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || fields.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    /** The field marked with @PrimaryKey, or null. */
    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
