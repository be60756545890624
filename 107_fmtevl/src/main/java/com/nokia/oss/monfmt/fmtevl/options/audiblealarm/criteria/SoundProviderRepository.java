package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.AudibleAlarmTable;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.AudibleAlarmUtility;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedAudioSoundProvider;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedBeepSoundProvider;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedMidiNoteSoundProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * A class which acts as a store for the already preloaded sound providers.
 */
public final class SoundProviderRepository {

    /**
     * Volatile because getInstance reads this reference outside the lock.
     */
    private static volatile SoundProviderRepository soundProviderRepository = null;

    private static Map<String, SoundProvider> soundProviderRepositoryContent;

    private static Set<String> supportedSoundTypes;

    private static List<String> availableSoundTypes;

    private static final Logger LOGGER = Logger.getLogger(SoundProviderRepository.class.getName());

    private SoundProviderRepository() {
    }

    /**
     * Gets the single instance of SoundProviderRepository
     *
     * @return the repository instance
     */
    public static SoundProviderRepository getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (isNull(soundProviderRepository)) {
            synchronized (SoundProviderRepository.class) {
                if (isNull(soundProviderRepository)) {
                    // Fills the static type lists and the provider cache, once, on the thread that
                    // creates the instance, before the instance is published.
                    populateSoundProviderRepository();
                    soundProviderRepository = new SoundProviderRepository();
                }
            }
        }
        return soundProviderRepository;
    }

    public boolean isSomeSoundNotSupported() {
        // Compares sizes only. The list can hold a type more than once, while the set holds each
        // type once.
        return (supportedSoundTypes.size() != availableSoundTypes.size());
    }

    /**
     * Returns the live set, not a copy, so callers see types added later by
     * getSoundProviderInstance.
     */
    public Set<String> getSupportedSoundTypes() {
        return supportedSoundTypes;
    }

    public List<String> getAvailableSoundTypes() {
        return availableSoundTypes;
    }

    /**
     * Gets the sound provider instance from the avaliable store. If not found in the store then
     * the check also checks if there is any available supported sound file type of the requested
     * sound provider type and creates one.
     *
     * @param soundProviderSettings settings of the form providerClassName#soundType
     * @return the sound provider, or null if none is available
     * @throws EventListException
     * @throws UnSupportedSoundException
     */
    public SoundProvider getSoundProviderInstance(String soundProviderSettings)
            throws EventListException, UnSupportedSoundException {
        // The settings must contain '#'. For example, "a.B#wav" gives the class name "a.B" and the
        // type "wav". With no '#', or nothing after it, index 1 does not exist and
        // ArrayIndexOutOfBoundsException is thrown.
        String providerClassName = soundProviderSettings.split("#")[0];
        String soundType = soundProviderSettings.split("#")[1];

        // The cache is keyed by the provider's runtime class name, the same key used when storing.
        SoundProvider soundProvider = soundProviderRepositoryContent.get(providerClassName);

        soundProvider = updateSoundProvider(soundType, soundProvider);

        if (soundProvider != null) {
            try {
                // Both the cache entry and the supported type are recorded before read runs, so
                // they stay in place even if read throws.
                soundProviderRepositoryContent.put(soundProvider.getClass().getName(), soundProvider);
                supportedSoundTypes.add(soundType);
                soundProvider.read(soundProviderSettings);
            } catch (EventListException e) {
                throw e;
            } catch (UnSupportedSoundException e) {
                throw e;
            }
        }

        // This is null when nothing is cached for the class name and the type is not in the
        // available list.
        return soundProvider;
    }

    /**
     * Updates the sound provider
     *
     * @param soundType
     * @param soundProvider
     * @return the given provider, or a newly created one if it was null and the type is available
     * @throws EventListException
     * @throws UnSupportedSoundException
     */
    private SoundProvider updateSoundProvider(String soundType, SoundProvider soundProvider)
            throws EventListException, UnSupportedSoundException {
        // A provider is built only when none is cached and the type is available. Otherwise the
        // argument is returned unchanged, possibly null.
        if ((soundProvider == null) && (availableSoundTypes.contains(soundType))) {
            soundProvider = SoundProviderFactory
                    .getSoundProviderByType(1,
                            soundType);
        }
        return soundProvider;
    }

    /**
     * Populates the sound provider repository by initialising the supported providers by the UI
     * and the back-end
     *
     */
    private static void populateSoundProviderRepository() {
        // Order matters: the cache loop iterates the available types, so they must be set first.
        availableSoundTypes = getSoundFileTypes();
        populateSoundProviderRepositoryCache();
    }


    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Gets the list of sound types supported by the UI and the back-end sound providers
     *
     * @return the list of sound types
     */
    private static List<String> getSoundFileTypes() {
        // Types are concatenated in provider order, and duplicates are kept.
        List<String> soundFileTypes = new ArrayList<String>();

        soundFileTypes.addAll(AdvancedBeepSoundProvider.getSoundFileTypes());
        soundFileTypes.addAll(AdvancedAudioSoundProvider.getSoundFileTypes());
        soundFileTypes.addAll(AdvancedMidiNoteSoundProvider.getSoundFileTypes());

        return soundFileTypes;
    }

    /**
     * Initializes the cache for quick retrieval.
     */
    private static void populateSoundProviderRepositoryCache() {
        // A type enters supportedSoundTypes only when its provider is built without an exception.
        soundProviderRepositoryContent = new HashMap<String, SoundProvider>();
        supportedSoundTypes = new HashSet<String>();

        for (String soundType : availableSoundTypes) {
            try {
                // Each failure is logged, and the loop carries on with the next type.
                SoundProvider soundProvider = SoundProviderFactory.
                        getSoundProviderByType(1,
                                soundType);
                soundProviderRepositoryContent.put(soundProvider.getClass().getName(), soundProvider);
                supportedSoundTypes.add(soundType);
            } catch (com.nokia.oss.monfmt.fmtevl.EventListException exception) {
                LOGGER.log(Level.WARNING, "Eventlist exception thrown since given sound provider is not supported.", exception);
            } catch (java.lang.UnsupportedOperationException unsupportedOperationException) {
                LOGGER.log(Level.WARNING, "UnsupportedOperationException sound provider not supported.", unsupportedOperationException);

            } catch (UnSupportedSoundException e) {
                LOGGER.log(Level.WARNING, "UnsupportedAudioFileException sound provider not supported." ,e);
                if (AudibleAlarmTable.getShowErrorDialogFlag()) {
                    AudibleAlarmUtility utility = AudibleAlarmUtility.getInstance();
                    if (AudibleAlarmUtility.getShowDialogflag()) {
                        // The shared flag is cleared before showing, so further failures, here or
                        // elsewhere, raise no second dialog.
                        AudibleAlarmUtility.setShowDialogflag(false);
			// showDialog is non-modal, so population continues without waiting for the user.
			utility.showDialog(NbBundle.getMessage(AudibleAlarmTable.class,
                                "AudibleAlarmTable.SoundFileInitFailed", soundType),
                                new HelpCtx("mondtools,Audible Alarm Options"));
                    }
                }
            }
        }
    }


    /**
     * Replaces the singleton instance.
     *
     * @param testSoundProviderRepository
     */
    static void setSoundProviderRepository(SoundProviderRepository testSoundProviderRepository) {
        // Only the instance reference is replaced. The static lists and cache keep their current
        // contents.
        soundProviderRepository = testSoundProviderRepository;
    }
}
