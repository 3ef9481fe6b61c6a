// Stand-in for io.realm.RealmConfiguration (Realm): a plain stand-in, not the real library. Which
// store to open, at which schema version, and the migration that brings an older store up to it.
package io.realm;

public final class RealmConfiguration {

    static final String DEFAULT_REALM_NAME = "default.realm";

    final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(String name, long schemaVersion, RealmMigration migration) {
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                        + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        /**
         * Every configuration here names the same store and is never compared with those already
         * open, whereas Realm throws IllegalArgumentException when one file is opened with
         * differing configurations.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(DEFAULT_REALM_NAME, schemaVersion, migration);
        }
    }
}
