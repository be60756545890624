package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.model.IlpObject;
import ilog.cpl.network.IlpNetworkView;
import ilog.tgo.interactor.IltEditLabelInteractor;
import ilog.tgo.model.IltObject;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class EditLabelAction extends AbstractViewContextAction
{
	private IlpViewsViewInteractor myInteractor;
	private static final String HELP_CTX = "mofdesktop,Edit Navigation Links Help";

   /**
    * Builds one label interactor for the life of the action. It edits the name attribute and may
    * edit existing labels but not create new ones.
    */
   public EditLabelAction()
	{
		putValue( Action.NAME, NbBundle.getMessage( EditLabelAction.class, "EditLabelAction" ) );

		/****
			Initialize the Label Interactor.
			This is done once at the beginning by initializing members of IltLabelInteractor.
		****/

		IltLabelInteractorLabelInteractor iltlabelinteractor= new IltLabelInteractorLabelInteractor();
         IltEditLabelInteractor labelInteractor1 = iltlabelinteractor.accesslabelInteractor();
		   labelInteractor1.setPermanent( false );
			labelInteractor1.setEditionAllowed( true );
			labelInteractor1.setCreationAllowed( false );
			labelInteractor1.setLabelAttributeName( IltObject.NameAttribute.getName() );
		myInteractor = new IlpViewsViewInteractor( labelInteractor1 );
	}

	/****
		Enabled status requirement for the Label:
		1) The user must have select 1 and only 1 object for the Label to be enabled. 
		2) The object must have a 'name' attribute .
	***/

	public boolean isEnabled()
	{
		ViewItem[] items = getContext().getSelectedItems();
      // Enabled only for exactly one selected item that has no domain entity and whose class has
      // the name attribute. actionPerformed relies on this and reads element 0 without checking.
      return items.length == 1 && !items[0].hasDomainEntity() && items[0].getIlpClass().hasAttribute( IltObject.NameAttribute );
	}

	public void actionPerformed( ActionEvent e )
	{
		editLabel( getContext().getSelectedItems()[ 0 ] );
	}
	
	/**
	 * Starts label editing by installing the label interactor on the view and feeding it a
	 * synthetic click at the object's position.
	 */
	private void editLabel( IlpObject object )
	{
      Logger logger = Logger.getLogger( EditLabelAction.class.getName() );
		// Obtain the view point of the symbol
		IlvPoint point = getPosition( object );
		// Obtain the view from the context for simulating the mouse event
      IlpNetworkView view = getContext().getController().getViewComponent().getNetwork().getView();

		// Obtain the View's current transformer for calculating the view coordinates 
		view.getController().setViewInteractor( myInteractor );
		IlvManagerView ilvmanagerview = view.getManagerView();
		IlvTransformer t = ilvmanagerview.getTransformer();

		if( point == null )
		{
            logger.log( Level.WARNING, "Value of point(position) is null" );
			return;
		}

		// Apply the transformer to the point
		t.apply( point );//converting the point into IlpPoint
		IlpGraphic graphic = view.getGraphic( ( IlpPoint )point );
		
		// Obtain the current interaction context from the view
		IlpInteractionContext context = getContext().getInteractionContext();
		
		// With no graphic under the point, no events are sent and editing does not start.
		if( graphic != null ) 
		{
			// The order pressed, released, clicked matches a real single click.
			myInteractor.processEvent( context, createMouseEvent( point, MouseEvent.MOUSE_PRESSED ) );
			myInteractor.processEvent( context,	createMouseEvent( point, MouseEvent.MOUSE_RELEASED ) );
			myInteractor.processEvent( context, createMouseEvent( point, MouseEvent.MOUSE_CLICKED ) );
		}
	}

	/****
		The method is to obtain the position(point) from different instances of 
		IlpObject(i.e. IlpGraphic). Currently this is done for IlpPoint, IlpRect,
		IlpPolyline and IlpPolygon. This is written to push the point property of 
		the graphic top the IlvGraphic for the interaction.
	****/

	private IlvPoint getPosition( IlpObject object ) 
	{ 
		IlvPoint point = null;
		Object position = getContext().getPoint();
		
		if( position instanceof IlpPoint ) 
		{
			point = ( IlpPoint )position;
		}
		else 
		{ 
			if( position instanceof IlpPolyline ) //if it is linkSymbol
			{
				IlpPolyline polyline = ( IlpPolyline )position;
				point = new IlpPoint( polyline.getGravity0() );
			}	
			else 
			{
				if( position instanceof IlpPolygon ) 
				{
					IlpPolygon polygon = ( IlpPolygon )position;
					point = new IlpPoint( polygon.getGravity0() );
				}
				else 
				{
					if( position instanceof IlpRect ) 
					{
						IlpRect rect = ( IlpRect )position;
						point = new IlpPoint( ( float )rect.getCenterX(), ( float )rect.getCenterY() );
					}
				}
			}
		}
		return point;
	}
		
		/****
			Simulation of the event :
			The method is used to mimic the user actions performed for the 
			'Edit Link Label'.
		****/
	
	private MouseEvent createMouseEvent( IlvPoint point, int eventType )
	{
		IlvManagerView ilvmanagerview = getContext().getController().getViewComponent().getNetwork().getView().getManagerView();
		return new MouseEvent( ilvmanagerview, eventType, System.currentTimeMillis(), MouseEvent.BUTTON1_MASK, point.xFloor(), point.yFloor(), 1, false );
	}

    public HelpCtx getHelpCtx()
    {
       return new HelpCtx( HELP_CTX );
    }
}
