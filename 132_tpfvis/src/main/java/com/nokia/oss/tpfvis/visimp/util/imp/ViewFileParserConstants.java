/*
 * Token kind numbers and printable images for a parser of parenthesised view-file forms with
 * strings, integers, identifiers and comments; each kind indexes tokenImage.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

public interface ViewFileParserConstants {

  int EOF = 0;
  /**
   * Kinds 1 to 5 are whitespace and have no named constant; BEGIN and END are the parentheses.
   */
  int BEGIN = 6;
  int END = 7;
  int COMMA = 8;
  int STRING = 9;
  int INTEGER = 10;
  /**
   * Names differ from keyword text: STD_VIEW is "view", COMMUNICATION_LINE "cline", COORDINATES
   * "coord".
   */
  int STD_VIEW = 11;
  int OBJECT = 12;
  int COMMUNICATION_LINE = 13;
  int TEXT = 14;
  int FIGURE = 15;
  int COORDINATES = 16;
  int MAP = 17;
  int POLYGON = 18;
  int LINE = 19;
  int NAME = 20;
  int ICON = 21;
  int IMAGE = 22;
  int BITMAP = 23;
  int RECTANGLE = 24;
  int ELLIPSE = 25;
  int COLOR = 26;
  int BACKGROUND = 27;
  int FOREGROUND = 28;
  int IDENTIFIER = 29;
  int COMMENT = 30;

  int DEFAULT = 0;

  /**
   * Order must match kind numbers, e.g. index 29 is <IDENTIFIER>.
   */
  String[] tokenImage = {
    "<EOF>",
    "\"\\r\"",
    "\"\\n\"",
    "\" \"",
    "\"\\t\"",
    "\"\\f\"",
    "\"(\"",
    "\")\"",
    "\",\"",
    "<STRING>",
    "<INTEGER>",
    "\"view\"",
    "\"obj\"",
    "\"cline\"",
    "\"text\"",
    "\"figure\"",
    "\"coord\"",
    "\"map\"",
    "\"polygon\"",
    "\"line\"",
    "\"name\"",
    "\"icon\"",
    "\"image\"",
    "\"bitmap\"",
    "\"rectangle\"",
    "\"ellipse\"",
    "\"color\"",
    "\"background\"",
    "\"foreground\"",
    "<IDENTIFIER>",
    "<COMMENT>",
  };
}
