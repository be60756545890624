/*
 * Sorts MRs by the getName display text (class, instance and name) ignoring case, not by id; two
 * MRs with the same display text compare as 0.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIViewMRComparator implements Comparator<PEMGUIViewMR>, Serializable
{
   private static final long serialVersionUID = 1L;
   
   public int compare(final PEMGUIViewMR v1, final PEMGUIViewMR v2)
   {
      return v1.getName().compareToIgnoreCase(v2.getName());
   }


}
