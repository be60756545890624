/*
 * Builds java.io.FileFilter objects that test a File by its name (exact, from a set, prefix,
 * suffix, regex or wildcard), by its modification time or by whether it is a file or a directory,
 * and combines them with and, or and not. Each filter is a private Serializable class that extends
 * one base class, and that base class prints the class's short name plus its fields through
 * Stringifier. The decline, is-file and is-directory filters are singletons that keep their
 * identity after deserialization via readResolve. Wildcard patterns are turned into a regex by
 * wildcardToRegex and then handled exactly like matches. Name tests use File.getName, so only the
 * last path element is checked.
 */
package com.jalrorio.oss.nasda.common.util.io;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.File;
import java.io.FileFilter;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class FileFilterUtils {

  /**
   * Shared filter that rejects every file.
   */
  public static final FileFilter DECLINE = DeclineFileFilter.INSTANCE;

  @SuppressWarnings("unchecked")
  public static FileFilter name(String name) {
    ValidateArgument.notEmpty(name);
    return new NameFileFilter(name);
  }

  @SuppressWarnings("unchecked")
  public static FileFilter names(String[] names) {
    // The names go into a new HashSet, so accept is a hash lookup and duplicate names collapse
    // into one.
    return new NamesFileFilter(new HashSet<>(Arrays.asList(names)));
  }

  @SuppressWarnings("unchecked")
  public static FileFilter startsWith(String prefix) {
    ValidateArgument.notEmpty(prefix);
    return new StartsWithFileFilter(prefix);
  }

  @SuppressWarnings("unchecked")
  public static FileFilter endsWith(String suffix) {
    ValidateArgument.notEmpty(suffix);
    return new EndsWithFileFilter(suffix);
  }

  @SuppressWarnings("unchecked")
  public static FileFilter lastModifiedSince(long timestamp) {
    // Negating "lastModified <= timestamp" gives "lastModified > timestamp". With timestamp 1000,
    // a file modified at 1000 is accepted by lastModifiedBefore and rejected here.
    return not(new LastModifiedFileFilter(timestamp));
  }

  @SuppressWarnings("unchecked")
  public static FileFilter lastModifiedBefore(long timestamp) {
    return new LastModifiedFileFilter(timestamp);
  }

  public static FileFilter isFile() {
    return IsFileFilter.INSTANCE;
  }

  public static FileFilter isDirectory() {
    return IsDirectoryFilter.INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public static FileFilter matches(String regex) {
    ValidateArgument.notEmpty(regex);
    // Compiling here makes an invalid regex fail when the filter is created, with
    // PatternSyntaxException. The regex must match the whole name, because accept uses matches().
    return new RegexFileFilter(Pattern.compile(regex));
  }

  @SuppressWarnings("unchecked")
  public static FileFilter matchesWildcards(String nameWithWildcards) {
    ValidateArgument.notEmpty(nameWithWildcards);
    return matches(wildcardToRegex(nameWithWildcards));
  }

  @SuppressWarnings("unchecked")
  public static FileFilter and(FileFilter[] filters) {
    // The array is stored as given and is not copied, and an empty array accepts every file.
    return new AndFileFilter(filters);
  }

  @SuppressWarnings("unchecked")
  public static FileFilter and(FileFilter filter1,
                               FileFilter filter2) {
    return and(new FileFilter[]{filter1, filter2});
  }

  @SuppressWarnings("unchecked")
  public static FileFilter or(FileFilter[] filters) {
    // The array is stored as given, and an empty array rejects every file.
    return new OrFileFilter(filters);
  }

  @SuppressWarnings("unchecked")
  public static FileFilter or(FileFilter filter1,
                              FileFilter filter2) {
    return or(new FileFilter[]{filter1, filter2});
  }

  @SuppressWarnings("unchecked")
  public static FileFilter not(FileFilter predicate) {
    ValidateArgument.notNull(predicate);
    return new NotFileFilter(predicate);
  }

  /**
   * Turns * into .* and ? into a single any-character dot, and escapes regex metacharacters.
   * Example: "data?.*" becomes "data.\..*", which accepts "data1.csv" but not "data12.csv".
   */
  public static String wildcardToRegex(String nameWithWildcards) {
    ValidateArgument.notNull(nameWithWildcards);
    char[] chars = nameWithWildcards.toCharArray();
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < chars.length; i++) {
      char ch = chars[i];
      if (ch == '*') {
        buffer.append(".*");
      } else if (ch == '?') {
        buffer.append(".");
      } else if ("+()^$.{}[]|\\".indexOf(ch) != -1) {
        buffer.append('\\').append(ch);
      } else {
        buffer.append(ch);
      }
    }
    return buffer.toString();
  }

  private abstract static class AbstractFileFilter implements FileFilter, Serializable {

    private static final long serialVersionUID = 1L;

    public String toString() {
      String name = getClass().getName();
      // Keeps only the text after the last '$', so "FileFilterUtils$NameFileFilter" becomes
      // "NameFileFilter".
      String innerName = name.substring(name.lastIndexOf('$') + 1);
      Stringifier s = new Stringifier(innerName);
      addMembers(s);
      return s.toString();
    }

    /**
     * Each subclass adds its configuration values here. The stateless filters add nothing.
     */
    abstract void addMembers(Stringifier s);
  }

  @SuppressWarnings("unchecked")
  private static final class NameFileFilter extends AbstractFileFilter {

    private final String myName;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      // The match is exact and case-sensitive.
      return f.getName().equals(myName);
    }

    NameFileFilter(String name) {
      myName = name;
    }

    void addMembers(Stringifier s) {
      s.add(myName);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class NamesFileFilter extends AbstractFileFilter {

    private final Set<String> myNames;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      return myNames.contains(f.getName());
    }

    NamesFileFilter(Set<String> names) {
      myNames = names;
    }

    void addMembers(Stringifier s) {
      s.add(myNames);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class StartsWithFileFilter extends AbstractFileFilter {

    private final String myPrefix;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      return f.getName().startsWith(myPrefix);
    }

    StartsWithFileFilter(String prefix) {
      myPrefix = prefix;
    }

    void addMembers(Stringifier s) {
      s.add(myPrefix);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class EndsWithFileFilter extends AbstractFileFilter {

    private final String mySuffix;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      return f.getName().endsWith(mySuffix);
    }

    EndsWithFileFilter(String suffix) {
      mySuffix = suffix;
    }

    void addMembers(Stringifier s) {
      s.add(mySuffix);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class RegexFileFilter extends AbstractFileFilter {

    private final Pattern myPattern;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      // matches() requires the whole name to match, so the pattern "log" does not accept
      // "log.txt".
      return myPattern.matcher(f.getName()).matches();
    }

    RegexFileFilter(Pattern pattern) {
      myPattern = pattern;
    }

    void addMembers(Stringifier s) {
      s.add(myPattern);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class LastModifiedFileFilter extends AbstractFileFilter {

    private final long myTimestamp;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      // File.lastModified returns 0 for a missing file, so a file that does not exist counts as
      // older than any non-negative timestamp.
      return f.lastModified() <= myTimestamp;
    }

    LastModifiedFileFilter(long timestamp) {
      myTimestamp = timestamp;
    }

    void addMembers(Stringifier s) {
      s.add(new Date(myTimestamp));
    }
  }

  @SuppressWarnings("unchecked")
  private static final class AndFileFilter extends AbstractFileFilter {

    private final FileFilter[] myFilters;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      // Stops at the first filter that rejects, so later filters are not evaluated for that file.
      for (int i = 0; i < myFilters.length; i++) {
        if (!myFilters[i].accept(f)) {
          return false;
        }
      }
      return true;
    }

    AndFileFilter(FileFilter[] filters) {
      myFilters = filters;
    }

    void addMembers(Stringifier s) {
      s.add(myFilters);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class OrFileFilter extends AbstractFileFilter {

    private final FileFilter[] myFilters;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      // Stops at the first filter that accepts, so later filters are not evaluated for that file.
      for (int i = 0; i < myFilters.length; i++) {
        if (myFilters[i].accept(f)) {
          return true;
        }
      }
      return false;
    }

    OrFileFilter(FileFilter[] filters) {
      myFilters = filters;
    }

    void addMembers(Stringifier s) {
      s.add(myFilters);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class NotFileFilter extends AbstractFileFilter {

    private final FileFilter myFilter;
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      return !myFilter.accept(f);
    }

    NotFileFilter(FileFilter filter) {
      myFilter = filter;
    }

    void addMembers(Stringifier s) {
      s.add(myFilter);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class DeclineFileFilter extends AbstractFileFilter {

    static final FileFilter INSTANCE = new DeclineFileFilter();
    private static final long serialVersionUID = 1L;

    public boolean accept(File f) {
      return false;
    }

    void addMembers(Stringifier s) {
    }

    private DeclineFileFilter() {
    }

    /**
     * Returns the shared instance, so a deserialized copy is the same object as INSTANCE.
     */
    private Object readResolve()
        throws ObjectStreamException {
      return INSTANCE;
    }
  }

  @SuppressWarnings("unchecked")
  private static final class IsFileFilter extends AbstractFileFilter {

    public boolean accept(File f) {
      return f.isFile();
    }

    void addMembers(Stringifier s) {
    }

    private IsFileFilter() {
    }

    /**
     * Returns the shared instance, so a deserialized copy is the same object as INSTANCE.
     */
    private Object readResolve()
        throws ObjectStreamException {
      return INSTANCE;
    }

    private static final FileFilter INSTANCE = new IsFileFilter();
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("unchecked")
  private static final class IsDirectoryFilter extends AbstractFileFilter {

    public boolean accept(File f) {
      return f.isDirectory();
    }

    void addMembers(Stringifier s) {
    }

    private IsDirectoryFilter() {
    }

    /**
     * Returns the shared instance, so a deserialized copy is the same object as INSTANCE.
     */
    private Object readResolve()
        throws ObjectStreamException {
      return INSTANCE;
    }

    private static final FileFilter INSTANCE = new IsDirectoryFilter();
    private static final long serialVersionUID = 1L;
  }
}
