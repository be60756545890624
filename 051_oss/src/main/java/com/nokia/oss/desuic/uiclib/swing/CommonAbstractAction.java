package com.nokia.oss.desuic.uiclib.swing;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Class intent is to provide a reusable implementation for system action
 * <P>
 *
 */
public abstract class CommonAbstractAction extends CallableSystemAction {

    /**
     * Forwards the event to the action bound under getActionKey() in the source component's
     * ActionMap, so each component supplies its own behaviour. Sources that are not JComponents,
     * or that have no binding, are ignored.
     */
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        JComponent c = null;
        Object src = evt.getSource();
        if(src instanceof JComponent)
        {
            c = (JComponent) src;
            ActionMap map = c.getActionMap();
            Action act = map.get(getActionKey());
            if(act != null)
            {
                act.actionPerformed(evt);
            }
        }
    }

    /**
     * Left empty because all work happens in actionPerformed, through the source's ActionMap.
     */
    @Override
    public void performAction() {
    }

    /**
     * Default implementation that returns a null help context.  Subclasses
     * should override and provide a real help context.
     *
     * @return always <code>null</code>
     */
    public HelpCtx getHelpCtx() {
        return null;
    }

    /**
     * Return an action key,which is need to populate from inheriting class.
     *
     * @return never<code>null</code>
     */
    protected abstract String getActionKey();

    /**
     * Return an Title key ,which is need to populate from inheriting class.
     *
     * @return never<code>null</code>
     */
    protected abstract String getTitleKey();
}
