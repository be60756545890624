/*
 * Adds the audio alarm-tone controls for the advanced audio mode to a caller's GridBagLayout
 * panel, reusing the gain slider, sound file list, play button and progress slider that the
 * inherited provider supplies. setControllerPanel places one label-and-control pair per row,
 * starting at the row the caller passes in, and returns the next free row so more controls can be
 * stacked below; an info label is then added with its own fixed constraints.
 */
package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.SoundControlPositionManager;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Creates an audio sound provider for the advanced audio mode
 */
public class AdvancedAudioSoundProvider extends AlarmToneProvider {

	
	/**
	 * Constructor
	 * 
	 * @throws EventListException
	 * @throws UnSupportedSoundException 
	 */
	public AdvancedAudioSoundProvider(String file) throws EventListException, UnSupportedSoundException {
		super(file);
	}

	
	public AdvancedAudioSoundProvider() throws EventListException, UnSupportedSoundException {
		super(null);
	}

	/**
	 * Each row puts its left cell at the current yAxis and increments only after the right cell,
	 * so a label and its control share a row; with yAxis 0 the gain row is 0, the sound file row
	 * 1, the separator 2, and the play and progress row 3, and 4 is returned.
	 */
	public int setControllerPanel(JPanel controlPanel, int yAxis ){
		controlPanel.add(new DFLabel(NbBundle.getMessage(AdvancedAudioSoundProvider.class, "AdvancedAudioSoundProvider.GainControl")), SoundControlPositionManager.createLeftColumnConstraints(yAxis));
		controlPanel.add(getMyGainSlider(), SoundControlPositionManager.createRightColumnConstraints(yAxis++));

		controlPanel.add(new DFLabel(PropertiesHandler.getMessage(AlarmToneProvider.class, "AudioSoundProvider.SoundFile")), SoundControlPositionManager.createLeftColumnConstraints(yAxis));
		controlPanel.add(getMySoundFileNameList(), SoundControlPositionManager.createRightColumnConstraints(yAxis++));
		SoundControlPositionManager.addParagraphSeparator(yAxis++, controlPanel);
		GridBagConstraints gridConstraint = SoundControlPositionManager.createLeftColumnConstraints(yAxis);
		controlPanel.add(getMyPlayButton(), gridConstraint);
		gridConstraint = SoundControlPositionManager.createRightColumnConstraints(yAxis++);
		controlPanel.add(getMyProgressSlider(), gridConstraint);
		controlPanel.add(getAlarmToneInfoMessage(),getGridConstraints());
		return yAxis;
	}
	
	DFLabel getAlarmToneInfoMessage(){
		
		return new DFLabel(NbBundle.getMessage(AdvancedAudioSoundProvider.class, "AdvancedAudioSoundProvider.InfoMessage"));
		
	}
	
	/**
	 * Fixes the info label at column 0, row 1 whatever yAxis is, spanning all remaining columns
	 * and rows, anchored bottom-left with insets of 12 top and left and 6 bottom and right, and
	 * taking extra width through weightx 1.0.
	 */
	GridBagConstraints getGridConstraints() {

		GridBagConstraints gridConstraint = new GridBagConstraints();
		gridConstraint.gridwidth  = GridBagConstraints.REMAINDER;
		gridConstraint.gridheight = GridBagConstraints.REMAINDER;
		gridConstraint.anchor = GridBagConstraints.SOUTHWEST;
		gridConstraint.insets = new Insets(12,12,6,6);
		gridConstraint.weightx = 1.0;
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		
		return gridConstraint ;
	}
}
