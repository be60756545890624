/*
 * Validates values by matching their whole string form against a regular expression read from a
 * file attribute, compiled once at construction.
 */
package com.nokia.oss.desfil.flclie.validator;

import java.util.regex.Pattern;

import org.openide.filesystems.FileObject;

public class StringValidator implements Validator {

  public static final String PATTERN = "pattern";

  private Pattern myPattern;

  public static Object instance(FileObject file) {
    return new StringValidator(file);
  }

  public StringValidator(FileObject file) {
    String pattern = (String) file.getAttribute(PATTERN);
    if (pattern == null) {
      // Without the attribute, every string matches.
      pattern = ".*";
    }
    myPattern = Pattern.compile(pattern);
  }

  @Override
  public boolean validate(Object value) {
    return myPattern.matcher(value.toString()).matches();
  }
}
