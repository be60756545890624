/*
 * Sorts groups by name ignoring case and rejects a null group with IllegalArgumentException that
 * names the null side; a group whose getName returns null causes a NullPointerException instead.
 */
package com.nokia.oss.pem.gui.cache;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGroupComparator implements Comparator<PEMGroup>, Serializable
{
   private static final long serialVersionUID = 1L;

   public int compare(final PEMGroup g1, final PEMGroup g2)
   {
      if (g1 == null)
      {
         throw new IllegalArgumentException("g1 is null");
      }

      if (g2 == null)
      {
         throw new IllegalArgumentException("g2 is null");
      }

      return g1.getName().compareToIgnoreCase(g2.getName());
   }

}
