package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Stand-in for Realm's io.realm.internal.OsSchemaInfo: the schemas of all model classes of a realm.
 */
public class OsSchemaInfo {

    final Collection<OsObjectSchemaInfo> objectSchemaInfos;

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        this.objectSchemaInfos = objectSchemaInfos;
    }

    /** The schema of one class, by its table name. */
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        for (OsObjectSchemaInfo info : objectSchemaInfos) {
            if (info.className.equals(className)) {
                return info;
            }
        }
        throw new IllegalArgumentException("Class '" + className + "' is not part of the schema");
    }

    /** Table name to column descriptions, as stored with the data. */
    LinkedHashMap<String, ArrayList<String>> describe() {
        LinkedHashMap<String, ArrayList<String>> description = new LinkedHashMap<>();
        for (OsObjectSchemaInfo info : objectSchemaInfos) {
            ArrayList<String> columns = new ArrayList<>();
            for (Property property : info.properties) {
                columns.add(property.toString());
            }
            description.put(info.className, columns);
        }
        return description;
    }
}
