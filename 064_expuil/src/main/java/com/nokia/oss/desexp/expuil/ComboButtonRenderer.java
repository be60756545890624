package com.nokia.oss.desexp.expuil;

import javax.swing.JMenuItem;

/**
 * ComboButtonRenderer A renderer for the combo button popup menu that is
 * created when the combo button is pressed.
 * 
 */
public interface ComboButtonRenderer
{
    /**
     * Create an entry for the popup menu
     * 
     * @param value the value
     * @param index the index
     * @return the JMenuItem that was created
     */
    public JMenuItem createPopupEntry(Object value, int index);
}
