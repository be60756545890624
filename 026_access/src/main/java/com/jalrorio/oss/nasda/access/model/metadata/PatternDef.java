package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Immutable regular expression wrapper.
 *
 * @see #getRegex()
 */
public final class PatternDef implements Serializable, TextBuffer.Writable {

  /**
   * Constructs pattern given an already compiled regular expression.
   * @param pattern regular expression; non-<code>null</code>.
   * @param desc pattern description; optional.
   */
  public PatternDef(Pattern pattern, String desc) {
    // desc may be null; equals and hashCode handle a null description explicitly.
    ValidateArgument.notNull(pattern);
    myPattern = pattern;
    myDesc = desc;
  }

  /**
   * Creates pattern given a regular expression.
   * @param regex non-<code>null</code> regular expression.
   * @param desc pattern description; optional.
   * @exception IllegalArgumentException if the given regular expression has an invalid syntax.
   */
  public PatternDef(String regex, String desc) {
    ValidateArgument.notNull(regex);
    try{
      // PatternSyntaxException is already an IllegalArgumentException; it is rewrapped so the
      // message includes the regex text.
      myPattern = Pattern.compile(regex);
    }catch(PatternSyntaxException e) {
      throw new IllegalArgumentException("invalid regular expression: '" + regex + "', " + e.getMessage());
    }
    myDesc = desc;
  }

  public Pattern getPattern() {
    return myPattern;
  }

  public String getRegex() {
    return myPattern.pattern();
  }

  public String getDescription() {
    return myDesc;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(o instanceof PatternDef) {
      PatternDef b = (PatternDef) o;
      // Equality compares regex source text, not Pattern objects, so two separate compilations of
      // the same text are equal. Compile flags take no part.
      return getRegex().equals(b.getRegex()) && (myDesc != null ? myDesc.equals(b.myDesc) : b.myDesc == null);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // It uses the same two fields as equals, with a null description contributing 0.
    int c1 = getRegex().hashCode();
    int c2 = myDesc != null ? myDesc.hashCode() : 0;
    return c1 * 31 + c2;
  }

  @Override
  public String toString() {
    return TextBuffer.toString(this);
  }

  @Override
  public void appendTo(TextBuffer buf) {
    Stringifier s = new Stringifier(PatternDef.class);
    s.add(getRegex());
    s.add(myDesc);
    s.appendTo(buf);
  }

  private final Pattern myPattern;
  private final String myDesc;

  private static final long serialVersionUID = 1;

}
