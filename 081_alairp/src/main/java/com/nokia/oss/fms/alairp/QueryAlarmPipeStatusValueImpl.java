/*
 * Holds a single system name as a named query value. The setter records each change with
 * setDirtyAttribute, and the getter calls checkAttribute before it returns the field. All
 * instances share one static attribute manager, which makeAttributeManager creates.
 */
package com.nokia.oss.fms.alairp;

import com.nokia.oss.ods.odsoci.AttributeAccessImpl;
import com.nokia.oss.ods.odsoci.AttributeManager;

public class QueryAlarmPipeStatusValueImpl extends AttributeAccessImpl implements QueryAlarmPipeStatusValue
{
   /**
    * SYSTEM_NAME is the only registered attribute, and configureAttributes passes the empty
    * settable list to the manager.
    */
   private static final String[] ATTRIBUTE_NAMES =  {SYSTEM_NAME};
   private static final String[] SETTABLE_ATTRIBUTE_NAMES =  {};
   private static AttributeManager myAttributeManager;
   private String systemName;
   private static final long serialVersionUID = 1L;

     protected void addAttributesTo(AttributeManager anAttributeManager)
     {
         anAttributeManager.addAttributes(ATTRIBUTE_NAMES);

         super.addAttributesTo(anAttributeManager);
     }

     protected void configureAttributes(AttributeManager anAttributeManager)
     {
         anAttributeManager.setSettableAttributes(SETTABLE_ATTRIBUTE_NAMES);
         super.configureAttributes(anAttributeManager);
     }
     protected AttributeManager getAttributeManager()
     {
         return myAttributeManager;
     }
     protected AttributeManager makeAttributeManager()
     {
         initiliazeAttributeManager();
         return myAttributeManager;
     }
     /**
      * Each call replaces the static manager that every instance shares, and the class lock keeps
      * concurrent calls from interleaving the assignment.
      */
     private static synchronized void initiliazeAttributeManager()
     {
         myAttributeManager = new AttributeManager();
     }

   
   public String getSystemName()
   {
      checkAttribute(SYSTEM_NAME);
      return systemName;
   }
      
   
   public void setSystemName(String aSystemName)
   {
      setDirtyAttribute(SYSTEM_NAME);
      systemName = aSystemName;
   }

  

   /**
    * Builds a new instance rather than calling super.clone, and copies systemName through the
    * setter only when isPopulated reports it, so an unset name stays unset in the copy.
    */
   public Object clone()
   {
      QueryAlarmPipeStatusValueImpl obj = new QueryAlarmPipeStatusValueImpl();

      if (super.isPopulated(SYSTEM_NAME))
      {
         obj.setSystemName(systemName);
      }

      return obj;
   }
}
