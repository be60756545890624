package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStopDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * RuleStopDateImpl.
 * 
 * 
 */
public class RuleStopDateImpl extends RuleScheduleImpl implements RuleStopDate {

    private static final long serialVersionUID = 1L;
    private String stopDate;
    /**
     * Reused by every parse on this object. SimpleDateFormat keeps mutable state, so concurrent
     * calls must not share one instance.
     */
    private final DateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Constructor
     * 
     */
    public RuleStopDateImpl() {
        super("stopDate");
    }

    /**
     * Get stop date.
     * 
     * @return String - the getStopDate value.
     */
    public String getStopDate() {
        // The getter may rewrite the stored value. Text in the "EEE MMM dd HH:mm:ss zzz yyyy" form
        // becomes yyyy-MM-dd, and anything else is left unchanged.
        convertToProperFormat(this.stopDate);
        return this.stopDate;
    }

    /**
     * Set stop date.
     * 
     * @param date
     *            the setStopDate argument
     */
    public void setStopDate(String date) {
        this.stopDate = date;
    }

    /**
     * Get display attributes.
     * 
     * @return String - the getDisplayAttributes value.
     */
    public String getDisplayAttributes() {
        return this.getStopDate();
    }

    /**
     * Builds "month date, year" from the first three tokens of the string parameter.
     * 
     * @param str
     * @return Time in proper format
     */
    private String convertToProper(String str) {
        String result = "";
        StringTokenizer st = new StringTokenizer(str);
        // Fewer than three tokens are handed on as they are, and the raw text is stored if the
        // parse below rejects them.
        if (st.countTokens() < 3) {
            return str;
        }
        String month = st.nextToken();
        String date = st.nextToken();
        String year = st.nextToken();

        result = result + month + " " + date + ", " + year;

        return result;
    }

    /**
     * convertToProperFormat: stores the given date as yyyy-MM-dd, or unchanged if it cannot be parsed.
     * 
     * @param stopDateoriginal
     *            string
     */
    private void convertToProperFormat(String stopDateoriginal) {
        if (stopDateoriginal == null) {
            return;
        }
        try {
            DateFormat df = new SimpleDateFormat(
                    "EEE MMM dd HH:mm:ss zzz yyyy");
            Date paramDateOriginal = df.parse(stopDateoriginal);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            this.stopDate = sdf.format(paramDateOriginal.getTime());
        } catch (ParseException pExe) {
            this.stopDate = stopDateoriginal;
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
            // Parsed with the default-locale date format of default style, unlike the fixed
            // pattern used for start dates. If parsing fails, the raw parameter is stored.
            Date paramDate = DateFormat.getDateInstance().parse(newDateString);
            this.stopDate = myDateFormat.format(paramDate);
        } catch (ParseException pExe) {
            this.stopDate = parameterString;
        }
    }
}
