/*
 * Sorts roles by the text shown to users: the presentation string when it has non-blank content,
 * otherwise the role name, compared ignoring case.
 */
package com.nokia.oss.pem.gui.cache;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;

import java.io.Serializable;
import java.util.Comparator;

public class PEMRoleComparator implements Comparator<PEMRole>, Serializable
{
   private static final long serialVersionUID = 1L;

   public int compare(final PEMRole o1, final PEMRole o2)
   {
      int status = 0;

      // A null role is reported on standard output and then rejected with NullPointerException.
      if ((o1 == null) || (o2 == null))
      {
         System.out.println("PemRoleComparator");

         if (o1 == null)
         {
            System.out.println("object1 is null");
         }

         if (o2 == null)
         {
            System.out.println("object2 is null");
         }

         throw new NullPointerException("This comparator only compares non null objects");
      }

      String presentation1, presentation2;

      // A blank presentation such as "  " falls back to the name, so that role sorts as "admin"
      // when its name is "admin"; getPresentation itself must not return null.
      if ((o1.getPresentation().getPresentation() != null)
            && (!("".equals(o1.getPresentation().getPresentation().trim()))))
      {
         presentation1 = o1.getPresentation().getPresentation();
      } else
      {
         presentation1 = o1.getName();
      }

      if ((o2.getPresentation().getPresentation() != null)
            && (!("".equals(o2.getPresentation().getPresentation().trim()))))
      {
         presentation2 = o2.getPresentation().getPresentation();
      } else
      {
         presentation2 = o2.getName();
      }

      // Equal display texts return 0 even when the roles differ.
      status = presentation1.compareToIgnoreCase(presentation2);

      return status;
   }
}
