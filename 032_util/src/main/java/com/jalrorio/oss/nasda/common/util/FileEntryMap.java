package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.ErrorLogger;
import com.jalrorio.oss.nasda.common.util.io.FileFilterUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map containing one or several items for each file in a directory.
 * <P>
 * Entries are added or removed automatically when files are added to, modified
 * in or removed from the directory. The directory is rescanned when the
 * expiration time since the last refresh has passed. All public inherited
 * methods refresh the contents before accessing the elements.
 * <P>
 * The class accesses the files of a specified directory which are accepted by
 * an optional file filter.
 * 
 */
public abstract class FileEntryMap<K,V> extends AbstractMap<K, V> {
    /**
     * @see Map#containsKey(Object)
     */
    public boolean containsKey(Object key) {
        refresh();
        return myEntryByKey.containsKey(key);
    }

    /**
     * @see Map#get(Object)
     */
    public final V get(Object key) {
        refresh();
        return myEntryByKey.get(key);
    }

    /**
     * @see Map#entrySet()
     */
    public final Set<java.util.Map.Entry<K,V>> entrySet() {
        refresh();
        return myEntryByKey.entrySet();
    }
    
    // Constructor.
    public FileEntryMap(File directory, FileFilter fileFilter,
                           long expirationTime, ErrorLogger errorLogger) {
        ValidateArgument.notNull(directory);
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("directory doesn't exist: " + directory);
        }
        if (fileFilter != null) {
            // Directories are always excluded; the given filter can only narrow the files further.
            fileFilter = FileFilterUtils.and(FileFilterUtils.isFile(), fileFilter);
        } else {
            fileFilter = FileFilterUtils.isFile();
        }
        myDir = directory;
        myFileFilter = fileFilter;
        myExpirationTime = expirationTime;
        myErrorLogger = errorLogger;
        // Empty immutable maps until the first scan; a myRefreshTimestamp of 0 marks that no scan
        // has happened.
        myFileInfoByFilename = Collections.emptyMap();
        myEntryByKey = Collections.emptyMap();
    }

    protected abstract Collection<V> parseEntries(File file);

    protected abstract K getKey(V entry);

    public final Map<K,V> getEntryMap() {
        refresh();
        return Collections.unmodifiableMap(myEntryByKey);
    }
    
    /**
     * Rescans the directory if needed and returns the new entry map if it was
     * rebuilt or on the first call, otherwise <code>null</code>.
     */
    public final Map<K,V> getModifiedEntryMap() {
        long timestamp = System.currentTimeMillis();
        boolean isInitialized = myRefreshTimestamp != 0; // i.e. myDir has already been accessed
        if (isInitialized
                && (myExpirationTime == Long.MAX_VALUE || timestamp < myRefreshTimestamp + myExpirationTime)) {
            return null; // initialized and not yet expired
        }
        File[] files = myDir.listFiles(myFileFilter);
        if (files == null) {
            throw new SystemException("couldn't list files, directory: " + myDir);
        }        
        Map<String,FileInfo<V>> fileInfoByFilename = myFileInfoByFilename;
        int fileCnt = files.length;
        Collection<FileInfo<V>> newFileInfos = new ArrayList<FileInfo<V>>(fileCnt);
        Collection<FileInfo<V>> unmodifiedFileInfos = new ArrayList<FileInfo<V>>(fileCnt);
        int entryCnt = 0;
        for (File f: files) {
            String filename = f.getName();
            long lastModified = f.lastModified();
            FileInfo<V> fInfo = fileInfoByFilename.get(filename);
            // A file is reparsed only when its name is new or its modification time changed;
            // otherwise its earlier entries are reused.
            if (fInfo != null && fInfo.lastModified == lastModified) {
                unmodifiedFileInfos.add(fInfo);
            } else {
                Collection<V> entries;
                try {
                    entries = parseEntries(f);
                } catch (RuntimeException e) {
                    // Without an error logger a parse failure aborts the scan; with one the file
                    // is skipped and its entries are left out of the map.
                    if (myErrorLogger == null) {
                        throw e;
                    }
                    if (myErrorByFilename == null) {
                        myErrorByFilename = new HashMap<String,String>();
                    }
                    // The toString text identifies the error, so a changed message for the same
                    // file is logged again.
                    String errMsg = e.toString();                    
                    String oldErrMsg = myErrorByFilename.get(filename);
                    if (!errMsg.equals(oldErrMsg)) { // avoid logging the same error for each call
                        myErrorByFilename.put(filename, errMsg);
                        myErrorLogger.minor("parsing error, file: " + f, e);                        
                    }
                    continue;
                }
                fInfo = new FileInfo<V>(filename, lastModified, entries);
                newFileInfos.add(fInfo);
            }            
            entryCnt += fInfo.entries.size();
        }
        // The first call always returns a map, even an empty one; later calls return null when
        // nothing changed.
        Map<K,V> modifiedEntryByKey = isInitialized ? null : myEntryByKey;
        // Rebuild when any known file was dropped or changed, or any file was reparsed.
        if (unmodifiedFileInfos.size() != fileInfoByFilename.size() || !newFileInfos.isEmpty()) {
            // Fresh maps are built rather than the old ones changed, so maps returned earlier keep
            // their old contents. Capacities are 1.5 times the counts, e.g. 10 files give 15.
            myFileInfoByFilename = new HashMap<String,FileInfo<V>>(fileCnt * 3 / 2);
            myEntryByKey = new HashMap<K,V>(entryCnt * 3 / 2);
            // A key found in two files throws IllegalArgumentException naming the file added
            // second.
            addFileInfos(unmodifiedFileInfos);
            addFileInfos(newFileInfos);
            modifiedEntryByKey = myEntryByKey;
        }
        // Taken after the scan, so the expiration period counts from the end of the scan.
        myRefreshTimestamp = System.currentTimeMillis();
        return modifiedEntryByKey;
    }

    /**
     * Synchronizes access from the inherited map methods; the returned map is not needed here.
     */
    private synchronized void refresh() {
        getModifiedEntryMap();
    }

    private void addFileInfos(Collection<FileInfo<V>> fileInfos) {
        for (FileInfo<V> fInfo: fileInfos) {
            myFileInfoByFilename.put(fInfo.filename, fInfo);
            for (V entry: fInfo.entries) {
                K key = getKey(entry);
                Object oldEntry = myEntryByKey.put(key, entry);
                if (oldEntry != null) {
                    throw new IllegalArgumentException("duplicate key: " + key + ", filename: " + fInfo.filename);
                }
            }
        }
    }

    private final File myDir;
    private final FileFilter myFileFilter;
    private final long myExpirationTime;
    private final ErrorLogger myErrorLogger;
    private long myRefreshTimestamp;
    private Map<String,FileInfo<V>> myFileInfoByFilename;
    private Map<K, V> myEntryByKey;
    private Map<String,String> myErrorByFilename;

    private static final class FileInfo<V> {
        FileInfo(String filename, long lastModified, Collection<V> entries) {
            this.filename = filename;
            this.lastModified = lastModified;
            this.entries = entries;
        }
        String filename;
        long lastModified;
        Collection<V> entries;
    }    
}
