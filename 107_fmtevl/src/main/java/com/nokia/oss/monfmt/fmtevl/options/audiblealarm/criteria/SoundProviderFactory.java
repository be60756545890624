/*
 * Creates sound providers, either from a sound type and play count or from a saved settings
 * string, and supplies the default beep provider and sound type. getSoundProviderByType asks the
 * audio, MIDI-note and beep providers in that order whether they list the type; the first match
 * wins and anything unmatched gets the default beep provider. getSoundProviderBySettings picks the
 * provider class from the text before the first '#' and lets a fresh instance read the whole
 * string.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedAudioSoundProvider;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedBeepSoundProvider;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedMidiNoteSoundProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This Sound Provider will return the Sound Provider depending on the sound
 * type and play counter.
 * 
 */

public final class SoundProviderFactory {
	private SoundProviderFactory() {
	}

	private static final Logger LOGGER = Logger
			.getLogger(SoundProviderFactory.class.getName());

	/**
	 * 
	 * @param playCount
	 *            Sound play counter.
	 * @param soundType
	 *            Type of sound
	 * @return {@link SoundProvider}
	 * @throws EventListException
	 * @throws UnSupportedSoundException
	 */
	public static SoundProvider getSoundProviderByType(int playCount,
			String soundType) throws EventListException,
			UnSupportedSoundException {
		SoundProvider provider = null;
		LOGGER.log(Level.FINE,
				"Getting Sound provider with type {0} and play count as {1} ",
				new Object[] { soundType, playCount });
		// The play count is passed only to the beep provider. For example, an unknown type with
		// playCount 2 falls through to getDefaultSoundProvider(2).
		if (AdvancedAudioSoundProvider.getSoundFileTypes().contains(soundType)) {
			provider = new AdvancedAudioSoundProvider(soundType);
		} else {
			if (AdvancedMidiNoteSoundProvider.getSoundFileTypes().contains(soundType)) {
				provider = new AdvancedMidiNoteSoundProvider(soundType);
			} else {
				if (AdvancedBeepSoundProvider.getSoundFileTypes().contains(soundType)) {
					provider = new AdvancedBeepSoundProvider(soundType, playCount);

				} else {
					provider = getDefaultSoundProvider(playCount);
				}
			}

		}
		LOGGER.log(Level.FINE, "Sound provider with sound type is {0}",
				provider);
		return provider;
	}

	/**
	 * 
	 * @param providerSetting
	 *            Previously configured setting
	 * @return {@link SoundProvider}
	 * @throws EventListException
	 * @throws UnSupportedSoundException
	 */
	public static SoundProvider getSoundProviderBySettings(String providerSetting)
			throws EventListException, UnSupportedSoundException {
		LOGGER.log(Level.FINE,
				"Getting Sound provider with settings  {0} ", providerSetting);
		// Without any '#' the whole string is taken as the class name; a null setting fails here
		// with a NullPointerException.
		String providerClassName = providerSetting.split("#")[0];
		SoundProvider provider = null;

		if (isEqual(AdvancedAudioSoundProvider.class.getName(),
				providerClassName)) {
			provider = new AdvancedAudioSoundProvider();
			initializeSettings(provider, providerSetting);

		} else {
			if (isEqual(AdvancedBeepSoundProvider.class.getName(),
					providerClassName)) {
				provider = new AdvancedBeepSoundProvider();
				initializeSettings(provider, providerSetting);
			} else {
				if (isEqual(AdvancedMidiNoteSoundProvider.class.getName(),
						providerClassName)) {
					provider = new AdvancedMidiNoteSoundProvider();
					initializeSettings(provider, providerSetting);
				} else {
					// Any class name other than the three known providers is rejected, so unknown
					// or damaged settings are not read at all.
					throw new IllegalArgumentException(
							"Invalid provider settings provided.");
				}
			}
		}
		LOGGER.log(Level.FINE, "Sound provider with sound settings is {0}",
				provider);
		return provider;

	}

	/**
	 * 
	 * @param playCount
	 *            Sound play counter.
	 * @return {@link SoundProvider}
	 */
	public static SoundProvider getDefaultSoundProvider(int playCount) {
		// Always a beep provider using the first beep sound type, repeated playCount times.
		return new AdvancedBeepSoundProvider(getDefaultSoundType(), playCount);

	}

	/**
	 * 
	 * @return Default Sound type.
	 */
	public static String getDefaultSoundType() {
		// The default is simply the first type that the beep provider lists; this throws if that
		// list is empty.
		return AdvancedBeepSoundProvider.getSoundFileTypes().get(0);
	}

	private static void initializeSettings(SoundProvider soundProvider,
			String providerSetting) throws EventListException,
			UnSupportedSoundException {
		// The provider gets the whole settings string, class-name prefix included, and can throw
		// EventListException or UnSupportedSoundException while reading it.
		soundProvider.read(providerSetting);
	}

	private static boolean isEqual(String providerClassName,
			String providerSettingsName) {
		// The first argument is a class name from getName() and so is never null; a null second
		// argument simply compares unequal.
		return providerClassName.equals(providerSettingsName);
	}

}
