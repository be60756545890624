package com.jalsalor.widgets.util;

import java.awt.Color;

/**
 *  This class gives access to a fixed palette of colors.
 */
public class NSNColors {
  /**
   * Private, with no setters, so the palette never changes at run time. java.awt.Color is
   * immutable, so every caller gets the same shared instance.
   */
  private static Color YELLOW       = new Color(255, 204,   0);
  /**
   * LIGHT_YELLOW is full red and green (255, 255, 0). YELLOW lowers green to 204.
   */
  private static Color LIGHT_YELLOW = new Color(255, 255,   0);
  private static Color ORANGE       = new Color(255, 153,   0);
  private static Color PURPLE       = new Color(102,   0, 102);
  private static Color DARK_GRAY    = new Color( 51,  51,  51);
  private static Color MID_GRAY     = new Color(102, 102, 102);
  private static Color LIGHT_GRAY   = new Color(153, 153, 153);
  private static Color DARK_RED     = new Color(151,  35,  63);
  private static Color GREEN        = new Color( 52, 195,  51);
  private static Color BLUE         = new Color( 18,  65, 145);
  /**
   * @return the yellow
   */
  public static Color getYellow() {
    return YELLOW;
  }
  /**
   * @return the lightYellow
   */
  public static Color getLightYellow() {
    return LIGHT_YELLOW;
  }
  /**
   * @return the orange
   */
  public static Color getOrange() {
    return ORANGE;
  }
  /**
   * @return the purple
   */
  public static Color getPurple() {
    return PURPLE;
  }
  /**
   * @return the darkGray
   */
  public static Color getDarkGray() {
    return DARK_GRAY;
  }
  /**
   * @return the midGray
   */
  public static Color getMidGray() {
    return MID_GRAY;
  }
  /**
   * @return the lightGray
   */
  public static Color getLightGray() {
    return LIGHT_GRAY;
  }
  /**
   * @return the darkRed
   */
  public static Color getDarkRed() {
    return DARK_RED;
  }
  /**
   * @return the green
   */
  public static Color getGreen() {
    return GREEN;
  }
  /**
   * @return the blue
   */
  public static Color getBlue() {
    return BLUE;
  }
}
