/*
 * Orders PEMUser objects by uid ignoring case; both users and their uids must be non-null, or a
 * NullPointerException follows.
 */
package com.nokia.oss.pem.gui.cache;

import com.nokia.oss.interfaces.pemmanagement.PEMUser;

import java.io.Serializable;
import java.util.Comparator;

public class PEMUserComparator implements Comparator<PEMUser>, Serializable
{
   private static final long serialVersionUID = 1L;

   public int compare(final PEMUser o1, final PEMUser o2)
   {
      return (o1.getUId().compareToIgnoreCase(o2.getUId()));
   }
}
