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

        /** name */
        public Builder a(String name) {
            this.name = name;
            return this;
        }

        /** schemaVersion: the store starts empty in each process, so no version is ever migrated. */
        public Builder a(long schemaVersion) {
            return this;
        }

        /** deleteRealmIfMigrationNeeded: no migration is ever needed, as above. */
        public Builder a() {
            return this;
        }

        /** build */
        public RealmConfiguration b() {
            return new RealmConfiguration(name);
        }
    }
}
