/*
 * Base for MoList toolbar actions. It holds the MoList that setMoList binds and dispose clears,
 * and it builds tooltips that show the action's shortcut key when one is configured.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.tpftpt.tptmol.MoList;

import javax.swing.AbstractAction;

public abstract class AbstractMoListAction extends AbstractAction implements MoListToolBarComponent {
    private MoList myMoList;

    private ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

    public AbstractMoListAction() {
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.tpftpt.tptmol.toolbar.MoListToolBarComponent#dispose()
     */
    public void dispose() {
        // Drops the MoList reference so getMoList returns null afterwards.
        myMoList = null;
    }
    
    /* (non-Javadoc)
     * @see com.nokia.oss.tpftpt.tptmol.toolbar.MoListToolBarComponent#setMoList(com.nokia.oss.tpftpt.tptmol.MoList)
     */
    public void setMoList(MoList moList) {
        myMoList = moList;
    }
    
    protected MoList getMoList() {
        return myMoList;
    }
    
    protected String getToolTipWithShortCutKey(String tooltip, String className){
		String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(className);
		// With tooltip "Export" and shortcut "Ctrl+E" the result is "Export (Ctrl+E)"; an empty
		// shortcut leaves the tooltip unchanged.
		return shortcutKeyText.isEmpty() ? tooltip : tooltip.concat(" (" + shortcutKeyText + ")");
    }
}
