/*
 * Holds the metadata of one pack in a DFS object database, identified by its repository and its
 * pack name without the extension. Fluent setters fill in per-extension sizes and counts, object
 * and file sizes, times, update index, flags and rank, either one by one or copied from a
 * BlockInfo or from reftable stats. Static comparators order records first by pack source and then
 * by pack size, object count, file size or data size. A shared, lazily built table gives each
 * PackSource a fixed code, and isGcSource uses it to pick out the GC sources. equals uses the name
 * and the repository, while hashCode uses only the name.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;

public class PackRecord {
    /**
     * Cache filled on first use by packSourceOrdinals. It is volatile, so a thread that reads a
     * non-null reference also sees the array's filled-in contents.
     */
    private static volatile int[] packSourceOrdinalMap;

    private long objectCount;

    private long fileSize;

    private long indexTime;

    private long updateIndex;

    private long dataSize;

    private BlockInfo blockInfo;

    private ReftableWriter.Stats reftableStats;

    private int flags;

    /**
     * Stored and returned as given. None of the comparators here read it.
     */
    private int rank;

    private long cacheTime;

    private final Repository repository;

    private final String packName;

    /**
     * Not final: setSource can replace it later, and all comparators read it through getSource.
     */
    private DfsObjDatabase.PackSource source;

    /**
     * Both arrays are indexed by PackExtension.getPosition(). They start at the length of
     * PackExtension.all() and are grown by the setters when a position lies past the end.
     */
    private long[] sizeByType;

    private int[] countByType;

    public PackRecord(Repository repository, String packName, @NonNull DfsObjDatabase.PackSource source) {
        this.repository = repository;
        // Only the last extension is cut: "pack-1.pack" becomes "pack-1", "a.b.idx" becomes "a.b",
        // and a name with no dot stays whole.
        final int dot = packName.lastIndexOf('.');
        this.packName = (dot >= 0) ? packName.substring(0, dot) : packName;
        this.source = source;
        int len = PackExtension.all().length;
        this.sizeByType = new long[len];
        this.countByType = new int[len];
    }

    /**
     * Orders only pairs that share a GC source, putting the larger PACK size first. With sizes 100
     * and 300, signum(300 - 100) = 1, so a sorts after b. Every other pair compares as 0, so a
     * stable sort keeps them in their incoming order. This is the reverse of the size order used
     * by comparatorWith.
     */
    public static Comparator<PackRecord> compareBySourceAndSize() {
        return (a, b) -> {
            DfsObjDatabase.PackSource srcA = a.getSource();
            DfsObjDatabase.PackSource srcB = b.getSource();
            if (srcA == srcB && isGcSource(srcA)) {
                PackExtension e = PackExtension.PACK;
                return Long.signum(b.getSize(e) - a.getSize(e));
            }
            return 0;
        };
    }

    /**
     * Maps each PackSource ordinal to a code: INSERT 1, RECEIVE 2, COMPACT 3, GC 4, GC_REST 5,
     * GC_TXN 6, UNREACHABLE_GARBAGE 7, and any other constant 0. Two threads arriving together may
     * each build a table, but both fill in the same values.
     */
    public static int[] packSourceOrdinals() {
        int[] packSourceOrdinals = packSourceOrdinalMap;
        if (packSourceOrdinals != null)
            return packSourceOrdinals;
        packSourceOrdinals = new int[DfsObjDatabase.PackSource.values().length];
        // Each constant is read in its own try. If a constant is absent from the PackSource class
        // loaded at run time, the JVM throws NoSuchFieldError for that constant alone, and only
        // its slot stays 0.
        try {
            packSourceOrdinals[DfsObjDatabase.PackSource.COMPACT.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            packSourceOrdinals[DfsObjDatabase.PackSource.GC.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            packSourceOrdinals[DfsObjDatabase.PackSource.GC_REST.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            packSourceOrdinals[DfsObjDatabase.PackSource.GC_TXN.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            packSourceOrdinals[DfsObjDatabase.PackSource.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            packSourceOrdinals[DfsObjDatabase.PackSource.RECEIVE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            packSourceOrdinals[DfsObjDatabase.PackSource.UNREACHABLE_GARBAGE.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        return packSourceOrdinalMap = packSourceOrdinals;
    }

    /**
     * True only for codes 4 to 6, that is GC, GC_REST and GC_TXN. A null src throws at ordinal().
     */
    public static boolean isGcSource(DfsObjDatabase.PackSource src) {
        switch (packSourceOrdinals()[src.ordinal()]) {
            case 4:
            case 5:
            case 6:
                return true;
        }
        return false;
    }

    public static Comparator<PackRecord> defaultComparator() {
        return comparatorWith(DfsObjDatabase.PackSource.DEFAULT_COMPARATOR);
    }

    /**
     * Records are ordered by source with the given comparator first. Ties then go to the smaller
     * PACK size when both records have the same GC source, then to the larger object count, then
     * to the smaller file size. For two GC packs of equal size with 50 and 80 objects, signum(80 -
     * 50) = 1, so the 80-object pack comes first.
     */
    public static Comparator<PackRecord> comparatorWith(Comparator<DfsObjDatabase.PackSource> comparator) {
        return Comparator.comparing(PackRecord::getSource, comparator).thenComparing((a, b) -> {
                    DfsObjDatabase.PackSource srcA = a.getSource();
                    DfsObjDatabase.PackSource srcB = b.getSource();
                    if (srcA == srcB && isGcSource(srcA)) {
                        PackExtension e = PackExtension.PACK;
                        int cmp = Long.signum(a.getSize(e) - b.getSize(e));
                        if (cmp != 0)
                            return cmp;
                    }
                    int c = Long.signum(b.getObjectCount() - a.getObjectCount());
                    if (c != 0)
                        return c;
                    return Long.signum(a.getFileSize() - b.getFileSize());
                });
    }

    /**
     * Sources are compared in the reverse of DEFAULT_COMPARATOR's order, then the smaller data
     * size goes first, then the smaller object count. File size is not consulted, so records equal
     * on all three compare as 0.
     */
    public static Comparator<PackRecord> reverseDefaultComparator() {
        return (a, b) -> {
            int sourceCmp = DfsObjDatabase.PackSource.DEFAULT_COMPARATOR.reversed().compare(a.getSource(), b.getSource());
            if (sourceCmp != 0)
                return sourceCmp;
            int dataSizeCmp = Long.signum(a.getDataSize() - b.getDataSize());
            if (dataSizeCmp != 0)
                return dataSizeCmp;
            return Long.signum(a.getObjectCount() - b.getObjectCount());
        };
    }

    /**
     * A position past the end grows the array to exactly p + 1 and fills the gap with zeros. A
     * negative count is stored as 0, so setCount(e, -5) reads back as 0.
     */
    public PackRecord setCount(PackExtension e, int count) {
        int p = e.getPosition();
        if (p >= this.countByType.length)
            this.countByType = Arrays.copyOf(this.countByType, p + 1);
        this.countByType[p] = Math.max(0, count);
        return this;
    }

    /**
     * Negative times are clamped to 0, here and in setCacheTime.
     */
    public PackRecord setIndexTime(long timeMs) {
        this.indexTime = Math.max(0L, timeMs);
        return this;
    }

    public PackRecord setCacheTime(long timeMs) {
        this.cacheTime = Math.max(0L, timeMs);
        return this;
    }

    public PackRecord setSize(PackExtension e, long size) {
        int p = e.getPosition();
        if (p >= this.sizeByType.length)
            this.sizeByType = Arrays.copyOf(this.sizeByType, p + 1);
        this.sizeByType[p] = Math.max(0L, size);
        return this;
    }

    /**
     * Unlike sizes and times, rank, object count, data size and update index are stored as given,
     * negative values included.
     */
    public PackRecord setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public PackRecord setObjectCount(long numObjects) {
        this.objectCount = numObjects;
        return this;
    }

    public PackRecord setDataSize(long numDataBytes) {
        this.dataSize = numDataBytes;
        return this;
    }

    public PackRecord setUpdateIndex(long updateIndex) {
        this.updateIndex = updateIndex;
        return this;
    }

    public PackRecord setFileSize(long fileSize) {
        this.fileSize = Math.max(0L, fileSize);
        return this;
    }

    public PackRecord setSource(@NonNull DfsObjDatabase.PackSource source) {
        this.source = source;
        return this;
    }

    /**
     * Keeps the block itself until clear() and copies its pack size, file size and index time
     * through the clamping setters. A null block throws NullPointerException at the first getter,
     * after blockInfo has already been set to null.
     */
    public PackRecord fromBlockInfo(BlockInfo block) {
        this.blockInfo = block;
        setSize(PackExtension.PACK, block.getPackSize());
        setFileSize(block.getFileSize());
        setIndexTime(block.getIndexTime());
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained. The size and count
     * taken from stats still pass through the clamping in setSize and setCount.
     */
    public void setReftableStats(ReftableWriter.Stats stats) {
        this.reftableStats = stats;
        // Update index, data size and the REFTABLE size and count all come from the stats, so a
        // later setReftableStats overwrites all four.
        setUpdateIndex(stats.maxUpdateIndex());
        setDataSize(stats.refBytes());
        setSize(PackExtension.REFTABLE, stats.totalBytes());
        setCount(PackExtension.REFTABLE, stats.refCount());
    }

    /**
     * Bits are only ever OR-ed in, and no method in this class clears them. hasFlag tests against
     * the same getBit mask.
     */
    public void addFlags(PackExtension plus) {
        this.flags |= plus.getBit();
    }

    /**
     * Drops only the block and reftable stats references; sizes, counts and times copied from them stay.
     */
    public PackRecord clear() {
        this.blockInfo = null;
        this.reftableStats = null;
        return this;
    }

    /**
     * Returns 0 for a position that was never stored, including one beyond the current array.
     */
    public int getCount(PackExtension e) {
        int p = e.getPosition();
        return (p < this.countByType.length) ? this.countByType[p] : 0;
    }

    public long getIndexTime() {
        return this.indexTime;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof PackRecord) {
            PackRecord b = (PackRecord) other;
            // Two records are equal only when both the base name and the repository match. A null
            // other, or a non-PackRecord, fails the instanceof test and gives false.
            return this.packName.equals(b.packName) && getRepository().equals(b.getRepository());
        }
        return false;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    /**
     * Adds a dot and e's extension to the trimmed base name, so a record made from "pack-1.pack"
     * yields "pack-1." followed by that extension.
     */
    public String qualifiedName(PackExtension e) {
        return this.packName + '.' + e.getExtension();
    }

    public long getSize(PackExtension e) {
        int p = e.getPosition();
        return (p < this.sizeByType.length) ? this.sizeByType[p] : 0L;
    }

    @Override
    public int hashCode() {
        // Hashes only the name. Records that are equal always share a name and so share a hash,
        // while same-named packs in different repositories collide but stay unequal.
        return this.packName.hashCode();
    }

    public int getRank() {
        return this.rank;
    }

    public long getObjectCount() {
        return this.objectCount;
    }

    public long getDataSize() {
        return this.dataSize;
    }

    public long getUpdateIndex() {
        return this.updateIndex;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    @NonNull
    public DfsObjDatabase.PackSource getSource() {
        return this.source;
    }

    public BlockInfo getBlockInfo() {
        return this.blockInfo;
    }

    public ReftableWriter.Stats getReftableStats() {
        return this.reftableStats;
    }

    public Repository getRepository() {
        return this.repository;
    }

    /**
     * The entry is named by qualifiedName(e), so it carries this record's repository and the file
     * name for that extension.
     */
    public RefEntry createEntry(PackExtension e) {
        return RefEntry.create(getRepository(), qualifiedName(e), e);
    }

    public boolean hasFlag(PackExtension e) {
        return ((e.getBit() & this.flags) != 0);
    }

    @Override
    public String toString() {
        // Always reports the PACK file name, whatever extensions the record has sizes or flags
        // for.
        return qualifiedName(PackExtension.PACK);
    }
}
