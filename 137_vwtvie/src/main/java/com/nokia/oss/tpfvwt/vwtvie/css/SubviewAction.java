/*
 * Handles object-action events on view items. Moving the mouse over an item shows a hand cursor. A
 * single or double left click opens the item's subview in the enclosing NetworkView, but only when
 * the user may read it; otherwise a message dialog names the subview. The read check wraps the
 * subview in a ServiceRegistryNode and asks that node's ScopeCookie. Other events and gestures are
 * ignored.
 */
package com.nokia.oss.tpfvwt.vwtvie.css;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpObjectActionEvent;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class SubviewAction extends AbstractAction {
  /**
   * The logger is named after the package, so the package's level settings decide whether the
   * FINEST scope message below is written.
   */
  private static final Logger LOGGER = Logger.getLogger(SubviewAction.class.getPackage().getName());
  
  public void actionPerformed(ActionEvent e) {
    // Only object-action events carry the view, gesture and representation object used below; a
    // plain ActionEvent does nothing.
    if (e instanceof IlpObjectActionEvent) {
      IlpObjectActionEvent event = (IlpObjectActionEvent) e;
      Container container = event.getView().getContainer();
      IlpGesture gesture = event.getInteractionState().getGesture();
      if (gesture.equals(IlpGesture.MOUSE_MOVED)) {
        container.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      } else if (gesture.equals(IlpGesture.BUTTON1_CLICKED) || gesture.equals(IlpGesture.BUTTON1_DOUBLE_CLICKED)) {
        // The owning NetworkView is found by walking up the container's ancestors, so the
        // container must sit inside one.
        NetworkView tool = (NetworkView)SwingUtilities.getAncestorOfClass(NetworkView.class, container);
        ViewItem item = (ViewItem)event.getRepresentationObject().getIlpObject();
        DomainEntity subview = item.getSubview();
        
        // Only a subview the user is allowed to read is loaded; a missing cookie or a refused
        // check leads to the dialog instead.
        if (isScopePresent(new ServiceRegistryNode(subview))){
          // Cache registrations for every item of the current view are dropped only when the
          // subview replaces it.
          tool.getController().deregisterDNCache(tool.getController().getModel().getAllItems());
          tool.getController().loadView(subview);
        } else { 
          try {
            // The display name is appended straight after the bundle text, so any separator must
            // be part of the bundle message.
            String message = NbBundle.getMessage(SubviewAction.class,"SubviewAction.NoReadPermission");
            // The single OK option replaces the descriptor's default buttons.
            Object[] options = { "OK" };
            NotifyDescriptor descriptor = new NotifyDescriptor.Message(message.concat(subview.getDisplayName()));
            descriptor.setOptions(options);
          
            DialogDisplayer.getDefault().notify(descriptor);
          }
          catch (Exception exception) {
            // A failure while building or showing the dialog is reported at INFORMATIONAL level
            // and not rethrown.
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, exception);
          }
        }
      }
    }
  }
  
  /**
   * Returns true for a null node. Otherwise it returns the cookie's read check, or false if there
   * is no ScopeCookie or the check throws IllegalArgumentException; for example, a node without a
   * cookie gives false.
   */
  private boolean isScopePresent(Node node){
    //if no node, return true
    boolean inScope=false;
    ScopeCookie scopeCookie=null;   
    
    if(node == null)
      return true;
    scopeCookie = node.getCookie(ScopeCookie.class);
    try{
      // If isReadAllowed throws, inScope keeps its initial false.
      inScope = scopeCookie != null ? scopeCookie.isReadAllowed(node) : false;
    }catch(IllegalArgumentException iae) {
      /*
       * This exception is thrown if the selected object is not a view object. Ignoring it 
       */
      LOGGER.log(Level.FINEST, " This exception is thrown if the selected object is not a view object "+iae.getMessage());
    }
    return inScope;
    
  }
  
}
