// Stand-in for io.realm.RealmSchema (Realm): a plain stand-in, not the real library. The model
// classes a store records, by class name, as migrations shape them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    /** Adds a class; a name already in the schema throws IllegalArgumentException. */
    public RealmObjectSchema create(String className) {
        if (className == null || className.trim().isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** The class of that name, or null when the schema has none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    void clear() {
        classes.clear();
    }
}
