package com.nokia.oss.desexp.explor.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 *Sort up icon 
 */
public class SortUpIcon implements Icon
{
 // -- Members ----------------------------------------------------------------

 private int mySize;

 // -- Construction -----------------------------------------------------------

 public SortUpIcon()
  {
  this(8);
  }
 /**
  * Creates new sort up icon
  * @param size - size of icon
  */
 public SortUpIcon(int size)
  {
  // Multiples of 4 keep the quarter points mySize/4 and mySize*3/4 on whole pixels; for example, 8
  // gives 2 and 6.
  if(size%4!=0)throw new IllegalArgumentException("Only multiplicity of 4 >0 is allowed");
  mySize=size;
  }

 // -- Operations -------------------------------------------------------------

 /**
  * Returns width of icon
  * @return icon width
  */
 public int getIconWidth()
  {
  return mySize;
  }
 /**
  * Returns height of icon
  * @return icon height
  */
 public int getIconHeight()
  {
  return mySize;
  }
 /**
  * Draws a icon 
  * @param c - component to render icon
  * @param g - graphics context to draw upon 
  * @param x - upper left corner x-coordinate
  * @param y - upper left corner y-coordinate
  */
 public void paintIcon(Component c,Graphics g,int x,int y)
  {
  // Always black, whatever the component's foreground.
  g.setColor(Color.BLACK);
  
  // For size 8 the base runs from (x, y+6) to (x+8, y+6).
  g.drawLine(x,y + mySize*3/4,x + mySize,y + mySize*3/4);
  
  // Both sides meet at the apex (x+mySize/2, y+mySize/4), which is (x+4, y+2) for size 8, so the
  // triangle points up.
  g.drawLine(x,y + mySize*3/4,x + mySize/2,y + mySize/4);
  g.drawLine(x + mySize,y + mySize*3/4,x + mySize/2,y + mySize/4);
  }
 }
