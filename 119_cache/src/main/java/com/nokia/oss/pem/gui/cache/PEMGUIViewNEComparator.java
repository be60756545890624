/*
 * Sorts NEs by the getName display text ignoring case, so NEs that share display text compare as 0
 * even when their ids differ.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIViewNEComparator implements Comparator<PEMGUIViewNE>, Serializable
{
   private static final long serialVersionUID = 1L;

   public int compare(final PEMGUIViewNE v1, final PEMGUIViewNE v2)
   {
      return v1.getName().compareToIgnoreCase(v2.getName());      
   }
 
 
}
