/*
 * Carries an alarm key and a row limit as a named query value for correlation details, and
 * registers both names with one static attribute manager that all instances share. Each setter
 * marks its attribute dirty before storing the value, and each getter calls checkAttribute before
 * returning. clone starts from super.clone and then deep-copies the key.
 */
package com.nokia.oss.fms.alairp;

import com.nokia.oss.ods.odsoci.AttributeAccessImpl;
import com.nokia.oss.ods.odsoci.AttributeManager;

import javax.oss.fault.AlarmKey;

public class QueryCorrelationDetailsByKeyValueImpl  extends
      AttributeAccessImpl implements QueryCorrelationDetailsByKeyValue
{

   /**
    * addAttributesTo registers both names, and the empty settable list is what configureAttributes
    * hands to the manager.
    */
   private static final String[] ATTRIBUTE_NAMES =  {CORRELATING_KEY, ROWNUM};
   private static final String[] SETTABLE_ATTRIBUTE_NAME =  {};
   private static AttributeManager myAttributeManager;

   protected void addAttributesTo(AttributeManager anAttributeManager)
   {
      anAttributeManager.addAttributes(ATTRIBUTE_NAMES);

      super.addAttributesTo(anAttributeManager);
   }

   protected void configureAttributes(AttributeManager anAttributeManager)
   {
      anAttributeManager.setSettableAttributes(SETTABLE_ATTRIBUTE_NAME);
      super.configureAttributes(anAttributeManager);
   }

   protected AttributeManager getAttributeManager() {return myAttributeManager;}

   /**
    * Replaces the shared static manager on every call, so after that all instances see the new one
    * through getAttributeManager.
    */
   protected AttributeManager makeAttributeManager()
   {
      initiliazeAttributeManager();
      return myAttributeManager;
   }

   private static synchronized void initiliazeAttributeManager()
   {
      myAttributeManager = new AttributeManager();
   }


   public AlarmKey getCorrelatingKey()
   {
      checkAttribute(CORRELATING_KEY);
      return correlatingKey;
   }


   public void setCorrelatingKey(AlarmKey correlatingKey)
   {
      setDirtyAttribute(CORRELATING_KEY);
      this.correlatingKey = correlatingKey;
   }


   private AlarmKey correlatingKey;


   /**
    * The key is cloned only when it is populated and non-null, so a set key object is not shared
    * with the copy, while an unset or null key is left as super.clone produced it.
    */
   public Object clone()
   {
      QueryCorrelationDetailsByKeyValueImpl newInstance = null;
      newInstance = (QueryCorrelationDetailsByKeyValueImpl)super.clone();

      if( isPopulated(CORRELATING_KEY) && correlatingKey != null )
      {
         newInstance.correlatingKey = (AlarmKey)correlatingKey.clone();
      }
      newInstance.rownum = rownum;
      return newInstance;
   }



 private static final long serialVersionUID = 1L;

public long getRownum() {
	checkAttribute(ROWNUM);
	return rownum;
}

/**
 * Any long is accepted, including zero or a negative value, because nothing checks the range
 * before the attribute is marked dirty.
 */
public void setRownum(long rownum) {
	setDirtyAttribute(ROWNUM);
	this.rownum = rownum;
}
private long rownum;

}
