/*
 * Orders a mixed collection of view objects: the global scope first, then MRs, then NEs, with
 * objects of the same kind ordered by their own name comparator.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIViewObjectComparator implements Comparator<PEMGUIViewObject>, Serializable
{
   private static final long serialVersionUID = 1L;
   
   public int compare(final PEMGUIViewObject o1, final PEMGUIViewObject o2)
   {
      /*
       * o1 could be MR, GLOBAL, or NE - for same do standard comparison
       * 
       * GLOBAL sorts first, MR next and NE last
       */
      
      if ((o1 instanceof PEMGUIViewMR) && (o2 instanceof PEMGUIViewMR))
      {
         // A new comparator is made on each call; MRs compare by display name ignoring case.
         return (new PEMGUIViewMRComparator().compare((PEMGUIViewMR) o1, (PEMGUIViewMR) o2));  
      }
 
      if ((o1 instanceof PEMGUIViewNE) && (o2 instanceof PEMGUIViewNE))
      {
         return (new PEMGUIViewNEComparator().compare((PEMGUIViewNE) o1, (PEMGUIViewNE) o2));      
      }
      
      // A mixed MR and NE pair is decided by kind alone, without looking at names.
      if ((o1 instanceof PEMGUIViewMR) && (o2 instanceof PEMGUIViewNE))
      {
         return -1;      
      }
      
      if ((o1 instanceof PEMGUIViewNE) && (o2 instanceof PEMGUIViewMR))
      {
         return 1;      
      }
      
      // Example: global against MR returns -1 here, and MR against global returns 1 from the next
      // check.
      if ((o1 instanceof PEMGUIViewGlobal) && (!(o2 instanceof PEMGUIViewGlobal)))
      {
         return -1;      
      }
      
      if ((!(o1 instanceof PEMGUIViewGlobal)) && (o2 instanceof PEMGUIViewGlobal))
      {
         return 1;      
      }
      
      if ((o1 instanceof PEMGUIViewGlobal) && (o2 instanceof PEMGUIViewGlobal))
      {
         return 0;      
      }
  
      // all cases should be covered before this is executed
      
      throw new IllegalStateException("unimplemented case");
   }
   
}
