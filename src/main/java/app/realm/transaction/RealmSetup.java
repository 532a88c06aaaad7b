/*
 * Builds a Realm configuration and opens a Realm with it once, when the class is first loaded,
 * keeping both in static fields. Opening goes through RealmCache while holding a lock on the
 * per-path cache. The first open for the file copies from the asset path when one is set, migrates
 * the primary key table of a file that already existed, and records the configuration. Later opens
 * only check their configuration against it. A Realm is then created for the current thread if it
 * has none, and its per-thread and global reference counts are raised.
 */
package app.realm.transaction;

import com.dornelia.fakemessenger.faketalk.model.realmModel.RealmMessengerModule;

import io.realm.BaseRealm;
import io.realm.DynamicRealm;
import io.realm.internal.ObjectServerFacade;
import io.realm.Realm;
import io.realm.RealmCache.CopyAssetTask;
import io.realm.RealmCache;
import io.realm.RealmConfiguration;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class RealmSetup {

    /**
     * Configuration built in the static block; the first open records it as the cache's
     * configuration for this path.
     */
    public static RealmConfiguration configuration;
    /**
     * Realm opened by the static block on whichever thread first loads this class.
     */
    public static Realm realm;

    static {
        // Initialize Realm for the entire application only once here.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.fileName = "FakeMessenger.realm";
        // Because deleteRealmIfMigrationNeeded is set below, a schema that no longer matches this
        // version causes the file to be deleted and recreated instead of migrated, so stored data
        // is lost.
        builder.schemaVersion = 2L;
        RealmMessengerModule module = new RealmMessengerModule();
        // Default modules are cleared, so the schema holds only the classes of
        // RealmMessengerModule.
        builder.modules.clear();
        builder.addModule(module);
        builder.deleteRealmIfMigrationNeeded = true;
        RealmConfiguration config = builder.build();
        configuration = config;
        // Reading a static field of the Realm class makes sure that class is initialized.
        Object realmClassField = Realm.defaultConfigurationLock;
        // Checked before the cache lookup, because config.canonicalPath is read on the next lines.
        if (config == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        List<WeakReference<RealmCache>> cacheList = RealmCache.cachesList;
        RealmCache cache = RealmCache.getCache(config.canonicalPath, true);
        BaseRealm instance;
        synchronized (cache) {
            Class<? extends BaseRealm> realmClass = Realm.class;
            RealmCache.RefAndCount threadRefs = cache.refAndCountMap.get(RealmCache.RealmCacheType.valueOf(Realm.class));
            // Counted before this open adds a reference, so zero means no Realm on any thread has
            // this path open.
            boolean firstInstance = cache.getTotalGlobalRefCount() == 0;
            // Checked before any asset copy, so a file copied below still counts as missing for
            // the migration and sync steps.
            boolean fileMissing = !new File(config.canonicalPath).exists();
            // Only the first open runs file preparation and migration. Later opens just pass
            // config to cache.validateConfiguration.
            if (firstInstance) {
                String sourcePath = config.assetFilePath;
                // A null or empty asset path means there is nothing to copy, which leaves file
                // null.
                boolean hasSourcePath = sourcePath != null && sourcePath.length() != 0;
                OsSharedRealm sharedRealm = null;
                File file;
                if (hasSourcePath) {
                    file = new File(config.realmDirectory, config.realmFileName);
                } else {
                    file = null;
                }
                Objects.requireNonNull(ObjectServerFacade.getFacade(false));
                if (file != null) {
                    CopyAssetTask lockedTask = new CopyAssetTask(file, config, false, null);
                    // The copy runs while the native lock for the canonical path is held.
                    OsObjectStore.nativeCallWithLock(config.canonicalPath, lockedTask);
                }
                // Only a file that existed before this open has its primary key table migrated.
                // The OsSharedRealm opened for this step is closed on both the failure path and
                // the success path.
                if (!fileMissing) {
                    try {
                        sharedRealm = OsSharedRealm.getInstance(config);
                        String tableField = Table.TABLE_PREFIX;
                        Table.nativeMigratePrimaryKeyTableIfNeeded(sharedRealm.getNativePtr());
                    } catch (Throwable t) {
                        if (sharedRealm != null) {
                            sharedRealm.close();
                        }
                        throw t;
                    }
                }
                if (sharedRealm != null) {
                    sharedRealm.close();
                }
                // Recorded so that later opens of this path are checked against this
                // configuration.
                cache.configuration = config;
            } else {
                cache.validateConfiguration(config);
            }
            // A Realm is built only when the current thread has none in this cache; later opens on
            // the same thread reuse it.
            if (threadRefs.localRealm.get() == null) {
                BaseRealm created;
                if (realmClass == Realm.class) {
                    created = new Realm(cache);
                    // For a new file, a failure here closes the just-created Realm and deletes its
                    // files before rethrowing, so no partial file is left.
                    if (fileMissing) {
                        try {
                            Objects.requireNonNull(ObjectServerFacade.getSyncFacadeIfPossible());
                        } catch (Throwable t) {
                            created.close();
                            RealmCache.deleteRealm(created.configuration);
                            throw t;
                        }
                    }
                } else {
                    if (realmClass != DynamicRealm.class) {
                        throw new IllegalArgumentException("The type of Realm class must be Realm or DynamicRealm.");
                    }
                    created = new DynamicRealm(cache);
                }
                threadRefs.localRealm.set(created);
                // Reset to 0 here and raised to 1 just below, so a first open on a thread ends
                // with localCount 1 and globalCount one higher.
                threadRefs.localCount.set(0);
                threadRefs.globalCount++;
            }
            // Every pass adds one to the thread's count, whether or not a Realm was just created.
            Integer count = threadRefs.localCount.get();
            threadRefs.localCount.set(count.intValue() + 1);
            instance = threadRefs.localRealm.get();
        }
        realm = (Realm) instance;
    }

}
