/*
 * Finds the Authorizer registered in a NetBeans Lookup and caches it in static fields, so every
 * instance shares the result.
 */
package com.nokia.oss.mofcli.clisco.util;

import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;

import org.openide.util.Lookup;

public class MOFAuthorizationService
{

   private static Lookup lookup;
   private static Authorizer authorizer;
   private static boolean isAuthorizerNull;

   public Authorizer getAuthorizer()
   {
      if (authorizer == null)
      {
         getAuthorizerFromLookup();
      }
      return authorizer;
   }

   private void getAuthorizerFromLookup()
   {

      authorizer = getLookup().lookup(Authorizer.class);
      // Only the first failed lookup throws; once the flag is set, later calls return null. Each
      // call still retries the lookup while no authorizer is cached.
      if (authorizer == null && !isAuthorizerNull)
      {
         isAuthorizerNull = true;
         throw new RuntimeException("Could not find any implementation of authorizer from the system. Considering that user has no permissions.");
      }
   }

   private Lookup getLookup()
   {
      if (lookup == null)
      {
         lookup = Lookup.getDefault();
      }
      return lookup;
   }

   // Replaces the lookup used to find the authorizer.
   @SuppressWarnings("unused")
   static void setLookup(final Lookup lookup)
   {
      MOFAuthorizationService.lookup = lookup;
   }
}
