package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.data.ManPageInfo;
import com.jalrorio.oss.fm.ejb.exceptions.ManPageLookupException;
import com.jalrorio.oss.fm.ejb.exceptions.ManPageNotFoundException;
import com.jalrorio.oss.fm.ejb.interfaces.ManPageLookupInterface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the FM services' man page service: an alarm number's manual page is the file
 * <alarm number>.properties in the folder that monitor.properties names (manpages.url, stubs/server/manpages/),
 * with the user comments stored for the alarm number of the page's adaptation while the program runs.
 */
public class ManPageLookupBean implements ManPageLookupInterface {

    private static final String MANPAGES = "manpages.url";

    private static final Map<String, String> COMMENTS = new ConcurrentHashMap<String, String>();

    @Override
    public ManPageInfo getManPageForAlarm(String alarmId, String dn, int alarmNumber, long time, String localeInfo)
            throws ManPageNotFoundException, ManPageLookupException {
        String folder = System.getProperty(MANPAGES);
        if (folder == null) {
            throw new ManPageLookupException(MANPAGES + " is not set");
        }
        Properties page = new Properties();
        String path = folder + alarmNumber + ".properties";
        try (InputStream in = new URL(path).openStream()) {
            page.load(in);
        } catch (FileNotFoundException e) {
            throw new ManPageNotFoundException("no manual page for the alarm number " + alarmNumber, e);
        } catch (IOException e) {
            throw new ManPageLookupException("cannot read " + path, e);
        }
        ManPageInfo info = new ManPageInfo();
        info.setFilePath(path);
        info.setAdaptationId(page.getProperty("adaptationId"));
        info.setAlarmType(page.getProperty("alarmType"));
        info.setAdProbableCause(Integer.parseInt(page.getProperty("probableCause", "0")));
        info.setAdMeaning(page.getProperty("meaning"));
        info.setAdCancelling(page.getProperty("cancelling"));
        info.setAdInstructions(page.getProperty("instructions"));
        info.setAdEffect(page.getProperty("effect"));
        info.setAdAlarmText(page.getProperty("alarmText"));
        info.setAdSupplementaryInfo(page.getProperty("supplementaryInfo"));
        info.setPerceivedSeverityInfo(page.getProperty("perceivedSeverityInfo"));
        info.setUserComments(COMMENTS.get(info.getAdaptationId() + "/" + alarmNumber));
        return info;
    }

    @Override
    public String setUserCommentsForAlarm(String comment, int alarmNumber, String adaptationId) {
        COMMENTS.put(adaptationId + "/" + alarmNumber, comment);
        return comment;
    }
}
