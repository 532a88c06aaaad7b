package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

/**
 * Stand-in for Realm's io.realm.RealmConfiguration: where a realm file lives and what it holds.
 */
public class RealmConfiguration {

    public final File realmDirectory;
    public final String realmFileName;
    public final String canonicalPath;
    /** The path of an asset file to start from; the Builder sets none. */
    public final String assetFilePath;
    /** The mediator of the module. */
    public final RealmProxyMediator schemaMediator;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;

    RealmConfiguration(File directory, String fileName, long schemaVersion, boolean deleteRealmIfMigrationNeeded, RealmProxyMediator mediator) {
        this.realmDirectory = directory;
        this.realmFileName = fileName;
        try {
            this.canonicalPath = new File(directory, fileName).getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalStateException("Could not resolve the realm file " + fileName, e);
        }
        this.assetFilePath = null;
        this.schemaMediator = mediator;
        this.schemaVersion = schemaVersion;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    /** Builds a configuration for a file in the context's files directory. */
    public static class Builder {

        private final Context context;
        /**
         * This starts null and build supplies no name, so new File then throws
         * NullPointerException, whereas Realm's Builder defaults to "default.realm".
         */
        public String fileName;
        public long schemaVersion;
        /** The modules (one is supported). */
        public final HashSet<Object> modules = new HashSet<>();
        /** Whether a file whose schema or version differs is replaced instead of migrated. */
        public boolean deleteRealmIfMigrationNeeded;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addModule(Object module) {
            modules.add(module);
            return this;
        }

        /** Builds the configuration; the module's mediator is io.realm.&lt;Module&gt;Mediator. */
        public RealmConfiguration build() {
            if (context == null) {
                throw new IllegalStateException("Call Realm.init(Context) before building a RealmConfiguration");
            }
            // No default module is added and only one is accepted, whereas Realm's Builder starts
            // from the default module and can combine several.
            if (modules.size() != 1) {
                throw new IllegalStateException("The stand-in supports exactly one module");
            }
            Class<?> module = modules.iterator().next().getClass();
            RealmProxyMediator mediator;
            try {
                mediator = (RealmProxyMediator) Class.forName("io.realm." + module.getSimpleName() + "Mediator").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No mediator for module " + module.getName(), e);
            }
            return new RealmConfiguration(context.getFilesDir(), fileName, schemaVersion, deleteRealmIfMigrationNeeded, mediator);
        }
    }
}
