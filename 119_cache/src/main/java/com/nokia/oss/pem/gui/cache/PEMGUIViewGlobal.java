/*
 * View object standing for the whole MR scope. Every instance equals every other and the hash is
 * fixed per class, so any number of instances act as one key in sets and maps.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;

public class PEMGUIViewGlobal implements Serializable, PEMGUIViewObject
{
   private static final String GLOBAL_SCOPE =  "All MRs";

   public String getName()
   {
      return GLOBAL_SCOPE;
   }    
   
   public boolean equals(Object o)
   {
      boolean eq = false;

      if (o != null)     
      {
         if (o instanceof PEMGUIViewGlobal)
         {
           eq = true; 
         }
      }
      
      return eq;
   }
   
   public int hashCode()
   {
      return (getClass().hashCode() ^ GLOBAL_SCOPE.length());   
   }
   
   public String toString()
   {
      return GLOBAL_SCOPE;
   }
}
