package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.jalsalor.widgets.layout.PButtonRowLayout;

/**
 * ButtonRowLayout is a specialized layout for a row of buttons.
 */
public class ButtonRowLayout extends PButtonRowLayout { }
