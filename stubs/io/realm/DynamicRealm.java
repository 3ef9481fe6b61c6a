// Stand-in for io.realm.DynamicRealm (Realm): a plain stand-in, not the real library. The view
// of a store that a migration gets: its schema.
package io.realm;

public final class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
