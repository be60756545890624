package com.nokia.oss.desmmt.mmtgui.view;

import com.nokia.oss.mofcli.client.explorer.ObjectExplorerSettings;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Key listener that changes the case (to upper case) of typed characters
 * when the {@link ObjectExplorerSettings#getTerminalWindowKeyCasingMode()}
 * returns true.
 *
 */
final class TerminalWindowKeyCasingKeyListener implements KeyListener {

    /**
     * Returns the key casing mode from
     * {@link ObjectExplorerSettings#getTerminalWindowKeyCasingMode()}.
     * @return The current key casing mode.
     */
    public boolean getKeyCasingMode() {
        // The setting is read again on every key event, so a change of casing mode applies at once
        // without re-adding the listener.
        return ObjectExplorerSettings.getDefault().getTerminalWindowKeyCasingMode();
    }

    /**
     * Changes the case of the character that is used in the specified
     * {@link KeyEvent}.
     * <p>
     * If {@link #getKeyCasingMode()} returns false, the original
     * key character is just set as is as the char that is used
     * in the key event. Otherwise the {@link KeyEvent#getKeyChar()}
     * is converted to upper case, and the effect of that is set
     * to the event again.
     * @param keyEvent
     */
    private void changeMyCase(KeyEvent keyEvent){
        char typedKey = keyEvent.getKeyChar();
        // Character.toUpperCase leaves non-letters unchanged, so only letters are affected.
        keyEvent.setKeyChar(getKeyCasingMode() ? Character.toUpperCase(typedKey) : typedKey);
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent e) {
        changeMyCase(e);
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
        changeMyCase(e);
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    public void keyPressed(KeyEvent e) {
        // Pressed, typed and released events are all changed, so later listeners see the same
        // casing for one keystroke. The typed event is the one whose character is inserted as
        // text.
        changeMyCase(e);
    }
}
