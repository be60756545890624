package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.data.ManPageInfo;
import com.jalrorio.oss.fm.ejb.exceptions.ManPageLookupException;
import com.jalrorio.oss.fm.ejb.exceptions.ManPageNotFoundException;

import javax.ejb.Remote;

/**
 * Remote view of the man page service: the man page of an alarm in the client's locale, and the
 * user comments stored for an alarm.
 */
@Remote
public interface ManPageLookupInterface {

    /** The man page of the alarm; localeInfo is the client's locale, e.g. "en_US". */
    ManPageInfo getManPageForAlarm(String alarmId, String dn, int alarmNumber, long time, String localeInfo)
            throws ManPageNotFoundException, ManPageLookupException;

    /** Stores the comment for the alarm number of the adaptation and returns the comments then stored. */
    String setUserCommentsForAlarm(String comment, int alarmNumber, String adaptationId) throws ManPageLookupException;
}
