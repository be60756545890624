/*
 * Orders users by uid ignoring case, so "bob" and "BOB" compare as 0 here, while the
 * case-sensitive PEMGUIUser.equals treats them as different.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIUserComparator implements Comparator<PEMGUIUser>, Serializable
{
   private static final long serialVersionUID = 1L;

   public int compare(final PEMGUIUser u1, final PEMGUIUser u2)
   {
      return u1.getUId().compareToIgnoreCase(u2.getUId());
   }
}
