/*
 * Value holder for one parsed zip entry: name, size, compression method, whether it is partial or
 * marks the end of the archive, and its raw header bytes. equals, hashCode and toString cover all
 * six fields and compare the header by content, not by array reference.
 */
package app.slices;

import java.util.Arrays;

// Entry from a zip archive.
public final class ZipEntry {
    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean isPartial;
    public final boolean isEndOfArchive;
    /**
     * The array is stored as given, with no copy, so later writes by the caller change this
     * entry's equality and hash.
     */
    public final byte[] headerBytes;

    public ZipEntry(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ZipEntry) {
            ZipEntry zipEntry = (ZipEntry) obj;
            String entryName = this.name;
            String otherName = zipEntry.name;
            if (entryName != null ? entryName.equals(otherName) : otherName == null) {
                // Arrays.equals compares contents, so two null header arrays are equal but null
                // and an empty array are not.
                if (this.size == zipEntry.size && this.compressionMethod == zipEntry.compressionMethod && this.isPartial == zipEntry.isPartial && this.isEndOfArchive == zipEntry.isEndOfArchive && Arrays.equals(this.headerBytes, zipEntry.headerBytes)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        String entryName = this.name;
        long entrySize = this.size;
        int method = this.compressionMethod;
        boolean partial = this.isPartial;
        boolean endOfArchive = this.isEndOfArchive;
        String header = Arrays.toString(this.headerBytes);
        // The capacity is the name and header text lengths plus 126 for labels and values. A null
        // name, or a header that Arrays.toString renders as "null", counts as four characters.
        StringBuilder builder = new StringBuilder(String.valueOf(entryName).length() + 126 + String.valueOf(header).length());
        builder.append("ZipEntry{name=");
        builder.append(entryName);
        builder.append(", size=");
        builder.append(entrySize);
        builder.append(", compressionMethod=");
        builder.append(method);
        builder.append(", isPartial=");
        builder.append(partial);
        builder.append(", isEndOfArchive=");
        builder.append(endOfArchive);
        return text.StringBuilders.appendToString(builder, ", headerBytes=", header, "}");
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String entryName = this.name;
        int nameHash = entryName == null ? 0 : entryName.hashCode();
        // Size becomes an int by XORing its high and low halves. The fields then fold in the order
        // name, size, method, partial, end-of-archive, header, each by XOR and then a multiply by
        // 1000003, with no multiply after the header hash.
        long entrySize = this.size;
        // Booleans hash as 1231 for true and 1237 for false.
        return (((((nameHash ^ 1000003) * 1000003 ^ (int) (entrySize ^ entrySize >>> 32)) * 1000003 ^ this.compressionMethod) * 1000003 ^ (this.isPartial ? 1231 : 1237))
                * 1000003 ^ (this.isEndOfArchive ? 1231 : 1237)) * 1000003 ^ Arrays.hashCode(this.headerBytes);
    }
}
