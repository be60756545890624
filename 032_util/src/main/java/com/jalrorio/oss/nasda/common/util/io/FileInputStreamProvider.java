/*
 * Supplies input streams for one fixed file, either as a plain buffered file stream or, when
 * transparent archive handling is on, through FileUtils.getInputStream with an optional zip entry
 * name. Every constructor chains down to the three-argument one, which defaults to no archive
 * handling and no entry name. getInputStream() uses the stored settings, and the two-argument form
 * lets a caller override them for a single call.
 */
package com.jalrorio.oss.nasda.common.util.io;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileInputStreamProvider implements InputStreamProvider {

  private final File myFile;
  private final boolean myIsTransparentArchiveHandler;
  private final String myZipEntryName;

  /**
   * the provided filename will not be transparently handled for archives
   * 
   * @param filename
   *            file name
   */
  public FileInputStreamProvider(String filename) {
    this(new File(filename));
  }

  public FileInputStreamProvider(File file) {
    this(file, false);
  }

  public FileInputStreamProvider(File file,
                                 boolean transparentArchiveHandling) {
    this(file, transparentArchiveHandling, null);
  }

  /**
   *
   * @param file
   *            file
   * @param transparentArchiveHandling
   *            is transparent archive handling enabled
   * @param zipEntryName
   *            zip Entry name
   */
  public FileInputStreamProvider(File file,
                                 boolean transparentArchiveHandling,
                                 String zipEntryName) {
    ValidateArgument.notNull(file);
    myFile = file;
    myIsTransparentArchiveHandler = transparentArchiveHandling;
    myZipEntryName = zipEntryName;
  }

  /**
   * {@inheritDoc}
   */
  public InputStream getInputStream()
      throws IOException {
    // Reads the settings through the protected getters, so a subclass that overrides them changes
    // what this call opens.
    return getInputStream(isTransparentArchiveHandling(), getZipEntryName());
  }

  public InputStream getInputStream(boolean transparentArchiveHandling,
                                    String zipEntryName)
      throws IOException {
    if (transparentArchiveHandling) {
      // The entry name may be null here.
      return FileUtils.getInputStream(myFile, zipEntryName);
    }
    // Without archive handling the file's bytes are returned as stored, through an 8192-byte
    // buffer, and the entry name is ignored.
    return new BufferedInputStream(new FileInputStream(myFile), 8192);
  }

  public File getFile() {
    return myFile;
  }

  protected boolean isTransparentArchiveHandling() {
    return myIsTransparentArchiveHandler;
  }

  protected String getZipEntryName() {
    return myZipEntryName;
  }
}
