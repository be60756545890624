package com.nokia.oss.desser.serreg.actions;

import javax.swing.Action;

/**
 * A simple marker interface that lets us differentiate one OpenAction from another.
 */
public interface OpenActionTag extends Action {}
