/*
 * Decides whether a rule schedule is active at the current moment. The constructor takes six
 * strings in the order of the *_INDEX constants, which is the order ScheduleParser.parse returns.
 * It parses the dates and times once and keeps each string, so a null string later means that part
 * is not scheduled. applyScheduling then reads the clock and combines three checks: not before the
 * start, not after the stop, and inside the daily window and day list. The date checks write into
 * the parsed Date fields, so a result can depend on state left by earlier calls.
 */
package com.nokia.oss.rulejb.unirul;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * ScheduleApplier contains functionality to apply the scheduling parameters
 * the system date and determines if the Rule and UniRule should 
 * be applied or not.
 */
public class ScheduleApplier 
{
	//////////////
	// INSTANCE //
	//////////////

	private Date startDate = null;
	private Date stopDate = null;
	private Date startTime = null;
	private Date stopTime = null;
	private String scheduleTypeStr = null;
	private String daysStr = null;
	private String startDateStr = null;
	private String stopDateStr = null;
	private String startTimeStr = null;
	private String stopTimeStr = null;
	public static final int STARTDATE_INDEX = 0;
	public static final int STOPDATE_INDEX = 1;
	public static final int STARTTIME_INDEX = 2;
	public static final int STOPTIME_INDEX = 3;
	public static final int DAYS_INDEX = 4;
	public static final int SCHEDULETYPE_INDEX = 5;

	private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

	//////////////
	// COMMANDS //
	//////////////

	public ScheduleApplier(String[] schedules) 
	{
		// Each Date defaults to the construction moment. If a string fails to parse, its field
		// keeps this value even though its string field is set, so the checks compare against the
		// construction time.
		startDate = new Date();
		stopDate = new Date();
		startTime = new Date();
		stopTime = new Date();

		Date sysDate = new Date();

		// Uses the default locale's LONG date style; convertToProper's output has to match this
		// style for parsing to succeed.
		DateFormat myDateFormat = DateFormat.getDateInstance(DateFormat.LONG);

		if (schedules[STARTDATE_INDEX]!=null && !schedules[STARTDATE_INDEX].equals("")) {
			startDateStr = convertToProper(schedules[STARTDATE_INDEX]);
			try {
				startDate = myDateFormat.parse(startDateStr);
			}
			catch(ParseException e) {
				traceLogger.fine(e.getMessage());
			}//catch e
		}//if

		if (schedules[STOPDATE_INDEX]!=null && !schedules[STOPDATE_INDEX].equals("")) {
			stopDateStr = convertToProper(schedules[STOPDATE_INDEX]);
			try {
				stopDate = myDateFormat.parse(stopDateStr);
			}
			catch(ParseException e) {
				traceLogger.fine(e.getMessage());
			}//catch e
		}//if

		if (schedules[STARTTIME_INDEX]!=null && !schedules[STARTTIME_INDEX].equals("")) {
			startTimeStr = schedules[STARTTIME_INDEX];
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			try {
				// SimpleDateFormat yields a time on 1 January 1970; the following calls move it
				// onto the construction day so it can be compared with the current Date.
				startTime = sdf.parse(startTimeStr);
				startTime.setDate(sysDate.getDate());
				startTime.setYear(sysDate.getYear());
				startTime.setMonth(sysDate.getMonth());
			}
 			catch (ParseException p) {
				traceLogger.fine(p.getMessage());
			}//catch
		}//if

		if (schedules[STOPTIME_INDEX]!=null && !schedules[STOPTIME_INDEX].equals("")) {
			stopTimeStr = schedules[STOPTIME_INDEX];
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			try {
				stopTime = sdf.parse(stopTimeStr);
				stopTime.setDate(sysDate.getDate());
				stopTime.setYear(sysDate.getYear());
				stopTime.setMonth(sysDate.getMonth());
			}
			catch (ParseException p) {
				traceLogger.fine(p.getMessage());
			}//catch
		}//if

		if (schedules[DAYS_INDEX]!=null && !schedules[DAYS_INDEX].equals("")) {
			daysStr = schedules[DAYS_INDEX];
		}

		// A null or empty type becomes "DAILY " with a trailing space. Every later comparison uses
		// that exact string, so a supplied type selects the DAILY branches only if it equals
		// "DAILY " including the space.
		if (schedules[SCHEDULETYPE_INDEX]!=null && !schedules[SCHEDULETYPE_INDEX].equals("")) {
			scheduleTypeStr = schedules[SCHEDULETYPE_INDEX];
		}
		else if (schedules[SCHEDULETYPE_INDEX]!=null) {
			scheduleTypeStr = "DAILY ";
		}
		else {
			scheduleTypeStr = "DAILY ";
		}

	}//constructor

	/* 
		This method converts a date from the format entered in the browser
		to one which can be accepted by the DateFormat class ie. from
		"August 11 2001" to "August 11, 2001"
	*/	
	private String convertToProper(String value) 
	{
		// Takes the first three whitespace-separated tokens, e.g. "August 11 2001" gives "August
		// 11, 2001". Extra tokens are dropped, and fewer than three make nextToken throw
		// NoSuchElementException, which the constructor does not catch.
		String result = "";

		StringTokenizer st = new StringTokenizer(value);
		String month = st.nextToken();
		String date = st.nextToken();
		String year = st.nextToken();

		result = result + month + " " + date + ", " + year;

		return result;
	}//convertToProper

	public boolean applyScheduling()
	{
		// Starts true and each check can only clear it, so every applicable check must pass; with
		// no schedule fields at all the result is true.
		boolean result = true;

		Date sysDate = new Date();

		if (startDateStr!=null && !sysDateIsAfterCheck(sysDate)) {
			result = false;
		}

		if (stopDateStr!=null && !sysDateIsBeforeCheck(sysDate)) {
			result = false;
		}

		// The window and day check runs only when a start time, stop time or day list was given; a
		// date range alone skips it.
		if ((startTimeStr!=null && !startTimeStr.equals("")) || (stopTimeStr!=null && !stopTimeStr.equals("")) || (daysStr!=null && !daysStr.equals(""))) {
			if (!sysDateInWeekMaskCheck(sysDate)) {
				result = false;
			}
		}

		return result;
	}//applyScheduling

	private boolean sysDateIsAfterCheck(Date sysDate) 
	{
		boolean res = false;

		Date startDateAndTime =  new Date();
		startDateAndTime.setHours(0);
		startDateAndTime.setMinutes(0);
		startDateAndTime.setSeconds(0);

		if (startTimeStr!=null && !startTimeStr.equals("")) {
			startDateAndTime.setHours(startTime.getHours());
			startDateAndTime.setMinutes(startTime.getMinutes());
			startDateAndTime.setSeconds(startTime.getSeconds());
		}

		// For DAILY the threshold is midnight at the start of startDate. Otherwise it is startDate
		// at startTime's clock time, e.g. startDate August 11, 2001 with startTime 08:30:00 gives
		// 08:30:00 on that day.
		if (scheduleTypeStr!=null && scheduleTypeStr.equals("DAILY ")) {
			// startDateAndTime now refers to the startDate field itself, so the set calls below
			// write into that field.
			startDateAndTime =  startDate;
			startDateAndTime.setHours(0);
			startDateAndTime.setMinutes(0);
			startDateAndTime.setSeconds(0);
		}
		else {
			startDateAndTime = startDate;
			startDateAndTime.setHours(startTime.getHours());
			startDateAndTime.setMinutes(startTime.getMinutes());
			startDateAndTime.setSeconds(startTime.getSeconds());
		}

		// A current time exactly equal to the threshold counts as after, since before() is strict.
		if (sysDate.before(startDateAndTime)) {
			res = false;
		}
		else {
			res = true;
		}

		return res;
	}//sysDateIsAfterCheck

	private boolean sysDateIsBeforeCheck(Date sysDate) 
	{
		boolean res = false;

		Date stopDateAndTime = new Date();
		stopDateAndTime.setHours(23);
		stopDateAndTime.setMinutes(59);
		stopDateAndTime.setSeconds(59);

		if (stopTimeStr!=null && !stopTimeStr.equals("")) {
			stopDateAndTime.setHours(stopTime.getHours());
			stopDateAndTime.setMinutes(stopTime.getMinutes());
			stopDateAndTime.setSeconds(stopTime.getSeconds());
		}

		// For DAILY the stop day counts up to 23:59:59, written into the stopDate field itself;
		// other types keep stopDate's own clock time, which after a successful parse is midnight.
		if (scheduleTypeStr!=null && scheduleTypeStr.equals("DAILY ")) {
			stopDateAndTime =  stopDate;
			stopDateAndTime.setHours(23);
			stopDateAndTime.setMinutes(59);
			stopDateAndTime.setSeconds(59);
		}
		else {
			stopDateAndTime = stopDate;
			stopDateAndTime.setHours(stopDate.getHours());
			stopDateAndTime.setMinutes(stopDate.getMinutes());
			stopDateAndTime.setSeconds(stopDate.getSeconds());
		}

		// A time equal to the threshold still passes, since after() is strict.
		if (sysDate.after(stopDateAndTime)) {
			res = false;
		}
		else {
			res = true;
		}

		return res;
	}//sysDateIsBeforeCheck

	private boolean sysDateInWeekMaskCheck(Date sysDate) 
	{
		boolean res = false;

		// A missing time defaults to the whole current day, 00:00:00 to 23:59:59, and this
		// overwrites the startTime or stopTime field.
		if ((startTimeStr==null || "".equals(startTimeStr))) {
			startTime = new Date();
			startTime.setHours(0);
			startTime.setMinutes(0);
			startTime.setSeconds(0);
		}
		if ((stopTimeStr==null || "".equals(stopTimeStr))) {
			stopTime = new Date();
			stopTime.setHours(23);
			stopTime.setMinutes(59);
			stopTime.setSeconds(59);
		}

		// For DAILY the current time must lie strictly between startTime and stopTime, whose date
		// part is the construction day or, for defaults, the call day; other types skip the
		// window.
		if (scheduleTypeStr.equals("DAILY ")) {
			if (sysDate.before(stopTime) && sysDate.after(startTime)) {
				res = true;
			}
		}//if
		else {
			res = true;
		}

		String today = null;

		// daysStr is non-null only when a non-empty list was given. The test is a case-sensitive
		// substring search for the upper-case English day name: with "MONDAY FRIDAY" on a
		// Wednesday, getDay() is 3, "WEDNESDAY" is not found and the result is false.
		if (daysStr!=null) {
			int day = sysDate.getDay();
			switch (day) {
				case 0: today = "SUNDAY";    break;
				case 1: today = "MONDAY";    break;
				case 2: today = "TUESDAY";   break;
				case 3: today = "WEDNESDAY"; break;
				case 4: today = "THURSDAY";  break;
				case 5: today = "FRIDAY";    break;
				case 6: today = "SATURDAY";  break; 
			}//switch

			if (daysStr.indexOf(today)==-1) {
				res = false;
			}
		}//if

		return res;
	}//sysDateInWeekMaskCheck

}//class ScheduleApplier
