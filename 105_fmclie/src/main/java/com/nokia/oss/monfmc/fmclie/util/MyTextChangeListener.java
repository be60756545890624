/*
 * On each action event, shows the wrapped option's current info message in the given label,
 * fetching the text anew every time.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MyTextChangeListener implements ActionListener {

  private AbstractOption option;
  private DFLabel myInfoLabel;
  public MyTextChangeListener(DFLabel myInfoLabel,
                              AbstractOption myOption) {
    option = myOption;
    this.myInfoLabel = myInfoLabel;
  }


  public void actionPerformed(ActionEvent e) {
    myInfoLabel.setText(option.getInfoMessage());
    // Revalidation lets the layout resize the label when the new text differs in length.
    myInfoLabel.revalidate();
  }
}
