/*
 * Static helpers for the rule client: cached limits read from the system preference tree,
 * rewriting UTC timestamps in change-log text into local time, authorization checks through the
 * global lookup, and escaping regex metacharacters. The two limit getters share getPreferenceValue
 * and the static isSet flag, which marks whether the OR pattern limit has been loaded. The alarm
 * limit getter saves and restores that flag so it does not disturb the cache. The timestamp helper
 * uses static formatters guarded by one lock.
 */
package com.nokia.oss.rulgui.rulcli.util;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.text.CharacterIterator;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.openide.util.Lookup;

/**
 * Utility methods used by the rule client.
 */
public final class ClientUtilities {

	private static Logger traceLogger = Logger.getLogger("com.nokia.oss.acgui");

	private static int defaultValue = 15;
	/**
	 * Cached OR pattern limit, valid only while isSet is true.
	 */
	private static int OR_Limit ;
	private static boolean isSet = false;

	public static int getORPatternLimit(){
		final String PREF_NODE = "com/nokia/oss/rulgui";
		final String PREF_KEY= "PatternLimit";

		// Re-reads the preference whenever the last read failed, so a missing or non-numeric entry
		// costs a preference lookup on every call and yields 15 each time.
		if (!isSet)
			OR_Limit = getPreferenceValue(PREF_NODE, PREF_KEY, defaultValue) ;
		return OR_Limit;
	}


	/**
	 * Returns the positive integer stored under the given system preference node and key,
	 * or the default value if it is missing, invalid or not positive.
	 */
	private static int getPreferenceValue(String node,String key,int defaultValue){
		int myIntValue = defaultValue;

		try{
			Preferences myPreferences = Preferences.systemRoot();
			Preferences myNode = myPreferences.node(node);
			// The single-space default cannot parse as an integer, so a missing key goes through
			// the exception path and returns the default value.
			String myLimit = myNode.get(key, " ");
			myIntValue = Integer.parseInt(myLimit);
			// Zero or negative values fall back to the default but still count as a successful
			// read.
			if(myIntValue <= 0){
				traceLogger.fine("Preference value returns:"+ myIntValue + " setting default prference value");
				myIntValue = defaultValue;
			}
			isSet = true;

		} catch(Exception ex) {
			traceLogger.info("Failed to get preference value for the key " + node + "/" + key + " using default value:"+ defaultValue  + " Error message:"+ex.getMessage());
			isSet = false;
		}
		return myIntValue;
	}


	private static GregorianCalendar cal = new GregorianCalendar();
	/**
	 * Matches a timestamp in the same yyyy-MM-dd HH:mm:ss layout that the two formatters use.
	 */
	private static Pattern pat = Pattern.compile("\\d\\d\\d\\d-\\d\\d-\\d\\d\\s\\d\\d:\\d\\d:\\d\\d");
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat sdfGMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static {
		sdfGMT.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Appends the text to sb1 with each matched timestamp read as UTC and reformatted in the JVM's
	 * default zone, recursing on the text after each match; a UTC 10:00:00 becomes 12:00:00 in a
	 * UTC+2 zone. The result is the whole buffer, so any content sb1 already held is returned too.
	 */
	public static String replaceUTCwithLocalTime(StringBuffer sb1, String sChangeLog) {
		traceLogger.fine("inside replaceUTCwithLocalTime()");
		Matcher mtchStr = pat.matcher(sChangeLog);
		if (mtchStr.find()) {
			try {
			int iStart = mtchStr.start();
			int iEnd = mtchStr.end();

			sb1.append(sChangeLog.substring(0, iStart));
			String strRem = sChangeLog.substring(iEnd);

			String sDate = sChangeLog.substring(iStart, iEnd);
			// Both formatters are shared static SimpleDateFormat instances, which are not
			// thread-safe, so parsing and formatting run under one lock.
			synchronized(sdf) {
				Date dt = sdfGMT.parse(sDate);
				sdf.setTimeZone(TimeZone.getDefault());
				sb1.append(sdf.format(dt));
			}
			replaceUTCwithLocalTime(sb1, strRem);
			} catch (Exception e) {
				traceLogger.severe("Exception while replacing UTC time with local time in the Change log: " + e.getMessage());
			}
		} else {
			sb1.append(sChangeLog);
		}
		return sb1.toString();
	}


	public static boolean isAuthorized(AuthorizableAction authAction){
		Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
		boolean authorized = false;
		// Without a registered Authorizer every action is refused.
		if(authorizer!=null){
			authorized = authorizer.authorize(authAction);
		}
		return authorized;
	}


	/**
	 * Puts a backslash before each listed character and copies all other characters unchanged; for
	 * example "a.b*" becomes "a\.b\*".
	 */
	public static String prefixSpecialChars( final String aRegExp )
	{
		final Character[] specialChars = new Character[]{'.','\\','&','{','}','[',']','(',')','^','$','?','*','+',':'};
		final StringBuilder result = new StringBuilder();
		final StringCharacterIterator iterator = new StringCharacterIterator(aRegExp);
		boolean isSpecialChar = false;

		for( char character = iterator.current(); character != CharacterIterator.DONE; character = iterator.next() )
		{
			for( Character chars : specialChars )
			{
				// Compares by value, because the Character is unboxed against the char.
				if( chars==character )
				{
					result.append( "\\" ).append( character );
					isSpecialChar = true;
					break;
				}
			}
			if( !isSpecialChar )
				result.append( character );
			isSpecialChar = false;
		}

		return result.toString();
	}
	
	/**
	 * This method will return DnD limit for Alarm DnD operations.
	 */
	public static int getAlarmDnDLimit(){
		
		int defaultAlarmDnDLimit=100;
		final String node = "com/nokia/oss/ruledt";
		final String key= "AlarmDnDLimit";
		
		// Restores isSet afterwards, so reading this limit cannot mark the OR pattern limit as
		// loaded or force it to be re-read.
		boolean wasSet = isSet;
		int alarmDnDLimit = getPreferenceValue(node, key, defaultAlarmDnDLimit);
		isSet = wasSet;
		return alarmDnDLimit;
		
	}
}
