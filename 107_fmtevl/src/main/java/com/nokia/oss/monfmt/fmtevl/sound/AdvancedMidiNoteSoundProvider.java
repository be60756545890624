/*
 * Lays out the MIDI note controls for the advanced mode on a caller's GridBagLayout panel, using
 * the instrument selector, duration, key, velocity and play controls that the inherited MIDI
 * provider supplies. Labels go in the left column and controls in the right, one pair per row, and
 * the returned row lets the caller continue below.
 */
package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.SoundControlPositionManager;

import javax.swing.JPanel;

public class AdvancedMidiNoteSoundProvider extends MidiNoteToneProvider {
	
	public AdvancedMidiNoteSoundProvider(String file) throws EventListException {
		super(file);
	}
	public AdvancedMidiNoteSoundProvider() throws EventListException {
		super(null);
		
	}

	/**
	 * Label texts are resolved through PropertiesHandler against the runtime class. With yAxis 0
	 * the instrument, duration, key and velocity rows are 0 to 3, the separator is row 4 and the
	 * play control row 5, and 6 is returned.
	 */
	public int setControllerPanel(JPanel controlPanel, int yAxis ){
		controlPanel.add(new DFLabel(PropertiesHandler.getMessage(getClass(), "MidiNoteSoundProvider.Instrument")), SoundControlPositionManager.createLeftColumnConstraints(yAxis));
		controlPanel.add(getMyInstrumentSelector(), SoundControlPositionManager.createRightColumnConstraints(yAxis++));

		controlPanel.add(new DFLabel(PropertiesHandler.getMessage(getClass(), "MidiNoteSoundProvider.DurationAdjustment")), SoundControlPositionManager.createLeftColumnConstraints(yAxis));
		controlPanel.add(getMyDuration(), SoundControlPositionManager.createRightColumnConstraints(yAxis++));

		controlPanel.add(new DFLabel(PropertiesHandler.getMessage(getClass(), "MidiNoteSoundProvider.KeyAdjustment")), SoundControlPositionManager.createLeftColumnConstraints(yAxis));
		controlPanel.add(getMyKey(), SoundControlPositionManager.createRightColumnConstraints(yAxis++));
		
		controlPanel.add(new DFLabel(PropertiesHandler.getMessage(getClass(), "MidiNoteSoundProvider.VelocityAdjustment")), SoundControlPositionManager.createLeftColumnConstraints(yAxis));
		controlPanel.add(getMyVelocity(), SoundControlPositionManager.createRightColumnConstraints(yAxis++));
		SoundControlPositionManager.addParagraphSeparator(yAxis++, controlPanel);		

		controlPanel.add(getMyPlay(), SoundControlPositionManager.createLeftColumnConstraints(yAxis++));
		
		
		return yAxis;
	}
	
}
