package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts W3C XML Schema DateTime to {@link java.sql.Timestamp}
 * 
 * Expected format is the ISO 8601 timezoned (or non-timezoned) format
 * 2008-01-30T17:21:58+03:00 (or 2008-01-30T17:21:58)
 * 
 */
final class DateTimeFormat
{
    // with RFC822 timezone
    private SimpleDateFormat myDateTimeSimpleFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    // no timezone
    private SimpleDateFormat myLocalDateTimeSimpleFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    /**
     * Whitespace is stripped before these patterns run, so the trailing whitespace groups match
     * nothing.
     */
    private Pattern myZeroTimeZonePattern = Pattern.compile("Z(\\s*)$");
    private Pattern myTimeZonePattern = Pattern.compile("[+-]\\d\\d:\\d\\d(\\s*)$");
    private Pattern myNanosPattern = Pattern.compile("\\.[0-9]+");
    private Pattern myWhiteSpacePattern = Pattern.compile("\\s");

    public DateTimeFormat()
    {
    }

    /**
     * Result has whole-second time from SimpleDateFormat and the fraction set separately as
     * nanoseconds.
     */
    public Timestamp parse(String w3cDateTime)
    {
        ValidateArgument.notNull(w3cDateTime);

        boolean useTimeZone = true;
        // Remove white spaces from lexical representation!
        Matcher matcher = myWhiteSpacePattern.matcher(w3cDateTime);
        // All whitespace is removed, including inside the value, so "2008-01-30T17: 21:58" parses.
        if (matcher.find())
        {
            w3cDateTime = w3cDateTime.replaceAll("\\s", "");
        }
        // XML Schema allows negative years but these patterns do not, so they are rejected up
        // front.
        if (w3cDateTime.startsWith("-"))
        {
            throw new IllegalArgumentException("Negative year is not supported");
        }

        // Check "Z" time zone
        matcher = myZeroTimeZonePattern.matcher(w3cDateTime);
        if (matcher.find())
        {// If "Z" is present, then we have to replace it with "+0000"
            // SimpleDateFormat's Z field expects an RFC 822 offset, so the trailing "Z" becomes
            // "+0000".
            w3cDateTime = w3cDateTime.replaceFirst(matcher.group(), "+0000");
        }
        else
        {
            matcher = myTimeZonePattern.matcher(w3cDateTime);
            if (matcher.find())
            {// "Z" was not present, but time zone part was found, e.g. "+10:00", remove colon
                // Drops the colon from the trailing offset, e.g. "+03:00" becomes "+0300".
                w3cDateTime = w3cDateTime.replaceFirst(myTimeZonePattern.pattern(), matcher.group().replaceFirst(":", ""));
            }
            else
            {// "Z" was not present, time zone info is missing then!
                // Without an offset the local format is used, which interprets the time in the JVM
                // default time zone.
                useTimeZone = false;
            }
        }

        String nanos = null;
        // Check fractional seconds part. Milliseconds + nanoseconds
        matcher = myNanosPattern.matcher(w3cDateTime);
        if (matcher.find())
        {
            nanos = matcher.group().substring(1);
            // The patterns have no fraction field, so the digits are removed before parsing and
            // applied afterwards.
            w3cDateTime = w3cDateTime.replaceFirst(myNanosPattern.pattern(), "");
        }

        try
        {
            Date date = useTimeZone ? myDateTimeSimpleFormat.parse(w3cDateTime) : myLocalDateTimeSimpleFormat.parse(w3cDateTime);
            Timestamp timestamp = new Timestamp(date.getTime());
            if (nanos != null)
            {
                // fractional digits are a decimal fraction of a second, scale them to nanoseconds
                StringBuilder digits = new StringBuilder(nanos);
                // Right-pads to nine digits: ".5" gives 500000000, ".123" gives 123000000; more
                // than nine digits gives NumberFormatException or a setNanos
                // IllegalArgumentException.
                while (digits.length() < 9)
                {
                    digits.append('0');
                }
                timestamp.setNanos(Integer.parseInt(digits.toString()));
            }
            return timestamp;
        }
        catch (ParseException e)
        {
            // The ParseException is not attached as the cause.
            throw new IllegalArgumentException("Invalid date time found. The lexical space of dateTime must consist of finite-length sequences of characters of the form: yyyy '-' mm '-' dd 'T' hh ':' mm ':' ss ('.' s+)? (zzzzzz)?)");
        }
    }
}
