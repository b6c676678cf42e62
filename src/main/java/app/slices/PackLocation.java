/*
 * Immutable; both strings are stored as given, with no resolving or checking here.
 */
package app.slices;

// Where an installed pack lives, and the canonical path of its assets folder.
public final class PackLocation {
    public final String path;
    public final String canonicalPath;

    public PackLocation(String path, String canonicalPath) {
        this.path = path;
        this.canonicalPath = canonicalPath;
    }
}
