// Stand-in for io.realm.FieldAttribute (Realm): a plain stand-in, not the real library.
package io.realm;

public enum FieldAttribute {
    /** The field cannot hold null. */
    REQUIRED
}
