/*
 * Orders system permissions by domain, then object name, then operation name, all ignoring case,
 * and finally by the auth value as text; the domain and object name must be non-null.
 */
package com.nokia.oss.pem.gui.cache;

import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;

import java.io.Serializable;
import java.util.Comparator;

public class PEMSystemPermissionComparator implements Comparator<PEMSystemPermission>, Serializable
{
   private static final long serialVersionUID = 1L;

   public int compare(final PEMSystemPermission p1, final PEMSystemPermission p2)
   {
      int status = 0;

      // sort order: domain, object, operation, value

      if ((status = (p1.getPermissionDomain().compareToIgnoreCase(p2.getPermissionDomain()))) == 0)
      {
         if ((status = (p1.getObjectName().compareToIgnoreCase(p2.getObjectName()))) == 0)
         {
            // Operation names may be null. A permission with an operation sorts before one
            // without, e.g. "read" against none gives -1.
            if ((p1.getOperationName() != null) && (p2.getOperationName() != null))
            {
               status = p1.getOperationName().compareToIgnoreCase(p2.getOperationName());
            } else if (p1.getOperationName() != null)
            {
               status = -1;
            } else if (p2.getOperationName() != null)
            {
               status = 1;
            } else
            {
               // compare perm value as a string

               status = ("" + p1.getAuthValue()).compareToIgnoreCase("" + p2.getAuthValue());
            }
         }
      }

      return status;
   }
}
