// Stand-in for io.realm.RealmMigration (Realm): a plain stand-in, not the real library. Run when
// a store kept at an older schema version is opened with a newer one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
