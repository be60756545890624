package com.nokia.oss.monfmc.fmclie.https.sounds;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.io.InputStream;
import java.util.Collection;
import java.util.logging.Logger;

/**
 * Wraps the fetching of alarm names and downloading alarm sounds in one facade
 */

public class AlarmSoundsFetcher {
    private static final String CLASS_NAME = AlarmSoundsFetcher.class.getSimpleName();    
    private static final Logger LOGGER = Logger.getLogger(AlarmSoundsFetcher.class.getName());

    private AlarmSoundsNamesFetcher alarmSoundsNamesFetcher;
    private AlarmSoundsDownloader alarmSoundsDownloader;

    /**
     * Constructor of @see AlarmSoundsFetcher
     */
    public AlarmSoundsFetcher() {
        // Default wiring. The two-argument constructor lets callers pass other instances, such as
        // subclasses overriding the protected hooks.
        this(new AlarmSoundsNamesFetcher(),
                new AlarmSoundsDownloader());
    }

    /**
     * Constructor of @see AlarmSoundsFetcher
     * @param alarmSoundsNamesFetcher instance of @see requestor
     * @param alarmSoundsDownloader instance of @see downloader
     */
    public AlarmSoundsFetcher(AlarmSoundsNamesFetcher alarmSoundsNamesFetcher,
                              AlarmSoundsDownloader alarmSoundsDownloader) {
        // No null check. A null collaborator fails only when its fetch method is called.
        this.alarmSoundsNamesFetcher = alarmSoundsNamesFetcher;
        this.alarmSoundsDownloader = alarmSoundsDownloader;
    }

    /**
     * Fetch Alarm Sounds Names
     * @return collection of the sound names found on the servlet
     * @throws AgentException
     */
    public Collection<String> fetchAlarmSoundsNames() throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmSoundsNames");
        Collection<String> alarmSoundsNames;
        // Never null: an empty set comes back when the server lists nothing or answers with
        // another content type.
        alarmSoundsNames = alarmSoundsNamesFetcher.fetchAlarmSoundsNames();
        LOGGER.exiting(CLASS_NAME, "fetchAlarmSoundsNames");
        return alarmSoundsNames;
    }

    /**
     *
     * @param alarmSoundName
     * @return input stream of the sound file
     * @throws AgentException
     */
    public InputStream fetchAlarmSound(String alarmSoundName) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmSounds", alarmSoundName);
        InputStream alarmSound;
        // May be null when the server sends a non-WAV content type. The caller must close a
        // returned stream.
        alarmSound = alarmSoundsDownloader.fetchAlarmSounds(alarmSoundName);
        LOGGER.exiting(CLASS_NAME, "fetchAlarmSounds");
        return alarmSound;
    }
}
