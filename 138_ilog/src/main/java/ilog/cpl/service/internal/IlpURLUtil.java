package ilog.cpl.service.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpURLAccessService;
import ilog.views.util.internal.IlvURLUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Utilities for handling URLs 
 * 
 */

public class IlpURLUtil {

	
  /**
   * Tests whether an URL exists by attempting to open it.
   * @param aURL The URL.
   * @return <code>true</code> if <i>aURL</i> denotes an existing resource, <code>false</code> otherwise.
   */
  public static boolean Exists(URL aURL) {
      // Only SecurityException and IOException mean "absent"; other runtime exceptions propagate
      // to the caller.
      try {
          URLConnection conn = IlvURLUtil.openConnection(aURL);
          // Non-HTTP URLs, or HTTP URLs when the flag is off, count as existing if a stream opens;
          // the stream is closed at once.
          if (!IgnoreSyntheticHttpURLs
              || !(conn instanceof HttpURLConnection)) {
              IlvURLUtil.openStream(aURL).close();
              
          } else {
           
              // HTTP URLs with the flag on are never read. A missing last-modified header gives 0
              // and counts as absent.
              return conn.getLastModified() > 0;
          }
          return true;
      } catch (SecurityException se) {
          return false;
      } catch (IOException e) {
          return false;
      }
  }


  /**
   * Returns an URL for a string, located by the URL access service of the given context.
   * @param urlString  The string of the URL.
   * @param aContext The context whose URL access service is used.
   * @return <code>null</code> if the resulting URL does not exist, else return result.
   */
  public static URL urlForString(String urlString,IlpContext aContext) {
      IlpURLAccessService service = aContext.getURLAccessService();
      return service.getFileLocation(urlString);
  }


  /**
   * Tells whether <i>name</i> is of type <i>aStringType</i>.
   * This method simply compares the type to the extension of the name,
   * performing a case-insensitive comparison.
   * @param name A file name.
   * @param aStringType A file type.
   * @return <code>true</code> if <i>name</i> is of type <i>aStringType</i>.
   */
  public static boolean isOfType(String name, String aStringType) {
      // Matching needs the dot, so "MAP.XML" is of type "xml" but "xml" alone is not.
      return name.toLowerCase().endsWith("." + aStringType.toLowerCase());
  }


  /**
   * Returns the string of the URL without the extension of its file part.
   * @param aURL URL.
   * @return A String
   */

  public static String getStringWithoutExtension(URL aURL) {
      final String urlStr = aURL.toString();

      String file = aURL.getFile();
      int p = file.lastIndexOf('.');
      if ((p >= 0) && (file.substring(p + 1).indexOf('/') < 0)
          && (!"file".equals(aURL.getProtocol())
              || file.substring(p + 1).indexOf(File.separatorChar) < 0)) {
          // The l characters are cut from the end of the full string, which matches the file part
          // only while the URL string ends with it.
          int l = file.length() - p;
          return urlStr.substring(0, urlStr.length() - l);
      }
      return urlStr;
  }

  /**
   * Returns the type of an URL path, that is the part after the last dot in the last path component.
   * If there is no dot in the last path component, the extension is not defined.
   * @param i_URL The URL.
   * @return The extension if defined, <code>null</code> otherwise.
   */

  public static String getExtension(URL i_URL) {
      String file = IlvURLUtil.lastPathComponent(i_URL);
      String extension = null;
      // "archive.tar.gz" yields "gz"; a name ending in "." yields "" rather than null.
      int p = file.lastIndexOf('.');
      if (p >= 0) {
          extension = file.substring(p + 1);
      }
      return extension;
  }

  /**
   * Creates and returns a URL from a base URL name with an added extension.
   * @param iBaseURLName the base URL.
   * @param iExtension the extension to add.
   * @return null if the resulting URL is malformed.
   */

  public static URL addExtension(String iBaseURLName, String iExtension){
      try {
          // For example, "file:/d/map" and "svg" give "file:/d/map.svg".
          return new URL(iBaseURLName + "." + iExtension);
      } catch (MalformedURLException mue) {
          return null;
      }
  }

  /**
   * Returns a passed URL if it exists.
   * @param iURL the URL to test.
   * @return <code>iURL</code> if it denotes an existing resource, <code>null</code> otherwise.
   */
  public static URL checkIfExists(URL iURL) {

      if (Exists(iURL))
          return iURL;
      return null;
  }

  /**
   * Returns the file name of a URL.
   * @param aURL The URL.
   * @return The final component of the path part of the URL.
   */
  public static String getFileName(URL aURL) {
      return IlvURLUtil.lastPathComponent(aURL);
  }

  
  /**
   * Returns the list as a URL[] array.
   * @param aList The input list.
   * @return array containing all the URLs in the list.
   */
  
  public static URL[] arrayForList(List<URL> aList){
      return aList.toArray(new URL[aList.size()]);
  }
  
  /** Ignore synthetic HttpURLConnection URLs.
   * A synthtic HttpURLConnection is a URL generated by the underlying web server
   * when it does not find the requested resource. Such a URL connection might return content
   * and therefore be considered as an existing resource. Setting this flag
   * to <code>true</code> makes {@link #Exists(URL)} consider an HTTP URL as existing only if it
   * has a last-modified date, possibly making some resources "invisible" that might actually exist.
   * If your web server actually returns http content given a URL that denotes 
   * a non existing resource, then you should set this flag to <code> true</code>.
   */

  public static boolean IgnoreSyntheticHttpURLs = true; 
  
  /**
   * Returns the path part of the given URL with unescaped characters (for instance space character ' ' instead of %20). 
   * @param anURL The URL to get the path from.
   * @return The decoded path part.
   */
  public static String getPrettyPath(URL anURL){
      String path = IlvURLUtil.unescape(anURL.getFile());
      // On Windows "/C:/dir/x" becomes "C:/dir/x". The colon test leaves paths like "/dir/x"
      // untouched, and nothing is stripped where the separator is '/'.
      if('/' != File.separatorChar
          && path.startsWith("/")
          && (path.indexOf(":")!=-1) ){
          return path.substring(1);// avoid infamous on windows leading '/' in urls
      }else{
           return path;  
      }
  }
  
  private IlpURLUtil(){} // do not instantiate
}
