/*
 * Holds MR and NE view objects in memory, keyed by their ids, so callers can reuse them instead of
 * loading them again. A system property read once in the constructor turns caching on. When it is
 * off, every update and clean call does nothing and every getter returns null, so callers must
 * treat null as "not cached" and load the data themselves. The two maps are independent: nothing
 * checks an NE's MR id against the MR map.
 */
package com.nokia.oss.pem.gui.cache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PEMGUITopoCache
{
   /**
    * Fixed after construction; it gates every read and write below.
    */
   private boolean myUseCaching;
   private Map<Long, PEMGUIViewMR> myMRMap;  
   private Map<Long, PEMGUIViewNE> myNEMap;  

   public PEMGUITopoCache()
   {
      // Only a value equal to "true", ignoring case, enables caching; an absent property or any
      // other value leaves it off.
      String s = System.getProperty("com.nokia.oss.pem.gui.cache.UseTopoCaching","false");
      
      myUseCaching = false;
      
      if (s.equalsIgnoreCase("true"))
      {
         myUseCaching = true;
      }
      
      myMRMap = new HashMap<Long, PEMGUIViewMR>();
      myNEMap = new HashMap<Long, PEMGUIViewNE>();      
   }

   public Collection<PEMGUIViewMR> getMRs()
   {
      Collection<PEMGUIViewMR> mrs = null;
      
      // Returns the map's live values view, not a copy, so later updates or cleans show through
      // it; an empty cache gives null rather than an empty collection.
      if (myUseCaching && (myMRMap.size() != 0))
      {
         mrs = myMRMap.values(); 
      }
      
      return mrs;
   }
   
   public Collection<PEMGUIViewNE> getNEs()
   {
      Collection<PEMGUIViewNE> nes = null;
      
      if (myUseCaching && (myNEMap.size() != 0))
      {
         nes = myNEMap.values(); 
      }
      
      return nes;
   }
   
   public PEMGUIViewMR getMR(final long mrId)
   {
      PEMGUIViewMR mr = null;
      
      if (myUseCaching)
      {
         mr = myMRMap.get(mrId);
      }

      return mr;
   }
   
   public PEMGUIViewNE getNE(final long neId)
   {
      PEMGUIViewNE ne = null;
      
      if (myUseCaching)
      {
         ne = myNEMap.get(neId);
      }
      
      return ne;
   }
   
   public void updateMR(final PEMGUIViewMR mr)
   {
      if (myUseCaching)
      {
         // A second object with the same id replaces the first.
         myMRMap.put(mr.getId(), mr);
      }
   }

   public void updateNE(final PEMGUIViewNE ne)
   {
      if (myUseCaching)
      {
         myNEMap.put(ne.getId(), ne);
      }
   }

   public void updateMRs(final Collection<PEMGUIViewMR> mrs)
   {
      if (myUseCaching)
      {
         // The collection must be non-null when caching is on; with caching off it is never
         // touched.
         for (PEMGUIViewMR mr : mrs)
         {
            myMRMap.put(mr.getId(), mr);
         }
      }
   }

   public void updateNEs(final Collection<PEMGUIViewNE> nes)
   {
      if (myUseCaching)
      {
         for (PEMGUIViewNE ne : nes)
         {
            myNEMap.put(ne.getId(), ne);
         }
      }
   }


   public void cleanNEs()
   {
      if (myUseCaching)
      {
         myNEMap.clear();
      }
   }
   
   public void cleanMRs()
   {
      if (myUseCaching)
      {
         myMRMap.clear();
      }
   }
   
}
