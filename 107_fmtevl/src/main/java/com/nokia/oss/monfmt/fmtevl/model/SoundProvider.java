package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;

import javax.swing.JPanel;

/**
 * An interface between audible alarm sound settings and 
 * alarm player of Audible Alarm module which will be used 
 * to play the configured sound.
 * 
 */
public interface SoundProvider {
	
	/**
	 * reads the sound data from provided source
	 * 
	 * @param soundData
	 *            from where sound data is supposed to read.
	 * @throws EventListException
	 *                if request for sound data fails.
	 * @throws UnSupportedSoundException
	 *                if sound is not in suported format.
	 */
	public void read(String soundData) throws EventListException, UnSupportedSoundException;
	
	/**
	 * beeps the configured sound.
	 */
    public void play();
    
    /**
     * Stores the sound 
     * @return sound data  
     * @throws EventListException
     *                 if writing operation fails
     */
    public String write() throws EventListException;
    
    /**
     * clears the sound.
     */
    public void remove();
    
    /**
     * 
     * @return sound type
     */
    public String getSoundType();
    
    /**
     * sets the controller panel.
     * 
     * @param panel
     *                GUI panel.
     * @param position
     *                panel position in GUI form                 
     * @return int 
     *                panel height 
     */
    public int setControllerPanel(JPanel panel, int position);

}
