/*
 * Opens gzip and zip streams over file names, files and existing streams, and wraps each result in
 * a 32768-byte buffered stream. The String overloads build a File, and the gzip File overloads
 * open a file stream, so every gzip path ends in the two stream-taking methods. Zip reading goes
 * through ZipFile and a private wrapper stream whose close also closes that ZipFile, so the caller
 * holds one stream instead of two resources. Zip writing creates an archive whose single entry is
 * already opened before the stream is returned.
 */
package com.jalrorio.oss.nasda.common.util.io;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ArchiveHandlerImpl implements ArchiveHandler {

  /**
   * Passed to GZIPInputStream and GZIPOutputStream as the size of their internal compression
   * buffer.
   */
  private static final int COMPRESSION_BUFFER_SIZE = 32768;
  /**
   * Size of each Buffered stream layered around the file, gzip and zip streams.
   */
  private static final int FILE_BUFFER_SIZE = 32768;

  /**
   * {@inheritDoc}
   */
  public InputStream getGZipInputStream(File file)
      throws IOException {
    ValidateArgument.notNull(file);
    // The returned chain takes over the FileInputStream, so closing the returned stream closes the
    // file through the gzip and buffer layers.
    return getGZipInputStream(new FileInputStream(file));
  }

  /**
   * {@inheritDoc}
   */
  public OutputStream getGZipOutputStream(File file)
      throws IOException {
    ValidateArgument.notNull(file);
    return getGZipOutputStream(new FileOutputStream(file));
  }

  /**
   * {@inheritDoc}
   */
  public InputStream getGZipInputStream(InputStream inputStream)
      throws IOException {
    ValidateArgument.notNull(inputStream);
    // GZIPInputStream reads the gzip header in its constructor, so an empty or non-gzip input
    // fails here with an IOException rather than on the first read.
    InputStream gzipStream =
        new GZIPInputStream(inputStream, COMPRESSION_BUFFER_SIZE);
    return new BufferedInputStream(gzipStream, FILE_BUFFER_SIZE);
  }

  /**
   * {@inheritDoc}
   */
  public OutputStream getGZipOutputStream(OutputStream outputStream)
      throws IOException {
    ValidateArgument.notNull(outputStream);
    // The buffer sits outside the gzip stream, so small writes are batched before compression;
    // closing the returned stream flushes the buffer and then lets the gzip stream write its
    // trailer.
    OutputStream gzipStream =
        new GZIPOutputStream(outputStream, COMPRESSION_BUFFER_SIZE);
    return new BufferedOutputStream(gzipStream, FILE_BUFFER_SIZE);
  }

  /**
   * {@inheritDoc}
   */
  public InputStream getZipInputStream(File file, String entryName)
      throws IOException {
    ValidateArgument.notNull(file);
    ZipFile zipFile = new ZipFile(file);
    ZipEntry zipEntry = null;
    // With no entry name the archive must hold exactly one entry: an empty archive and an archive
    // with two or more entries are both rejected, so the caller never gets an arbitrary one of
    // several entries.
    if (entryName == null) {
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      if (!entries.hasMoreElements()) {
        throw new IOException("Archive is empty. " + file);
      }
      zipEntry = entries.nextElement();
      if (entries.hasMoreElements()) {
        throw new IOException("Archive contains multiple entries, but '"
            + "entryName' has not been specified by the caller. " + file);
      }
    } else {
      // getEntry yields null for a name that is not in the archive, and the check below turns that
      // into an IOException.
      zipEntry = zipFile.getEntry(entryName);
    }
    if (zipEntry == null) {
      throw new IOException("The specified entry '" + entryName
          + "' was not found in the archive. " + file);

    }
    // The wrapper takes ownership of the ZipFile, so closing the returned stream releases the
    // archive as well.
    InputStream zipStream = new StandaloneZipEntryInputStream(zipFile, zipEntry);
    return new BufferedInputStream(zipStream, FILE_BUFFER_SIZE);
  }

  /**
   * {@inheritDoc}
   */
  public OutputStream getZipOutputStream(File file, String entryName)
      throws IOException {
    ValidateArgument.notNull(file);
    ValidateArgument.notNull(entryName);
    // Output passes through the returned buffer, the zip compressor and a second buffer in front
    // of the file.
    ZipOutputStream zipStream = new ZipOutputStream(
        new BufferedOutputStream(new FileOutputStream(file), FILE_BUFFER_SIZE));
    // Opening the entry here means the caller only writes entry data; closing the returned stream
    // closes the zip stream, which closes this entry and finishes the archive.
    zipStream.putNextEntry(new ZipEntry(entryName));
    return new BufferedOutputStream(zipStream, FILE_BUFFER_SIZE);
  }

  /**
   * {@inheritDoc}
   */
  public InputStream getGZipInputStream(String filename)
      throws IOException {
    return getGZipInputStream(new File(filename));
  }

  /**
   * {@inheritDoc}
   */
  public OutputStream getGZipOutputStream(String filename)
      throws IOException {
    return getGZipOutputStream(new File(filename));
  }

  /**
   * {@inheritDoc}
   */
  public InputStream getZipInputStream(String filename, String zipEntryFilename)
      throws IOException {
    // A null entry name is passed through and means the archive's only entry.
    return getZipInputStream(new File(filename), zipEntryFilename);
  }

  /**
   * {@inheritDoc}
   */
  public OutputStream getZipOutputStream(String filename, String zipEntryFilename)
      throws IOException {
    // The entry name must not be null, because the File overload validates it.
    return getZipOutputStream(new File(filename), zipEntryFilename);
  }

  /**
   * An InputStream over a single ZipEntry that also closes the owning ZipFile
   * when it is closed.
   */
  private static final class StandaloneZipEntryInputStream extends InputStream {

    private final ZipFile myZipFile;
    private final InputStream myEntryStream;

    public StandaloneZipEntryInputStream(ZipFile zipFile, ZipEntry zipEntry)
        throws IOException {
      ValidateArgument.notNull(zipFile);
      ValidateArgument.notNull(zipEntry);
      myZipFile = zipFile;
      // ZipFile.getInputStream returns null for an entry that does not belong to this archive,
      // which is rejected below.
      myEntryStream = myZipFile.getInputStream(zipEntry);
      if (myEntryStream == null) {
        throw new IllegalArgumentException(
            "InputStream for the specified ZipEntry cannot be created. zipEntry=" + zipEntry);
      }
    }

    public int available() throws IOException {
      return myEntryStream.available();
    }

    public void mark(int readlimit) {
      myEntryStream.mark(readlimit);
    }

    public boolean markSupported() {
      return myEntryStream.markSupported();
    }

    public int read() throws IOException {
      return myEntryStream.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
      return myEntryStream.read(b, off, len);
    }

    public int read(byte[] b) throws IOException {
      return myEntryStream.read(b);
    }

    public void reset() throws IOException {
      myEntryStream.reset();
    }

    public long skip(long n) throws IOException {
      return myEntryStream.skip(n);
    }

    /**
     * Each close is attempted even if the first one fails, and any IOException from either is
     * swallowed, so this method never throws.
     */
    public void close() throws IOException {
      try {
        myEntryStream.close();
      } catch (IOException ioe) {
        //Ignore this exception : we must try to close as well
      }
      try {
        myZipFile.close();
      } catch (IOException ioe) {
        //Ignore : This is a best effort to close
      }
    }

    /**
     * equals, hashCode and toString forward to the entry stream rather than to this wrapper.
     */
    public boolean equals(Object obj) {
      return myEntryStream.equals(obj);
    }

    public int hashCode() {
      return myEntryStream.hashCode();
    }

    public String toString() {
      return myEntryStream.toString();
    }

    /**
     * Cloning is always refused.
     */
    protected Object clone() throws CloneNotSupportedException {
      throw new CloneNotSupportedException();
    }
  }
}
