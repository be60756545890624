package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStartDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * RuleStartDateImpl
 * 
 * 
 */
public class RuleStartDateImpl extends RuleScheduleImpl implements
        RuleStartDate {

    private static final long serialVersionUID = 1L;
    private String startDate;

    /**
     * Constructor.
     * 
     */
    public RuleStartDateImpl() {
        super("startDate");
    }

    /**
     * Get start date.
     * 
     * @return String - the getStartDate value.
     */
    public String getStartDate() {
        // The getter may rewrite the stored value. Text in the "EEE MMM dd HH:mm:ss zzz yyyy" form
        // becomes yyyy-MM-dd, and anything else is left as it is. Repeated calls give the same
        // result.
        convertToProperFormat(this.startDate);
        return this.startDate;
    }

    /**
     * Set start date.
     * 
     * @param date
     *            the setStartDate argument
     */
    public void setStartDate(String date) {
        this.startDate = date;
    }

    /**
     * Get display attributes.
     * 
     * @return String - the getDisplayAttributes value.
     */
    public String getDisplayAttributes() {
        return getStartDate();
    }

    /**
     * Builds "month date, year" from the first three tokens of the string parameter.
     * 
     * @param str
     * @return Time in proper format.
     */
    private String convertToProper(String str) {
        // Fewer than three whitespace-separated tokens are handed on as they are, and the caller
        // stores the raw text if its parse rejects them. Tokens a b c give "a b, c".
        String result = "";
        StringTokenizer st = new StringTokenizer(str);
        if (st.countTokens() < 3) {
            return str;
        }
        String month = st.nextToken();
        String date = st.nextToken();
        String year = st.nextToken();

        result = result + month + " " + date + ", " + year;

        return result;
    }

    /*
     * convertToProperFormat: stores the given date as yyyy-MM-dd, or unchanged if it cannot be parsed.
     * 
     * @param startDateoriginal string
     */
    private void convertToProperFormat(String startDateoriginal) {
        if (startDateoriginal == null) {
            return;
        }
        try {
            // Month and day names are read in the default locale, and the output day uses the
            // default time zone. The stored day can therefore differ from the day in the source
            // text.
            DateFormat df = new SimpleDateFormat(
                    "EEE MMM dd HH:mm:ss zzz yyyy");
            Date paramDateOriginal = df.parse(startDateoriginal);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            this.startDate = sdf.format(paramDateOriginal.getTime());
        } catch (ParseException pExe) {
            this.startDate = startDateoriginal;
        }

    }

    /**
     * Set attributes from string.
     * 
     * @param parameterString
     *            the setAttributesFromString argument
     */
    public void setAttributesFromString(String parameterString) {
        String newDateString = convertToProper(parameterString);
        try {
            DateFormat df = new SimpleDateFormat("MMM dd, yyyy");
            Date paramDate = df.parse(newDateString);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            this.startDate = sdf.format(paramDate.getTime());
        } catch (ParseException pExe) {
            // If parsing fails, the raw parameter is stored unchanged.
            this.startDate = parameterString;
        }
    }
}
