package com.nokia.oss.monfmt.fmthlp.editor;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * This class handles the Tab key in text components by inserting spaces.
 */
class EntityDetailsTabAction extends DefaultEditorKit.InsertTabAction
{
    private static final long serialVersionUID = 6767091403692013954L;

    /**
     * Creates Insert Tab action.
     */
    public EntityDetailsTabAction()
    {

    }

    /**
     * The operation to perform when this action is triggered.
     * 
     * @param e
     *            the event that triggered the action.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        JTextComponent target = getComponent(e);
        // With no target component the action does nothing.
        if (target != null)
        {
            // A read-only or disabled component gets the look-and-feel error feedback and no text
            // change.
            if ((!target.isEditable()) || (!target.isEnabled()))
            {
                provideErrorFeedback(target);
                return;
            }
            // Eight spaces replace the current selection, or are inserted at the caret when
            // nothing is selected; no tab character is written.
            target.replaceSelection("        ");
        }
    }

    /**
     * Provide "beep" call.
     * 
     * @param target
     *            the given text component.
     */
    protected void provideErrorFeedback(JTextComponent target)
    {
        UIManager.getLookAndFeel().provideErrorFeedback(target);
    }

    /**
     * Returns the text component the event applies to.
     * 
     * @param e
     *            the given event.
     * @return the text component of the event.
     */
    protected JTextComponent getComponent(ActionEvent e)
    {
        return getTextComponent(e);
    }
}
