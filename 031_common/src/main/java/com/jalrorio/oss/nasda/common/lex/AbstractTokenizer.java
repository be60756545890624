package com.jalrorio.oss.nasda.common.lex;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * Base for hand-written tokenizers. It reads from a char copy of the text, tracks line and column,
 * and allows one char and one token of pushback. Subclasses recognise tokens in doReadToken.
 */
public abstract class AbstractTokenizer {

  /**
   * Token does not override equals, so isToken matches only these same instances and not a new
   * TerminalToken with equal text.
   */
  public static final Token BRACKET_START_TOKEN = new TerminalToken("(");
  public static final Token BRACKET_END_TOKEN = new TerminalToken(")");
  public static final Token SQUARE_BRACKET_START_TOKEN = new TerminalToken("[");
  public static final Token SQUARE_BRACKET_END_TOKEN = new TerminalToken("]");
  public static final Token BRACE_START_TOKEN = new TerminalToken("{");
  public static final Token BRACE_END_TOKEN = new TerminalToken("}");
  public static final Token DOLLAR_TOKEN = new TerminalToken("$");
  public static final Token AT_TOKEN = new TerminalToken("@");
  public static final Token COMMA_TOKEN = new TerminalToken(",");
  public static final Token PLUS_TOKEN = new TerminalToken("+");
  public static final Token MINUS_TOKEN = new TerminalToken("-");
  public static final Token ASTERISK_TOKEN = new TerminalToken("*");
  public static final Token SLASH_TOKEN = new TerminalToken("/");
  public static final Token SLASHSLASH_TOKEN = new TerminalToken("//");
  public static final Token DOT_TOKEN = new TerminalToken(".");
  public static final Token DOTDOT_TOKEN = new TerminalToken("..");
  public static final Token COLON_TOKEN = new TerminalToken(":");
  public static final Token COLONCOLON_TOKEN = new TerminalToken("::");
  public static final Token ARROW_TOKEN = new TerminalToken("->");
  public static final Token EQUAL_TOKEN = new TerminalToken("=");
  public static final Token NOT_EQUAL_TOKEN = new TerminalToken("!=");
  public static final Token LESS_TOKEN = new TerminalToken("<");
  public static final Token GREATER_TOKEN = new TerminalToken(">");
  public static final Token LESS_EQUAL_TOKEN = new TerminalToken("<=");
  public static final Token GREATER_EQUAL_TOKEN = new TerminalToken(">=");
  public static final Token EOF_TOKEN = new TerminalToken("<END>");

  protected static final int EOF_CH = -1;
  /**
   * Subclasses return this from doReadToken for a skipped comment, and readToken then treats it as
   * whitespace.
   */
  protected static final Token COMMENT_TOKEN = new TerminalToken("<COMMENT>");

  protected AbstractTokenizer(String text) {
    ValidateArgument.notNull(text);
    myBuf = text.toCharArray();
    myPos = 0;
    myLineNumber = 1;
  }

  /*
   * Returns the entire input string.
   */
  public final String getText() {
    // Each call builds a new String from the buffer.
    return new String(myBuf);
  }

  /*
   * Returns the current line number. Line number starts counting from 1.
   */
  public final int getLineNumber() {
    return myLineNumber;
  }

  /*
   * Returns the current column number. Column number starts counting from 0.
   */
  public final int getColumnNumber() {
    // Counts chars since the last line start, so after reading "ab\ncd" the column is 2.
    return myPos - myLineStartPos;
  }

  /**
   * Whether at least one space was encountered before reading current token.
   */
  public final boolean wasSpace() {
    return myWasSpace;
  }

  /*
   * Reads the next token from the input.
   */
  public final Token readToken() throws LexicalException {
    // If there was unread token, use it.
    if (myNextToken != null) {
      // Return the token last unread.
      myCurToken = myNextToken;
      myNextToken = null;
      return myCurToken;
    }

    // Reset token buffer.
    myCurToken = null;
    // Subclasses accumulate token text from an empty buffer for every new token.
    myTokenValueLen = 0;

    boolean wasSpace = false;
    Token token;
    for (;;) {
      int ch = read();
      // Handle whitespace and EOF.
      if (ch == ' ' || ch == '\t' || ch == '\n') {
        wasSpace = true;
        continue;
      }
      if (ch == EOF_CH) {
        token = EOF_TOKEN;
        break;
      }

      // Ask subclass to read a token.
      token = doReadToken(ch);
      if (token == null) {
        String tokenText;
        if (ch < ' ' || ch >= 127) {
          tokenText = "\\u" + Integer.toHexString(ch);
        } else {
          tokenText = String.valueOf((char) ch);
        }
        throw new LexicalException("invalid character '" + tokenText + '\'');
      } else if (token == COMMENT_TOKEN) {
        wasSpace = true;
        continue; // read again.
      }
      break;
    }

    myWasSpace = wasSpace;
    myCurToken = token;
    return token;
  }

  /*
   * Returns the current (last read) token.
   */
  public final Token getCurrentToken() {
    return myCurToken;
  }

  /*
   * Determines if current token matches a specified token.
   */
  public final boolean isToken(Token token) {
    // A token must have been read first. While myCurToken is null this throws
    // NullPointerException.
    return myCurToken.equals(token);
  }

  /*
   * Determines if current token is an identifier.
   */
  public final boolean isNameToken() {
    return (myCurToken instanceof NameToken);
  }

  /*
   * Determines if next token matches a specified token. This method does not consume input stream.
   */
  public final boolean isNextToken(Token token) {
    // Peeks by reading one token and pushing it back. The current token is restored, and a
    // LexicalException in the next token is thrown from here.
    Token curToken = myCurToken;
    readToken();
    boolean yes = isToken(token);
    unreadToken(curToken);
    return yes;
  }

  protected abstract Token doReadToken(int ch);

  /*
   * Reads the next char.
   */
  protected final int read() {
    // Only 0 marks an empty slot, so unreading EOF_CH (-1) works but a NUL char cannot be pushed
    // back.
    if (myLookAheadCh != 0) {
      int ch = myLookAheadCh;
      myLookAheadCh = 0;
      return ch;
    }

    if (myPos >= myBuf.length) {
      return EOF_CH;
    }
    int ch = myBuf[myPos++];
    // Both "\r\n" and a lone '\r' become one '\n', so each line end counts once.
    if (ch == '\r') {
      // Check for '\n' next.
      checkNext('\n');
      ch = '\n';
    }
    if (ch == '\n') {
      myLineNumber++;
      myLineStartPos = myPos;
    }
    return ch;
  }

  /*
   * Unreads a char.
   */
  protected final void unread(int ch) {
    // Only one char of pushback is held.
    if (myLookAheadCh != 0) {
      throw new IllegalStateException();
    }
    myLookAheadCh = ch;
  }

  /*
   * Skips the next char.
   */
  private void skip() {
    // This bypasses line counting. checkNext uses it to drop the '\n' of "\r\n".
    myPos++;
  }

  /*
   * Peeks the next char without consuming it.
   */
  protected final int peek() {
    // Reads the buffer directly and ignores any pushed-back char.
    return (myPos < myBuf.length ? myBuf[myPos] : EOF_CH);
  }

  /*
   * Determines if the next char is the specified char, consuming it in such a case.
   */
  protected final boolean checkNext(char ch) {
    if (peek() == ch) {
      skip();
      return true;
    }
    return false;
  }

  /*
   * Determines if specified char is a digit.
   */
  protected static final boolean isDigit(int ch) {
    if (ch < 0) {
      return false;
    }
    return Character.isDigit((char) ch);
  }

  /*
   * Determines if specified char is the start of a valid identifier name.
   */
  protected static final boolean isNameStart(int ch) {
    return Character.isLetter((char) ch) || ch == '_';
  }

  /*
   * Determines if specified char is the part of a valid identifier name.
   */
  protected static final boolean isNamePart(int ch) {
    return Character.isUnicodeIdentifierPart((char) ch);
  }

  /*
   * Returns current accumulated token value by subclasses.
   */
  protected final String getTokenValue() {
    return new String(myTokenValue, 0, myTokenValueLen);
  }

  protected final NameToken getNameToken() throws LexicalException {
    return new NameToken(getTokenValue());
  }

  protected final IntegerToken getIntegerToken() throws LexicalException {
    // Returns an integer of the constant value.
    String text = getTokenValue();
    long value;
    try {
      // Only digits are collected, so there is no sign. Values beyond long range raise
      // LexicalException.
      value = Long.parseLong(text);
    } catch (NumberFormatException e) {
      throw new LexicalException("invalid integer literal " + text);
    }
    return new IntegerToken(value);
  }

  protected final FloatToken getFloatToken() throws LexicalException {
    // Returns a float of the constant value.
    String text = getTokenValue();
    float value;
    try {
      // Out-of-range values such as "1e50" parse to Infinity instead of throwing.
      value = Float.parseFloat(text);
    } catch (NumberFormatException e) {
      throw new LexicalException("invalid decimal literal " + text);
    }
    return new FloatToken(value);
  }

  /**
   * Call this after the opening delimiter. There are no escapes, the delimiter is not stored, and
   * newlines inside are kept and counted.
   */
  protected final StringToken readStringToken(int delimiter) throws LexicalException {
    int ch;
    while ((ch = read()) != EOF_CH) {
      // Check for end of string.
      if (ch == delimiter) {
        break;
      }

      // Append the char.
      appendToken(ch);
    }

    // No terminating quote found.
    if (ch == EOF_CH) {
      throw new LexicalException("unexpected end-of-file in string");
    }

    return new StringToken(getTokenValue());
  }

  protected final IntegerToken readIntegerToken(int ch) throws LexicalException {
    appendToken(ch);
    // The first non-digit, or EOF, is pushed back for the next token.
    while ((ch = read()) >= 0 && isDigit(ch)) {
      appendToken(ch);
    }
    // read() has just emptied the lookahead slot, so this cannot throw.
    unread(ch);

    return getIntegerToken();
  }

  protected final void appendToken(int ch) {
    final int n = myTokenValueLen;
    char[] buf = myTokenValue;
    // Capacity doubles when full: 100, 200, 400 chars and so on.
    if (n == buf.length) {
      myTokenValue = new char[n * 2];
      System.arraycopy(buf, 0, myTokenValue, 0, n);
      buf = myTokenValue;
    }
    buf[n] = (char) ch;
    myTokenValueLen = n + 1;
  }

  private void unreadToken(Token previousToken) {
    if (myNextToken != null) {
      throw new IllegalStateException();
    }

    // Only one token of pushback is held.
    myNextToken = myCurToken;
    myCurToken = previousToken;
  }

  private char[] myBuf;
  private int myPos;
  private int myLineStartPos;
  /** Line number starts counting from 1. */
  private int myLineNumber;
  /** Lookahead character. */
  private int myLookAheadCh;
  private boolean myWasSpace;
  /** Last read token. */
  private Token myCurToken;
  private Token myNextToken;
  private char[] myTokenValue = new char[100];
  private int myTokenValueLen;
}
