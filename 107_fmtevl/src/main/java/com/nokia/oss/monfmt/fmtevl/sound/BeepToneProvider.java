/*
 * Beeps the default AWT toolkit a set number of times, with a slider-chosen pause between beeps.
 * The constructor runs init, which stores the play count and builds the label, the slider and a
 * play button whose click calls play. The slider holds the only copy of the pause, so play, read
 * and write all read or set it there. read and write add two '#'-separated tokens after the
 * superclass settings: the play count and the slider value. remove tears down and nulls the slider
 * and button, so play, read and write need the slider to still exist.
 */
package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.util.NbBundle;

/**
 * Provides functionality to allow a BeepTone provider.
 */
public abstract class BeepToneProvider extends AbstractSoundProvider
{
    /**
     * Slider tick spacing and upper bound, in milliseconds. With paint labels on, Swing draws
     * standard labels at each major tick, here 0, 250 and 500, and minor ticks every 50.
     */
    private final static int MINOR_BEEP_SOUND_DELAY = 50;
    private final static int MAJOR_BEEP_SOUND_DELAY = 250;
    private final static int MAX_BEEP_SOUND_DELAY = 500;

    /**
     * Shared by all instances and built once, on the first call to getSoundFileTypes.
     */
    private static List<String> theSoundFileNames = null;
    private DFLabel myTimeBetweenSliderLabel;
    private static final int DEFAULT_BEEP_TIME = 250;
    private JSlider myTimeBetweenBeepsSlider;
    private DFButton myPlayButton;
    /**
     * Number of beeps per play and the loop bound there; zero or a negative value makes play do
     * nothing.
     */
    private int playCounter;
    /**
     * Kept so remove can detach the same listener instance that was added.
     */
    private ChangeListener mySliderAdapter;

    /**
     * Create an instance
     *
     * @param soundType
     * @param playCount
     */
    public BeepToneProvider(final String soundType
                            , final int playCount)
    {
        super(soundType);
        this.init(playCount);
    }

    /**
     * Plays the beep sound with the given settings, using the java
     * Toolkit beep sound.
     *
     * @see com.nokia.oss.monfmt.fmtevl.sound.AbstractSoundProvider#play()
     */
    public void play()
    {

        final Toolkit toolkit = Toolkit.getDefaultToolkit();
        // Read once before the loop, so moving the slider during a play does not change that
        // play's timing.
        final long beepTiming = this.myTimeBetweenBeepsSlider.getValue();
        try
        {
            // Sleeps after every beep, the last included, so 3 beeps at 250 ms hold the calling
            // thread about 750 ms; for the play button that is the Swing event thread.
            for (int i = 0; i < this.playCounter; i++)
            {
                toolkit.beep();
                Thread.sleep(beepTiming);
            }
        }
        catch (final InterruptedException e)
        {
            // An interrupt ends the loop early; the remaining beeps are skipped and the
            // interruption is only logged.
            ToolLogger.notifyError(e);
        }
    }

    /**
     * Removes any existing listeners ( especially the anonymous once )
     * Also removes all the components in the panel.
     *
     * @see com.nokia.oss.monfmt.fmtevl.sound.AbstractSoundProvider#remove()
     */
    public void remove()
    {
        SwingMemoryUtilities.destroyComponent(this.myTimeBetweenBeepsSlider);
        SwingMemoryUtilities.destroyComponent(this.myPlayButton);
        // Needs the slider reference, so it must run before the slider field is nulled below.
        this.myTimeBetweenBeepsSlider.removeChangeListener(this.mySliderAdapter);
        this.mySliderAdapter = null;
        this.myPlayButton = null;
        this.myTimeBetweenBeepsSlider = null;
    }

    /**
     * Sets controller panel
     *
     * @return the height of the panel
     * @param panel
     * @param componentYposition
     * @see com.nokia.oss.monfmt.fmtevl.sound.AbstractSoundProvider#setControllerPanel(javax.swing.JPanel, int)
     */
    public abstract int setControllerPanel(final JPanel panel
                                           , final int componentYposition);

    /**
     * @return the description of the sound type
     * @see com.nokia.oss.monfmt.fmtevl.sound.AbstractSoundProvider#getSoundFileTypes()
     */
    public static List<String> getSoundFileTypes()
    {
        // The class lock lets the list be created at most once even with concurrent callers; every
        // caller gets the same list instance, so a change made through it is seen by all.
        synchronized (BeepToneProvider.class)
        {
            if (theSoundFileNames == null)
            {
                theSoundFileNames = new ArrayList<String>();
                theSoundFileNames.add("Beep");
            }
        }
        return BeepToneProvider.theSoundFileNames;
    }

    /**
     * Tokens used to read provider are seperated by pound
     * 0 : soundType
     * 1 : soundDirectory
     * 2 : playCount
     * 3 : number of milliseconds between the beep sounds
     *
     * @see com.nokia.oss.monfmt.fmtevl.sound.AbstractSoundProvider#write()
     */

    public void read(final String providerSettings)
        throws EventListException, UnSupportedSoundException
    {
        super.read(providerSettings);

        final int maxTokens = 4;
        final String[] tokens = providerSettings.split("#");

        // Any other token count leaves the play count and delay as they were. A non-numeric count
        // or delay throws NumberFormatException out of this method.
        if (tokens.length == maxTokens)
        {
            this.setPlayCounter(Integer.valueOf(tokens[2]).intValue());
            // The slider clamps the value to its 0 to 500 range, so a stored 800 shows as 500.
            this.myTimeBetweenBeepsSlider.setValue(Integer.parseInt(tokens[3]));
        }
    }

    /**
     * Write components to string
     *
     * @see com.nokia.oss.monfmt.fmtevl.sound.AbstractSoundProvider#read(java.lang.String)
     */

    public String write()
        throws EventListException
    {
        // If the superclass writes two tokens such as A#B, a count of 3 and a delay of 250 give
        // A#B#3#250, the four tokens read expects.
        final StringBuffer buffer = new StringBuffer(super.write());
        buffer.append("#");
        buffer.append(this.getPlayCounter());
        buffer.append("#");
        buffer.append(this.myTimeBetweenBeepsSlider.getValue());
        return buffer.toString();
    }

    /**
     * Initialize panel swing components
     *
     * @param playCount
     */
    protected void init(final int playCount)
    {
        // The slider is built before the button because the button's listener calls play, which
        // reads the slider value.
        this.setPlayCounter(playCount);
        this.myTimeBetweenSliderLabel = new DFLabel();
        this.myTimeBetweenSliderLabel.setText(PropertiesHandler.getMessage(BeepToneProvider.class,
                                                                          "BeepToneProvider.DelayBetweenBeeps"));
        this.setValuesToBeepSlider();
        this.myPlayButton = new DFButton(
            PropertiesHandler.getMessage(BeepToneProvider.class, "AudioSoundProvider.PlayButtonText"));
        this.myPlayButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                BeepToneProvider.this.play();
            }
        });
    }

    /**
     * Sets the above value to the beep slider
     */
    private void setValuesToBeepSlider()
    {
        // A new JSlider runs 0 to 100, so the maximum is raised before the value is set; otherwise
        // the default of 250 would be clamped to 100.
        this.myTimeBetweenBeepsSlider = new JSlider();
        this.myTimeBetweenBeepsSlider.setName("timeBetweenBeepsSlider");
        this.myTimeBetweenBeepsSlider
            .setToolTipText(NbBundle.getMessage(BeepToneProvider.class, "BeepToneProvider.ToolTipText"));
        this.myTimeBetweenBeepsSlider.setPaintLabels(true);
        this.myTimeBetweenBeepsSlider.setMaximum(MAX_BEEP_SOUND_DELAY);
        this.myTimeBetweenBeepsSlider.setMajorTickSpacing(MAJOR_BEEP_SOUND_DELAY);
        this.myTimeBetweenBeepsSlider.setMinorTickSpacing(MINOR_BEEP_SOUND_DELAY);
        this.myTimeBetweenBeepsSlider.setValue(DEFAULT_BEEP_TIME);
        // The listener does nothing; it is only added here and removed again in remove.
        this.mySliderAdapter = new ChangeListener()
        {
            public void stateChanged(final ChangeEvent evt)
            {
                //do nothing
            }
        };

        this.myTimeBetweenBeepsSlider.addChangeListener(this.mySliderAdapter);
    }

    public DFLabel getMyTimeBetweenSliderLabel()
    {
        return this.myTimeBetweenSliderLabel;
    }

    public JSlider getMyTimeBetweenBeepsSlider()
    {
        // Null after remove.
        return this.myTimeBetweenBeepsSlider;
    }

    public DFButton getMyPlayButton()
    {
        return this.myPlayButton;
    }

    public int getPlayCounter()
    {
        return playCounter;
    }

    public void setPlayCounter(final int _playCounter)
    {
        this.playCounter = _playCounter;
    }
}
