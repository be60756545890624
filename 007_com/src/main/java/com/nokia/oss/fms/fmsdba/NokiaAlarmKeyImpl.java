/*
 * Represents the key of one alarm as six fields (consecutive number, global ID, notification ID,
 * DN, alarm number, alarm time) and converts it to and from a single string joined by a separator.
 * Every setter clears validKey, so the next getAlarmPrimaryKey or getPrimaryKey call rebuilds the
 * string from the current fields. setAlarmPrimaryKey and setPrimaryKey work the other way and fill
 * the fields through those same setters. Equality and hashing use the consecutive number alone.
 * The application context and DN are fixed values returned by overridden getters rather than
 * stored state.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.ods.odsoci.ApplicationContextImpl;
import com.nokia.oss.ods.odsoci.ManagedEntityKeyImpl;

import java.text.ParseException;
import java.util.Date;
import java.util.StringTokenizer;

import javax.oss.ApplicationContext;

public class NokiaAlarmKeyImpl extends ManagedEntityKeyImpl 
                               implements NokiaAlarmKey, Cloneable 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Placed between fields when the key string is built and passed to StringTokenizer when it is
	 * split, so building and parsing both depend on this one value.
	 */
	private String seperator = "%%%%";
	/**
	 * Number of tokens setAlarmPrimaryKey requires; any other count is rejected before any field
	 * changes.
	 */
	private static final int KEY_TOKENS_SIZE = 6;

	private long globalID; 
	private String notificationID; 
	private String dn; 
	private long alarmNumber; 
	private java.util.Date alarmTime; 
	private long consecNumber;
        
	/**
	 * When true, getAlarmPrimaryKey returns the inherited primaryKey as it stands instead of
	 * rebuilding it. Because it is transient, it is false after deserialization, so a deserialized
	 * key rebuilds its string on first use.
	 */
	private transient boolean validKey = false;

	/**
	 * The context and application DN arguments are not passed on, because getApplicationContext
	 * and getApplicationDN return fixed values. A null primaryKey sets validKey, so
	 * getAlarmPrimaryKey returns the inherited field unchanged until a setter clears the flag.
	 */
	public NokiaAlarmKeyImpl(ApplicationContext anApplicationContext, String appDN, String mevType,
							 Object primaryKey) 
	{
		super(null,null,mevType,primaryKey);
		if(primaryKey== null)
			validKey = true; 			
	}

	
    public long getGlobalID()
    {
        return globalID;
    }
    
    public void setGlobalID(long aGlobalID)
    {
        globalID = aGlobalID;
        validKey = false;
    }
    
    public String getNotificationID()
    {
        return notificationID;
    }
    
    public void setNotificationID(String aNotificationID)
    {
        notificationID = aNotificationID;
        validKey = false;
    }
    
    public long getAlarmNumber()
    {
        return alarmNumber;
    }
    
    public void setAlarmNumber(long anAlarmNumber)
    {
        alarmNumber = anAlarmNumber;
        validKey = false;
    }
    
    public java.util.Date getAlarmTime()
    {
        return alarmTime;
    }
    
    public void setAlarmTime(java.util.Date anAlarmTime)
    {
        alarmTime = anAlarmTime;
        validKey = false;
    }
    
    public String getDN()
    {
        return dn;
    }
    
    public void setDN(String aDN)
    {
        dn = aDN;
        validKey = false;
    }
    
    
    /**
     * Appends consecNumber, globalID, notificationID, DN, alarmNumber and the formatted time in
     * that order, each followed by the separator except the time. For example, 5, 7, "n1",
     * "PLMN-1", 42 gives "5%%%%7%%%%n1%%%%PLMN-1%%%%42%%%%" plus the time; a null string field
     * appears as the text "null".
     */
    public String getAlarmPrimaryKey()
     {
         if(!validKey){
             StringBuffer sb = new StringBuffer();
             sb.append(String.valueOf(consecNumber));
             sb.append(seperator);
             sb.append(String.valueOf(globalID));
             sb.append(seperator);        
             sb.append(String.valueOf(notificationID));
             sb.append(seperator);        
             sb.append(String.valueOf(dn));
             sb.append(seperator);        
             sb.append(String.valueOf(alarmNumber));
             sb.append(seperator);          
             // With no alarm time, the string ends in the separator and yields only five tokens,
             // which setAlarmPrimaryKey rejects; setPrimaryKey treats the all-default form of this
             // case separately.
             if (alarmTime != null) {
            	// Formatting here and parsing in setAlarmPrimaryKey both hold this same class lock
            	// while they use the shared date format.
            	synchronized(NokiaAlarmKeyImpl.class) {
            		sb.append(com.nokia.oss.fms.fmsdba.util.Util.MONITOR_DATE_FORMAT.format(alarmTime));
            	}
             }
             primaryKey = sb.toString();
         }
         return (String)primaryKey;
     }

     /**
      * Parses a string in the layout getAlarmPrimaryKey produces and sets each field through its
      * setter, so validKey ends false and the next read rebuilds the string from the parsed
      * fields. Number and date errors are rethrown as IllegalArgumentException.
      */
     public void setAlarmPrimaryKey(String key)
     {
         StringTokenizer st = new StringTokenizer(key,seperator);
         if(st.countTokens() != KEY_TOKENS_SIZE)
             throw new IllegalArgumentException("Illegal key format");
         
         try{
            setConsecNumber(Long.parseLong(st.nextToken()));
         } catch (NumberFormatException nfe) { 
            throw new IllegalArgumentException("Consec number is in wrong format:-"+nfe.getLocalizedMessage());
         }         

         try{
            setGlobalID(Long.parseLong(st.nextToken()));
         } catch (NumberFormatException nfe) { 
            IllegalArgumentException iae = new IllegalArgumentException("intId is in wrong format!\n"+nfe.getLocalizedMessage());
            iae.initCause(nfe);
            throw iae;
         }

         // Fields are assigned one at a time, so if a later token fails, the fields already set
         // keep their new values.
         setNotificationID(st.nextToken());
         if (notificationID == null || "".equals(notificationID)){
             throw new IllegalArgumentException("notificationId may neither be null nor emtpy");
         }
         
         setDN(st.nextToken()); 
         if (dn == null || "".equals(dn)) {
             throw new IllegalArgumentException("DN may neither be null nor emtpy");
         }
         
         try{
             setAlarmNumber(Long.parseLong(st.nextToken()));
         } catch (NumberFormatException nfe) { 
             IllegalArgumentException iae = new IllegalArgumentException("intId is in wrong format!\n"
                                         	+nfe.getLocalizedMessage());
             iae.initCause(nfe);
             throw iae;
         }  
		 try{
			 synchronized(NokiaAlarmKeyImpl.class) { 
				 setAlarmTime(com.nokia.oss.fms.fmsdba.util.Util.MONITOR_DATE_FORMAT.parse(
																 st.nextToken()));
			 }
		 } catch(ParseException pe) { 
			 IllegalArgumentException iae = new IllegalArgumentException(
					 		 "alarmTime is in wrong format!\n"+pe.getLocalizedMessage());
					 iae.initCause(pe);
					 throw iae;
		 } 
     }
     
     public Object clone() {
    	 return (NokiaAlarmKeyImpl) super.clone();
     }

     /**
      * Builds a new context from the factory class, system properties and URL of
      * getApplicationContext, so each call returns a separate object holding those fixed values.
      */
     public ApplicationContext makeApplicationContext(){
         final ApplicationContext currentCtx = getApplicationContext();
         return new ApplicationContextImpl(
                                                 currentCtx.getFactoryClass(),
                                                 currentCtx.getSystemProperties(),
                                                 currentCtx.getURL());
     }

     public Object getPrimaryKey() {
         return getAlarmPrimaryKey();
     }
     
     
     /**
      * A null key, or the exact string an all-default key produces (zero numbers, null IDs written
      * as "null", no time), clears the stored key and marks it valid instead of parsing it. Any
      * other string goes through setAlarmPrimaryKey, and non-strings are rejected.
      */
     public void setPrimaryKey(Object key) {
       if(key== null || 
          (key instanceof String && "0%%%%0%%%%null%%%%null%%%%0%%%%".equals((String)key))) {
         this.primaryKey = null;
         validKey = true;   
       } else if(key instanceof String) {
           this.setAlarmPrimaryKey((String)key);
       } else {
           throw new IllegalArgumentException("key is not a String");
       }
     }
     
     /**
      * Returns an empty string; the key that getPrimaryKey reports is built from the fields by
      * getAlarmPrimaryKey.
      */
     public Object makePrimaryKey() {
         return "";
     }
     
     public int hashCode() {
    	 // Uses consecNumber alone, matching equals.
    	 return Long.hashCode(consecNumber);
     }
     
     
     /**
      * Two keys are equal when the other is of this type or a subtype and both have the same
      * consecNumber; the other five fields are ignored, and null gives false.
      */
     public boolean equals(Object other){
         boolean equals = false;
         if (other instanceof NokiaAlarmKeyImpl) {  
        	 NokiaAlarmKeyImpl otherKey = (NokiaAlarmKeyImpl)other; 
             equals = (this.getConsecNumber() == otherKey.getConsecNumber());
         }
         return equals;
     }
     
     /**
      * Produces "url|appDN|key - type"; the call to getPrimaryKey may rebuild the key string as it
      * goes.
      */
     public String toString()
     {
         return this.getApplicationContext().getURL() + "|" +
                this.getApplicationDN() + "|" +
                this.getPrimaryKey() + " - " +
                type;
     }
     
     /**
      * Checks fields in a fixed order, appends only the first problem found to msg and returns
      * false. consecNumber is not checked, and an empty notificationID or DN passes.
      */
     public boolean isValid( StringBuffer msg ) {
         if(alarmNumber < 0) {
             msg.append("alarmNumber may not be negative");
             return false;
         }
         if(alarmTime == null) {
             msg.append("alarmTime may not be null");
             return false;
         }
         
         if(globalID < 0) {
             msg.append("globalID may not be negative");
             return false;
         }
         if(notificationID == null) {
             msg.append("notificationID may not be null");
             return false;
         }
         if(dn == null) {
             msg.append("DN may not be null");
             return false;
         }
         
         return true;
     }
     
     /**
      * Returns a new context with a fixed factory class, no system properties and a fixed URL on
      * each call, whatever the constructor or setApplicationContext received.
      */
     public ApplicationContext getApplicationContext() {
         return new ApplicationContextImpl("com.ibm.websphere.naming.WsnInitialContextFactory",
        		                                       null,
        		 									   "corbaloc:iiop:localhost:2809");      
     }

     public String getApplicationDN() {
    	 return "System/Desktop/ApplicationType/AlarmMonitor/"
    	        + "Application/1-0;4-0;OSS-FMServices-NWW";
     }

     /**
      * Empty, so the context and application DN always come from the fixed getters.
      */
     public void setApplicationContext(ApplicationContext context){
     }

     public void setApplicationDN(String newADN){
     }

	public long getConsecNumber() {
		return consecNumber;
	}

	public void setConsecNumber(long consecNumber) {
		this.consecNumber = consecNumber;
		validKey = false;
	}    
}
