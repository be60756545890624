/*
 * View node for an NE: global id, owning MR id, class, subclass, object instance, name and DN.
 * getName puts the subclass in parentheses only when it is non-empty, and toString adds the id, MR
 * id and DN. Equality and hashing use only the global id, which matches how PEMGUITopoCache keys
 * NEs.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;

public class PEMGUIViewNE implements Serializable, PEMGUIViewObject
{
   private long myGlobalId;
   private String myName;
   private String myClassName;
   private String mySubClassName;
   private String myObjectInstance;
   private String myDN;
   /**
    * Id of the MR this NE belongs to; nothing here checks that such an MR exists.
    */
   private long myMRId;
   
   /**
    * Every null string argument becomes "", so getName and toString never meet null.
    */
   public PEMGUIViewNE(final long id, final long mrId, final String className, final String subClassName,
                       final String name, final String objInst, final String dn)
   {
      myGlobalId = id;
      myMRId = mrId;
      myClassName = (className != null) ? className : "";
      mySubClassName = (subClassName != null) ? subClassName : "";
      myName = (name != null) ? name : "";
      myObjectInstance = (objInst != null) ? objInst : "";
      myName = (name != null) ? name : "";
      myDN = (dn != null) ? dn : "";
   }

   public long getId()
   {
      return myGlobalId;   
   }
   
   public String getNameAttribute()
   {
      return (myName);   
   }
   
   public String getName()
   {   
      String neName;
      
      // Example: class "C", instance "3", subclass "S" and name "n" give "C-3(S) n"; with an empty
      // subclass the result is "C-3 n".
      if (mySubClassName.length() != 0)
      {
         neName = (myClassName + "-" + myObjectInstance + "(" + mySubClassName + ") " + myName);  
      }
      else
      { 
         neName = (myClassName + "-" + myObjectInstance + " " + myName);
      }
      
      return neName;
   }    
   
   public String getObjectInstance()
   {
      return (myObjectInstance);
   }  
   
   public long getMRId()
   {
      return myMRId;
   }
   
   public String getDN()
   {
      return myDN;
   }   
   
   /**
    * Only global ids are compared, so two NEs with different names but the same id are equal,
    * which agrees with hashCode.
    */
   public boolean equals(Object o)
   {
      boolean eq = false;

      if (o != null)     
      {
         if (o instanceof PEMGUIViewNE)
         {
            PEMGUIViewNE ne = (PEMGUIViewNE) o;

            if (myGlobalId == ne.myGlobalId)
            {
               eq = true;
            }
         }
      }
            
      return eq;
   }

   /*
    * Note hashcode is done on NE global id only
    */
   
   public int hashCode()
   {
      return (getClass().hashCode() ^  Long.hashCode(myGlobalId)); 
   }
    
   public String toString()
   {
      String name;
      
      // Example: with subclass "S", id 7 and MR id 2 this gives "C-3(S) n(7):MR=2:DN=d".
      if (mySubClassName.length() != 0)
      {
         name = (myClassName + "-" + myObjectInstance + "(" + mySubClassName + ") " + myName + "(" + 
                 myGlobalId + "):MR=" + myMRId + ":DN=" + myDN);
      }
      else
      {     
         name = (myClassName + "-" + myObjectInstance + " " + myName + "(" + 
                 myGlobalId + "):MR=" + myMRId + ":DN=" + myDN);
      }
      
      return name;
   }   
}
