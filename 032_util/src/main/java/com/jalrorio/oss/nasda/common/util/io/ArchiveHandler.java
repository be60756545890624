package com.jalrorio.oss.nasda.common.util.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handler for archived streams and files.
 *
 */
public interface ArchiveHandler {
  /**
   * @param filename
   *          name of the filename
   * @return gzip compressed input stream
   * @throws IOException
   *           cannot  create input stream
   */
  public InputStream getGZipInputStream(String filename)
      throws IOException;

  /**
   * @param filename
   *          name of the filename
   * @return gzip compressed output stream
   * @throws IOException
   *           cannot create stream
   */
  public OutputStream getGZipOutputStream(String filename)
      throws IOException;

  /**
   * @param filename
   *          name of the file
   * @param zipEntryName
   *          zipped entry  name
   * @return  zipped  input stream
   * @throws IOException
   *           cannot create the stream
   */
  public InputStream getZipInputStream(String filename,
                                       String zipEntryName)
      throws IOException;

  /**
   * @param filename
   *          name of the file
   * @param zipEntryName
   *          zipped entry file name
   * @return zipped output stream
   * @throws IOException
   *           cannot creat the stream
   */
  public OutputStream getZipOutputStream(String filename,
                                         String zipEntryName)
      throws IOException;

  /**
   * @param file
   *          input file
   * @return gzip compressed input stream
   * @throws IOException
   *           cannot create the stream
   */
  public InputStream getGZipInputStream(File file)
      throws IOException;

  /**
   * @param file
   *          input file
   * @return gzip compressed output stream
   * @throws IOException
   *           cannot create the stream
   */
  public OutputStream getGZipOutputStream(File file)
      throws IOException;

  /**
   * @param file
   *          input arcive file
   * @param zipEntryName
   *          name of the zip entry
   * @return zipped  input stream
   * @throws IOException
   *           cannot create the stream
   */
  public InputStream getZipInputStream(File file,
                                       String zipEntryName)
      throws IOException;

  /**
   * @param file
   *          output archive
   * @param zipEntryName
   *          name of the zip entry
   * @return zipped output stream
   * @throws IOException
   *           cannot create the stream
   */
  public OutputStream getZipOutputStream(File file,
                                         String zipEntryName)
      throws IOException;

  /**
   * @param in
   *          input stream
   * @return gzip compressed stream
   * @throws IOException
   *           cannot create the stream
   */
  public InputStream getGZipInputStream(InputStream in)
      throws IOException;

  /**
   * @param out
   *          outpu stream
   * @return gzip compressed output stream
   * @throws IOException
   *           cannot create the stream
   */
  public OutputStream getGZipOutputStream(OutputStream out)
      throws IOException;
}
