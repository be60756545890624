package com.nokia.oss.fms.alairp;

import com.nokia.oss.ods.odsoci.AttributeAccessImpl;
import com.nokia.oss.ods.odsoci.AttributeManager;

import javax.oss.fault.AlarmKey;

/**
 * This a value class for query by alarm keys. It
 * has following mandatory attributes.
 * <ul>
 * <li>{@link #ALARM_KEYS}, Array of {@link AlarmKey} objects.<br>
 * see {@link #setAlarmKeys(AlarmKey[])} or {@link #setAlarmKey(AlarmKey)}</li>
 * </ul>
 * <p>
 * In addition following are optional attributes. 
 * <ul>
 * <li> {@link #ORDERING_CRITERIA}, this is String Array consisting criterion
 * specifying user expectation of ordering of returned faults,
 * see {@link OrderedQueryValue#setOrderingCriteria(String[])}</li>
 * <li>{@link #ORDERING_DIRECTION}, direction if order is specified,
 * see {@link OrderedQueryValue#setOrderingDirection(int)}</li>
 * </ul>
 *
 * @see QueryByMoreAttributesValue
 */

public class QueryByKeysValueImpl extends AttributeAccessImpl implements
QueryByKeysValue {

   /**
    * Attribute names registered with the attribute manager.
    */
   private static final String[] ATTRIBUTE_NAMES =  {ALARM_KEYS, ORDERING_CRITERIA, ORDERING_DIRECTION};
   /**
    * Attribute names that can be set directly; this value class allows none.
    */
   private static final String[] SETTABLE_ATTRIBUTE_NAMES =  {};
   
   /**
    * {@inheritDoc}
    */
   public String[] getOrderingCriteria() {
      checkAttribute(ORDERING_CRITERIA);
      return orderingCriteria;
   }

   /**
    * {@inheritDoc}
    */
   public int getOrderingDirection() {
      checkAttribute(ORDERING_DIRECTION);
      return orderingDirection;
   }

   /**
    * {@inheritDoc}
    */
   public void setOrderingCriteria(java.lang.String[] orderingCriteria) {
        // A null array throws NullPointerException here. Each criterion must name a registered
        // attribute; a non-null result from the lookup becomes the exception message.
        String[] allAttr = getAttributeNames();
    	for(int i=0;i<orderingCriteria.length;i++){
    		String result = Util.arrayContainsString(allAttr, orderingCriteria[i]);
    		if(result!=null)
    			throw new IllegalArgumentException(result);
    	}
      // Marked only after every criterion passed, so a rejected call leaves the previous criteria
      // and state unchanged. The array is stored as given, not copied.
      setDirtyAttribute(ORDERING_CRITERIA);
      this.orderingCriteria = orderingCriteria;
   }

   /**
    * {@inheritDoc}
    */
   public void setOrderingDirection(int direction) {
	   // Only 1 or -1 is accepted; for example, 0 or 2 throws before anything is marked.
	   if (direction != OrderingDirection.ASCENDING &&
	            direction != OrderingDirection.DESCENDING) {
	        throw new IllegalArgumentException("direction must be a constant defined in " +
	            OrderingDirection.class.getName());
	      }
      setDirtyAttribute(ORDERING_DIRECTION);
	   this.orderingDirection = direction;
   }




   protected void addAttributesTo(AttributeManager anAttributeManager) {
      anAttributeManager.addAttributes(ATTRIBUTE_NAMES);

      super.addAttributesTo(anAttributeManager);
   }

   protected void configureAttributes(AttributeManager anAttributeManager) {
      anAttributeManager.setSettableAttributes(SETTABLE_ATTRIBUTE_NAMES);
      super.configureAttributes(anAttributeManager);
   }

   protected AttributeManager getAttributeManager() {
      return myAttributeManager;
   }

   protected AttributeManager makeAttributeManager() {
      initiliazeAttributeManager();
      return myAttributeManager;
   }

   private static synchronized void initiliazeAttributeManager()  {
      myAttributeManager = new AttributeManager();
   }

   public AlarmKey[] getAlarmKeys() {
      checkAttribute(ALARM_KEYS);
      return alarmKeys;
   }

   /**
    * A null key gives a one-element array holding null, not an empty array.
    */
   public void setAlarmKey(AlarmKey alarmKey) {
      setDirtyAttribute(ALARM_KEYS);
      this.alarmKeys = new AlarmKey [] {alarmKey};
   }

   public void setAlarmKeys(AlarmKey[] alarmKeys) {
      setDirtyAttribute(ALARM_KEYS);
      // Stored as given; later changes to the caller's array are visible here.
      this.alarmKeys = alarmKeys;
   }

   public Object clone()
   {
      QueryByKeysValueImpl newInstance = null;
      newInstance = (QueryByKeysValueImpl)super.clone();

      // Gives the copy its own array and its own key clones, so changing one instance's keys
      // leaves the other unchanged. Null entries stay null.
      if( isPopulated(ALARM_KEYS) && alarmKeys != null)
      {
         newInstance.alarmKeys = new AlarmKey[alarmKeys.length];
         for(int i = 0; i < newInstance.alarmKeys.length; i++)
         {
            if( alarmKeys[i] != null )
            {
               newInstance.alarmKeys[i] = (AlarmKey)alarmKeys[i].clone();
            }
         }
      }

      return newInstance;
   }

   private String[] orderingCriteria;

   /**
    * Holds 0, which is neither ordering constant, until a direction is set.
    */
   private int orderingDirection;

   private AlarmKey[] alarmKeys;

   private static AttributeManager myAttributeManager;

   private static final long serialVersionUID = 1L;


}
