/*
 * A node action that opens network views for editing from service registry nodes. enable decides
 * availability from the selected nodes' domain entities and their ScopeCookie edit permission.
 * performAction opens each valid view through NetworkView.open on the Swing event thread and stops
 * once OpenNetworkViewAction's view-count limit is reached. The fixed object and operation names
 * describe the action to authorization as modify on NetworkView.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.EditActionTag;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

public class EditNetworkViewAction extends NodeAction implements EditActionTag, AuthorizableAction
{
   private static final String HELP_TAG = "mofdesktop,Opening Network View Help";

   public String getName()
   {
      return NbBundle.getMessage( EditNetworkViewAction.class, "EditViewLabel" );
   }

   private static class EditNetworkViewActionHolder
   {
      /**
       * The holder class means the HelpCtx is created only when getHelpCtx first touches it.
       */
      private static HelpCtx theHelpContext = new HelpCtx(HELP_TAG);
   }

   public HelpCtx getHelpCtx()
   {
      return EditNetworkViewActionHolder.theHelpContext;
   }

   public boolean asynchronous()
   {
      return true;
   }

   protected boolean enable( Node[] nodes )
   {
      boolean enabled = false;
      boolean isScopeExists = true;

       // Only ServiceRegistryNode entries count, and enabled is overwritten for each one, so the
       // result reflects the last node checked; once a node lacks edit scope, later nodes are
       // skipped and the result is false. For example, a valid view with scope followed by an
       // invalid one gives false, and a node without scope followed by a valid one also gives
       // false. An empty array gives false.
       for( int i=0; i<nodes.length; i++)
       {
           if( nodes[i] instanceof ServiceRegistryNode && isScopeExists )
           {
               ServiceRegistryNode node = (ServiceRegistryNode) nodes[i];
               DomainEntity view = node.getDomainEntity();
               enabled = OpenNetworkViewAction.isValidView( view );
               isScopeExists = isScopePresent( nodes[ i ] );
           }
       }
       return enabled && isScopeExists;
   }

	private boolean isScopePresent( Node node )
	{
		boolean inScope = false;
		ScopeCookie scopeCookie = null;

		try
		{
			if( node != null )
			{
				scopeCookie = node.getCookie( ScopeCookie.class );
				// A missing cookie means no edit scope; an IllegalArgumentException from the
				// lookup or check is logged at finest level and also yields false.
				inScope = ( scopeCookie != null ) ? scopeCookie.isEditAllowed( node ) : false;
			}
		}
		catch( IllegalArgumentException iae ) //This exception is thrown if the selected object is not a view object
		{
			Logger logger = Logger.getLogger( EditNetworkViewAction.class.getPackage().getName() );
			logger.finest( " This exception is thrown if the selected object is not a view object " ); 
		}
		return inScope;
	}

   protected void performAction( final Node[] nodes )
   {
      SwingUtilities.invokeLater( new Runnable()
      {
         public void run()
         {
			 int count = 0;
             for( int i=0; i<nodes.length; i++)
             {
                 if( nodes[i] instanceof ServiceRegistryNode )
                 {
                     ServiceRegistryNode node = ( ServiceRegistryNode ) nodes[ i ];
                     DomainEntity view = node.getDomainEntity();
                     if( OpenNetworkViewAction.isValidView( view ) )
                     {
                         count++;
                         // The count covers only valid views and is checked before each open, so
                         // when the limit is reached the remaining nodes are not opened.
                         if( OpenNetworkViewAction.limitViewCount( count ) )
                         {
                             return; 
                         }
                         NetworkView.open( true, node.getDomainEntity() );
                     }
                 }
             }
         }
      } );
   }  

   //Methods of AuthorizableAction
    public String getObjectName()
    {
      return "NetworkView"; 
    }

    public String getOperationName()
    {
        return "modify"; 
    }

    /**
     * The names are fixed, so both setters reject changes.
     */
    public void setObjectName( String arg0 )
    {
        throw new UnsupportedOperationException(); 
    }

    public void setOperationName( String arg0 )
    {
        throw new UnsupportedOperationException();
    }

}
