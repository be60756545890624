package com.nokia.oss.desexp.explor;

import com.jalsalor.widgets.FlyInMessage;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * A flyin message label class that is permanently attached to an ExplorerManager. Whenever the
 * selection in this manager reaches the maximum number of allowed selected nodes, the message in
 * this warning label is shown; otherwise it is hidden.
 * 
 */
public class SelectionWarningLabel extends FlyInMessage {
	private static final long serialVersionUID = 1L;
	private ExplorerManager myExplorerManager;
	/**
	 * Transient, so a deserialized label has no selection listener and does not react to selection
	 * changes.
	 */
	private transient PropertyChangeListener mySelectionListener;

	public SelectionWarningLabel(ExplorerManager em) {
		// The title is formatted once with the maximum in force at construction. The check below
		// reads the maximum afresh on each event.
		super(NbBundle.getMessage(SelectionWarningLabel.class,
			"SelectionWarningLabel.title",//$NON-NLS-1$
			CustomSettings.getMaxSelection()), NbBundle.getMessage(
			SelectionWarningLabel.class, "SelectionWarningLabel.message"//$NON-NLS-1$
			), 1);

		myExplorerManager = em;

		mySelectionListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (ExplorerManager.PROP_SELECTED_NODES
					.equals(evt.getPropertyName())) {
					Node[] selection = (Node[])evt.getNewValue();
					if (selection != null
						&& selection.length >= CustomSettings
							.getMaxSelection()) {
						showMessage();
					} else {
						hideMessage();
					}
				}
			}
		};
		myExplorerManager.addPropertyChangeListener(mySelectionListener);
	}

	/**
	 * Detaches the listener. Until this runs, the manager keeps the label reachable through it.
	 */
	public void dispose() {
		myExplorerManager.removePropertyChangeListener(mySelectionListener);
		mySelectionListener = null;
		myExplorerManager = null;
	}

	/**
	 * We implement writeObject and readObject because default serialization will try and fail
	 * because some listeners from the GUI (such as buttons) are non-Serializable.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}
}
