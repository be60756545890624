package ilog.cpl.storage;

import ilog.views.util.internal.IlvURLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.Locale;

/**
 * A default implementation for reading from and writing to an <code>URL</code>,
 * a <code>File</code>, streams or readers and writers.
 * 
 */
public class IlpDefaultStorageAdapter
  implements IlpStorageAdapter {

  /**
   * Holds a URL, File, InputStream or Reader. The single-resource constructors put the same object
   * here and in output.
   */
  Object input;
  Object output;

  /**
   * Constructs an adapter with URL resource objects.
   * Both input and output delegates to the same resource.
   * <p>
   * @param url The resource used for reading and writing.
   */
  public IlpDefaultStorageAdapter(URL url) {
    // The same URL is used for reading and writing. Writing only works if it is a file URL.
    this(url, url);
  }

  /**
   * Constructs an adapter with input and output URL resource objects.
   * <p>
   * @param input the resource to read from.
   * @param output the resource to write to.
   */
  public IlpDefaultStorageAdapter(URL input, URL output) {
    super();
    this.input = input;
    this.output = output;
  }

  /**
   * Constructs an adapter with File objects.
   * Both input and output delegates to the same resource.
   * <p>
   * @param file the file for reading and writing.
   */
  public IlpDefaultStorageAdapter(File file) {
    this(file, file);
  }

  /**
   * Constructs an adapter with input and output File objects.
   * <p>
   * @param input the resource to read from.
   * @param output the resource to write to.
   */
  public IlpDefaultStorageAdapter(File input, File output) {
    super();
    this.input = input;
    this.output = output;
  }

  /**
   * Constructs an adapter with input and output streams.
   * <p>
   * @param input the resource to read from.
   * @param output the resource to write to.
   */
  public IlpDefaultStorageAdapter(InputStream input, OutputStream output) {
    super();
    this.input = input;
    this.output = output;
  }

    /**
     * Constructs an adapter with input and output Readers.
     * <p>
     * @param input the resource to read from.
     * @param output the resource to write to.
     */
    public IlpDefaultStorageAdapter(Reader input, Writer output) {
      super();
      this.input = input;
      this.output = output;
    }

/**
 * Returns the input source provided in the constructor,
 * <code>URL</code>, <code>File</code>, <code>Reader</code>,
 * or <code>InputStream</code>.
 * @param locale ignored.
 * @return the input source, <code>URL</code>, <code>File</code>,
 * <code>Reader</code> or <code>InputStream</code>.
 */
  public Object getInputSource(Locale locale) {
    // Returned as given, whatever its type. The locale is not used.
    return input;
  }

  /**
   * Returns an output destination for the output provided in the constructor.
   * @param locale ignored.
   * @return an object used as an output destination.
   * @throws IlpReadOnlyStorageAdapterException if the adapter contains
   * no output, or a URL that is not a file URL, or if the file cannot be
   * opened for writing.
   */
  public Object getOutputDestination(Locale locale)
    throws IlpReadOnlyStorageAdapterException {
    // A null output marks the adapter as read only.
    if (output == null) {
      throw new IlpReadOnlyStorageAdapterException("No destination specified. Adapter is read only.");
    } else {
      if (output instanceof URL) {
        // File URLs are converted to a file name and opened for writing. Every other protocol is
        // treated as read only.
        if (output != null && ((URL) output).getProtocol().equals("file")) {
          try {
            return new FileOutputStream(IlvURLUtil.convertFileURLToFilename((URL) output));
          } catch (Exception e) {
            e.printStackTrace();
            throw new IlpReadOnlyStorageAdapterException("Cannot open URL for writing: " + e.getMessage());
          }
        } else if (output != null) {
          throw new IlpReadOnlyStorageAdapterException("Incorrect URL. Adapter is read only.");
        }
      } else if (output instanceof File) {
        try {
          // Each call opens a new stream, which truncates the file. The caller owns the stream and
          // must close it.
          return new FileOutputStream((File) output);
        } catch (Exception e) {
          e.printStackTrace();
          throw new IlpReadOnlyStorageAdapterException("Cannot open file for writing: " + e.getMessage());
        }
      }
    }
    // Streams and writers are returned as they were given, so repeated calls return the same
    // object.
    return output;
  }
}
