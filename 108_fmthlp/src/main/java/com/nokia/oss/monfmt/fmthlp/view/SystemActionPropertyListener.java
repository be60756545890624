/*
 * Keeps the save shortcut of the manual alarm comments text pane in step with the global
 * SaveAction. When a SaveAction source reports an "AcceleratorKey" change, the listener reads the
 * current accelerator from the shared SaveAction instance and maps it to "save_action" in that
 * pane's input map.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;

import org.openide.actions.SaveAction;
import org.openide.util.actions.SystemAction;

public class SystemActionPropertyListener implements PropertyChangeListener {
  private EntityDetailsView entityDetailsView;

  public SystemActionPropertyListener(EntityDetailsView view) {
    this.entityDetailsView = view;
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    if ("AcceleratorKey".equals(evt.getPropertyName())) {
      JTextPane comments = this.entityDetailsView.getTextPane("ManPageManualAlarmComments");
      if (evt.getSource() instanceof SaveAction) {
        Action globalAction = SystemAction.get(SaveAction.class);
        KeyStroke key = (KeyStroke) globalAction.getValue("AcceleratorKey");
        // This input map fires while focus is on the pane or any component inside it.
        InputMap inputMap = comments.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        if (key != null) {
          inputMap.put(key, "save_action");
        } else {
          inputMap.remove(key);
        }
      }
    }
  }
}
