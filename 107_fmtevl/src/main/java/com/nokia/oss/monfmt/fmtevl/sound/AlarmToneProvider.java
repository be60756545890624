package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.AudibleAlarmUtility;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * AlarmToneProvider class allows user can play with audio file. This class handles the audio file
 * for downloading, playing and stopping the audio file.
 **/
public abstract class AlarmToneProvider extends AbstractSoundProvider {
    /**
     * One class logger shared by every provider instance; failures in init and in the extra-sound
     * lookup are written here.
     */
    private static final Logger LOGGER = Logger.getLogger(
            AlarmToneProvider.class.getName());

    /** The Constant for sound intensity, 1000 is maximum value. **/
    private static final int SOUND_INTENSITY_MAX_VALUE = 1000;
    /** The Constant for sound intensity, 500 is middle value. **/
    private static final int SOUND_INTENSITY_MID_VALUE = 500;
    /** The Constant for sound intensity position in the control panel. **/
    private static final int SOUND_INTENSITY_INDEX = 3;
    /** The Constant for the initial sound intensity. **/
    private static final int SOUND_INTENSITY = 750;
    /** The Constant for the initial delay value. **/
    private static final int INITIAL_DELAY = 100;
    /** The Constant for the Milli second value. **/
    private static final int MILLI_SECOND_VALUE = 1000;
    /** The Constant for the Help info. **/
    private static final String HELP_ID = "mondtools,Adding Customized Alarm Tones";
    /**
     * Hold the sound file types.
     */
    private static List<String> theDefaultList;

    /** Name of the audio file. */
    private String myAudioFileName;
    /** The clip object. */
    private Clip clip;
    /** Status of the audio file whether it is playing or not. */
    private boolean playing;
    /** The audio file length. */
    private int audioLength;
    /** audio file selected position. */
    private int audioPosition = 0;
    /** The gain value. */
    private int gain = SOUND_INTENSITY;
    /** Hold Play Button Object. */
    private JButton myPlayButton;
    /** Hold play slider object. */
    private JSlider myProgressSlider;
    /** Hold timer event. */
    private javax.swing.Timer myTimer;
    /** Hold volume slider object. */
    private JSlider myGainSlider;
    /** Hold sound file name list in combo box. */
    private ComboBoxForSeparator soundFilesComboBox;
    /** Hold the gain control object. */
    private FloatControl myGainControl;
    /** Hold default sound files. */
    private static Collection<String> defaultSounds;
    /** Hold the collection of audio files. */
    private Collection<String> soundFiles;
    /** Hold the collection of audio files. */
    public static Collection<String> extraSounds;
    /** Default alarm sound. **/
    private String DEFAULT_ALARM_SOUND = "Alarm.wav";
    /**
     * Hold sound file names as collection of strings.
     */
    Collection<String> soundFileNames;

    /**
     * Instantiates a new AlarmToneProvider class.
     *
     * @param soundType
     *            the sound type
     * @throws EventListException
     *             the event list exception
     * @throws UnSupportedSoundException
     *             the un supported sound exception
     */
    public AlarmToneProvider(final String soundType) throws EventListException, UnSupportedSoundException {
        super(soundType);
        this.soundFiles = getSoundFiles();
        this.soundFileNames = prepareSoundFileNames();
        // The list always holds at least the three default sounds, added before any extras, so the
        // first name is "Alarm.wav". This call also builds the controls on first use.
        init(soundFileNames.iterator().next());
    }

    protected Collection<String> getSoundFiles() {
        return new ArrayList<String>();
    }

    @Override
    public void play() {
        // Each play rewinds to the start first. Toggling Stop and then Play therefore never
        // resumes mid-clip.
        reset();
        start();
    }

    /**
     * Removes all the objects.
     */
    @Override
    public void remove() {
        SwingMemoryUtilities.destroyComponent(myGainSlider);
        SwingMemoryUtilities.destroyComponent(myPlayButton);
        SwingMemoryUtilities.destroyComponent(myProgressSlider);
        SwingMemoryUtilities.destroyComponent(soundFilesComboBox);

        if (clip != null) {
            clip.close();
            clip = null;
        }
        myGainSlider = null;
        myPlayButton = null;
        myProgressSlider = null;
        soundFilesComboBox = null;

        if (myTimer != null) {
            // The timer from getTimer has exactly one listener. Removing it drops the timer's
            // reference back to this provider.
            myTimer.removeActionListener(myTimer.getActionListeners()[0]);

            myTimer.stop();
            myTimer = null;
        }
    }

    /**
     * Starts the audio file.
     */
    private void start() {
        if (getClip() != null) {
            getClip().start();
            myTimer.start();
            myPlayButton.setText(PropertiesHandler.getMessage(AlarmToneProvider.class,
                        "AlarmToneProvider.StopButtonText"));
            setPlaying(true);
        }
    }

    /**
     * Stops the audio file.
     */
    private void stop() {
        myTimer.stop();

        if (getClip() != null) {
            getClip().stop();
        }
        myPlayButton.setText(PropertiesHandler.getMessage(AlarmToneProvider.class,
                "AlarmToneProvider.PlayButtonText"));
        setPlaying(false);
    }

    /**
     * To reset the Play/Stop button reset the component to the Play mode.
     */
    private void reset() {
        stop();

        if (getClip() != null) {
            getClip().setMicrosecondPosition(0L);
        }
        setAudioPosition(0);
        myProgressSlider.setValue(0);
    }

    /**
     * Gets the clip object.
     *
     * @return the clip
     */
    Clip getClip() {
        return clip;
    }

    /**
     * Updates the progress slider while the clip is playing, resets when it has stopped.
     */
    void tick() {
        if (getClip() == null) {
            return;
        }
        if (getClip().isActive()) {
            // The progress slider works in milliseconds.
            setAudioPosition((int) (getClip().getMicrosecondPosition() / MILLI_SECOND_VALUE));
            myProgressSlider.setValue(getAudioPosition());
        } else {
            // An inactive clip has either run to its end or been stopped. Both cases rewind it and
            // switch the button back to Play.
            reset();
        }
    }

    /**
     * Move the audio file to the position given.
     *
     * @param position
     *            the position
     */
    void skip(final int position) {
        // The range is 0 to audioLength in milliseconds; values outside it are ignored.
        if ((position < 0) || (position > getAudioLength())) {
            return;
        }

        setAudioPosition(position);
        // Milliseconds back to microseconds, for example 2500 becomes 2,500,000.
        getClip().setMicrosecondPosition(1000 * position);
        myProgressSlider.setValue(position);
    }

    /**
     * To create a slider for controlling gain level.
     *
     * @param gain
     *            the gain(Sound intensity)
     */
    private JSlider createGainSlider(int gain) {
        final int maxSliderValue = 1000;
        final JSlider s = new JSlider(0, maxSliderValue);
        final float min = myGainControl.getMinimum();
        final float max = myGainControl.getMaximum();
        final float width = max - min;
        final float fval = myGainControl.getValue();
        final int labelCount = 3;
        // Maps the control's current dB value onto 0..1000. With min -80, max 6 and value 0, this
        // gives (80 / 86) * 1000 = 930.
        s.setValue((int) (((fval - min) / width) * maxSliderValue));

        final Hashtable labels = new Hashtable(labelCount);
        labels.put(0, new JLabel(NbBundle.getMessage(AlarmToneProvider.class, "AlarmToneProvider.Minimum")));
        // 500 is halfway along the 0..1000 slider, so the control's middle label sits in the
        // centre.
        labels.put(SOUND_INTENSITY_MID_VALUE, new JLabel(myGainControl.getMidLabel()));
        labels.put(maxSliderValue, new JLabel(NbBundle.getMessage(AlarmToneProvider.class, "AlarmToneProvider.Maximum")));
        s.setLabelTable(labels);
        s.setPaintLabels(true);
        // The stored gain (0..1000) replaces the value derived above. The listener is not attached
        // yet, so this does not change the gain control.
        s.setValue(gain);
        s.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    int i = s.getValue();
                    float maxValue = (float) maxSliderValue;
                    // Inverse of the mapping above. With min -80, width 86 and slider 750, the
                    // gain becomes -80 + 750 * 86 / 1000 = -15.5.
                    float f = min + ((float) i * width / maxValue);
                    myGainControl.setValue(f);
                    // The slider position, not the dB value, is what write() persists.
                    setGain(s.getValue());
                }
            });

        return s;
    }

    /**
     * Updates the controller panel.
     */
    void update() {
        myGainSlider.setValue(getGain());
        soundFilesComboBox.setSelectedItem(getFilename());
    }

    /**
     * Getter for the Property Collection of sound file types.
     *
     * @return Collection the sound file types
     */
    public static List<String> getSoundFileTypes() {
        // Built once, under the class lock, and the same list is returned to every caller.
        synchronized (AlarmToneProvider.class) {
            if (theDefaultList == null) {
                theDefaultList = new ArrayList<String>();
                theDefaultList.add("Alarm Tone");
            }
            return theDefaultList;
        }
    }

    /**
     * Gets the available sound file names which are needed for alarm tone sound provider
     *
     * @return the available sound file names
     */
    private Collection<String> prepareSoundFileNames() {
        synchronized (AlarmToneProvider.class) {
            // extraSounds is static and replaced on every construction, so all instances see the
            // list from the most recently built provider.
            extraSounds = new ArrayList<String>();
            // Defaults go first; the constructor relies on this ordering.
            soundFiles.addAll(getDefaultSounds());
            extraSounds.addAll(fetchExtraSounds());
            soundFiles.addAll(extraSounds);
        }
        return soundFiles;
    }

    /**
     * Get the default sound files available in package path.
     *
     * @return the default sound files
     */
    private static Collection<String> getDefaultSounds() {
        if (defaultSounds == null) {
            defaultSounds = new ArrayList<String>();
            defaultSounds.add("Alarm.wav");
            defaultSounds.add("ElectricBell.wav");
            defaultSounds.add("Ring.wav");
        }
        return defaultSounds;
    }

    /**
     * Fetch the extra sounds from repository.
     */
    private Collection<String> fetchExtraSounds() {
        // An empty list is returned on a lookup or agent failure, so construction still succeeds
        // with only the default sounds.
        Collection<String> soundNames = new ArrayList<String>();
        try {
            AlarmQueryAgent alarmQueryAgent = getAlarmQueryAgentInstance();
            soundNames = fetchAlarmSoundsNames(alarmQueryAgent);
        } catch (LookupException e) {
            LOGGER.log(Level.WARNING, "Internal error: " + e.getMessage(), e);
        } catch (AgentException e) {
            ErrorManager.getDefault().notify(e);
            LOGGER.log(Level.WARNING, e.getMessage(), e);
        }
        return soundNames;
    }

    /**
     * An overridable hook for supplying the names from another source.
     */
    protected Collection<String> fetchAlarmSoundsNames(AlarmQueryAgent alarmQueryAgent) throws AgentException {
        return alarmQueryAgent.fetchAlarmSoundsNames();
    }

    protected AlarmQueryAgent getAlarmQueryAgentInstance() throws AgentException {
        return (AlarmQueryAgent) AgentLookup.getDefault().lookup(
                "MONFMC_QueryAlarms");
    }

    @Override
    public void read(final String setting) throws EventListException, UnSupportedSoundException {
        try {
            super.read(setting);

            // Tokens 2 and 3 must be the file name and gain that write() appends after the base
            // part. A file name containing '#' would shift them.
            String[] tokens = setting.split("#");
            this.myAudioFileName = tokens[2];
            this.gain = Integer.parseInt(tokens[3]);

            init(this.myAudioFileName);
            // This requires the controls built by the first init, which the constructor always
            // runs.
            update();
        } catch (EventListException e) {
            throw new EventListException(PropertiesHandler.getMessage(AlarmToneProvider.class,
                    "AlarmToneProvider.SoundFileInitFailed"), new Object[] {this.myAudioFileName}, e);
        } catch (UnSupportedSoundException e) {
            throw new UnSupportedSoundException(PropertiesHandler.getMessage(AlarmToneProvider.class,
                    "AlarmToneProvider.SoundFileInitFailed"), new Object[] {this.myAudioFileName}, e);
        }
    }

    @Override
    public String write() throws EventListException {
        StringBuffer buffer = new StringBuffer(super.write());
        buffer.append("#");
        buffer.append(myAudioFileName);
        buffer.append("#");
        buffer.append(gain);

        return buffer.toString();
    }

    /**
     * To set the controller panel.
     *
     * @param controlPanel
     *            the control panel
     * @param row
     *            the row
     * @return the int
     */
    @Override
    public abstract int setControllerPanel(final JPanel controlPanel, int row);

    /**
     * This method is used to process the audio file when it is initialized.
     *
     * @param filename
     *            the filename
     * @throws EventListException
     *             the event list exception
     */
    protected void init(final String filename) throws EventListException, UnSupportedSoundException {
        try {
            this.myAudioFileName = filename;
            // Closes the previous clip before a new line is opened for the next file.
            resetAudioClip();

            AudioInputStream ain = fetchAudioInputStream(filename);

            try {
                DataLine.Info info = new DataLine.Info(Clip.class, ain.getFormat());
                clip = (Clip) AudioSystem.getLine(info);
                clip.open(ain);
            } finally {
                // The clip has already loaded the data in open, so the stream can be closed
                // whatever the outcome.
                ain.close();
            }

            // Other details are set.
            audioLength = (int) (clip.getMicrosecondLength() / MILLI_SECOND_VALUE);
            myGainControl = (FloatControl) getClip().getControl(FloatControl.Type.MASTER_GAIN);
            float minGain = myGainControl.getMinimum();
            myGainControl.setValue(minGain + ((float) getGain() * (myGainControl.getMaximum() - minGain)
                    / SOUND_INTENSITY_MAX_VALUE));

            // Controls are created only on the first init. Later calls for another file replace
            // the clip and its gain control and adjust the progress slider's range.
            if (myGainSlider == null) {
                int initValue = getGain();
                myGainSlider = createGainSlider(initValue);
                myPlayButton = new JButton(PropertiesHandler.getMessage(
                            AlarmToneProvider.class, "AlarmToneProvider.PlayButtonText"));
                myProgressSlider = new JSlider(0, getAudioLength(), 0);

                addActionListenerToPlayButton();
                addChangeListenerToProgressSlider();

                myTimer = getTimer();

                AlarmToneSoundsCache alarmToneSoundsCache = AlarmToneSoundsCache.getDefault();
                // Getting the default cache creates its map, so this is non-null here. Names
                // downloaded earlier are merged in without duplicates.
                if (alarmToneSoundsCache.getAlarmToneSounds() != null) {
                    alarmToneSoundsCache = AlarmToneSoundsCache.getDefault();
                    Set<String> cachedSounds = alarmToneSoundsCache.getAlarmToneSounds().keySet();
                    for (String cachedSound : cachedSounds) {
                        if (!extraSounds.contains(cachedSound)) {
                            extraSounds.add(cachedSound);
                        }
                    }
                }

                Collection<Object> audiofiles = new ArrayList();
                audiofiles.addAll(defaultSounds);

                // The separator divides defaults from extras and is added only when extras exist.
                if (!extraSounds.isEmpty()) {
                    audiofiles.add(new JSeparator());
                    // extraSounds is always the ArrayList created in prepareSoundFileNames, so the
                    // cast holds. Extras are listed alphabetically, while defaults keep their
                    // fixed order.
                    Collections.sort((ArrayList) extraSounds);
                    audiofiles.addAll(extraSounds);
                }
                soundFilesComboBox = getComboBox(audiofiles.toArray());
            } else {
                myProgressSlider.setMaximum(getAudioLength());
            }
        } catch (Exception e) {
            if (clip != null) {
                clip.close();
                clip = null;
            }
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new UnSupportedSoundException(
                PropertiesHandler.getMessage(AlarmToneProvider.class, "AlarmToneProvider.SoundFileInitFailed"),
                new Object[] {this.myAudioFileName}, e);
        }
    }

    /** Retrieves default or extra sound as audio input stream.
     *
     * @param filename
     * @return AudioInputStream contains default or extra sound.
     * @throws IOException
     * @throws LookupException
     * @throws AgentException
     * @throws UnsupportedAudioFileException
     */
    private AudioInputStream fetchAudioInputStream(String filename)
        throws IOException, LookupException, AgentException, UnsupportedAudioFileException {
        AudioInputStream ais = null;
        // Default names are loaded as resources next to this class. Any other name is treated as a
        // cached or downloaded repository sound.
        if (getDefaultSounds().contains(filename)) {
            URL fileURL = filename.startsWith("file:") ? new URL(filename) : getClass().getResource(filename);
            ais = AudioSystem.getAudioInputStream(fileURL);
        } else {
            AlarmToneSoundsCache alarmToneSoundsCache;
            try {
                alarmToneSoundsCache = AlarmToneSoundsCache.getDefault();
                ByteArrayInputStream bais = alarmToneSoundsCache.fetchAlarmSound(filename);
                // The cached stream is shared, so it is rewound before being decoded again.
                bais.reset();
                ais = AudioSystem.getAudioInputStream(bais);
            } catch (UnsupportedAudioFileException e) {
                setMyAudioFileName(DEFAULT_ALARM_SOUND);
                NotifyDescriptor d = new NotifyDescriptor.Message(
                        PropertiesHandler.getMessage(
                            AlarmToneProvider.class,
                            "AlarmToneProvider.SoundFileInitFailed",
                            new Object[] {filename}), NotifyDescriptor.ERROR_MESSAGE) {
                    public HelpCtx getHelpCtx() {
                        return new HelpCtx(HELP_ID);
                    }
                };
                DialogDisplayer.getDefault().notify(d);

                if (soundFilesComboBox != null) {
                    soundFilesComboBox.setSelectedItem(DEFAULT_ALARM_SOUND);
                }
                ais = AudioSystem.getAudioInputStream(getClass().getResource(DEFAULT_ALARM_SOUND));
            }
        }
        return ais;
    }

    /**
     * To create the sound file combobox with the sound file names.
     *
     * @param filenames
     *            - contains the sound file names
     * @return ComboBoxForSeparator - combobox with sound file names
     */
    private ComboBoxForSeparator getComboBox(final Object[] filenames) {

        final ComboBoxForSeparator soundFileComboBox = new ComboBoxForSeparator(filenames);
        int width = 103;
        int height = 21;
        soundFileComboBox.setName("SoundFileComboBox");
        // The first entry is always a default sound, so the selected item is non-null here.
        soundFileComboBox.setToolTipText(soundFileComboBox.getSelectedItem().toString());
        soundFileComboBox.setPreferredSize(new Dimension(width, height));
        soundFileComboBox.addFocusListener(
            new FocusListener() {
                public void focusGained(FocusEvent e) {
                    // Nothing to do as of now.
                }

                // The selected file is loaded (and downloaded if needed) only when focus leaves
                // the combo box. Selecting an item merely records its name.
                public void focusLost(FocusEvent e) {
                    downloadSelectedSoundFile();
                }
            });
        soundFileComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                soundFileComboBox.setToolTipText(e.getItem().toString());
                // This reads from the field, which holds this same combo box only after
                // getComboBox has returned.
                setMyAudioFileName(soundFilesComboBox.getSelectedItem().toString());
            }
        });
        return soundFileComboBox;
    }

    /**
     * To create the Timer object which triggers the Progress slider update at a fixed interval.
     *
     * @return Timer - returns timer object
     */
    private javax.swing.Timer getTimer() {
        // Ticks every 100 ms to advance the progress slider and to notice when playback ends.
        return new javax.swing.Timer(INITIAL_DELAY,
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    tick();
                }
            });
    }

    /**
     * To add the State change listener to Progress slider which skip the audio according to move
     * the slider.
     */
    private void addChangeListenerToProgressSlider() {
        this.myProgressSlider.addChangeListener(
            new ChangeListener() {
                public void stateChanged(final ChangeEvent e) {
                    int value = myProgressSlider.getValue();

                    // Only user drags seek the clip. Programmatic updates from tick and skip set
                    // the position first and so are filtered out here.
                    if (value != getAudioPosition()) {
                        skip(value);
                    }
                }
            });
    }

    /**
     * To add the Action listener to Play button which has the following functionality. For Play it
     * will perform the Play operation For Stop it will perform the stop operation.
     */
    private void addActionListenerToPlayButton() {
        this.myPlayButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    if (isPlaying()) {
                        stop();
                    } else {
                        play();
                    }
                }
            });
    }

    /**
     * To download the audio file for playing purpose.
     */
    public void downloadSelectedSoundFile() {
        String filename = (String) soundFilesComboBox.getSelectedItem();
        try {
            init(filename);
        } catch (EventListException e1) {
            // On failure the remembered name reverts to the default sound so that a persisted
            // setting points at a known file.
            setMyAudioFileName(DEFAULT_ALARM_SOUND);
            ErrorManager.getDefault().notify((Throwable) e1);
        } catch (UnSupportedSoundException e) {
            setMyAudioFileName(DEFAULT_ALARM_SOUND);
            AudibleAlarmUtility utility = AudibleAlarmUtility.getInstance();
            utility.notifyError(NbBundle.getMessage(AlarmToneProvider.class,
                    "AlarmToneProvider.SoundDriverChangeMessage"), new HelpCtx("mondtools,Audible Alarm Options"));
        }
    }

    /**
     * To reset the clip object.
     */
    private void resetAudioClip() {
        if ((clip != null) && clip.isOpen()) {
            clip.close();
        }
    }

    /**
     * Gets the audio length.
     *
     * @return int - returns audio length
     */
    int getAudioLength() {
        return audioLength;
    }

    /**
     * Gets the audio position.
     *
     * @return int - returns audio position
     */
    int getAudioPosition() {
        return audioPosition;
    }

    /**
     * Checks if is playing.
     *
     * @return boolean - returns value play
     */
    boolean isPlaying() {
        return playing;
    }

    /**
     * Sets the audio position.
     *
     * @param i
     *            the new audio position
     */
    void setAudioPosition(final int i) {
        audioPosition = i;
    }

    /**
     * Sets the playing.
     *
     * @param play
     *            the new playing
     */
    void setPlaying(final boolean play) {
        playing = play;
    }

    /**
     * Gets the gain.
     *
     * @return int - returns gain
     */
    int getGain() {
        return gain;
    }

    /**
     * Sets the gain.
     *
     * @param i
     *            the new gain
     */
    void setGain(final int i) {
        this.gain = i;
    }

    /**
     * Gets the filename.
     *
     * @return the filename
     */
    String getFilename() {
        return this.myAudioFileName;
    }

    /**
     * Gets the my play button.
     *
     * @return the my play button
     */
    public JButton getMyPlayButton() {
        return this.myPlayButton;
    }

    /**
     * Gets the my progress slider.
     *
     * @return the my progress slider
     */
    public JSlider getMyProgressSlider() {
        return this.myProgressSlider;
    }

    /**
     * Gets the my gain slider.
     *
     * @return the my gain slider
     */
    public JSlider getMyGainSlider() {
        return this.myGainSlider;
    }

    /**
     * Gets the sound file name list.
     *
     * @return the my sound file name list
     */
    public ComboBoxForSeparator getMySoundFileNameList() {
        return this.soundFilesComboBox;
    }

    /**
     * Gets the my gain control.
     *
     * @return the my gain control
     */
    public FloatControl getMyGainControl() {
        return this.myGainControl;
    }

    /**
     * Get sound file list.
     *
     * @return the soundFileList
     */
    public Collection<String> getsoundFileNames() {
        return soundFileNames;
    }

    /**
     * Sets the audio file name.
     *
     */
    public void setMyAudioFileName(String audioFileName) {
        this.myAudioFileName = audioFileName;
    }
}
