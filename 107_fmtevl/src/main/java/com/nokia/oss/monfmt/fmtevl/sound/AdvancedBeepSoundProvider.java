/*
 * Lays out the beep-tone controls for the advanced mode on a caller's GridBagLayout panel: a
 * time-between-beeps row, a separator and the play button, followed by an info label with fixed
 * constraints.
 */
package com.nokia.oss.monfmt.fmtevl.sound;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.SoundControlPositionManager;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import org.openide.util.NbBundle;

public class AdvancedBeepSoundProvider extends BeepToneProvider {

	/**
	 * Constructor
	 * 
	 * @param toneType
	 * @param playCount
	 */
	public AdvancedBeepSoundProvider(String toneType, int playCount) {
		super(toneType,playCount);
	}

	public AdvancedBeepSoundProvider() {
		super(null,0);
	}
	
	/**
	 * The slider row uses yAxis and the separator the next row; the play button takes the left
	 * cell of the row after that without advancing yAxis again, so yAxis 0 fills rows 0 to 2 and
	 * returns 2.
	 */
	public int setControllerPanel(JPanel controlPanel, int yAxis ){
		GridBagConstraints gridConstraint = SoundControlPositionManager.createLeftColumnConstraints(yAxis);
		controlPanel.add(this.getMyTimeBetweenSliderLabel(), gridConstraint);
		gridConstraint = SoundControlPositionManager.createRightColumnConstraints(yAxis++);
		controlPanel.add(this.getMyTimeBetweenBeepsSlider(), gridConstraint);
		SoundControlPositionManager.addParagraphSeparator(yAxis++, controlPanel);
		gridConstraint = SoundControlPositionManager.createLeftColumnConstraints(yAxis);
		controlPanel.add(getMyPlayButton(), gridConstraint);
		controlPanel.add(getBeepInfoMessage(),getGridConstraints());
		return yAxis;
	}

	DFLabel getBeepInfoMessage(){
		
		// The message key is looked up through AdvancedAudioSoundProvider's class, which is in the
		// same package as this class.
		return new DFLabel(NbBundle.getMessage(AdvancedAudioSoundProvider.class, "AdvancedBeepSoundProvider.InfoMessage"));
		
	}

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
