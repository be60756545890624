/*
 * Plays a single MIDI note on channel 0 of the default Java Sound synthesizer; the note's
 * instrument, key, velocity and duration are kept in fields and mirrored by Swing controls. The
 * constructor calls init, which opens the synthesizer, takes channel 0, applies the instrument and
 * then builds a play button, an instrument combo box and three sliders. Each control's listener
 * writes its value into the matching field and reapplies the instrument through updateSynthesizer.
 * read parses four tokens after the superclass's two, stores them, reruns init and pushes the
 * values into the controls with update; write appends the same four fields in the same order.
 * remove closes the synthesizer and nulls it, so a later read reopens it and builds fresh
 * controls.
 */
package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.sound.midi.Instrument;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Synthesizer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Provides functionality to allow a MidiNoteTone provider.
 */
public abstract class MidiNoteToneProvider extends AbstractSoundProvider
{

    /**
     * Label positions shared by the key and velocity sliders. Both sliders run 0 to 127, the range
     * of a 7-bit MIDI data value, so 127 can be chosen but has no label.
     */
    private static final int VELOCITY_SLIDER_VALUE_125 = 125;
    private static final int VELOCITY_SLIDER_VALUE_100 = 100;
    private static final int VELOCITY_SLIDER_VALUE_75 = 75;
    private static final int VELOCITY_SLIDER_VALUE_50 = 50;
    private static final int VELOCITY_SLIDER_VALUE_25 = 25;
    private static final int VELOCITY_SLIDER_MAX_VALUE = 127;
    /**
     * Duration slider bounds in milliseconds, labelled at 0, 500 and 1000.
     */
    private static final int MID_SOUND_INTERVAL = 500;
    private static final int MAX_SOUND_INTERVAL = 1000;
    /**
     * Starting note settings: velocity 100, key 50 and a 100 ms duration.
     */
    private static final int NOTE_VELOCITY = 100;
    private static final int NOTE_KEY = 50;
    private static final int NOTE_DURATION = 100;
    /**
     * The combo box entry that means no program change: updateSynthesizer leaves channel 0 on its
     * current program when this name is selected.
     */
    private static final String DEFAULT = "Default";

    private static List<String> theDefaultList;
    private JButton myPlay;
    private JComboBox myInstrumentSelector;
    private JSlider myDuration;
    private JSlider myKey;
    private JSlider myVelocity;
    /**
     * Written by write and matched by exact name against the synthesizer's instrument names.
     */
    private String myInstrumentName = "Default";
    /**
     * init treats null as the sign that the synthesizer and all controls still have to be created.
     */
    private Synthesizer mySynth;
    /**
     * Channel 0 of mySynth; every note and program change goes to it.
     */
    private MidiChannel myChannelNull;

    /**
     * Values the sliders start from and that play uses; read and the slider listeners replace
     * them.
     */
    private int myNoteDuration = NOTE_DURATION;
    private int myNoteKey = NOTE_KEY;
    private int myNoteVelocity = NOTE_VELOCITY;

    /**
     * Create an instance
     */
    public MidiNoteToneProvider(final String soundType)
        throws EventListException
    {
        super(soundType);
        this.init();
    }

    /**
     * Plays the midi note tone
     */
    public void play()
    {
        // The note sounds for myNoteDuration ms, 100 ms by default, and holds the calling thread
        // for that time.
        this.myChannelNull.noteOn(this.myNoteKey, this.myNoteVelocity);
        try
        {
            Thread.sleep(this.myNoteDuration);
        }
        catch (final InterruptedException e1)
        {
            ToolLogger.notifyError(e1);
        }
        // Also reached after an interrupt, so the note is turned off even when the wait is cut
        // short.
        this.myChannelNull.noteOff(this.myNoteKey);
    }

    /**
     * Removes any existing listeners ( especially the anonymous once )
     * Also removes all the components in the panel.
     */
    public void remove()
    {
        // Nulling the synthesizer lets a later init, for example from read, open a new one and
        // rebuild every control.
        this.mySynth.close();
        this.mySynth = null;
        SwingMemoryUtilities.destroyComponent(this.myDuration);
        SwingMemoryUtilities.destroyComponent(this.myInstrumentSelector);
        SwingMemoryUtilities.destroyComponent(this.myKey);
        SwingMemoryUtilities.destroyComponent(this.myPlay);
        SwingMemoryUtilities.destroyComponent(this.myVelocity);
        this.myChannelNull.allNotesOff();
        this.myChannelNull = null;
    }

    /**
     * Sets controller panel
     */
    public abstract int setControllerPanel(final JPanel parent
                                           , final int componentYposition);

    /**
     * Reads all the components from a string
     *
     */
    public void read(final String providerSettings)
        throws EventListException
    {
        // Tokens 0 and 1 belong to the superclass; this provider's four tokens follow at 2 to 5.
        int index = 2;

        try
        {
            super.read(providerSettings);
            final String[] tokens = providerSettings.split("#");
            // For example, A#B#Default#200#60#90 gives the name Default, a 200 ms duration, key 60
            // and velocity 90.
            this.myInstrumentName = tokens[index];
            index++;
            this.myNoteDuration = Integer.parseInt(tokens[index]);
            index++;
            this.myNoteKey = Integer.parseInt(tokens[index]);
            index++;
            this.myNoteVelocity = Integer.parseInt(tokens[index]);
            // Does work only if remove has nulled the synthesizer; otherwise the existing controls
            // are reused.
            this.init();
            // The fields are set first, so the listeners that fire as the controls change write
            // back the values just read.
            this.update();
        }
        catch (final Exception e)
        {
            // Every failure is rewrapped in one EventListException carrying the settings string.
            // This covers a short string (ArrayIndexOutOfBoundsException), a non-numeric token
            // (NumberFormatException) and an EventListException from super.read or init.
            throw new EventListException(PropertiesHandler.getMessage(MidiNoteToneProvider.class,
                                                                      "AudioSoundProvider.SoundInitFailed")
                                         , new Object[]
                {providerSettings}
           , e);
        }
    }

    /**
     * Write components to provider settings
     *
     */
    public String write()
        throws EventListException
    {
        // Appends the fields in the order read consumes them; the default settings give
        // #Default#100#50#100 after the superclass part.
        final StringBuffer buffer = new StringBuffer(super.write());
        buffer.append("#");
        buffer.append(this.myInstrumentName);
        buffer.append("#");
        buffer.append(this.myNoteDuration);
        buffer.append("#");
        buffer.append(this.myNoteKey);
        buffer.append("#");
        buffer.append(this.myNoteVelocity);
        return buffer.toString();
    }

    /**
     * Returns the sound types
     */
    public static List<String> getSoundFileTypes()
    {
        // Created once under the class lock; every caller gets the same list instance.
        synchronized (MidiNoteToneProvider.class)
        {
            if (theDefaultList == null)
            {
                theDefaultList = new ArrayList<String>();
                theDefaultList.add("Midi Note");
            }
        }
        return theDefaultList;
    }

    /**
     * Updates the components with the current note settings.
     */
    public void update()
    {
        // The combo box is not made editable, so a name that is not among its items leaves the
        // selection unchanged while myInstrumentName keeps the name that was read.
        this.myInstrumentSelector.setSelectedItem(this.getInstrumentName());
        // Sliders clamp to their range. A read duration of 1500 shows as 1000, and if that changes
        // the slider, its listener writes 1000 back into the field.
        this.myKey.setValue(this.getNoteKey());
        this.myDuration.setValue(this.getNoteDuration());
        this.myVelocity.setValue(this.getNoteVelocity());
    }

    /**
     * Opens the synthesizer and creates the controller components, if not done yet.
     */
    protected void init()
        throws EventListException
    {
        // The null check makes the repeat calls from read do nothing while a synthesizer is open.
        if (this.mySynth == null)
        {
            try
            {
                this.mySynth = MidiSystem.getSynthesizer();
                this.mySynth.open();
                final MidiChannel[] channels = this.mySynth.getChannels();
                // The channel is taken before updateSynthesizer, which sends the program change to
                // it, and before any control whose listener calls updateSynthesizer.
                this.myChannelNull = channels[0];
                // With the default name nothing is sent to the channel.
                this.updateSynthesizer();
                this.addPlayButton();
                this.addInstrumentSelectorComboBox();
                this.addDurationSlider();
                this.addKeyControlSlider();
                this.addVelocityControlSlider();
            }
            catch (final MidiUnavailableException e)
            {
                // The message argument is the sound type; read wraps this again, with the settings
                // string.
                throw new EventListException(
                    PropertiesHandler.getMessage(this.getClass(), "AudioSoundProvider.SoundInitFailed")
                    , new Object[]
                    {getSoundType()}, e);
            }
        }
    }

    /**
     * Sets the combo box with the selected instruments
     *
     */
    private void addInstrumentSelectorComboBox()
        throws MidiUnavailableException
    {
        this.myInstrumentSelector = new JComboBox();
        // The items are the names reported by the synthesizer obtained here; updateSynthesizer
        // later matches the chosen name against the instruments of mySynth.
        final Synthesizer synth = MidiSystem.getSynthesizer();
        final Instrument[] instruments = synth.getAvailableInstruments();
        // Added first to an empty model, so it becomes the initial selection.
        this.myInstrumentSelector.addItem(DEFAULT);
        for (int i = 0; i < instruments.length; i++)
        {
            this.myInstrumentSelector.addItem(instruments[i].getName());
        }
        this.myInstrumentSelector.addItemListener(new ItemListener()
        {
            // A selection change fires twice, DESELECTED for the old item and then SELECTED for
            // the new one. The name is therefore set to the old item and then to the new, and the
            // synthesizer is updated twice; the new item decides the final state.
            public void itemStateChanged(final ItemEvent event)
            {
                MidiNoteToneProvider.this.setInstrumentName((String) event.getItem());
                MidiNoteToneProvider.this.updateSynthesizer();
            }
        });
    }

    /**
     * Add the play button parts
     */
    private void addPlayButton()
    {
        this.myPlay = new JButton(PropertiesHandler.getMessage(this.getClass(), "AudioSoundProvider.PlayButtonText"));
        this.myPlay.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                // Runs on the Swing event thread, which is held for the note's duration.
                MidiNoteToneProvider.this.play();
            }
        });
    }

    /**
     * Adds the duration slider controller
     */
    private void addDurationSlider()
    {
        // Each change, including those made by update, stores the duration at once; play reads it
        // on the next click.
        this.myDuration = new JSlider(0, MAX_SOUND_INTERVAL);
        this.myDuration.setValue(this.getNoteDuration());
        final Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
        labels.put(0, new JLabel(String.valueOf(0)));
        labels.put(MID_SOUND_INTERVAL, new JLabel(String.valueOf(MID_SOUND_INTERVAL)));
        labels.put(MAX_SOUND_INTERVAL, new JLabel(String.valueOf(MAX_SOUND_INTERVAL)));
        this.myDuration.setLabelTable(labels);
        this.myDuration.setPaintLabels(true);
        this.myDuration.addChangeListener(new ChangeListener()
        {
            public void stateChanged(final ChangeEvent event)
            {
                final int value = MidiNoteToneProvider.this.myDuration.getValue();
                MidiNoteToneProvider.this.setNoteDuration(value);
                MidiNoteToneProvider.this.updateSynthesizer();
            }
        });
    }

    /**
     * Velocity runs 0 to 127, labelled at 0 and every 25 up to 125.
     */
    private void addVelocityControlSlider()
    {
        this.myVelocity = new JSlider(0, VELOCITY_SLIDER_MAX_VALUE);
        this.myVelocity.setValue(this.getNoteVelocity());

        // Each slider gets its own table because a JLabel, being a component, can have only one
        // parent.
        final Hashtable<Integer, JLabel> labels = this.populateLabels();
        this.myVelocity.setLabelTable(labels);
        this.myVelocity.setPaintLabels(true);
        this.myVelocity.addChangeListener(new ChangeListener()
        {
            public void stateChanged(final ChangeEvent event)
            {
                final int value = MidiNoteToneProvider.this.myVelocity.getValue();
                MidiNoteToneProvider.this.setNoteVelocity(value);
                MidiNoteToneProvider.this.updateSynthesizer();
            }
        });
    }

    /**
     * Uses the same range and labels as velocity; the value is the note number passed to noteOn.
     */
    private void addKeyControlSlider()
    {
        this.myKey = new JSlider(0, VELOCITY_SLIDER_MAX_VALUE);
        this.myKey.setValue(this.getNoteKey());
        final Hashtable<Integer, JLabel> labels = this.populateLabels();

        this.myKey.setLabelTable(labels);
        this.myKey.setPaintLabels(true);
        this.myKey.addChangeListener(new ChangeListener()
        {
            public void stateChanged(final ChangeEvent event)
            {
                final int value = MidiNoteToneProvider.this.myKey.getValue();
                MidiNoteToneProvider.this.setNoteKey(value);
                MidiNoteToneProvider.this.updateSynthesizer();
            }
        });
    }

    /**
     * Creates a table of slider labels based on the private integers
     *
     */
    private Hashtable<Integer, JLabel> populateLabels()
    {
        // A new table and new labels on every call, so no two sliders share a label.
        final Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
        labels.put(0, new JLabel(String.valueOf(0)));
        labels.put(VELOCITY_SLIDER_VALUE_25, new JLabel(String.valueOf(VELOCITY_SLIDER_VALUE_25)));
        labels.put(VELOCITY_SLIDER_VALUE_50, new JLabel(String.valueOf(VELOCITY_SLIDER_VALUE_50)));
        labels.put(VELOCITY_SLIDER_VALUE_75, new JLabel(String.valueOf(VELOCITY_SLIDER_VALUE_75)));
        labels.put(VELOCITY_SLIDER_VALUE_100, new JLabel(String.valueOf(VELOCITY_SLIDER_VALUE_100)));
        labels.put(VELOCITY_SLIDER_VALUE_125, new JLabel(String.valueOf(VELOCITY_SLIDER_VALUE_125)));
        return labels;
    }

    /**
     * Updates the synthesizer with selected items.
     * This works with the selected instrument name.
     */
    private void updateSynthesizer()
    {
        final Instrument[] instruments = this.mySynth.getAvailableInstruments();
        Instrument current = null;
        int i;
        // A null name or Default skips the search, so the channel keeps its program.
        if (this.myInstrumentName != null &&
            !DEFAULT.equals(this.myInstrumentName))
        {
            for (i = 0; i < instruments.length; i++)
            {
                // Exact, case-sensitive match; the first matching instrument wins.
                if (instruments[i].getName().equals(this.myInstrumentName))
                {
                    current = instruments[i];
                    // The instrument is loaded into mySynth before channel 0 is switched to its
                    // patch.
                    this.mySynth.loadInstrument(current);
                    // The bank and program sent are those of the instrument's patch.
                    this.myChannelNull.programChange( //we use program on 0 channel
                                                   current.getPatch().getBank(),
                                                   current.getPatch().getProgram());
                    break;
                }
            }
            // A missing name is logged, not thrown, and the previous program stays; with an empty
            // instrument list nothing is logged.
            if (instruments.length > 0 &&
                current == null)
            {
                ToolLogger.notifyError(
                    new IllegalArgumentException(
                        "Instrument name is available, but non-selectable:" + this.myInstrumentName));
            }
        }
    }

    /**
     * Gettor of the note duration.
     *
     * @return integer for note this.myNoteDuration
     */
    int getNoteDuration()
    {
        return this.myNoteDuration;
    }

    /**
     * Gettor of the note key.
     *
     * @return integer for note this.myNoteKey
     */
    int getNoteKey()
    {
        return this.myNoteKey;
    }

    /**
     * Gettor of the note velocity.
     *
     * @return integer for note this.myNoteVelocity
     */
    int getNoteVelocity()
    {
        return this.myNoteVelocity;
    }

    /**
     * Settor of the note duration.
     *
     * @param duration
     */
    void setNoteDuration(final int duration)
    {
        // No range check. A value parsed by read stays as read unless a slider change writes back
        // a clamped one.
        this.myNoteDuration = duration;
    }

    /**
     * Settor of the note key.
     *
     * @param note
     */
    void setNoteKey(final int note)
    {
        this.myNoteKey = note;
    }

    /**
     * Settor of the note velocity.
     *
     * @param velocity
     */
    void setNoteVelocity(final int velocity)
    {
        this.myNoteVelocity = velocity;
    }

    /**
     * Getter of the instrument name.
     *
     * @return string for instrument name this.myInstrumentName
     */
    String getInstrumentName()
    {
        return this.myInstrumentName;
    }

    /**
     * Setter of the instrument name.
     *
     * @param instrumentName
     */
    void setInstrumentName(final String instrumentName)
    {
        // Accepts null; updateSynthesizer then treats it like Default.
        this.myInstrumentName = instrumentName;
    }

    /**
     * Gets the play button
     *
     * @return JButton
     */
    public JButton getMyPlay()
    {
        // Returned so subclasses can place the button in their panel.
        return this.myPlay;
    }

    /**
     * Gets the instrument selector
     *
     * @return JCombobox
     */
    public JComboBox getMyInstrumentSelector()
    {
        return this.myInstrumentSelector;
    }

    /**
     * Gets the duration slider
     *
     * @return JSlider myDuration
     */
    public JSlider getMyDuration()
    {
        return this.myDuration;
    }

    /**
     * Gets the key slider
     *
     * @return JSlider myKey
     */
    public JSlider getMyKey()
    {
        return this.myKey;
    }

    public JSlider getMyVelocity()
    {
        return this.myVelocity;
    }
}
