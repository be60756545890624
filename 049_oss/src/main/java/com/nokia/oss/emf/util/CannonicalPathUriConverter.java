/*
 * Canonicalizes file URIs before a resource set looks them up, so that different spellings of one
 * file map to one URI. normalize decodes the URI's device path and resolves it to a real path. It
 * turns that path back into a file URI, lets the wrapped converter finish normalizing, and caches
 * the result per input URI. On Windows the path is resolved by walking up its parents and asking
 * the linkd command whether each one is a directory link, with both command output and resolved
 * paths cached; elsewhere File.getCanonicalPath does the work.
 */
package com.nokia.oss.emf.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;

public class CannonicalPathUriConverter extends DelegatingUriConverter {

  /**
   * Converter that gets the canonical URI for final normalization and also serves the URI map and
   * stream calls.
   */
  private final URIConverter delegatee;
  /**
   * Maps each URI passed to normalize to its result; entries are never removed, so later changes
   * on disk are not seen by this instance.
   */
  private Map cachedUris = new HashMap();
  private Map resolvedWinLinks = new HashMap();
  /**
   * Raw linkd output per path, stored only when the command exits with status 0, and read by both
   * the link test and the link resolution.
   */
  private Map linkdCache = new HashMap();
  private boolean linkdEnabled;

  public CannonicalPathUriConverter(URIConverter delegatee) {
    super(delegatee);
    this.delegatee = delegatee;
    if (isWindows()) {
      try {
        // The probe creates a link to a fresh temp file and then deletes it; linkd counts as
        // usable only when both commands exit with status 0, since CommandExecutor throws
        // IOException otherwise. Off Windows the flag stays false.
        File temp = File.createTempFile("tempLink", ".temp");
        temp.deleteOnExit();
        CommandExecutor executor = new CommandExecutor();
        executor.execute(new String[]{"cmd.exe", "/C", "linkd.exe", temp.getAbsolutePath() + "2",
            temp.getAbsolutePath()});
        executor.execute(new String[]{"cmd.exe", "/C", "linkd.exe", temp.getAbsolutePath() + "2",
            "/D"});
        linkdEnabled = true;
      }
      catch (IOException e) {
        linkdEnabled = false;
      }
    }
  }

  @Override
  public URI normalize(URI uri) {
    if (cachedUris.containsKey(uri)) {
      return (URI)cachedUris.get(uri);
    }
    String cannonicalPath = cannonicalPath(uri);
    URI cannonicalUri = URI.createFileURI(cannonicalPath);
    URI normalized = delegatee.normalize(cannonicalUri);
    cachedUris.put(uri, normalized);
    return normalized;
  }

  private String cannonicalPath(URI uri) {
    String devicePath = uri.devicePath();
    try {
      // Literal plus signs are escaped first so the decoder keeps them instead of turning them
      // into spaces: "a+b%20c" becomes "a%2Bb%20c" and decodes to "a+b c".
      devicePath = URLDecoder.decode(devicePath.replace("+", "%2B"), "UTF8");
    }
    catch (UnsupportedEncodingException e1) {
      throw new RuntimeException(e1);
    }
    String canonicalPath = "";
    if (isWindows()) {
      // 255 caps how many parent levels the link walk may climb.
      canonicalPath = getWinLinkTarget(devicePath, 255);
    }
    else {
      File file = new File(devicePath);
      try {
        canonicalPath = file.getCanonicalPath();
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }
    return canonicalPath;
  }

  @Override
  public Map getURIMap() {
    return delegatee.getURIMap();
  }

  @Override
  public InputStream createInputStream(URI uri) throws IOException {
    return delegatee.createInputStream(uri);
  }

  @Override
  public OutputStream createOutputStream(URI uri) throws IOException {
    return delegatee.createOutputStream(uri);
  }

  private String getWinLinkTarget(String source, int recursionDepth) {
    // Once the depth budget is spent the path is returned unresolved.
    if (recursionDepth <= 0) {
      return source;
    }
    if (resolvedWinLinks.containsKey(source)) {
      return (String)resolvedWinLinks.get(source);
    }
    if (isWindowsLink(source)) {
      // A target reported by linkd is used as is; its own parents are not walked.
      String resolvedLink = resolveWindowsLink(source);
      resolvedWinLinks.put(source, resolvedLink);
      return resolvedLink;
    }
    else {
      // not a link itself, so resolve its parent directories
      File sourceFile = new File(source);
      String parent = sourceFile.getParent();
      String resolvedSource = source;
      if (parent != null) {
        recursionDepth--;
        String resolvedParent = getWinLinkTarget(parent, recursionDepth);
        // Example: for C:\x\y\f.txt, f.txt is not a link, so C:\x\y is resolved first; if y links
        // to D:\z the result is D:\z\f.txt. Each level's result is cached in resolvedWinLinks.
        resolvedSource = new File(resolvedParent, sourceFile.getName()).getAbsolutePath();
      }
      resolvedWinLinks.put(source, resolvedSource);
      return resolvedSource;
    }
  }

  private String resolveWindowsLink(String source) {
    try {
      String linkdResult = linkd(source);
      // take second line after \n => the linked target
      int newLineIndex = linkdResult.indexOf("\n");
      return linkdResult.substring(newLineIndex).trim();
    }
    catch (IOException e) {
      return source;
    }
  }

  private boolean isWindowsLink(String source) {
    if (linkdEnabled) {
      try {
        String linkdResult = linkd(source);
        // Output without the phrase linkd prints for plain directories counts as a link; a failed
        // command or a disabled probe counts as no link.
        return linkdResult.indexOf("is not linked to another directory") == -1;
      }
      catch (IOException e) {
        return false;
      }
    }
    else {
      return false;
    }
  }

  private String linkd(String source) throws IOException {
    String result = "";
    if (linkdCache.containsKey(source)) {
      result = (String)linkdCache.get(source);
    }
    else {
      CommandExecutor executor = new CommandExecutor();
      executor.execute(new String[]{"cmd.exe", "/C", "linkd.exe", source});
      result = executor.getStdOutLines().toString();
      linkdCache.put(source, result);
    }
    return result;
  }

  /**
   * Public switch: when false, isWindows reports false, so the constructor skips the probe and
   * paths go through File.getCanonicalPath; it must be set before construction to affect the
   * probe.
   */
  public static boolean LINKD_ENABLED = true;

  private boolean isWindows() {
    if (!LINKD_ENABLED) {
      return false;
    }
    return System.getProperty("os.name").startsWith("Windows");
  }
}
