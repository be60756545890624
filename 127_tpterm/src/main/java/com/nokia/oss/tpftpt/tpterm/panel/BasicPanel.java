package com.nokia.oss.tpftpt.tpterm.panel;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

/**
 * The Terminalpoint Base Panel implementation.
 * 
 */
public class BasicPanel extends DFPanel {

}
