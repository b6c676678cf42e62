/*
 * Keeps an access-ordered map of entry sizes and a journal file that the constructor opens for
 * append. trimToSize evicts from the least recently used end and logs each removal as a redundant
 * line. journalRebuildRequired weighs those lines against the entry count, and rebuildJournal
 * rewrites the journal from the map alone.
 */
package app.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.sinks.BufferedOutput;

/**
 * A size-bounded file cache in directory with a journal of its operations: "CLEAN key size" for a
 * stored entry, "REMOVE key" for an evicted one. BackgroundTask's default kind trims and compacts
 * it.
 */
public final class JournalCache {
    static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public final File directory;
    public final long maxSize;
    /** Entry sizes by key, least recently used first. */
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public Writer journalWriter;
    public int redundantOpCount;
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;

    public JournalCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        journalWriter = new BufferedOutput(new FileOutputStream(new File(directory, "journal"), true));
        initialized = true;
    }

    /** Evicts least recently used entries (their files and journal lines) until within maxSize. */
    public void trimToSize() throws IOException {
        long size = 0;
        for (long entrySize : entries.values()) {
            size += entrySize;
        }
        for (Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator(); size > maxSize; ) {
            Map.Entry<String, Long> eldest = it.next();
            File file = new File(directory, eldest.getKey());
            // A missing file is not an error; only a delete that fails is, and then that entry
            // stays in the map.
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            journalWriter.write("REMOVE " + eldest.getKey() + '\n');
            redundantOpCount++;
            // Example: maxSize 100 with sizes 60, 30 and 40 in that order totals 130; removing the
            // 60 entry leaves 70 and the loop stops.
            size -= eldest.getValue();
            it.remove();
        }
        journalWriter.flush();
    }

    /** The journal is compacted once redundant lines reach 2000 and outnumber the entries. */
    public boolean journalRebuildRequired() {
        // Example: 2000 redundant lines against 1500 entries gives true; against 2500 entries it
        // gives false, as does 1999 against none.
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && redundantOpCount >= entries.size();
    }

    /** Writes a journal holding only the current entries and swaps it in for the old one. */
    public void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, "journal.tmp");
        try (Writer writer = new BufferedOutput(new FileOutputStream(tmp))) {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + ' ' + entry.getValue() + '\n');
            }
        }
        File journal = new File(directory, "journal");
        if (!tmp.renameTo(journal)) {
            throw new IOException("failed to rename " + tmp);
        }
        // A fresh appending writer replaces the one closed above, so later removals go to the
        // compacted journal.
        journalWriter = new BufferedOutput(new FileOutputStream(journal, true));
    }
}
