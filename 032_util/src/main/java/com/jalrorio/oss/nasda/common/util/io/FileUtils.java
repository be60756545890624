package com.jalrorio.oss.nasda.common.util.io;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

/**
 * Static helpers for listing, deleting and copying files, for opening plain, zip or gzip streams
 * chosen by file content, and for splitting path strings.
 */
public final class FileUtils {
    /**
     * Returns a collection of all files contained in a directory that satisfy
     * a given FileFilter. Subdirectories are not searched.
     * 
     * @param fDir Directory to search files in
     * @param fileFilter FileFilter to apply to all items in the directory
     * @return collection of File objects that match the fileFilter
     */
    static public Collection<File> listFiles(File fDir, FileFilter fileFilter) {
        return listFiles(fDir, fileFilter, FileFilterUtils.DECLINE);
    }

    /**
     * Files directly in fRootDir are always candidates. A null dirFilter walks every subdirectory.
     * A rejected directory is still walked for accepted directories below it, unless dirFilter is
     * the DECLINE instance itself, in which case that directory is skipped whole.
     */
    static public Collection<File> listFiles(File fRootDir, FileFilter fileFilter, FileFilter dirFilter) {
        ValidateArgument.notNull(fRootDir);
        if (!fRootDir.isDirectory())
            throw new IllegalArgumentException("not a directory: " + fRootDir);
        Collection<File> files = new LinkedList<File>();
        listFiles(files, fRootDir, fileFilter, dirFilter, true);
        return files;
    }

    /**
     * Deletes a directory recursively.
     * 
     * @param fDir directory to delete
     * @throws IOException in case deletion is unsuccessful
     */
    static public void deleteDirectory(File fDir) throws IOException {
        // A missing directory counts as already deleted. A regular file here makes cleanDirectory
        // throw IllegalArgumentException.
        if (!fDir.exists())
            return;
        cleanDirectory(fDir);
        // The contents go first because File.delete removes only empty directories.
        if (!fDir.delete())
            throw new IOException("Unable to delete directory: " + fDir);
    }

    /**
     * Cleans a directory without deleting it.
     * 
     * @param fDir directory to clean
     * @param filter filter to be used for directory listing
     * @param bestEffort
     *            boolean indicating that as much files as possible should be
     *            deleted i.e. deletion should continue even in case fatal error
     *            occurs during deletion of individual files.
     * @throws IOException in case cleaning is unsuccessful
     */
    static public void cleanDirectory(File fDir, FileFilter filter, boolean bestEffort) throws IOException {
        if (!fDir.exists())
            throw new IllegalArgumentException("directory does not exist: " + fDir);
        if (!fDir.isDirectory())
            throw new IllegalArgumentException("not a directory: " + fDir);
        // A null filter lists every entry.
        File[] files = fDir.listFiles(filter);
        if (files == null) {
            // null if security restricted
            throw new IOException("Failed to list contents of " + fDir);
        }
        for (int i = 0; i < files.length; i++) {
            try {
                forceDelete(files[i]);
            } catch (IOException e) {
                // With bestEffort the failed entry is skipped and the rest are still tried. Inside
                // a subdirectory the first failure still stops that subdirectory, because
                // forceDelete cleans it without best effort.
                if (!bestEffort)
                    throw e;
            }
        }
    }

    /**
     * Cleans a directory without deleting it.
     * 
     * @param fDir directory to clean
     * @throws IOException in case cleaning is unsuccessful
     */
    static public void cleanDirectory(File fDir) throws IOException {
        cleanDirectory(fDir, null, false);

    }

    /**
     * Removes all files in the specified directory that were last modified
     * before the specified time point, without deleting the directory itself
     * or its subdirectories.
     * 
     * @param fDir - directory to clean
     * 
     * @param timestamp - time point specifies the absolute time point the files
     *            should be removed up to
     * 
     * @throws IOException
     */
    static public void cleanDirectory(File fDir, long timestamp) throws IOException {
        ValidateArgument.notNull(fDir);
        // Accepting only files keeps subdirectories away from forceDelete, which would remove them
        // with all their contents. Failures are tolerated so one undeletable file does not stop
        // the rest.
        FileFilter filter = FileFilterUtils.and(FileFilterUtils.isFile(), FileFilterUtils.lastModifiedBefore(timestamp));
        FileUtils.cleanDirectory(fDir, filter, true);
    }

    /**
     * <blockquote>File.delete() works only on empty directories. But since some
     * directories might have content, this method deletes all contents before
     * deleting the directory.</blockquote>
     * 
     * @param f file to delete
     * @throws IOException in case deletion is unsuccessful
     */
    static public void forceDelete(File f) throws IOException {
        if (f.isDirectory()) {
            deleteDirectory(f);
        } else {
            if (!f.delete())
                throw new IOException("Unable to delete file: " + f);
        }
    }

    /**
     * Copies file.
     * 
     * @param source source file
     * @param target target file
     * @throws IOException in case copy operation fails
     */
    static public void copy(File source, File target) throws IOException {
        ValidateArgument.notNull(source);
        ValidateArgument.notNull(target);
        InputStream sourceFileStream = null;
        OutputStream targetFileStream = null;
        try {
            sourceFileStream = new FileInputStream(source);
            // The target is created or truncated even if the copy fails afterwards.
            targetFileStream = new FileOutputStream(target);
            byte[] buffer = new byte[FILE_BUFFER_SIZE];
            int length = 0;
            // read returns -1 at end of file and never 0 for a non-empty buffer, so the loop stops
            // only at the end.
            while ((length = sourceFileStream.read(buffer)) > 0)
                targetFileStream.write(buffer, 0, length);
        } finally {
            // Each stream is closed in its own try, so a failing close of one still closes the
            // other, and close errors never replace an exception from the copy.
            try {
                if (sourceFileStream != null) {
                    sourceFileStream.close();
                }
            } catch (IOException e) {
                // ignore
            }
            try {
                if (targetFileStream != null) {
                    targetFileStream.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }

    static public InputStream getInputStream(File file, String zipEntryName) throws IOException {
        ValidateArgument.notNull(file);
        // An existing file is typed by its first two bytes. A missing file throws
        // FileNotFoundException, because nothing can be read from it.
        FileContentType contentType = getFileContentType(file, false);
        InputStream is = null;
        // zipEntryName is used only for zip archives.
        if (FileContentType.ZIP_ARCHIVE.equals(contentType)) {
            is = (new ArchiveHandlerImpl()).getZipInputStream(file, zipEntryName);
        } else if (FileContentType.GZIP_ARCHIVE.equals(contentType)) {
            is = (new ArchiveHandlerImpl()).getGZipInputStream(file);
        } else if (FileContentType.GENERAL.equals(contentType)) {
            is = new BufferedInputStream(new FileInputStream(file), FILE_BUFFER_SIZE);
        } else
            throw new IllegalArgumentException("Unsupported file content type. " + contentType);
        return is;
    }

    static public OutputStream getOutputStream(File file, String zipEntryName) throws IOException {
        ValidateArgument.notNull(file);
        // An existing file is typed by its content, so an existing gzip file gets gzip output
        // whatever its name. A new file is typed by its extension.
        FileContentType contentType = getFileContentType(file, true);
        OutputStream os = null;
        if (FileContentType.ZIP_ARCHIVE.equals(contentType)) {
            os = (new ArchiveHandlerImpl()).getZipOutputStream(file, zipEntryName);
        } else if (FileContentType.GZIP_ARCHIVE.equals(contentType)) {
            os = (new ArchiveHandlerImpl()).getGZipOutputStream(file);
        } else if (FileContentType.GENERAL.equals(contentType)) {
            os = new BufferedOutputStream(new FileOutputStream(file), FILE_BUFFER_SIZE);
        } else
            throw new IllegalArgumentException("Unsupported file content type. " + contentType);
        return os;
    }

    static public boolean isGZip(File file) throws IOException {
        ValidateArgument.notNull(file);
        // A missing file is judged by its name, so a new File("x.gz") counts as gzip before it
        // exists.
        FileContentType contentType = getFileContentType(file, true);
        return FileContentType.GZIP_ARCHIVE.equals(contentType);
    }

    static public boolean isZip(File file) throws IOException {
        ValidateArgument.notNull(file);
        FileContentType contentType = getFileContentType(file, true);
        return FileContentType.ZIP_ARCHIVE.equals(contentType);
    }

    /**
     * Returns the base name of the provided file path. Base name is the file
     * name without a file extension.
     * 
     * @param filePath file path
     * @return file base name
     */
    public static String getFileBaseName(String filePath) {
        String fileName = getFileName(filePath);
        return removeExtension(fileName);
    }

    /**
     * Returns a file name from the provided file path. The file name corresponds
     * to a path from the last separator to the end of the path.
     *
     * @param filePath file path
     * @return file name
     */
    public static String getFileName(String filePath) {
        // With no separator lastPos is -1 and the whole path is returned. A trailing separator
        // gives an empty name. Example: "a/b\\c.txt" gives "c.txt".
        int lastPos = getLastSeparatorPos(filePath);
        return filePath.substring(lastPos + 1);
    }

    /**
     * Returns root path i.e. the path up to the last separator, including the
     * separator.
     * 
     * @param filePath file path.
     * @return base path
     */
    public static String getBasePath(String filePath) {
        int lastSeparatorPos = getLastSeparatorPos(filePath);
        // With no separator this is the empty string. Example: "a/b\\c.txt" gives "a/b\\".
        return filePath.substring(0, lastSeparatorPos + 1);
    }

    /**
     * Both '/' and '\\' count as separators on every platform. Returns -1 when neither occurs.
     */
    public static int getLastSeparatorPos(String filePath) {
        int lastUnixPos = filePath.lastIndexOf(UNIX_SEPARATOR);
        int lastWindowsPos = filePath.lastIndexOf(WINDOWS_SEPARATOR);
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    public static String removeExtension(String filename) {
        if (filename == null) {
            return null;
        }
        // The last dot in the string is used: "x.tar.gz" gives "x.tar" and ".profile" gives the
        // empty string.
        int index = getExtensionPos(filename);
        if (index == -1) {
            return filename;
        } else {
            return filename.substring(0, index);
        }
    }

    /**
     * Returns null when there is no dot and the empty string for a trailing dot. Example:
     * "x.tar.gz" gives "gz".
     */
    public static String getExtension(String filePath) {
        int index = getExtensionPos(filePath);
        if (index == -1) {
            return null;
        } else {
            return filePath.substring(index + 1);
        }
    }

    public static int getExtensionPos(String filePath) {
        if (filePath == null) {
            return -1;
        }
        return filePath.lastIndexOf(DOT);
    }

    /**
     * Recursively collects files below fDir. Files directly in fDir are only
     * collected when selectFiles is true.
     */
    private static void listFiles(Collection<File> resultFiles, File fDir, FileFilter fileFilter, FileFilter dirFilter, boolean selectFiles) {
        // listFiles returns null when the directory cannot be read; such a directory adds nothing
        // and raises no error.
        File[] files = fDir.listFiles();
        if (files != null) {
            File f;
            for (int i = 0; i < files.length; i++) {
                f = files[i];
                if (f.isDirectory()) {
                    if (dirFilter == null || dirFilter.accept(f)) {
                        listFiles(resultFiles, f, fileFilter, dirFilter, true);
                    } else if (dirFilter != FileFilterUtils.DECLINE) {
                        // A rejected directory gives none of its own files, but accepted
                        // directories below it still give theirs.
                        listFiles(resultFiles, f, fileFilter, dirFilter, false);
                    }
                } else {
                    if (selectFiles) {
                        if (fileFilter == null || fileFilter.accept(f)) {
                            resultFiles.add(f);
                        }
                    }
                }
            }
        }
    }

    private static FileContentType getFileContentType(File file, boolean allowFromFilename) throws IOException {
        ValidateArgument.notNull(file);
        if (file.exists()) {
            // Two bytes are enough to tell the gzip signature (0x1f 0x8b) from the zip signature
            // ("PK"). Anything else is general content.
            byte[] magicNumber = new byte[2];            
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                fis.read(magicNumber);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
            if (Arrays.equals(magicNumber, GZIP_MAGIC)) {
                return FileContentType.GZIP_ARCHIVE;
            } else if (Arrays.equals(magicNumber, ZIP_MAGIC)) {
                return FileContentType.ZIP_ARCHIVE;
            } else {
                return FileContentType.GENERAL;
            }
        } else if (allowFromFilename) {
            // Lower-casing lets ".Z", ".GZ" and ".ZIP" match as well.
            String filename = file.getName().toLowerCase();
            if (filename.endsWith(".z") || filename.endsWith(".gz")) {
                return FileContentType.GZIP_ARCHIVE;
            } else if (filename.endsWith(".zip")) {
                return FileContentType.ZIP_ARCHIVE;
            } else {
                return FileContentType.GENERAL;
            }
        } else {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
    }

    /**
     * Hiding constructor of helper class.
     */
    private FileUtils() {
    }

    /**
     * 32 KiB, used for the copy buffer and for the plain buffered streams.
     */
    static private final int FILE_BUFFER_SIZE = 32768;

    static private final byte[] GZIP_MAGIC = { (byte) 0x1f, (byte) 0x8b };
    static private final byte[] ZIP_MAGIC = { (byte) 'P', (byte) 'K' };
    static private final char UNIX_SEPARATOR = '/';
    static private final char WINDOWS_SEPARATOR = '\\';
    static private final char DOT = '.';

    
    // Inner classes
    //--------------------------------------------------------------------------
    static private final class FileContentType {
        /**
         * Three fixed instances. equals is not overridden, so the equals checks above compare
         * identity.
         */
        public static final FileContentType ZIP_ARCHIVE = new FileContentType("ZIP");
        public static final FileContentType GZIP_ARCHIVE = new FileContentType("GZIP");
        public static final FileContentType GENERAL = new FileContentType("GENERAL");

        @Override
        public String toString() {
            return "FileContentType( " + myName + " )";
        }

        private FileContentType(String name) {
            ValidateArgument.notNull(name);
            this.myName = name;
        }

        private final String myName;
    }
}
