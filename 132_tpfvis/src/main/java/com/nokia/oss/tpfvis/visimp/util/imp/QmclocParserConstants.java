/*
 * Token kind numbers and printable images for a parser of parenthesised keyword entries; each kind
 * constant indexes tokenImage.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

public interface QmclocParserConstants {

  int EOF = 0;
  /**
   * Kinds 1 to 5 are the whitespace characters, which have no named constant.
   */
  int START = 6;
  int END = 7;
  int COLOUR = 8;
  int FONT = 9;
  int ACTION = 10;
  int BITMAP = 11;
  int SYMBOL = 12;
  int OBJTYPE = 13;
  int DEFAULTSIZE = 14;
  int VALUE = 15;
  int ID = 16;
  int COMMENT = 17;

  int DEFAULT = 0;

  /**
   * Position equals kind, e.g. tokenImage[START] is "(".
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
    "\"colour\"",
    "\"font\"",
    "\"action\"",
    "\"bitmap\"",
    "\"symbol\"",
    "\"objtype\"",
    "\"defaultsize\"",
    "<VALUE>",
    "<ID>",
    "<COMMENT>",
  };
}
