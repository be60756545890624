/*
 * Supplies an edit-toolbar tool for editing link and symbol labels in place. The outer action is
 * only a factory: createContextAwareInstance builds a LabelInteractorAction for a given view, and
 * that action installs a LabelInteractor. The interactor wraps an IltEditLabelInteractor that
 * refuses decoration graphics. It also screens mouse events so that only items without a domain
 * entity can be edited, and it changes the cursor to show whether editing is possible under the
 * pointer.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.EditToolbar;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.view.EditToolbarAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpNetworkView;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorAction;
import ilog.tgo.interactor.IltEditLabelInteractor;
import ilog.views.IlvGraphic;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.NbBundle;

public class EditLinkAndSymbolLabelAction extends AbstractAction implements EditToolbarAction
{
	public Action createContextAwareInstance( IlpViewsView view )
	{
		return new LabelInteractorAction( view );
	}

	public void actionPerformed( ActionEvent e )
	{
		// Only the instances built by createContextAwareInstance are meant to be performed;
		// calling this outer action directly throws.
		throw new UnsupportedOperationException();

	}

	private static class LabelInteractorAction extends IlpNetworkInteractorAction
	{
		private LabelInteractorAction( IlpViewsView view )
		{
			super( view );
			putValue( SHORT_DESCRIPTION, NbBundle.getMessage(
				   EditLinkAndSymbolLabelAction.class, "EditLinkAndSymbolLabelAction.Tooltip" ) );

			Icon icon = NbIcon.loadIcon( "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/edit_16.png", 16, "EditLabel" );
			putValue( SMALL_ICON, icon );

			setIlpInteractor( new LabelInteractor() );
		}
	}

	private static boolean checkPermission( ViewItem item )
	{
		// A label is editable only on an item with no domain entity; the same rule picks the
		// cursor and blocks presses below.
		return !item.hasDomainEntity();
	}

	private static class LabelInteractor extends IlpViewsViewInteractor
	{
		private LabelInteractor()
		{
			super( new IltEditLabelInteractor()
			{
				protected boolean accept( IlvGraphic graphic )
				{
					// A null graphic is rejected before the superclass check. A graphic whose
					// decoration property reports isDecoration() true is also rejected, while one
					// without the property stays acceptable.
					boolean accept = ( ( graphic != null ) && super.accept( graphic ) );
					if( accept )
					{
					   EditToolbar.DecorationsProperty decorations = (EditToolbar.DecorationsProperty)graphic.getNamedProperty("com.nokia.oss.tpfvwt.decoration");
						accept = ( decorations == null || !decorations.isDecoration() );
					}
					return accept;
				}
			} );
		}

		protected boolean processMouseOrFocusEvent( IlpInteractionContext context, AWTEvent event )
		{
			boolean consumed = false;
			if( event instanceof MouseEvent )
			{
				MouseEvent mouse = ( MouseEvent )event;
				Point p = mouse.getPoint();
				IlpPoint point = new IlpPoint( p.x, p.y );
				ViewItem item = null;
				IlpNetworkView view = ( IlpNetworkView )context.getView();
				
				Container container = view.getContainer();
				NetworkView tool = ( NetworkView )SwingUtilities.getAncestorOfClass( NetworkView.class, container );
				
				// The event point is used unchanged to find the representation object under the
				// pointer, and its model object is cast to ViewItem.
				IlpRepresentationObject object = view.getRepresentationObject( point );
				if( object != null )
					item = ( ViewItem )object.getIlpObject();
				if( item == null )
				{
					// Over empty space, the enclosing NetworkView supplies the default cursor and
					// the event goes to the label interactor unchanged.
					Cursor cursor = tool.createDefaultCursor( container );
					container.setCursor( cursor );
					consumed = super.processMouseOrFocusEvent( context, event );
				}
				else if( EditLinkAndSymbolLabelAction.checkPermission( item ) )
				{
					container.setCursor( Cursor.getPredefinedCursor( Cursor.TEXT_CURSOR ) );
					consumed = super.processMouseOrFocusEvent( context, event );
				}
				else
				{
					container.setCursor( DragSource.DefaultCopyNoDrop );
					// For an item that may not be edited, swallowing the press keeps the label
					// editor from starting, while releases, moves and other mouse events still
					// pass through.
					if( mouse.getID() == MouseEvent.MOUSE_PRESSED )
					{
						consumed = true;
					}
					else
					{
						consumed = super.processMouseOrFocusEvent( context, event );
					}
				}
			}
			else
			{
				consumed = super.processMouseOrFocusEvent( context, event );
			}
			return consumed;
		}
	}
}
