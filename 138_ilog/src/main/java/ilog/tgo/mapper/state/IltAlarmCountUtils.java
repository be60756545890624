/*
 * Builds the labels, icons, counts, attribute objects and tooltip summaries that describe an
 * object's alarm counts. Callers choose a report spec (default or impact) and a count kind (new,
 * acknowledged or outstanding). The default spec reads the object's alarm state and falls back to
 * its trap state only when there is none; the impact spec reads only the alarm state. Severities
 * are walked from the highest down by calling the state's overloads that take the previous
 * severity, until they return null; counts come from the state, and severity text and icons come
 * from the alarm system's mapper. A lazily created shared instance and a shared NumberFormat are
 * kept in static fields, and large counts are shortened to three significant digits with a unit
 * divisor.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmCountAttributeType;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.resource.internal.IltrString;
import ilog.views.util.annotation.NoWarning;
import ilog.views.util.text.IlvNumberFormatFactory;

import java.awt.Image;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class IltAlarmCountUtils
{
	/**
	 * Count kinds passed as the count argument. getCount and the getHighest... helpers treat any
	 * value other than NEW_ALARMS or ACK_ALARMS as outstanding. The switch-based number methods
	 * return 0 for a value they do not recognize.
	 */
	public static final int NEW_ALARMS = 0;
	public static final int ACK_ALARMS = 1;
	public static final int OUTSTANDING_ALARMS = 2;

	/**
	 * Report specs. The label, icon and new/acknowledged severity dispatchers send every value
	 * other than IMPACT_ALARM_TYPE down the default path. getAlarmCountNumber and
	 * getAlarmCountInfo instead return 0 or null for an unknown spec.
	 */
	public static final int DEFAULT_ALARM_TYPE = 0;
	public static final int IMPACT_ALARM_TYPE = 1;

	// The shared instance.
	protected static IltAlarmCountUtils _TheInstance;
	
	/**
	* Convenience function to access the shared instance of the utility.
	*/
	public static IltAlarmCountUtils GetInstance()
	{
		// Created on the first call; every later call returns that same object unless the
		// protected field is reassigned.
		if (_TheInstance == null)
			_TheInstance = new IltAlarmCountUtils();
		return _TheInstance;
	}
	
	/**
 	* Returns the alarm count summary information for the specified alarm.
 	*/
	public String getAlarmCountLabelString(int reportSpec,
										   int count,
								           IlpObject object,
							               IlpStyle style)
	{
		// Only IMPACT_ALARM_TYPE is handled separately; DEFAULT_ALARM_TYPE and any unrecognized
		// spec both produce the default label.
		switch (reportSpec)
		{
		case IMPACT_ALARM_TYPE:
			return getImpactAlarmCountLabelString(count, object, style);
		default:
			return getDefaultAlarmCountLabelString(count, object, style);
		}
	}

	protected String getDefaultAlarmCountLabelString(int count,
										             IlpObject object,
								                     IlpStyle style)
	{
		// Input that is not an IltObject gives null, not an empty label.
		if (! (object instanceof IltObject))
			return null;
			
		IltObject tgoObject = (IltObject) object;
		IltAlarm.State alarmState = null;
		IltTrap.State trapState = null;
		String result = null;
		
		// The alarm state takes precedence when both states exist. The trap state is read only
		// when the alarm state is null, and the result stays null when neither state exists.
		if ((alarmState = tgoObject.getAlarmState()) != null)
			result = getRawAlarmCountLabelString(count, tgoObject, alarmState, style);
		
		else if ((trapState = tgoObject.getTrapState()) != null)
			result = getTrapCountLabelString(count, tgoObject, trapState, style);
			
		return result;
	}
	
	/**
	 * Returns formatted string describing the alarm count of the AlarmState passed in as parameter,
	 * considering the specified alarm count.
	 */
	protected String getRawAlarmCountLabelString(int count,
												 IltObject object,
												 IltAlarm.State state,
												 IlpStyle style)
	{
		if (state == null)
			return null;

		IltAlarm.Severity severity = null;
		IltAlarm.Severity nextSeverity = null;
		int severityCount = 0;
		boolean overflow = false;
		
		// When the balloon contents are collapsed, the label uses one line: only the highest
		// severity is shown, with an overflow marker if lower severities exist.
		boolean sameLine = style.getBoolean(IltObject.AlarmBalloonContentsCollapsed);
		// Holds alternating entries, a severity followed by its Integer count.
		// getAlarmCountLabelString reads them back two at a time, so each severity must always be
		// added together with its count.
		List ranges = new ArrayList();
		
		severity = getHighestRawAlarmSeverity(count, state);
		if (severity != null)
		{
			severityCount = getCount(count, state, severity);
			ranges.add(severity);
			ranges.add(new Integer (severityCount)); 
			
			// Called with the severity just recorded; the result is the next severity to report,
			// and null ends the walk.
			nextSeverity = getHighestRawAlarmSeverity(count, state, severity);
			// Overflow needs a next severity whose getSeverity() is nonzero, so a remaining
			// zero-valued severity adds no plus marker.
			overflow = nextSeverity != null && nextSeverity.getSeverity() != 0; 
			
			if (! sameLine)
			{
				// In expanded mode the same step repeats until the state returns null, adding one
				// severity/count pair per severity in the order the state returns them.
				severity = nextSeverity;  
				while (severity != null)
				{
					severityCount = getCount(count, state, severity);
					ranges.add(severity);
					ranges.add(new Integer (severityCount)); 
					nextSeverity = getHighestRawAlarmSeverity(count, state, severity);
					severity = nextSeverity;
				}
			}
		}
		
		// The mapper comes from the global alarm system, not from the object, and supplies the
		// severity text used in the label.
		return getAlarmCountLabelString(count,
									    ranges,
									    style,
									    (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper(),
									    	sameLine,
									    	overflow);
	}
	
	/**
	 * Trap counterpart of the raw alarm label. sameLine is fixed to true, so ranges holds at most
	 * the highest severity and its count, and the text always uses the single-line form.
	 */
	protected String getTrapCountLabelString(int count,
												 IltObject object,
												 IltTrap.State state,
												 IlpStyle style)
	{
		if (state == null)
			return null;

		IltAlarmSeverity severity = null;
		IltAlarmSeverity nextSeverity = null;
		int severityCount = 0;
		boolean overflow = false;
		
		boolean sameLine = true;
		List ranges = new ArrayList();
		
		severity = getHighestAlarmSeverity(count, state);
		if (severity != null)
		{
			severityCount = getCount(count, state, severity);
			ranges.add(severity);
			ranges.add(new Integer (severityCount)); 
			
			nextSeverity = getHighestAlarmSeverity(count, state, severity);
			// Uses the same overflow rule as the alarm path: a next severity with a nonzero
			// getSeverity().
			overflow = nextSeverity != null && nextSeverity.getSeverity() != 0; 
			
			if (! sameLine)
			{
				severity = nextSeverity;  
				while (severity != null)
				{
					severityCount = getCount(count, state, severity);
					ranges.add(severity);
					ranges.add(new Integer (severityCount)); 
					nextSeverity = getHighestAlarmSeverity(count, state, severity);
					severity = nextSeverity;
				}
			}
		}
		
		// Unlike the alarm path, the mapper comes from the trap alarm system.
		return getAlarmCountLabelString(count,
									    ranges,
									    style,
									    (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper(),
									    	sameLine,
									    	overflow);
	}

	/**
	 * Impact label; trap state is never consulted. Input that is not an IltObject gives null.
	 * sameLine is fixed to true, so at most one impact severity is reported.
	 */
	protected String getImpactAlarmCountLabelString(int count,
													 IlpObject obj,
													 IlpStyle style)
	{
		String result = null;
		
		if (obj instanceof IltObject)
		{
			IltAlarm.State state = ((IltObject) obj).getAlarmState();
			
			IltAlarm.ImpactSeverity severity = null;
			IltAlarm.ImpactSeverity nextSeverity = null;
			IltAlarmSystemMapper mapper = null;
			int severityCount = 0;
			boolean overflow = false;
			
			boolean sameLine = true;
			List ranges = new ArrayList();
			
			// With no alarm state, ranges stays empty and mapper stays null. The single-line
			// formatter then loops zero times and returns an empty string without touching the
			// null mapper.
			if (state != null)
			{
				severity = getHighestImpactAlarmSeverity(count, state);

				if (severity != null)
				{
					severityCount = getCount(count, state, severity);
					ranges.add(severity);
					ranges.add(new Integer (severityCount)); 
					
					nextSeverity = getHighestImpactAlarmSeverity(count, state, severity);
					overflow = nextSeverity != null && nextSeverity.getSeverity() != 0; 
					
					if (! sameLine)
					{
						severity = nextSeverity;  
						while (severity != null)
						{
							severityCount = getCount(count, state, severity);
							ranges.add(severity);
							ranges.add(new Integer (severityCount)); 
							nextSeverity = getHighestImpactAlarmSeverity(count, state, severity);
							severity = nextSeverity;
						}
					}
				}
				
				// The mapper is fetched only when an alarm state exists.
				mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
			}
			
			result = getAlarmCountLabelString(count,
										      ranges,
										      style,
										      mapper,
										      	sameLine,
										      	overflow);
		}
			
		return result;
	}

	/**
 	* Returns the alarm count which matches the specified alarm count in the specified alarm state.
 	*/
	protected int getCount(int count, IltAlarmSystem.State state, IltAlarmSeverity severity)
	{
		// Any count other than NEW_ALARMS or ACK_ALARMS, including an unknown value, reads the
		// outstanding count for the severity.
		int result;
		
		if (count == NEW_ALARMS)
			result = state.getNewAlarmCount(severity);
		
		else if (count == ACK_ALARMS)
			result = state.getAcknowledgedAlarmCount(severity);
		
		else 
			result = state.getAlarmCount(severity);
		
		return result;
	}

	/**
 	* Returns the highest alarm severity which matches the specified alarm count in the specified raw alarm state.
 	*/
	protected IltAlarm.Severity getHighestRawAlarmSeverity(int count, IltAlarm.State state)
	{
		IltAlarm.Severity result;
		
		// Uses the same three-way dispatch as getCount; any count other than new or acknowledged
		// reads the overall highest raw severity. The result is null when the state reports none,
		// and callers use null to mean there is nothing to show.
		if (count == NEW_ALARMS)
			result = state.getHighestNewRawAlarmSeverity();

		else if (count == ACK_ALARMS)
			result = state.getHighestAcknowledgedRawAlarmSeverity();
		
		else
			result = state.getHighestRawAlarmSeverity();
		
		return result;
	}

	/**
 	* Returns the highest alarm severity which matches the specified alarm count in the specified impact alarm state.
 	*/
	protected IltAlarm.ImpactSeverity getHighestImpactAlarmSeverity(int count, IltAlarm.State state)
	{
		IltAlarm.ImpactSeverity result;
		
		// Impact counterpart of the raw lookup above, with the same fallback of unknown counts to
		// the outstanding severity.
		if (count == NEW_ALARMS)
			result = state.getHighestNewImpactAlarmSeverity();

		else if (count == ACK_ALARMS)
			result = state.getHighestAcknowledgedImpactAlarmSeverity();
		
		else
			result = state.getHighestImpactAlarmSeverity();
		
		return result;
	}

	/**
 	* Returns the highest alarm severity which matches the specified alarm count in the specified trap state.
 	*/
	protected IltAlarmSeverity getHighestAlarmSeverity(int count, IltTrap.State state)
	{
		IltAlarmSeverity result;
		
		// Trap counterpart that reads IltTrap.State. Unknown counts fall back to the outstanding
		// severity.
		if (count == NEW_ALARMS)
			result = state.getHighestNewAlarmSeverity();

		else if (count == ACK_ALARMS)
			result = state.getHighestAcknowledgedAlarmSeverity();
		
		else
			result = state.getHighestAlarmSeverity();
		
		return result;
	}
	
	/**
 	* Returns the highest alarm severity which matches the specified alarm count in the specified raw alarm state.
 	*/
	protected IltAlarm.Severity getHighestRawAlarmSeverity(int count, IltAlarm.State state, IltAlarm.Severity severity)
	{
		IltAlarm.Severity result;
		
		// Takes the severity reported last. The label builders loop on this call until it returns
		// null, so the state must eventually return null for the walk to end.
		if (count == NEW_ALARMS)
			result = state.getHighestNewRawAlarmSeverity(severity);

		else if (count == ACK_ALARMS)
			result = state.getHighestAcknowledgedRawAlarmSeverity(severity);
		
		else
			result = state.getHighestRawAlarmSeverity(severity);
		
		return result;
	}
	/**
 	* Returns the highest alarm severity which matches the specified alarm count in the specified impact alarm state.
 	*/
	protected IltAlarm.ImpactSeverity getHighestImpactAlarmSeverity(int count, IltAlarm.State state, IltAlarm.ImpactSeverity severity)
	{
		IltAlarm.ImpactSeverity result;
		
		// Impact form of the next-severity step, used by the impact label walk in the same way.
		if (count == NEW_ALARMS)
			result = state.getHighestNewImpactAlarmSeverity(severity);

		else if (count == ACK_ALARMS)
			result = state.getHighestAcknowledgedImpactAlarmSeverity(severity);
		
		else
			result = state.getHighestImpactAlarmSeverity(severity);
		
		return result;
	}
	
	
	/**
 	* Returns the highest alarm severity which matches the specified alarm count in the specified trap state.
 	*/
	protected IltAlarmSeverity getHighestAlarmSeverity(int count, IltTrap.State state, IltAlarmSeverity severity)
	{
		IltAlarmSeverity result;
		
		// Trap form of the next-severity step, used in the same way by the trap label.
		if (count == NEW_ALARMS)
			result = state.getHighestNewAlarmSeverity(severity);

		else if (count == ACK_ALARMS)
			result = state.getHighestAcknowledgedAlarmSeverity(severity);
		
		else
			result = state.getHighestAlarmSeverity(severity);
		
		return result;
	}
	
	/**
	 * Expects severityCounts as alternating severity/Integer pairs. A list of odd length makes the
	 * second next() throw NoSuchElementException.
	 */
	protected String getAlarmCountLabelString(int count,
								   			  List severityCounts,
								   			  IlpStyle style,
								   			  IltAlarmSystemMapper mapper,
									          boolean sameLine,
									          boolean overflow)
	{
		IltAlarmSeverity severity = null;
		int severityCount;
		String text = null;
		
		// In single-line mode the callers put at most one pair in the list. An empty list returns
		// an empty string, not null.
		if (sameLine)
		{
			// Keep the text of the last severity
			text = "";
			for (Iterator iter = severityCounts.iterator(); iter.hasNext(); )
			{
				severity = (IltAlarmSeverity) iter.next();
				severityCount = ((Integer) iter.next()).intValue();

				// Uses the overflow flag computed by the caller. For example, a count of 4 gives
				// "4", then the short severity text, then "+" when overflow is set.
				text = getAlarmCountText(mapper,
							 			 severityCount,
							 			 severity,
							 			 overflow,
							 			 style);
			}
		}
		else
		{
			// Expanded mode builds one listing line per pair, from the count formatted by
			// IlvNumberFormatFactory and the long severity text. Unlike single-line mode, this
			// branch always calls the mapper, so it must not be null here.
			IltListing listing = new IltListing();
			listing.setSeparator(" ");
			
			// Add each severity
			for (Iterator iter = severityCounts.iterator(); iter.hasNext(); )
			{
				severity = (IltAlarmSeverity) iter.next();
				severityCount = ((Integer) iter.next()).intValue();
				String severityText = mapper.getAlarmSeverityLongText(severity, style);
				listing.addLine(IlvNumberFormatFactory.getInstance().format(severityCount),
								severityText);
			}

			text = listing.toString();
		}
		
		return text;
	}

	/**
	 * Picks the divisor that leaves at most three integer digits. 999 gives 1, 12300 gives 1000,
	 * and 1000000 or more gives 1000000; negative counts give 1.
	 */
	public int getCountUnit(int count)
	{
		if (count < 1000)
			return 1;
		if (count < 1000000)
			return 1000;
		return 1000000; 
	}
	
	/**
	 * Maps the units returned by getCountUnit to suffixes. Unit 1 has no suffix and returns null;
	 * any value outside the three units returns "*".
	 */
	public String getCountUnitText(int unit)
	{
		if (unit == 1)
			return null;
		if (unit == 1000)
			return "k";
		if (unit == 1000000)
			return "m";
		return "*";
	}
	
	/**
	 * Zero gives null. Otherwise the count is rounded to three significant digits and divided by
	 * its unit, without adding the suffix. For example, 12345 rounds to 12300 with unit 1000,
	 * giving 12.3 and the text "12.3"; 1500 gives "1.5".
	 */
	public String getCountText(int count)
	{
		if (count == 0)
			return null;
			
		// 3 significant digits, max three digits before dot
		int significativeCount = getSignificantDigits(count, SIGNIFICANT_DIGIT_COUNT);
		
		// The unit is chosen after rounding, so rounding can move a value into the next unit. For
		// example, 99960 rounds to 100000 and prints as "100" with unit 1000.
		int unit = getCountUnit(significativeCount);

		// Return count divided by unit.
		double tmpCount = (double) significativeCount / unit;
		NumberFormat format = GetCountNumberFormat();
		return format.format(tmpCount);
	}
	
	/**
	 * Number of significant digits kept by getCountText. It also sets the integer and fraction
	 * digit limits of the shared format.
	 */
	protected static final int SIGNIFICANT_DIGIT_COUNT = 3; 

	/**
	 * Built once by GetCountNumberFormat and then shared by all callers.
	 */
	static private NumberFormat countNumberFormat = null;

	@NoWarning("java.text.NumberFormat.getInstance(java.util.Locale)")
	static protected NumberFormat GetCountNumberFormat()
	{
		// Locale.US always uses a dot as the decimal separator. The format allows up to three
		// integer digits and two fraction digits, drops trailing zero fractions and uses no
		// grouping, so 12.3 prints as "12.3", 9.99 as "9.99" and 100.0 as "100".
		if (countNumberFormat == null)
		{
			countNumberFormat = NumberFormat.getInstance(Locale.US);

			countNumberFormat.setMaximumIntegerDigits(SIGNIFICANT_DIGIT_COUNT);
			countNumberFormat.setMinimumIntegerDigits(1);

			countNumberFormat.setMaximumFractionDigits(SIGNIFICANT_DIGIT_COUNT - 1);
			countNumberFormat.setMinimumFractionDigits(0);
			
			countNumberFormat.setGroupingUsed(false);
		}
		return countNumberFormat;
	}	
	
	/**
	 * Builds 9994 from SIGNIFICANT_DIGIT_COUNT nines followed by a 4. getCountText rounds this to
	 * 9990 with unit 1000, which gives the text "9.99".
	 */
	public String getLargestCountText()
	{
		int count = 0;
		for (int i = 0; i < SIGNIFICANT_DIGIT_COUNT; i++)
			count = 10 * count + 9;
		count = 10 * count + 4;
		return getCountText(count);
	}
	
	/**
	 * Fixed to "m", the suffix getCountUnitText returns for unit 1000000.
	 */
	public String getLargestUnitText()
	{
		return "m";
	}
	
	/**
	 * Returns the count unchanged when it is below 10^digitCount. Otherwise it divides until at
	 * most digitCount+1 digits remain, rounds off the last digit half up, and multiplies by
	 * exprunround to restore the original magnitude. For example, 12345 with 3 digits: maxCount
	 * becomes 9995, one division gives 1234 with exprunround 100, the last digit 4 rounds down,
	 * and the result is 123*100 = 12300.
	 */
	protected int getSignificantDigits(int count, int digitCount)
	{
		int maxCount = 1;
		for (int i = 0; i < digitCount; i++)
			maxCount *= 10;
		if (count < maxCount) // Small enought to contain in initial digitCount
			return count; 

		// Generally, lower the count according to the digit count
		maxCount = maxCount * 10 - 5; // - 5 to round to nearest multiple of 10
		int newCount = count;
		// Starts one power of ten above the divisions, because the rounding step below drops one
		// more digit before scaling back.
		int exprunround = 10;
		while (newCount > maxCount)
		{
			newCount /= 10;
			exprunround *= 10;
		}
		// Round if needed.
		if (newCount % 10 >= 5)
			newCount = ((newCount / 10) + 1) * exprunround;
		else
			newCount = (newCount / 10) * exprunround;
		return newCount;
	}
	
	/**
	 * Counts decimal digits by repeated division by ten: 0 gives 0 and 12345 gives 5. Integer
	 * division truncates toward zero, so -123 gives 3.
	 */
	protected int getDigitCount(int value)
	{
		int digitCount = 0;
		int tmpCount = value;
		while (tmpCount != 0)
		{
			tmpCount /= 10;
			digitCount ++;
		}
		return digitCount;
	}

	/**
 	* Returns the alarm count icon for the specified alarm.
 	*/
	public Image getAlarmCountIcon(int reportSpec,
								   int count,
								   IlpObject object,
							       IlpStyle style)
	{
		// Uses the same dispatch as the label: impact for IMPACT_ALARM_TYPE, the default icon for
		// any other value.
		switch (reportSpec)
		{
		case IMPACT_ALARM_TYPE:
			return getImpactAlarmCountIcon(count, object, style);
		default:
			return getDefaultAlarmCountIcon(count, object, style);
		}
	}
	
	/**
	 * Returns the mapper's icon for the highest impact severity of the chosen count kind. The
	 * result is null when the object is not an IltObject, has no alarm state, or has no such
	 * severity.
	 */
	protected Image getImpactAlarmCountIcon(int count,
										    IlpObject object,
								            IlpStyle style)
	{
		if (object instanceof IltObject)
		{
			IltAlarm.State state = ((IltObject) object).getAlarmState();
		
			IltAlarm.ImpactSeverity severity = null;
			IltAlarm.ImpactSeverity nextSeverity = null;
			IltAlarmSystemMapper mapper = null;
			int severityCount = 0;
			
			if (state != null)
			{
				severity = getHighestImpactAlarmSeverity(count, state);
		
				if (severity != null)
				{
					mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
					return mapper.getAlarmSeverityIcon(severity);
				}
			}
		}		
		return null;
	}	
	
	/**
	 * Returns the icon of the highest raw alarm severity of the AlarmState passed in as parameter,
	 * considering the specified alarm count.
	 */
	protected Image getRawAlarmCountIcon(int count,
										 IltObject object,
										 IltAlarm.State state,
										 IlpStyle style)
	{
		if (state == null)
			return null;

		// Only the highest severity decides the icon; counts are never read.
		IltAlarm.Severity severity = getHighestRawAlarmSeverity(count, state);
			
		if (severity != null)
		{
			IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
			return mapper.getAlarmSeverityIcon(severity);
		}
			
		return null;
	}
	
	protected Image getTrapCountIcon(int count,
									 IltObject object,
									 IltTrap.State state,
									 IlpStyle style)
	{
		if (state == null)
			return null;

		IltAlarmSeverity severity = getHighestAlarmSeverity(count, state);
			
		if (severity != null)
		{
			// The trap icon comes from the trap alarm system's mapper.
			IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
			return mapper.getAlarmSeverityIcon(severity);
		}
			
		return null;
	}
	
	protected Image getDefaultAlarmCountIcon(int count,
										     IlpObject object,
									         IlpStyle style)
	{
		if (! (object instanceof IltObject))
			return null;
			
		IltObject tgoObject = (IltObject) object;
		IltAlarm.State alarmState = null;
		IltTrap.State trapState = null;
		Image result = null;
		
		// Same precedence as for labels: alarm state first, then trap state, otherwise null.
		if ((alarmState = tgoObject.getAlarmState()) != null)
			result = getRawAlarmCountIcon(count, tgoObject, alarmState, style);
		
		else if ((trapState = tgoObject.getTrapState()) != null)
			result = getTrapCountIcon(count, tgoObject, trapState, style);
			
		return result;
	}
	
	public int getAlarmCountNumber(int reportSpec,
								   int count,
								   IltObject obj)
	{
		// Unlike the label and icon dispatchers, an unrecognized report spec returns 0 instead of
		// falling back to the default count.
		if (reportSpec == DEFAULT_ALARM_TYPE)
			return getDefaultAlarmCountNumber(count, obj);
		else if (reportSpec == IMPACT_ALARM_TYPE)
			return getImpactAlarmCountNumber(count, obj);
		else
			return 0;
	}
	
	protected int getDefaultAlarmCountNumber(int count,
							           		 IltObject obj)
	{
		// The trap state is used only when the alarm state is null; the result is 0 when neither
		// exists.
		IltAlarm.State alarmState = obj.getAlarmState();
			
		int countNumber = 0;
		if (alarmState != null)
			countNumber = getRawAlarmCountNumber(count, alarmState);
		else
		{
			IltTrap.State trapState = obj.getTrapState();
			if (trapState != null)
				countNumber = getTrapCountNumber(count, trapState);
		}
		return countNumber;
	}
	
	protected int getRawAlarmCountNumber(int count,
						   IltAlarm.State state)
	{
		int severityCount = 0;
		
		// Reads the total across all raw severities for the chosen kind; an unrecognized count
		// value leaves 0.
		switch (count)
		{
		case NEW_ALARMS:
			severityCount = state.getNewRawAlarmCount();
			break;
		case ACK_ALARMS:
			severityCount = state.getAcknowledgedRawAlarmCount();
			break;
		case OUTSTANDING_ALARMS:
			severityCount = state.getRawAlarmCount();
			break;
		}
		return severityCount;
	}
	protected int getTrapCountNumber(int count,
			   IltTrap.State state)
	{
		int severityCount = 0;
	
		// Trap totals for the chosen kind; an unrecognized count value gives 0.
		switch (count)
		{
		case NEW_ALARMS:
			severityCount = state.getNewAlarmCount();
			break;
		case ACK_ALARMS:
			severityCount = state.getAcknowledgedAlarmCount();
			break;
		case OUTSTANDING_ALARMS:
			severityCount = state.getAlarmCount();
			break;
		}
		return severityCount;
	}

	
	protected int getImpactAlarmCountNumber(int count,
								   			IltObject obj)
	{
		// Impact totals come only from the alarm state, so an object without one gives 0.
		IltAlarm.State state = obj.getAlarmState();
			
		if (state == null)
			return 0;
				
		int severityCount = 0;
		
		switch (count)
		{
		case NEW_ALARMS:
			severityCount = state.getNewImpactAlarmCount();
			break;
		case ACK_ALARMS:
			severityCount = state.getAcknowledgedImpactAlarmCount();
			break;
		case OUTSTANDING_ALARMS:
			severityCount = state.getImpactAlarmCount();
			break;
		}
		return severityCount;
	}
	
	public IltAlarmCountAttributeType getAlarmCountInfo(int reportSpec, int count, IltObject obj, IlpStyle style)
	{
		// An unrecognized report spec returns null.
		if (reportSpec == DEFAULT_ALARM_TYPE)
			return getDefaultAlarmCountInfo(count, obj, style);
		else if (reportSpec == IMPACT_ALARM_TYPE)
			return getImpactAlarmCountInfo(count, obj, style);
		else
			return null;
	}

	protected IltAlarmCountAttributeType getDefaultAlarmCountInfo(int count,
																  IltObject obj,
																  IlpStyle style)
	{
		IltAlarm.State state;
		IltTrap.State trapState;
		IltAlarmCountAttributeType result = null;

		// Alarm state first, then trap state, otherwise null.
		if ((state = obj.getAlarmState()) != null)
			result = getRawAlarmCountInfo(count, style, state);
		
		else if ((trapState = obj.getTrapState()) != null)
			result = getTrapCountInfo(count, style, trapState);
		
		return result;
	}

	/**
	 * Describes the highest severity for the count kind, with its count and an overflow flag. For
	 * NEW_ALARMS only newSeverity is filled, for ACK_ALARMS only ackedSeverity, and for
	 * OUTSTANDING_ALARMS both are read alongside the overall highest severity.
	 */
	protected IltAlarmCountAttributeType getRawAlarmCountInfo(int count, IlpStyle style, IltAlarm.State state)
	{
		String displayedText;
		
		IltAlarm.Severity newSeverity = null;
		IltAlarm.Severity ackedSeverity = null;
		IltAlarm.Severity severity = null;
		IltAlarm.Severity nextSeverity = null;
		int severityCount = 0;
		
		switch (count)
		{
		case NEW_ALARMS:
			severity = newSeverity =
				state.getHighestNewRawAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getNewAlarmCount(severity);
				nextSeverity =
					state.getHighestNewRawAlarmSeverity(severity);
			}
			break;
		case ACK_ALARMS:
			severity = ackedSeverity =
				state.getHighestAcknowledgedRawAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getAcknowledgedAlarmCount(severity);
				nextSeverity =
					state.getHighestAcknowledgedRawAlarmSeverity(severity);
			}
			break;
		case OUTSTANDING_ALARMS:
			newSeverity = state.getHighestNewRawAlarmSeverity();
			ackedSeverity = state.getHighestAcknowledgedRawAlarmSeverity();
			severity = state.getHighestRawAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getAlarmCount(severity);
				nextSeverity =
					state.getHighestRawAlarmSeverity(severity);
			}
			break;
		}
		
		// Test severity here to keep newSeverity & ackedSeverity (if no issue)
		if (severity == null || severity.getSeverity() == 0)
			return null;
		
		// Reached only with a severity whose getSeverity() is nonzero. An unrecognized count
		// leaves severity null and the method has already returned null.
		IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
		// Here any next severity sets overflow, including one whose getSeverity() is zero. This is
		// looser than the label builders, which also require a nonzero value.
		boolean overflow = nextSeverity != null;
		displayedText = getAlarmCountText(mapper,
								   		  severityCount,
								   		  severity,
								   		  overflow,
								   		  style);
   			
		// Copies the alarm state's not-reporting and loss-of-connectivity flags into the attribute
		// along with the counts.
		return new IltAlarmCountAttributeType(severityCount,
							   				  severity,
							   				  newSeverity,
							   				  ackedSeverity,
							   				  overflow,
							   				  displayedText,
							   				  state.getNotReporting(),
							   				  state.getLossOfConnectivity());
	}
	/**
	 * Trap counterpart of getRawAlarmCountInfo, using trap severities and the trap system mapper.
	 * The two connectivity flags are always passed as false.
	 */
	protected IltAlarmCountAttributeType getTrapCountInfo(int count, IlpStyle style, IltTrap.State state)
	{
		String displayedText;
		
		IltAlarmSeverity newSeverity = null;
		IltAlarmSeverity ackedSeverity = null;
		IltAlarmSeverity severity = null;
		IltAlarmSeverity nextSeverity = null;
		int severityCount = 0;
		
		switch (count)
		{
		case NEW_ALARMS:
			severity = newSeverity =
				state.getHighestNewAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getNewAlarmCount(severity);
				nextSeverity =
					state.getHighestNewAlarmSeverity(severity);
			}
			break;
		case ACK_ALARMS:
			severity = ackedSeverity =
				state.getHighestAcknowledgedAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getAcknowledgedAlarmCount(severity);
				nextSeverity =
					state.getHighestAcknowledgedAlarmSeverity(severity);
			}
			break;
		case OUTSTANDING_ALARMS:
			newSeverity = state.getHighestNewAlarmSeverity();
			ackedSeverity = state.getHighestAcknowledgedAlarmSeverity();
			severity = state.getHighestAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getAlarmCount(severity);
				nextSeverity =
					state.getHighestAlarmSeverity(severity);
			}
			break;
		}
		
		// Test severity here to keep newSeverity & ackedSeverity (if no issue)
		if (severity == null || severity.getSeverity() == 0)
			return null;
		
		IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
		boolean overflow = nextSeverity != null;
		displayedText = getAlarmCountText(mapper,
										  severityCount,
										  severity,
										  overflow,
										  style);
			
		return new IltAlarmCountAttributeType(severityCount,
											  severity,
											  newSeverity,
											  ackedSeverity,
											  overflow,
											  displayedText,
											  false,
											  false);
	}

	
	/**
	 * Impact counterpart; returns null when there is no alarm state. Per-severity counts use the
	 * same state count calls as raw severities, with ImpactSeverity arguments.
	 */
	protected IltAlarmCountAttributeType getImpactAlarmCountInfo(int count,
							   									 IltObject obj,
							   									 IlpStyle style)
	{
		IltAlarm.State state = obj.getAlarmState();
		
		if (state == null)
			return null;
		
		String displayedText;
		IltAlarm.ImpactSeverity severity = null;
		IltAlarm.ImpactSeverity newSeverity = null;
		IltAlarm.ImpactSeverity ackedSeverity = null;
		IltAlarm.ImpactSeverity nextSeverity = null;
		int severityCount = 0;
		
		switch (count)
		{
		case NEW_ALARMS:
			severity = newSeverity =
				state.getHighestNewImpactAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getNewAlarmCount(severity);
				nextSeverity =
					state.getHighestNewImpactAlarmSeverity(severity);
			}
			break;
		case ACK_ALARMS:
			severity = ackedSeverity =
				state.getHighestAcknowledgedImpactAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getAcknowledgedAlarmCount(severity);
				nextSeverity =
					state.getHighestAcknowledgedImpactAlarmSeverity(severity);
			}
			break;
		case OUTSTANDING_ALARMS:
			newSeverity = state.getHighestNewImpactAlarmSeverity();
			ackedSeverity = state.getHighestAcknowledgedImpactAlarmSeverity();
			severity = state.getHighestImpactAlarmSeverity();
			if (severity != null)
			{
				severityCount = state.getAlarmCount(severity);
				nextSeverity =
					state.getHighestImpactAlarmSeverity(severity);
			}
			break;
		}
		// Test severity here to keep newSeverity & ackedSeverity (if no issue)
		if (severity == null || severity.getSeverity() == 0)
			return null;
		
		IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
		// Any remaining impact severity sets overflow, as in the raw case.
		boolean overflow = nextSeverity != null;
		displayedText = getAlarmCountText(mapper,
									      severityCount,
									      severity,
									      overflow,
									      style);
		
		return new IltAlarmCountAttributeType(severityCount,
											  severity,
											  newSeverity,
											  ackedSeverity,
											  overflow,
											  displayedText,
											  state.getNotReporting(),
											  state.getLossOfConnectivity());
	}

	/**
	 * Highest acknowledged severity of the representation object's model object for the given
	 * spec. The result is null when there is none or when the model object is not an IltObject.
	 */
	public IltAlarmSeverity getHighestAcknowledgedSeverity(int reportSpec, IlpRepresentationObject ro)
	{
		IltAlarmSeverity severity = null;
		switch (reportSpec)
		{
		case IMPACT_ALARM_TYPE:
			severity = getHighestImpactSeverity(ro, ACK_ALARMS);
			break;
		default:
			severity = getHighestSeverity(ro, ACK_ALARMS);
			break;
		}
		return severity;
	}
	
	/**
	 * Highest new severity, dispatched like the acknowledged case.
	 */
	public IltAlarmSeverity getHighestNewSeverity(int reportSpec, IlpRepresentationObject ro)
	{
		IltAlarmSeverity severity = null;
		switch (reportSpec)
		{
		case IMPACT_ALARM_TYPE:
			severity = getHighestImpactSeverity(ro, NEW_ALARMS);
			break;
		default:
			severity = getHighestSeverity(ro, NEW_ALARMS);
			break;
		}
		return severity;
	}
	
	/**
	 * Default path: the raw severity from the alarm state if present, otherwise the trap severity
	 * from the trap state.
	 */
	protected IltAlarmSeverity getHighestSeverity(IlpRepresentationObject ro, int countType)
	{
		IltAlarmSeverity severity = null;
		IlpObject obj = ro.getIlpObject();
		if (obj instanceof IltObject)
		{
			IltObject tgoObject = (IltObject) obj;
			IltAlarm.State alarmState = null;
			IltTrap.State trapState = null;
			if ((alarmState = tgoObject.getAlarmState()) != null)
				severity = getHighestRawAlarmSeverity(countType, alarmState);
			else if ((trapState = tgoObject.getTrapState()) != null)
				severity = getHighestAlarmSeverity(countType, trapState);
		}
		return severity;
	}

	/**
	 * Impact path, which reads only the alarm state. The ImpactSeverity result is returned as an
	 * IltAlarmSeverity.
	 */
	protected IltAlarmSeverity getHighestImpactSeverity(IlpRepresentationObject ro, int countType)
	{
		IltAlarm.ImpactSeverity severity = null;
		IlpObject obj = ro.getIlpObject();
		if (obj instanceof IltObject)
		{
			IltObject tgoObject = (IltObject) obj;
			IltAlarm.State alarmState = tgoObject.getAlarmState();
			if (alarmState != null)
				severity = getHighestImpactAlarmSeverity(countType, alarmState);
		}
		return severity;
	}
	
	/**
	 * A null severity gives an empty string. Otherwise the plain decimal count, without
	 * abbreviation, is followed directly by the mapper's short text and, when overflow is set, a
	 * "+". The mapper must be non-null whenever the severity is not null.
	 */
	public String getAlarmCountText(IltAlarmSystemMapper mapper,
							        int count,
							        IltAlarmSeverity severity,
							        boolean overflow,
							        IlpStyle style)
	{
		if (severity == null)
			return "";

		if (overflow)
			return Integer.toString(count) + mapper.getAlarmSeverityShortText(severity, style) + "+";
		else
			return Integer.toString(count) + mapper.getAlarmSeverityShortText(severity, style);
	}
	
	/**
	 * Text for one severity's count. Alarm and impact severities read the alarm state, and trap
	 * types read the trap state. A zero count gives "-", a missing state gives "", and any other
	 * severity class gives "-". The mapper comes from the state's own alarm system, and overflow
	 * is always false.
	 */
	public String getAlarmCountLabelString(IltAlarmSeverity severity,
					    				   int countType,
			              		 		   IltObject obj,
						       		 	   IlpStyle style)
	{
		if (severity instanceof IltAlarm.Severity || severity instanceof IltAlarm.ImpactSeverity)
		{		
			IltAlarm.State alarmState = obj.getAlarmState();
			if (alarmState != null)
			{
				int newAlarmCount = 0;
				// Any countType other than new or acknowledged reads the outstanding count.
				switch (countType)
				{
				case NEW_ALARMS:
					newAlarmCount = alarmState.getNewAlarmCount(severity);
					break;
				case ACK_ALARMS:
					newAlarmCount = alarmState.getAcknowledgedAlarmCount(severity);
					break;
				default:
					newAlarmCount = alarmState.getAlarmCount(severity);
					break;
				}
				if (newAlarmCount == 0)
					return "-";
					
				return getAlarmCountText((IltAlarmSystemMapper) ((IltBaseSystem) alarmState.getAlarmSystem()).getMapper(),
										 newAlarmCount,
										 severity,
										 false,
										 style);
			}
			return "";
		}
		else if (severity instanceof IltTrap.Type)
		{
			IltTrap.State trapState = obj.getTrapState();
			if (trapState != null)
			{
				int newAlarmCount = 0;
				// Uses the same countType dispatch as the alarm branch, applied to the trap state.
				switch (countType)
				{
				case NEW_ALARMS:
					newAlarmCount = trapState.getNewAlarmCount(severity);
					break;
				case ACK_ALARMS:
					newAlarmCount = trapState.getAcknowledgedAlarmCount(severity);
					break;
				default:
					newAlarmCount = trapState.getAlarmCount(severity);
					break;
				}
				if (newAlarmCount == 0)
					return "-";
					
				return getAlarmCountText((IltAlarmSystemMapper) ((IltBaseSystem) trapState.getAlarmSystem()).getMapper(),
										 newAlarmCount,
										 severity,
										 false,
										 style);
			}
			return "";
		}
		
		// *** Else...
		return "-";
	}
	
	/**
	 * Lists each new raw severity, highest first, as its count followed by severity text, joined
	 * by ", ". Short text is appended directly to the count; long text follows a space. Returns
	 * null for a null state or mapper, or when there is no new raw severity, so callers can
	 * substitute a zero-count string.
	 */
	public String listNewRawAlarms(IlpStyle style,
						 		   IltAlarm.State state,
							       IltAlarmSystemMapper mapper,
							       Locale locale,
							       boolean useSeverityShortText)
	{
		if (state == null || mapper == null)
			return null;
		
		int newAlarmCount = -1;
		int i = 0;
			
		StringBuffer buffer = new StringBuffer();

		IltAlarm.Severity currentSeverity = state.getHighestNewRawAlarmSeverity();
		while (currentSeverity != null)
		{
			newAlarmCount = state.getNewAlarmCount(currentSeverity);
			
			// The separator is added before every entry except the first, so the list never ends
			// with a comma.
			if (i > 0)
				buffer.append(", ");
			
			buffer.append(newAlarmCount);
			if (useSeverityShortText)
				buffer.append(mapper.getAlarmSeverityShortText(currentSeverity, style));
			else
			{
				buffer.append(" ");
				buffer.append(mapper.getAlarmSeverityLongText(currentSeverity, style));
			}
			
			// Advances from the current severity; a null result ends the loop.
			currentSeverity = state.getHighestNewRawAlarmSeverity(currentSeverity);
			i++;
		}
			
		
		if (buffer.length() > 0)
			return buffer.toString();
		else
			return null;
	}

	/**
	 * Same listing for new impact severities, with the same null results.
	 */
	public String listNewImpactAlarms(IlpStyle style,
						 			  IltAlarm.State state,
							       	  IltAlarmSystemMapper mapper,
							       	  Locale locale,
							                   boolean useSeverityShortText)
	{
		if (state == null || mapper == null)
			return null;
		
		int newAlarmCount = -1;
		int i = 0;
			
		StringBuffer buffer = new StringBuffer();

		IltAlarm.ImpactSeverity currentSeverity = state.getHighestNewImpactAlarmSeverity();
		while (currentSeverity != null)
		{
			newAlarmCount = state.getNewAlarmCount(currentSeverity);
			
			if (i > 0)
				buffer.append(", ");
			
			buffer.append(newAlarmCount);
			if (useSeverityShortText)
				buffer.append(mapper.getAlarmSeverityShortText(currentSeverity, style));
			else
			{
				buffer.append(" ");
				buffer.append(mapper.getAlarmSeverityLongText(currentSeverity, style));
			}
			
			currentSeverity = state.getHighestNewImpactAlarmSeverity(currentSeverity);
			i++;
		}
			
		
		if (buffer.length() > 0)
			return buffer.toString();
		else
			return null;
	}
	
	/**
	 * Same listing for new trap severities, read from the trap state.
	 */
	public String listNewTraps(IlpStyle style,
						 			  IltTrap.State state,
							       	  IltAlarmSystemMapper mapper,
							       	  Locale locale,
							                   boolean useSeverityShortText)
	{
		if (state == null || mapper == null)
			return null;
		
		int newAlarmCount = -1;
		int i = 0;
			
		StringBuffer buffer = new StringBuffer();

		IltAlarmSeverity currentSeverity = state.getHighestNewAlarmSeverity();
		while (currentSeverity != null)
		{
			newAlarmCount = state.getNewAlarmCount(currentSeverity);
			
			if (i > 0)
				buffer.append(", ");
			
			buffer.append(newAlarmCount);
			if (useSeverityShortText)
				buffer.append(mapper.getAlarmSeverityShortText(currentSeverity, style));
			else
			{
				buffer.append(" ");
				buffer.append(mapper.getAlarmSeverityLongText(currentSeverity, style));
			}
			
			currentSeverity = state.getHighestNewAlarmSeverity(currentSeverity);
			i++;
		}
			
		
		if (buffer.length() > 0)
			return buffer.toString();
		else
			return null;
	}
	
	/**
	 * Lists the outstanding count of every raw severity in the same format; returns null when
	 * there are none.
	 */
	public String listTotalRawAlarms(IlpStyle style,
						 									IltAlarm.State state,
										       						 IltAlarmSystemMapper mapper,
										       						 Locale locale,
										                   		 boolean useSeverityShortText)
	{
		if (state == null || mapper == null)
			return null;
		
		StringBuffer buffer = new StringBuffer();
		int totalAlarmCount = -1;
		int i = 0;
		
		IltAlarm.Severity currentSeverity = state.getHighestRawAlarmSeverity();
		while (currentSeverity != null)
		{
			totalAlarmCount = state.getAlarmCount(currentSeverity);
			
			if (i > 0)
				buffer.append(", ");
			
			buffer.append(totalAlarmCount);
			if (useSeverityShortText)
				buffer.append(mapper.getAlarmSeverityShortText(currentSeverity, style));
			else
			{
				buffer.append(" ");
				buffer.append(mapper.getAlarmSeverityLongText(currentSeverity, style));
			}

			currentSeverity = state.getHighestRawAlarmSeverity(currentSeverity);
			i++;
		}
		
		if (buffer.length() > 0)
			return buffer.toString();
		else
			return null;
	}

	/**
	 * Outstanding counts per impact severity, in the same format.
	 */
	public String listTotalImpactAlarms(IlpStyle style,
						 			  IltAlarm.State state,
							       	  IltAlarmSystemMapper mapper,
							       	  Locale locale,
							                   boolean useSeverityShortText)
	{
		if (state == null || mapper == null)
			return null;
		
		StringBuffer buffer = new StringBuffer();
		int totalAlarmCount = -1;
		int i = 0;
		
		IltAlarm.ImpactSeverity currentSeverity = state.getHighestImpactAlarmSeverity();
		while (currentSeverity != null)
		{
			totalAlarmCount = state.getAlarmCount(currentSeverity);
			
			if (i > 0)
				buffer.append(", ");
			
			buffer.append(totalAlarmCount);
			if (useSeverityShortText)
				buffer.append(mapper.getAlarmSeverityShortText(currentSeverity, style));
			else
			{
				buffer.append(" ");
				buffer.append(mapper.getAlarmSeverityLongText(currentSeverity, style));
			}

			currentSeverity = state.getHighestImpactAlarmSeverity(currentSeverity);
			i++;
		}
		
		if (buffer.length() > 0)
			return buffer.toString();
		else
			return null;
	}
	
	/**
	 * Outstanding counts per trap severity, in the same format.
	 */
	public String listTotalTraps(IlpStyle style,
			  IltTrap.State state,
    IltAlarmSystemMapper mapper,
    Locale locale,
              boolean useSeverityShortText)
	{
		if (state == null || mapper == null)
			return null;

		StringBuffer buffer = new StringBuffer();
		int totalAlarmCount = -1;
		int i = 0;
		
		IltAlarmSeverity currentSeverity = state.getHighestAlarmSeverity();
		while (currentSeverity != null)
		{
			totalAlarmCount = state.getAlarmCount(currentSeverity);
			
			if (i > 0)
				buffer.append(", ");
			
			buffer.append(totalAlarmCount);
			if (useSeverityShortText)
				buffer.append(mapper.getAlarmSeverityShortText(currentSeverity, style));
			else
			{
				buffer.append(" ");
				buffer.append(mapper.getAlarmSeverityLongText(currentSeverity, style));
			}

			currentSeverity = state.getHighestAlarmSeverity(currentSeverity);
			i++;
		}
		
		if (buffer.length() > 0)
			return buffer.toString();
		else
			return null;
	}
	

	
	/**
	 * Fills the pattern chosen by type with {0}, the new raw alarm list, and {1}, the full raw
	 * alarm list. An empty list is replaced by the localized zero-count string. The new and full
	 * lists are used for every type; only the pattern changes with type.
	 */
	public String getDefaultAlarmSummary(IlpStyle style,
							  IltAlarm.State state,
						      IltAlarmSystemMapper mapper,
						      Locale locale,
						      int type,
						      boolean singleSevLetter)
	{
		String alarmSummaryFormat = getAlarmSummaryPattern(type, locale);
		String newAlarmsIncidence = listNewRawAlarms(style, state, mapper, locale, singleSevLetter);
		if (newAlarmsIncidence == null)
			newAlarmsIncidence = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);
		String allAlarmsIncidence = listTotalRawAlarms(style, state, mapper, locale, singleSevLetter);
		if (allAlarmsIncidence == null)
			allAlarmsIncidence = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);
			
		return MessageFormat.format(alarmSummaryFormat, newAlarmsIncidence, allAlarmsIncidence);
	}

	
	/**
	 * Impact version of the summary, built from the impact listings.
	 */
	public String getImpactAlarmSummary(IlpStyle style,
							  			IltAlarm.State state,
						      			IltAlarmSystemMapper mapper,
						      			Locale locale,
						      			int type,
						      			boolean singleSevLetter)
	{
		String alarmSummaryFormat = getAlarmSummaryPattern(type, locale);
		String newAlarmsIncidence = listNewImpactAlarms(style, state, mapper, locale, singleSevLetter);
		if (newAlarmsIncidence == null)
			newAlarmsIncidence = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);
		String allAlarmsIncidence = listTotalImpactAlarms(style, state, mapper, locale, singleSevLetter);
		if (allAlarmsIncidence == null)
			allAlarmsIncidence = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);
			
		return MessageFormat.format(alarmSummaryFormat, newAlarmsIncidence, allAlarmsIncidence);
	}
	
	/**
	 * Trap version of the summary, built from the trap listings.
	 */
	public String getDefaultTrapSummary(IlpStyle style,
			  IltTrap.State state,
  IltAlarmSystemMapper mapper,
  Locale locale,
  int type,
  boolean singleSevLetter)
{
String alarmSummaryFormat = getAlarmSummaryPattern(type, locale);
String newAlarmsIncidence = listNewTraps(style, state, mapper, locale, singleSevLetter);
if (newAlarmsIncidence == null)
newAlarmsIncidence = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);
String allAlarmsIncidence = listTotalTraps(style, state, mapper, locale, singleSevLetter);
if (allAlarmsIncidence == null)
allAlarmsIncidence = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);

return MessageFormat.format(alarmSummaryFormat, newAlarmsIncidence, allAlarmsIncidence);
}

	
	/**
	 * Summary for one severity. Returns null for a null state or mapper. A zero count becomes the
	 * localized zero-count string; a nonzero count is passed as an Integer, so MessageFormat
	 * formats it as a number.
	 */
	public String getAlarmSummary(IlpStyle style,
								  IltAlarmSystem.State state,
								  IltAlarmSystemMapper mapper,
							      Locale locale,
							      IltAlarmSeverity severity,
							      int type)
	{
		if (state == null || mapper == null)
			return null;
			
		String alarmSummaryFormat = getAlarmSummaryPattern(type, locale);
		
		// {0} = new alarm count, {1} = total alarm count
		Object newAlarms = null;
		Object totalAlarms = null;
		int newAlarmCount = state.getNewAlarmCount(severity);
		if (newAlarmCount == 0)
			newAlarms = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);
		else
			newAlarms = new Integer (newAlarmCount);
		int totalAlarmCount = state.getAlarmCount(severity);
		if (totalAlarmCount == 0)
			totalAlarms = IltrString.getString("ilog.tgo.Alarm_ZeroCount", IltrString.Alarm_ZeroCount, locale);
		else
			totalAlarms = new Integer (totalAlarmCount);
			
		return MessageFormat.format(alarmSummaryFormat,
									new Object[] {newAlarms, totalAlarms});
	}
	
	/**
	 * Selects the tooltip pattern by type. NEW_ALARMS and ACK_ALARMS have their own patterns, and
	 * any other value gets the outstanding pattern.
	 */
	protected String getAlarmSummaryPattern(int type, Locale locale)
	{
		switch (type)
		{
			case NEW_ALARMS:
				return IltrString.getString("ilog.tgo.Alarm_NewSummary_ToolTip_Format",
											IltrString.Alarm_NewSummary_ToolTip_Format,
											locale);
			case ACK_ALARMS:
				return IltrString.getString("ilog.tgo.Alarm_AckSummary_ToolTip_Format",
											IltrString.Alarm_AckSummary_ToolTip_Format,
											locale);
			default:
				return IltrString.getString("ilog.tgo.Alarm_OutstandingSummary_ToolTip_Format",
											IltrString.Alarm_OutstandingSummary_ToolTip_Format,
											locale);
		}
	}
}
