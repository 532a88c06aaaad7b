package io.realm.internal;

import io.realm.RealmConfiguration;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm's io.realm.internal.OsSharedRealm: the tables of one open realm file, held in
 * memory. Opening reads the file (plain Java serialization: schema version, column descriptions,
 * rows); committing a write transaction writes all tables to a temporary file and renames it over
 * the realm file; cancelling puts back the rows as they were when the transaction began. Not
 * thread-safe: the app uses its realm from the main thread only.
 */
public final class OsSharedRealm {

    public final NativeContext context = new NativeContext();
    private final long nativePtr;
    private final File file;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final List<Long> transientHandles = new ArrayList<>();
    // What the file held when this realm opened, until the schema is set.
    private long storedVersion;
    private LinkedHashMap<String, ArrayList<String>> storedSchema;
    private LinkedHashMap<String, ArrayList<Object[]>> storedRows;
    // The schema written with the rows.
    private long schemaVersion;
    private LinkedHashMap<String, ArrayList<String>> schema;
    // The rows as they were when the write transaction began; null outside a transaction.
    private Map<String, ArrayList<Object[]>> rollback;
    private boolean closed;

    private OsSharedRealm(RealmConfiguration configuration) {
        this.file = new File(configuration.canonicalPath);
        if (file.exists()) {
            read();
        }
        this.nativePtr = NativeHandles.put(this);
    }

    public static OsSharedRealm getInstance(RealmConfiguration configuration) {
        return new OsSharedRealm(configuration);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /** Releases the handles. An open write transaction is cancelled. */
    public void close() {
        if (closed) {
            return;
        }
        if (rollback != null) {
            cancelTransaction();
        }
        releaseTransientHandles();
        for (Table table : tables.values()) {
            NativeHandles.remove(table.nativePtr);
        }
        NativeHandles.remove(nativePtr);
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Creates the tables of schemaInfo. They get the rows read from the file when its schema and
     * version are the same; otherwise they start empty (the file is replaced on the next commit),
     * or opening fails if deleteRealmIfMigrationNeeded is off.
     */
    public void updateSchema(OsSchemaInfo schemaInfo, long version, boolean deleteRealmIfMigrationNeeded) {
        LinkedHashMap<String, ArrayList<String>> expected = schemaInfo.describe();
        boolean keep = storedRows != null && storedVersion == version && expected.equals(storedSchema);
        if (storedRows != null && !keep && !deleteRealmIfMigrationNeeded) {
            throw new IllegalStateException("Migration is required: the schema or version of " + file + " differs");
        }
        for (OsObjectSchemaInfo info : schemaInfo.objectSchemaInfos) {
            ArrayList<Object[]> rows = keep ? storedRows.get(info.className) : new ArrayList<Object[]>();
            tables.put(info.className, new Table(this, info, rows));
        }
        schemaVersion = version;
        schema = expected;
        storedSchema = null;
        storedRows = null;
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("No table " + name + " in " + file);
        }
        return table;
    }

    public void beginTransaction() {
        if (rollback != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        rollback = new HashMap<>();
        for (Table table : tables.values()) {
            rollback.put(table.name, copyRows(table.rows));
        }
    }

    public boolean isInTransaction() {
        return rollback != null;
    }

    /** Writes the tables to the file. If that fails, the transaction stays open for cancelTransaction. */
    public void commitTransaction() {
        checkInTransaction();
        // Realm itself never deletes an object just because no list links it any more; here each
        // commit drops such rows from tables without a primary key.
        dropUnlinkedRows();
        write();
        rollback = null;
        releaseTransientHandles();
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (Table table : tables.values()) {
            table.rows = rollback.get(table.name);
        }
        rollback = null;
        releaseTransientHandles();
    }

    void checkInTransaction() {
        if (rollback == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Registers object under a handle that is released when the write transaction ends. */
    long keepUntilTransactionEnds(Object object) {
        long handle = NativeHandles.put(object);
        transientHandles.add(handle);
        return handle;
    }

    private void releaseTransientHandles() {
        for (long handle : transientHandles) {
            NativeHandles.remove(handle);
        }
        transientHandles.clear();
    }

    private static ArrayList<Object[]> copyRows(ArrayList<Object[]> rows) {
        ArrayList<Object[]> copy = new ArrayList<>(rows.size());
        for (Object[] row : rows) {
            Object[] rowCopy = row == null ? null : row.clone();
            for (int i = 0; rowCopy != null && i < rowCopy.length; i++) {
                if (rowCopy[i] instanceof ArrayList) {
                    rowCopy[i] = new ArrayList<>((ArrayList<?>) rowCopy[i]);
                }
            }
            copy.add(rowCopy);
        }
        return copy;
    }

    /**
     * Deletes the rows of link-target tables without a primary key (MessageObject,
     * UserMessageObject) that no list links any more: each save of a conversation inserts its
     * messages and members again as new rows, and nothing can reach the old ones.
     */
    @SuppressWarnings("unchecked")
    private void dropUnlinkedRows() {
        Map<String, Set<Long>> linked = new HashMap<>();
        for (Table table : tables.values()) {
            for (int column = 0; column < table.columns.size(); column++) {
                String target = table.columns.get(column).linkedClassName;
                if (target == null) {
                    continue;
                }
                if (!linked.containsKey(target)) {
                    linked.put(target, new HashSet<Long>());
                }
                for (Object[] row : table.rows) {
                    if (row != null) {
                        linked.get(target).addAll((List<Long>) row[column]);
                    }
                }
            }
        }
        for (Map.Entry<String, Set<Long>> entry : linked.entrySet()) {
            Table target = getTable(entry.getKey());
            for (int i = 0; target.getPrimaryKey() == -1L && i < target.rows.size(); i++) {
                if (!entry.getValue().contains((long) i)) {
                    target.rows.set(i, null);
                }
            }
        }
    }

    /** Writes the live rows, renumbered without the deleted ones, to a temporary file renamed over the realm file. */
    @SuppressWarnings("unchecked")
    private void write() {
        Map<String, long[]> newIndices = new HashMap<>();
        for (Table table : tables.values()) {
            long[] newIndex = new long[table.rows.size()];
            long next = 0;
            for (int i = 0; i < newIndex.length; i++) {
                newIndex[i] = table.rows.get(i) == null ? -1L : next++;
            }
            newIndices.put(table.name, newIndex);
        }
        LinkedHashMap<String, ArrayList<Object[]>> data = new LinkedHashMap<>();
        for (Table table : tables.values()) {
            ArrayList<Object[]> rows = new ArrayList<>();
            for (Object[] row : table.rows) {
                if (row == null) {
                    continue;
                }
                Object[] stored = row.clone();
                for (int column = 0; column < stored.length; column++) {
                    String target = table.columns.get(column).linkedClassName;
                    if (target == null) {
                        continue;
                    }
                    ArrayList<Long> links = new ArrayList<>();
                    for (long link : (List<Long>) row[column]) {
                        long newLink = newIndices.get(target)[(int) link];
                        if (newLink != -1L) {
                            links.add(newLink);
                        }
                    }
                    stored[column] = links;
                }
                rows.add(stored);
            }
            data.put(table.name, rows);
        }
        File temp = new File(file.getPath() + ".tmp");
        try {
            File directory = file.getParentFile();
            if (directory != null) {
                directory.mkdirs();
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
                out.writeLong(schemaVersion);
                out.writeObject(schema);
                out.writeObject(data);
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Could not rename " + temp + " to " + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void read() {
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            storedVersion = in.readLong();
            storedSchema = (LinkedHashMap<String, ArrayList<String>>) in.readObject();
            storedRows = (LinkedHashMap<String, ArrayList<Object[]>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }
}
