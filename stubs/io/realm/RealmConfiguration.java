package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

/**
 * Stand-in for Realm's io.realm.RealmConfiguration: where a realm file lives and what it holds.
 * The one-letter names are the ones RealmSetup and RealmInsertTransaction use.
 */
public class RealmConfiguration {

    /** The directory of the realm file. */
    public final File a;
    /** The file name. */
    public final String b_4;
    public final String canonicalPath;
    /** The path of an asset file to start from; the Builder sets none. */
    public final String d_4;
    /** The mediator of the module. */
    public final RealmProxyMediator j;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;

    RealmConfiguration(File directory, String fileName, long schemaVersion, boolean deleteRealmIfMigrationNeeded, RealmProxyMediator mediator) {
        this.a = directory;
        this.b_4 = fileName;
        try {
            this.canonicalPath = new File(directory, fileName).getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalStateException("Could not resolve the realm file " + fileName, e);
        }
        this.d_4 = null;
        this.j = mediator;
        this.schemaVersion = schemaVersion;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    /** Builds a configuration for a file in the context's files directory. */
    public static class Builder {

        private final Context context;
        /** The file name. */
        public String b_4;
        /** The schema version. */
        public long c;
        /** The modules (one is supported). */
        public final HashSet<Object> f = new HashSet<>();
        /** Whether a file whose schema or version differs is replaced instead of migrated. */
        public boolean d_4;

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds a module. */
        public Builder a(Object module) {
            f.add(module);
            return this;
        }

        /** Builds the configuration; the module's mediator is io.realm.&lt;Module&gt;Mediator. */
        public RealmConfiguration b() {
            if (context == null) {
                throw new IllegalStateException("Call Realm.init(Context) before building a RealmConfiguration");
            }
            if (f.size() != 1) {
                throw new IllegalStateException("The stand-in supports exactly one module");
            }
            Class<?> module = f.iterator().next().getClass();
            RealmProxyMediator mediator;
            try {
                mediator = (RealmProxyMediator) Class.forName("io.realm." + module.getSimpleName() + "Mediator").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No mediator for module " + module.getName(), e);
            }
            return new RealmConfiguration(context.getFilesDir(), b_4, c, d_4, mediator);
        }
    }
}
