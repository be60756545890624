/*
 * Base for editable tree-node tools that edit a domain entity through an editor panel and offer a
 * save cookie while edits are pending. addStateListeners hooks the editor state's modelChanged
 * property to modelModified. modelModified adds the shared save cookie to the lookup content when
 * the panel no longer matches the entity, and removes it when it does. Saving clones the entity,
 * lets the subclass copy the panel's tree into the clone through setNodeToEntity, and writes it to
 * the default DomainModel. The close flag records whether the last save or close prompt lets the
 * tool close.
 */
package com.nokia.oss.desfil.fledit.gui;

import com.nokia.oss.desexp.explor.Settings;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.RevertFilterAction;
import com.nokia.oss.desfil.fledit.util.Utilities;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.cookies.SaveCookie;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.CookieSet;
import org.openide.util.HelpCtx;
import org.openide.util.lookup.AbstractLookup;

/**
 * An abstract superclass for trees that are editable.
 * <br/>
 * EditorTreeNodeTools have a <i>modelChanged</i> property
 * in their {@link EditorState}.
 */
public abstract class EditorTreeNodeTool extends TreeNodeTool implements EditorToolController, Settings, MouseMotionListener {

  /**
   * Null while no listener is registered; addStateListeners creates it once and
   * removeStateListeners clears it.
   */
  PropertyChangeListener myStateListener;
  private final MyCookieNode myCookieHandler;
  /**
   * One instance is kept for the tool's lifetime, so the lookup content can add and remove the
   * same object.
   */
  private final MySaveCookie mySaveCookie;
  /**
   * Starts true; failed saves and a cancelled prompt set it false, and only confirmClose sets it
   * back to true.
   */
  private boolean close=true;
  
  /**
   * Leaf node kept in the lookup content; getCookies makes its protected cookie set reachable from
   * outside.
   */
  private static class MyCookieNode extends AbstractNode {
    public MyCookieNode () {
      super( Children.LEAF );
    }
    public CookieSet getCookies(){
      return getCookieSet();  
    }
  }
  /**
   * Runs save through a SwingRequest and skips it when the request was interrupted before
   * construct runs.
   */
  private class MySaveCookie implements SaveCookie {
    public void save() {
      SwingRequest request = new SwingRequest() {
        protected Object construct() throws Exception {
          if(!isInterrupted()) EditorTreeNodeTool.this.save();
          return null;
        }
      };
      request.post();
    }
  }

  /**
   * Constructs a new EditorTreeNodeTool
   */
  public EditorTreeNodeTool() {
    myDomainEntity = null;
    myEntityName = "";
    mySaveCookie = new MySaveCookie();
    myCookieHandler = new MyCookieNode();
    myEntityListener = null;
    // The cookie node goes into the content before the lookup is built over it and associated with
    // the tool.
    myLookupContent.add( myCookieHandler );
    associateLookup( new AbstractLookup( myLookupContent ) );
    buildUi();
    getEditorState().setActions(new Action[]{getRevertFilterAction()});
  }
  
  /**
   * Returns a new action on each call; the constructor installs it as the editor state's only
   * action.
   */
  protected RevertFilterAction getRevertFilterAction() {
    return new RevertFilterAction(this, this.getEditorState());
  }
  
  /**
   * Re-applies the stored entity through setDomainEntity, then clears modelChanged and returns
   * focus to the panel.
   */
  public void revert() throws com.nokia.oss.desmdl.mdlcor.agent.AgentException, com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException {
    this.setDomainEntity(this.getDomainEntity());
    getEditorState().setModelChanged(false);
    getEditorTreeNodePanel().grabFocus();

  }
  
  /**
   * Returns true when one of the caught exceptions occurred, not when the save succeeded.
   * ModelException, and unchecked exceptions other than IllegalArgumentException, propagate. On
   * success the edited clone becomes the tool's entity.
   */
  public boolean save() throws  AgentException, ModelException {
    DomainModel dm = DomainModel.getDefault();
    boolean isExceptionCaused = false;
    try {
      DomainEntity entity = getDomainEntity().getModifiableClone();
      setNodeToEntity(entity, this.getEditorTreeNodePanel().getEditorTreeNode());
      dm.updateEntity(entity);
      getEditorState().setModelChanged(false);
      setDomainEntity(entity);
    } catch(EntityDeletedException  deletedException) {
      // The entity no longer exists in the model, so a new one of the same type is created from
      // the creation template and the panel contents are written into it.
      isExceptionCaused = true;
      //Recreate this Filter
      try{
        DomainEntity template = dm.getCreationTemplate(myDomainEntity.getTypeId());
        // Called only for its effect, and the result is discarded; the template must support at
        // least one aspect.
        template.getCachedAspect(template.getSupportedAspects()[0]);
        DomainEntity newEntity = dm.createEntity(template);
        DomainEntity entity = newEntity.getModifiableClone();
        setNodeToEntity(entity, this.getEditorTreeNodePanel().getEditorTreeNode());
        dm.updateEntity(entity);
        getEditorState().setModelChanged(false);
        // Unlike the normal path, the created entity rather than its edited clone becomes the
        // tool's entity.
        setDomainEntity(newEntity);
      }catch(EntityDeletedException deletedAgain){
        ErrorManager.getDefault().notify(
        ErrorManager.WARNING,deletedAgain);
        getEditorState().setModelChanged(false);
      }
    } catch(InvalidRuleDefinitionException ruleDefinitionException) {
      // Caught ahead of its AgentException superclass: no dialog is shown, the editor stays marked
      // changed and close is left as it was.
      isExceptionCaused = true;
      getEditorState().setModelChanged(true);
    } catch(IllegalArgumentException ie) {
      isExceptionCaused = true;
      String exceptionType = Messages.getString(
              EditorTreeNodeTool.class, "EditorTreeNodeTool.exceptionType");
      // Only messages containing the localized exception-type marker are reformatted; any other
      // message goes to the ErrorManager as an error.
      if(ie.getMessage().indexOf(exceptionType) != -1) {
        String startString = Messages.getString(
                EditorTreeNodeTool.class, "EditorTreeNodeTool.exceptionStart");
        String endString = Messages.getString(EditorTreeNodeTool.class, "EditorTreeNodeTool.exceptionEnd");
        String attribute = Messages.getString(EditorTreeNodeTool.class, "EditorTreeNodeTool.attribute");
        // replaceAll treats the marker strings as regular expressions. The cleaned message must
        // split on ":-" into at least four pieces; for "a:-b:-c:-d" the pieces are a, b, c, d and
        // the dialog arguments become d, c, b.
        String exceptionMessage = ie.getMessage().replaceAll(startString, "");
        exceptionMessage = exceptionMessage.replaceAll(endString, "");
        exceptionMessage = exceptionMessage.replaceAll(attribute, "");
        String[] parameters = exceptionMessage.split(":-");
        String message = MessageFormat.format(Messages.getString(EditorTreeNodeTool.class, "EditorTreeNodeTool.attributeWrong"),
                new Object[]{parameters[3].trim(), parameters[2].trim(), parameters[1].trim()});
        notifyMessage(message);
        close=false;
      } else {
        ErrorManager.getDefault().notify(
                ErrorManager.ERROR, ie);
        close=false;
      }
    } catch(AgentException ae) {
      isExceptionCaused = true;
      ErrorManager.getDefault().notify(
              ErrorManager.ERROR, ae);
      close=false;
    }
    // Runs on every path, after success and after each caught exception.
    getEditorTreeNodePanel().grabFocus();
    return isExceptionCaused;  
  }

  /**
   * Shows a modal warning whose only option is CLOSED_OPTION, titled with the localized
   * save-failure text.
   */
  void notifyMessage(String message) {
    DialogDescriptor descriptor = getDialogDescriptor(message,
            Messages.getString(EditorTreeNodeTool.class, "EditorTreeNodeTool.FilterSaveFailed"),
            NotifyDescriptor.WARNING_MESSAGE, null);
    getDialogDisplayer().notify(descriptor);
  }
  
  DialogDisplayer getDialogDisplayer() {
    return DialogDisplayer.getDefault();
  }

  private DialogDescriptor getDialogDescriptor(String message,
                                               String title,
                                               int messageType,
                                               HelpCtx helpCtx) {
    DialogDescriptor descriptor = getNewDialogDescriptor( message, title );
    descriptor.setMessageType(messageType);
    descriptor.setOptions( new Object [] { DialogDescriptor.CLOSED_OPTION } );
    descriptor.setModal(true);
    descriptor.setOptionsAlign( 0 );
    descriptor.setHelpCtx(helpCtx);
    return descriptor;
  }

  DialogDescriptor getNewDialogDescriptor(String message, String title) {
    return new DialogDescriptor ( message, title );
  }
  
  public boolean isClose(){
    return close;
  }
  
  protected EditorTreeNodePanel getEditorTreeNodePanel(){
    return myEditorTreeNodePanel;
  }
  
  /**
	 * @see com.nokia.oss.desfil.fledit.gui.EditorToolController#canClose()
	 */
	public boolean canClose() {
		boolean acceptClose = true;

    // The prompt, and any save it triggers, happens only when modelChanged is set; otherwise
    // closing is allowed and close is not touched.
    if ( getEditorState().isModelChanged() ) {
      acceptClose = confirmClose();
    }
		return acceptClose;
	}
  /*
	 * asks about saving changed filter
	 */
	boolean confirmClose() {
    // Yes saves and No discards; both set close true before save runs, and save can then clear it.
    // Cancel or any other answer sets close false. Without an entity no prompt is shown and the
    // current close value is returned.
    DomainEntity filter = getDomainEntity();
    if (filter != null) {
      String name = getEntityName();
      Object[] args = new Object[]{name};
      try {
        try {
          name = filter.getDisplayName();
        } catch (EntityDeletedException e) {
          Logger.getLogger(EditorTreeNodeTool.class.getName()).log(Level.FINE, e.toString());
        }
        args[0] = name;

        String message = MessageFormat.format(
                Messages.getString("EditorTreeNodeTool.SaveChangesQuestion"), args);
        String messageTitle = MessageFormat.format(Messages.getString("EditorTreeNodeTool.SaveTitle"), args);
        Object confirmation = getUtilities().getConfirmation(message, messageTitle, NotifyDescriptor.YES_NO_CANCEL_OPTION, null);
        if (NotifyDescriptor.YES_OPTION.equals(confirmation)) {
            close = true;
          save();
        } else if (NotifyDescriptor.NO_OPTION.equals(confirmation)) {
          close = true;
        } else {
          close = false;
        }
      } catch (Exception e) {
        String message = MessageFormat.format(Messages.getString(
                "EditorTreeNodeTool.SaveFailed"), args);
        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.desfil");
        manager.annotate(e, message);
        manager.notify(ErrorManager.EXCEPTION, e);
        close = false;
      }
    }
    return close;
	}
  
  protected Utilities getUtilities() {
    return new Utilities();
  }
  
  /**
   * Must run on the event thread, so calls from other threads re-post themselves. Cookie changes
   * are queued with invokeLater. When the panel matches the entity, the cookie is removed and
   * modelChanged is cleared. The name is then passed back through setEntityName so that any
   * override of it runs again.
   */
  void modelModified() {
    if (SwingUtilities.isEventDispatchThread()) {
      if(!matchModelWithEntity()){
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            myLookupContent.add(mySaveCookie);
          }
        });
      }else{
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            myLookupContent.remove(mySaveCookie);
          }
        });
        getEditorState().setModelChanged(false);
      }
      setEntityName(getEntityName());
    } else {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          modelModified();
        }
      });
    }
  }

  /**
   * Subclasses need to overwrite this method. It has to translate the settings in the 
   * gui elements in the editor treenode panel to the given domain entity.
   * @param domainEntity
   * @param treeNode
   * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
   */
  protected abstract void setNodeToEntity(DomainEntity domainEntity, EditorTreeNode treeNode) throws AgentException, EntityDeletedException;
  

  /**
   * @see javax.swing.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
   */
  public void mouseDragged(MouseEvent e) {
    e.getSource();
    e.getComponent();
    getComponentAt(e.getPoint());
  }

  /**
   * @see javax.swing.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
   */
  public void mouseMoved(MouseEvent e) {
    
  }

  protected void addStateListeners(){
    // Registers at most one listener; repeated calls do nothing until removeStateListeners runs.
    if (myStateListener == null) {
      myStateListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
          if ("modelChanged".equals(evt.getPropertyName())) {
            modelModified();
          }
        }
      };
      getEditorState().addPropertyChangeListener(myStateListener);
    }
  }
  
  protected void removeStateListeners(){
    if (myStateListener != null) {
      getEditorState().removePropertyChangeListener(myStateListener);
      myStateListener = null;
    }
  }
}
