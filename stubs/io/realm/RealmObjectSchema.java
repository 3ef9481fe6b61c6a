// Stand-in for io.realm.RealmObjectSchema (Realm): a plain stand-in, not the real library. The
// fields of one model class in a store's schema: name, type, whether required, primary key.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RealmObjectSchema {

    private static final class Field {
        final Class<?> type;
        boolean required;

        Field(Class<?> type, boolean required) {
            this.type = type;
            this.required = required;
        }
    }

    private final String className;
    private final Map<String, Field> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /** Adds a field; primitive types are always required. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name must not be empty");
        }
        if (fieldType == null) {
            throw new IllegalArgumentException("Field type must not be null: " + fieldName);
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // Any Java type is accepted here, whereas Realm throws IllegalArgumentException for a
        // field type it does not support; addPrimaryKey likewise skips Realm's check of the key
        // field's type.
        boolean required = fieldType.isPrimitive()
                || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        fields.put(fieldName, new Field(fieldType, required));
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        field(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        field(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        field(fieldName).required = required;
        return this;
    }

    private Field field(String fieldName) {
        Field field = fields.get(fieldName);
        if (field == null) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        return field;
    }
}
