package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Class AudibleAlarmOptionsPanelController.
 * 
 * Extends the OptionsPanelController and is called by the API to show the
 * Audible Alarm Settings Options Dialog.
 */
public class AudibleAlarmOptionsPanelController extends OptionsPanelController {
	/**
	 * Set true by applyChanges and false by cancel; isChanged reports it.
	 */
	private boolean changed;
	private AudibleAlarmOptionsCategoryPanel panel;
	private final PropertyChangeSupport pcs = getNewPropertyChangeSupport();
	private static final Logger LOGGER = Logger.getLogger(AudibleAlarmOptionsPanelController.class.getName());

	public AudibleAlarmOptionsPanelController() {

	}

	/**
	 * Adds propertychange listener
	 * 
	 * @param l
	 */
	public void addPropertyChangeListener(PropertyChangeListener l) {
		this.pcs.addPropertyChangeListener(l);

	}

	/**
	 * Saves the Alarm Rules to the Backing storage
	 */
	public void applyChanges() {
		// store() runs before the flag is set, so if it throws, changed keeps its previous value.
		getPanel().store();
		this.changed = true;
		// Clears the default-sound notice on the options panel after both apply and cancel.
		setLabelText();

	}

	public void cancel() {
		getPanel().revert();
		this.changed = false;
		setLabelText();
	}

	void setLabelText() {
		AudibleAlarmOptionsPanel.setLabelText("");
	}

	public JComponent getComponent(Lookup masterLookup) {
		return getPanel();
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Audible Alarm Options");
	}

	/**
	 * Returns true if changes have been applied.
	 */
	public boolean isChanged() {
		return this.changed;

	}

	/**
	 * Any exception from the panel's validation is logged and reported as invalid.
	 */
	public boolean isValid() {
		boolean valid = false;
		try {
			valid = getPanel().valid();
		} catch (Exception e) {
			handleException(e);
		}

		return valid;

	}

	/**
	 * To remove the propertychangelistener
	 * 
	 * @param l
	 */
	public void removePropertyChangeListener(PropertyChangeListener l) {
		this.pcs.removePropertyChangeListener(l);
	}

	public void update() {
		// No specific settings has to be made before loading the Options into the
		// Tool::
	}

	/**
	 * Created lazily and reused, so apply, cancel and getComponent all act on the same panel.
	 */
	AudibleAlarmOptionsCategoryPanel getPanel() {
		if (this.panel == null)
			this.panel = new AudibleAlarmOptionsCategoryPanel();
		return this.panel;
	}

	/**
	 * Logs the exception thrown while validating the panel.
	 */
	protected void handleException(Exception e) {
		LOGGER.log(Level.SEVERE, "Exception occured while initializing AudibleAlarmOptionsCategoryPanel ", e);
	}

	PropertyChangeSupport getNewPropertyChangeSupport() {
		return new PropertyChangeSupport(this);
	}
}
