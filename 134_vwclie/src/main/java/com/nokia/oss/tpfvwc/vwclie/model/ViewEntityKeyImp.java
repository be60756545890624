package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.HashMap;
import java.util.Map;

import org.openide.ErrorManager;

public class ViewEntityKeyImp
extends ViewEntityKey
{
   private String myType;
   private long myPrimaryKey;
   private static Map theKeyInstanceMap;
   private static ViewEntityKey theRootKey;
   
   /**
    * Fetched once and shared by all callers. A failed fetch leaves it null, so the next call
    * retries.
    */
   public static synchronized ViewEntityKey rootKey()
   throws AgentException
   {
      if(theRootKey == null)
      {
        theRootKey = SessionManager.getViewSession().getRootFolderKey();
      }//end if
      return theRootKey;
   }//end method rootKey
   
   /**
   * Ctor.  Build the entity key from a view item key.
   *
   * @param itemKey the view item key
   */
   public ViewEntityKeyImp(ViewItemKey itemKey)
   {
      intailize(itemKey);
   }//end ctor
   
   /**
   * Perform the initialization activities necesssary to serve as the
   * common creation logic for the ctor
   *
   * @param itemKey the view item key
   */
   protected void intailize(ViewItemKey itemKey)
   {
      myPrimaryKey = itemKey.getPrimaryViewItemKey();
      // The type string is taken from the per-type cache, so keys of the same type share one
      // string instance.
      myType = getCachedKeyType(itemKey);
   }//end method intailize
   
   public ViewEntityKeyImp(String stringified)
   {
      // Expects "type/primaryKey", the form stringify produces. For example, "x.Y/42" gives type
      // "x.Y" and key 42.
      String[] fields = stringified.split("/");
      myPrimaryKey = Long.parseLong(fields[1]);
      myType = fields[0];
   }
   
   public static DomainEntityKey instance(String identifier)
   {
      return new ViewEntityKeyImp(identifier);
   }
   
   /**
   * String serialization.  Encode information in such a way as to
   * be able to reconstruct using the instance method.
   *
   * @return the type and item key separated by a slash
   */
   public String stringify()
   {
      return myType + "/" + String.valueOf(getItemKey());
   }
   
   public boolean equals(Object key)
   {
      boolean same = false;
      if(key == this)
      {
         same = true;
      }
      else if(key instanceof ViewEntityKeyImp)
      {
         ViewEntityKeyImp vKey = (ViewEntityKeyImp)key;
         // Only the item key is compared and the type is ignored. This is consistent with
         // hashCode, which also uses only the primary key.
         same = getItemKey() == vKey.getItemKey();
      }//end if
      return same;
   }//end method equals
   
   public String hashKey()
   {
      return Long.toString(getItemKey());
   }
   
   /**
   * String form for display purposes.
   */
   public String toString()
   {
      String type = getType();
      return String.valueOf(getItemKey()) + "/" +
         type.substring(type.lastIndexOf('.'));
   }//end method toString
   
   public final long getItemKey()
   {
      return myPrimaryKey;
   }//end method getItemKey
   
   
    /**
     * Method returns true if the key maps to a folder.  Returns false if it maps
     * to a view
     */
   public boolean isFolder()
   {
      // A key is a folder exactly when its type is FolderValue's class name. Every other type
      // counts as a view.
      return myType.equals(FolderValue.class.getName());
   }//end method isFolder
   
   /**
   * Method returns true if the key maps to a view.  Returns false if it
   * maps to a folder
   */
   public boolean isView()
   {
      return !isFolder();
   }//end method isView
   
   /**
   * Method returns true if a key can be used to edit (modify) the content of
   * its associated view
   */
   public boolean isEditable()
   {
      return true;
   }
   
   /**
   * Derive a ViewItemKey from myself.  Knows how to do so given my synchronization
   * key and ViewType
   *
   * @return the derived key, or null if it could not be made
   */
   public ViewItemKey getViewItemKey()
   {
      // Returns null when no key instance could be made for the type.
      ViewItemKey key = makeKeyInstance(myType);
      if(key != null)
      {
         key.setPrimaryViewItemKey(getItemKey());
      }//end if
      return key;
   }//end method getViewItemKey
   
   public final int hashCode()
   {
      return createHashCode(myPrimaryKey);
   }
   
   //////////////////////////////////////////////////////////////////////////
   // Key type cache
   //////////////////////////////////////////////////////////////////////////
   
   private static synchronized Map getKeyInstanceMap()
   {
      if(theKeyInstanceMap == null)
      {
         theKeyInstanceMap = new HashMap();
      }//end if
      return theKeyInstanceMap;
   }//end method getKeyInstanceMap
   
   private static synchronized String getCachedKeyType(ViewItemKey itemKey)
   {
      Map keyMap = getKeyInstanceMap();
      // The first key seen for a type becomes that type's prototype, and later keys reuse its type
      // string.
      ViewItemKey cachedKey = (ViewItemKey)keyMap.get(itemKey.getType());
      if(cachedKey == null)
      {
         keyMap.put(itemKey.getType(), itemKey);
         cachedKey = itemKey;
      }//end if
      return cachedKey.getType();
   }//end method getCachedKeyType
   
   
   /**
   * Make a new key of the given type from the cached prototype, creating
   * the prototype through the view session if needed.  Failures are
   * reported and yield null.
   *
   * @param valueType the key type
   */
   protected static synchronized ViewItemKey makeKeyInstance(String valueType)
   {
      ViewItemKey keyInstance = null;
      // All static cache methods synchronize on the class, so the nested getCachedKeyType call
      // re-enters the same lock.
      ViewItemKey cachedKey = (ViewItemKey)getKeyInstanceMap().get(valueType);
      try
      {
         if(cachedKey == null)
         {
            cachedKey = SessionManager.getViewSession().makeViewItemKey(valueType);
            // Registers the newly made key as the prototype for its type.
            cachedKey.setType(getCachedKeyType(cachedKey));
         }
         // Callers receive a clone, so setting a primary key on the result leaves the cached
         // prototype unchanged.
         keyInstance = getClone(cachedKey);
      }
      catch(Exception e)
      {
         // Any failure is reported to the user and results in null.
         ErrorManager.getDefault().notify(ErrorManager.USER, e);
      }//end try catch
      return keyInstance;
   }//end method makeKeyInstance
   
   /**
   * Make an independent clone of the ViewItemKey.
   * @param cachedKey the key to clone
   * @return the clone
   */
   protected static ViewItemKey getClone(ViewItemKey cachedKey)
   {
      return (ViewItemKey)cachedKey.clone();
   }//end method getClone
   
   public String getType()
   {
      return myType;
   }//end method getType
}//end class ViewEntityKeyImp
