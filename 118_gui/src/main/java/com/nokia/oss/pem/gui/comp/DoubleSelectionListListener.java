/*
 * Callback interface that DoubleSelectionList calls after handling each of its button actions.
 */
package com.nokia.oss.pem.gui.comp;

import java.awt.event.ActionEvent;

public interface DoubleSelectionListListener {
    public void actionEventOccurred(ActionEvent actionEvent);
}
