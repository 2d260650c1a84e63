/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 */
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** The store starts empty in each process, so no version is ever migrated. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /** No migration is ever needed, as above. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
