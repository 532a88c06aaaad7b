package io.realm;

/**
 * Stand-in for Realm's io.realm.SchemaConnector: hands a schema to a sort descriptor.
 */
public class SchemaConnector {

    final RealmSchema schema;

    public SchemaConnector(RealmSchema schema) {
        this.schema = schema;
    }
}
