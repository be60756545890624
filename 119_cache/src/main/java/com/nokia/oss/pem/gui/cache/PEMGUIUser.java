/*
 * Value object for a user with a common name, a uid, a group id number and two mutable primary and
 * secondary flags. Identity is the uid alone, so sets and maps treat users with the same uid as
 * one entry whatever the other fields hold. duplicate returns an independent copy that keeps the
 * flags.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;

public class PEMGUIUser implements Serializable
{
   private static final long serialVersionUID = 1L;
   private String myCN;
   private String myUId;
   private int myGidNumber;
   private boolean myIsPrimary;
   private boolean myIsSecondary;

   /**
    * Both flags start as false.
    */
   public PEMGUIUser(final String cn, final String uid, final int gidNumber)
   {
      myCN = cn;
      myUId = uid;
      myGidNumber = gidNumber;
   }

   public PEMGUIUser(final String cn, final String uid, final int gidNumber, boolean isPrimary,
         boolean isSecondary)
   {
      myCN = cn;
      myUId = uid;
      myGidNumber = gidNumber;

      myIsPrimary = isPrimary;
      myIsSecondary = isSecondary;
   }

   public int getGidNumber()
   {
      return myGidNumber;
   }

   public String getUId()
   {
      return myUId;
   }

   public boolean getIsPrimary()
   {
      return myIsPrimary;
   }

   public boolean getIsSecondary()
   {
      return myIsSecondary;
   }

   public void setIsPrimary(final boolean isPrimary)
   {
      this.myIsPrimary = isPrimary;
   }

   public void setIsSecondary(final boolean isSecondary)
   {
      this.myIsSecondary = isSecondary;
   }

   /*
    * Note equals is done on uid only; not gid or cn
    */
   
   public boolean equals(Object o)
   {
      boolean eq = false;
      
      if (o != null)
      {
         if (o instanceof PEMGUIUser)   
         {
            PEMGUIUser user = (PEMGUIUser) o;
   
            // Throws NullPointerException if this user's uid is null.
            if (myUId.equals(user.myUId))
            {
               eq = true;
            }
         }
      }
      
      return eq;
   }

   /*
    * Note hashcode is done on uid only; not gid or cn
    */
   
   public int hashCode()
   {
      // Mixing in only the uid length gives equal uids equal hashes; uids of the same length all
      // collide, e.g. "abc" and "xyz".
      return (this.getClass().hashCode() ^ myUId.length());
   }

   public String getCN()
   {
      return myCN;
   }

   public PEMGUIUser duplicate()
   {
      return new PEMGUIUser(myCN, myUId, myGidNumber, myIsPrimary, myIsSecondary);
   }

   public String toString()
   {
      // The flags are left out, e.g. "admin:u1:100".
      return (myCN + ":" + myUId + ":" + myGidNumber);
   }
}
