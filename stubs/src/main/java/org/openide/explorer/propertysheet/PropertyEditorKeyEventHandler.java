// Stand-in for the property sheet's key event hook (org.openide.explorer.propertysheet, not in the served explorer module): a property that handles the keys typed into its inline editor.
package org.openide.explorer.propertysheet;

import java.awt.event.KeyEvent;

public interface PropertyEditorKeyEventHandler {

    void fireKeyPressedEvent(KeyEvent keyEvent);

    void fireKeyReleasedEvent(KeyEvent keyEvent);

    void fireKeyTypedEvent(KeyEvent keyEvent);
}
