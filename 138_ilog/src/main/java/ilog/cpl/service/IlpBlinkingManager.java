package ilog.cpl.service;

import ilog.cpl.graphic.IlpBlinkingColor;

import java.awt.Color;

/**
 * Manages a registry of available {@link IlpBlinkingColor}s.
 */
public interface IlpBlinkingManager extends IlpService
{
  /**
   * Returns the default period in the ON state; in milliseconds.
   */
  long getOnPeriod();
  
  /**
   * Sets the default period in the ON state; in milliseconds.
   */
  void setOnPeriod(long onPeriod);
  
  
  /**
   * Returns the default period in the OFF state; in milliseconds.
   */
  long getOffPeriod();
  
  /**
   * Sets the default period in the OFF state; in milliseconds.
   */
  void setOffPeriod(long offPeriod);
  
  /**
   * Returns the amount of time, in milliseconds that alternate blinking color updates 
   * will be coalesced.
   */
  long getCoalesceTime();

  /**
   * Specify the amount of time, in milliseconds that alternate blinking color updates 
   * will be coalesced.
   */
  void setCoalesceTime(long time);
  
  /**
   * Adds a color to the manager repository.
   * @param blinking the color to be added
   */
  void addColor(IlpBlinkingColor blinking);
  
  /**
   * Removes a color from the manager repository.
   * @param blinking the color to be removed
   */
  void removeColor(IlpBlinkingColor blinking);
  
  /**
   * Retrieves a blinking color from the blinking manager repository for the given onColor 
   * and offColor.
   * @param onColor the color in the ON state 
   * @param offColor the color in the OFF state
   * @param onDelay the period in the ON state; in milliseconds
   * @param offDelay the period in the OFF state; in milliseconds
   * @return an IlpBlinkingColor for the given onColor and offColor
   */
  IlpBlinkingColor getColor(Color onColor, Color offColor, long onDelay, long offDelay);
  
}
