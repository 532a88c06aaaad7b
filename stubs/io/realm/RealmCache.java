package io.realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.RealmCache: one per realm file path, with the configuration and
 * the per-thread count of open realms. RealmSetup does the opening itself.
 */
public final class RealmCache {

    public static final List<WeakReference<RealmCache>> cachesList = new ArrayList<>();

    /** The counts of open realms, by kind. */
    public final Map<RealmCacheType, RefAndCount> refAndCountMap = new EnumMap<>(RealmCacheType.class);
    /** The configuration of the first open. */
    public RealmConfiguration configuration;
    private final String realmPath;

    private RealmCache(String realmPath) {
        this.realmPath = realmPath;
        for (RealmCacheType type : RealmCacheType.values()) {
            refAndCountMap.put(type, new RefAndCount());
        }
    }

    /** The cache of realmPath, made if there is none and createIfNotExists is set (else null). */
    public static RealmCache getCache(String realmPath, boolean createIfNotExists) {
        synchronized (cachesList) {
            Iterator<WeakReference<RealmCache>> iterator = cachesList.iterator();
            while (iterator.hasNext()) {
                RealmCache cache = iterator.next().get();
                if (cache == null) {
                    iterator.remove();
                } else if (cache.realmPath.equals(realmPath)) {
                    return cache;
                }
            }
            if (!createIfNotExists) {
                return null;
            }
            RealmCache cache = new RealmCache(realmPath);
            cachesList.add(new WeakReference<>(cache));
            return cache;
        }
    }

    /** The number of realms open on this path, on all threads. */
    public int getTotalGlobalRefCount() {
        int total = 0;
        for (RefAndCount refAndCount : refAndCountMap.values()) {
            total += refAndCount.globalCount;
        }
        return total;
    }

    /** A later open must use the configuration of the first. */
    public void validateConfiguration(RealmConfiguration newConfiguration) {
        // The check is by identity, so an equal configuration built anew is refused; Realm
        // compares with equals and rejects only one that differs.
        if (newConfiguration != configuration) {
            throw new IllegalArgumentException("A realm is already open on " + realmPath + " with another configuration");
        }
    }

    /** Deletes the realm file. */
    public static void deleteRealm(RealmConfiguration configuration) {
        File file = new File(configuration.canonicalPath);
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("Could not delete " + file);
        }
    }

    /** The kind of realm counted. */
    public enum RealmCacheType {
        TYPED,
        DYNAMIC;

        public static RealmCacheType valueOf(Class<? extends BaseRealm> realmClass) {
            // Any class but Realm counts as DYNAMIC, whereas Realm's version throws
            // IllegalArgumentException for a class other than Realm or DynamicRealm.
            return realmClass == Realm.class ? TYPED : DYNAMIC;
        }
    }

    /** The realm open on each thread, its count on that thread and the number of threads holding one. */
    public static final class RefAndCount {
        public final ThreadLocal<BaseRealm> localRealm = new ThreadLocal<>();
        public final ThreadLocal<Integer> localCount = new ThreadLocal<>();
        public int globalCount;
    }

    /**
     * The step that would copy a bundled asset file into place before the first open. No
     * configuration here has an asset file (RealmConfiguration.assetFilePath is always null), so
     * it never runs; if it did, it would fail rather than open an empty realm in its place. Only
     * the file is kept from the arguments.
     */
    public static final class CopyAssetTask implements Runnable {

        private final File realmFile;

        public CopyAssetTask(File realmFile, RealmConfiguration configuration, boolean flag, String extra) {
            this.realmFile = realmFile;
        }

        @Override
        public void run() {
            throw new UnsupportedOperationException("Asset files are not supported: " + realmFile);
        }
    }
}
