/*
 * Reads and prunes the on-disk pack layout. A version folder is a directory with a numeric name,
 * read by versionOf and compared by latestVersion; everything else is ignored. installedVersion
 * and packPath look only under the app version that VersionSource currently reports, so packs
 * stored under other app versions are invisible to them.
 */
package app.slices;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The installed packs on disk: root/<pack>/<app version>/<pack version>/, where the app version is
 * the one the pack was downloaded for.
 */
public final class AssetPackStorage {
    public static final SliceLog LOG = new SliceLog("AssetPackStorage");
    public final File root;
    public final VersionSource versionSource;

    // Gives the app's current version.
    public interface VersionSource {
        long currentVersion();
    }

    public AssetPackStorage(File root, VersionSource versionSource) {
        this.root = root;
        this.versionSource = versionSource;
    }

    // Every entry of the root folder, one a pack.
    public final ArrayList<File> packDirectories() {
        File[] files = root.listFiles();
        // listFiles gives null when root is missing or not a directory, which becomes an empty
        // list; plain files are not filtered out.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    // The newest pack version installed for the current app version, or -1.
    public final long installedVersion(String packName) {
        return latestVersion(appVersionDir(packName), false);
    }

    // The folder of the installed pack version, or null when there is none.
    public final String packPath(String packName) {
        File appVersionDir = appVersionDir(packName);
        long version = latestVersion(appVersionDir, false);
        // A missing or empty folder gives -1, and so null rather than a path.
        if (version < 0) {
            return null;
        }
        return new File(appVersionDir, String.valueOf(version)).getPath();
    }

    // root/<pack>/<current app version>
    private File appVersionDir(String packName) {
        return new File(new File(root, packName), String.valueOf(versionSource.currentVersion()));
    }

    // Deletes every numbered version folder in dir except the newest.
    public static void cleanDirectory(File dir) {
        // Computed without skipping stale folders, so a newest folder holding stale.tmp is still
        // kept.
        long latest = latestVersion(dir, false);
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            long version = versionOf(child);
            // Non-numeric names and plain files give -1 and survive; with folders 1, 3 and 7, only
            // 1 and 3 are deleted.
            if (version >= 0 && version != latest) {
                delete(child);
            }
        }
    }

    // The highest numbered version folder in dir, or -1; skipStale passes over folders holding stale.tmp.
    public static long latestVersion(File dir, boolean skipStale) {
        long latest = -1;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                long version = versionOf(child);
                // With folders 2 and 5 where 5 holds stale.tmp, skipStale true gives 2 and false
                // gives 5.
                if (version > latest && !(skipStale && new File(child, "stale.tmp").exists())) {
                    latest = version;
                }
            }
        }
        return latest;
    }

    private static long versionOf(File file) {
        if (!file.isDirectory()) {
            return -1;
        }
        try {
            // A name like 12 parses to 12; names like v12, or numbers beyond the long range, throw
            // and give -1.
            return Long.parseLong(file.getName());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete only removes empty folders.
        file.delete();
    }
}
