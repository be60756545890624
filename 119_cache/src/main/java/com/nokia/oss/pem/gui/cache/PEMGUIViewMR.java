/*
 * View node for an MR that carries its global id, class name, object instance, name attribute and
 * the list of NEs under it. Equality and hashing use only the global id, so PEMGUITopoCache and
 * any set treat two MRs with the same id as one node even when their names or NE lists differ.
 * addNE and addNEs grow the NE list in place.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PEMGUIViewMR implements Serializable, PEMGUIViewObject
{
   private static final long serialVersionUID = 1L;
   private long myGlobalId;
   private final String myName;
   private final String myClassName;
   private final String myObjectInstance;
   private final List myNEs;
   
   public PEMGUIViewMR(final long id, final String className, final String name,
                       final String objInst, final List nes)
   {
      myGlobalId = id;
      myClassName = className;
      // A null name or object instance becomes an empty string; the class name is stored as given.
      myName = (name != null) ? name : "";
      myObjectInstance = (objInst != null) ? objInst : "";
      
      if (nes != null)
      {
         // The caller's list is kept, not copied, so NEs added here also change that list, and the
         // caller's own changes show here.
         myNEs = nes;
      }
      else
      {
         myNEs = new ArrayList();
      }
      
   }

   public long getId()
   {
      return myGlobalId;   
   }
   
   public String getName()
   {
      // Example: class "CLS", instance "12" and name "north" give "CLS-12 north";
      // PEMGUIViewMRComparator sorts on this string.
      return (myClassName + "-" + myObjectInstance + " " + myName);   
   }
   
   public String getNameAttribute()
   {
      return (myName);   
   }
   
   public String getClassName()
   {
      return (myClassName);   
   }
   
   public String getObjectInstance()
   {
      return (myObjectInstance);
   }   
   
   public List getNEs()
   {
      return myNEs;         
   }
   
   public void addNE(final PEMGUIViewNE ne)
   {
      if (ne != null)
      {
         myNEs.add(ne);
      }
   }
   
   public void addNEs(final Collection nes)
   {
      if (nes != null)
      {
         // A null collection is ignored; duplicate NEs are not filtered out.
         myNEs.addAll(nes);
      }
   }
   
   /*
    * Note equals is done on MR globalId only
    */
   
   public boolean equals(Object o)
   {
      boolean eq = false;
      
      if (o != null)
      {
         if (o instanceof PEMGUIViewMR)
         {
            PEMGUIViewMR mr = (PEMGUIViewMR) o;

            if (myGlobalId == mr.myGlobalId)
            {
               eq = true;
            }
         }
      }
            
      return eq;
   }

   /*
    * Note hashcode is done on MR globalId only
    */
   
   public int hashCode()
   {
      // Long.hashCode folds the 64-bit id into 32 bits, so distinct ids can collide; equals still
      // tells them apart.
      return (this.getClass().hashCode() ^ Long.hashCode(myGlobalId));   
   }
   
   public String toString()
   {
      return (myClassName + "-" + myObjectInstance + " " + myName + "(" + myGlobalId + ")");
   }
}
