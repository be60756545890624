/*
 * Lets the user duplicate the currently activated window. actionPerformed reads the activated
 * TopComponent from the registry and, when it implements TopComponent.Cloneable, cloneWindow asks
 * it for a copy, opens it and activates it. propertyChange refreshes the enabled state whenever
 * the registry's activated property changes, and that state depends only on an activated component
 * existing and being enabled.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class CloneNetworkViewAction extends AbstractAction implements PropertyChangeListener
{
	public CloneNetworkViewAction()
	{
		this.putValue( javax.swing.Action.NAME, NbBundle.getMessage(CloneNetworkViewAction.class, "LBL_CloneNetworkViewAction") );
	}

	public void actionPerformed( ActionEvent ev )
	{
		TopComponent tc = TopComponent.getRegistry().getActivated();

		if( tc != null && tc instanceof TopComponent.Cloneable )
		{
            cloneWindow( tc );
		}
	}

	public void propertyChange( PropertyChangeEvent evt )
	{
		if( TopComponent.Registry.PROP_ACTIVATED.equals( evt.getPropertyName() ) )
		{
			updateEnabled();
		}
	}

	private void updateEnabled()
	{
		TopComponent tc = TopComponent.getRegistry().getActivated();
		setEnabled( tc != null && tc.isEnabled() );
	}

    private TopComponent cloneWindow( TopComponent tc )
    {
        TopComponent clonedNetworkView = null;
        if( tc instanceof TopComponent.Cloneable )
        {
            clonedNetworkView = ((TopComponent.Cloneable)tc).cloneComponent();
            if( clonedNetworkView != null )
            {
                // The clone is opened before requestActive so that it has a window to take focus
                // in; a null clone is skipped and returned as null.
                clonedNetworkView.open();
                clonedNetworkView.requestActive();
            }
        }
        return clonedNetworkView;
    }
}
