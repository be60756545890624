package ilog.tgo.model;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.internal.IlpLabel;
import ilog.util.IlEnum;

/**
 * Describes the functions which need to be implemented for an
 * alarm severity.
 * 
 * @see IltAlarm
 * @see IltAlarm.Severity
 * @see IltAlarm.ImpactSeverity
 */
public interface IltAlarmSeverity extends Comparable, IlpLabel
{
	/**
	 * Returns the name of the severity.
	 * @return the name of the severity
	 */
	public String getName();
	
	/**
	 * Returns the severity's integer encoded information.
	 * @return the severity
	 */
	public int getSeverity();
	
	/**
	 * Returns the category to which this severity belongs.
	 * @return the category name
	 */
	public String getCategory();

	/**
	 * Returns a description for display in an user interface.
	 * @param context the session which contains information 
	 * about the user locale.
	 * @return a displayable description.
	 */
	public String getDescription(IlpContext context);
	
	/**
	 * Returns the hashcode.
	 * @return the hashcode
	 */
	public int hashCode();
	
	/**
	 * Returns true if the instance is equal to the specified object.
	 * @return true if the instance is equal to the specified object
	 */
	public boolean equals(Object obj);
	
	/**
	 * Returns internal (canonical) instance of the severity.  
	 * @return the canonical instance.
	 */
	IlEnum intern();
}
