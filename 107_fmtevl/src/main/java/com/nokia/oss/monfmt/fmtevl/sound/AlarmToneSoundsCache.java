package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/*
 * Maintains sounds available in Repository in a cache map with key as the sound name and value as ByteArrayInputStream.
 */
public final class AlarmToneSoundsCache {

    /**
     * Used as the source class name in entering/exiting trace records.
     */
    private static final String CLASS_NAME = AlarmToneSoundsCache.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(AlarmToneSoundsCache.class.getName());

    /**
     * Looked up once and then shared by every download.
     */
    private static AlarmQueryAgent alarmQueryAgent;

    private static AlarmToneSoundsCache alarmsSoundsCache;

    /* This map holds mapping between sound name and ByteArrayInputStream contains the content of the sound */
    private static Map<String, ByteArrayInputStream> alarmToneSounds;

    /**
     * Get the alarm tone sounds.
     *
     * @return the alarm tone sounds
     */
    public static Map<String, ByteArrayInputStream> getAlarmToneSounds() {
        return alarmToneSounds;
    }

    /** Constructs AlarmToneSoundsCache */
    private AlarmToneSoundsCache() {
        // Creating the singleton is what initializes the shared map.
        alarmToneSounds = new HashMap<String, ByteArrayInputStream>();
    }

    /** Will get the AlarmToneSoundsCache default instance.
     *
     * @return default AlarmToneSoundsCache instance.
     */
    public static synchronized AlarmToneSoundsCache getDefault() {
        if (alarmsSoundsCache == null) {
            alarmsSoundsCache = new AlarmToneSoundsCache();
        }
        return alarmsSoundsCache;
    }

    /** Will get the cloned ByteArrayInputStream of the sound from the Cache if already downloaded.
     *  Otherwise sound will be downloaded and its InputStream will be cached as ByteArrayInputStream.
     *
     *  @param filename - sound name
     *  @return ByteArrayInputStream cloned InputStream content of the sound file.
     *  @throws LookupException
     *  @throws AgentException
     *  @throws IOException
     */
    public synchronized ByteArrayInputStream fetchAlarmSound(String filename) throws LookupException, AgentException, IOException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmSound");
        // Entries are never removed, so each downloaded sound stays in memory for the life of the
        // cache.
        InputStream inputStream = alarmToneSounds.get(filename);
        ByteArrayInputStream clone = null;
        if (inputStream == null) {
            LOGGER.log(Level.INFO, "Sound file is not available in cache, downloading...");
            try {
                inputStream = getAlarmQueryAgent().fetchAlarmSound(filename);
                clone = clone(inputStream);
                alarmToneSounds.put(filename, clone);
            } catch (AgentException ae) {
                ErrorManager.getDefault().notify((Throwable) ae);
                LOGGER.log(Level.SEVERE, "Error occured while downloading the sound file : " + ae.getMessage(), ae);
                throw ae;
            }
        }
        // The same stream object is returned on every call for a name. It is rewound to the start
        // here, and callers must read it before the next fetch of that name.
        clone = alarmToneSounds.get(filename);
        clone.reset();
        LOGGER.exiting(CLASS_NAME, "fetchAlarmSound");
        return clone;
    }

    /** Will cloned ByteArrayInputStream of the InputStream passed.
     *
     * @param soundFile - downloaded sound file InputStream
     * @return ByteArrayInputStream - cloned InputStream of the sound file content
     * @throws IOException
     */
    private ByteArrayInputStream clone(InputStream soundFile) throws IOException {
        ByteArrayInputStream clone = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // Reads the download in 1 KB chunks until end of stream, so the whole sound is held in
            // memory.
            while ((length = soundFile.read(buffer)) > -1) {
                baos.write(buffer, 0, length);
            }
            baos.flush();
            clone =  new ByteArrayInputStream(baos.toByteArray());
            clone.reset();
            return clone;
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "Unable to create a copy of sound file: " + e.getMessage(), e);
            // Logged and then rethrown, so the file is not cached and the caller sees the I/O
            // error.
            throw e;
        }
    }

    /** Will get the AlarmQueryAgent from AgentLookup.
     *
     * @return alarmQueryAgent - default AlarmQueryAgent instance.
     */
    private synchronized AlarmQueryAgent getAlarmQueryAgent() throws LookupException, AgentException {
        // The lookup happens only on the first download; later calls reuse the stored agent.
        if (alarmQueryAgent == null) {
            alarmQueryAgent = (AlarmQueryAgent) AgentLookup.getDefault().lookup("MONFMC_QueryAlarms");
        }
        return alarmQueryAgent;
    }
}
