package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.tpfvwt.vwtvie.ViewNode;
import com.nokia.oss.tpfvwt.vwtvie.ViewStyles;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import org.openide.ErrorManager;
import org.openide.explorer.propertysheet.PropertySheetView;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

/**
 * Modal dialog showing a property sheet over a single ViewNode built on the styles passed in. It
 * reports whether OK was pressed. OK stays disabled until the first property change. Cancel,
 * Escape or any other way of closing leaves myCancelled at its initial true.
 */
public class ViewStylingDialog extends JDialog implements PropertyChangeListener,ActionListener, HelpCtx.Provider
{

   //-------------------------------------------------------------------------
   // Field:     myStyles
   //-------------------------------------------------------------------------
   /**
   * Handles changes to view styles - given back to the caller in case the
   * user hits OK
   **/
   private ViewStyles myStyles;


   //-------------------------------------------------------------------------
   // Field:     myNodes
   //-------------------------------------------------------------------------
   /**
   * Provides access to the ONE view node for editing
   **/
   private ViewNode[] myNodes;


   //-------------------------------------------------------------------------
   // Field:     mySheet
   //-------------------------------------------------------------------------
   /**
   * Allows the user to edit the view
   **/
   private PropertySheetView mySheet;


   //-------------------------------------------------------------------------
   // Field:     myOkButton
   //-------------------------------------------------------------------------
   /**
   * The button to press to save changes made to the style properties
   **/
   private JButton myOkButton;


   //-------------------------------------------------------------------------
   // Field:     myCancelButton
   //-------------------------------------------------------------------------
   /**
   * The button to press to abandon any changes made to the style properties
   **/
   private JButton myCancelButton;


   //-------------------------------------------------------------------------
   // Field:     myCancelled
   //-------------------------------------------------------------------------
   /**
   * Indicates whether or not the user has pressed 'Cancel'
   **/
   private boolean myCancelled = true;



   //--------------------------------------------------------------------------
   // Method:   ViewStylingDialog (constructor)
   //--------------------------------------------------------------------------
   /**
   * Constructor
   **/
   ViewStylingDialog(String title, ViewStyles styles)
   {
      // Owned by the main window and modal, so show() blocks until the dialog is hidden or
      // disposed.
      super(WindowManager.getDefault().getMainWindow(),title,true);
      myStyles = styles;

      ViewNode node = new ViewNode(styles);
      // Exactly one node. propertyChange relies on this and only updates index 0.
      ViewNode[] nodes = { node };
      myNodes = nodes;

      // Must run after myStyles and myNodes are set, because buildUI passes myNodes to the sheet
      // and registers a listener on myStyles.
      buildUI();

   }



   //--------------------------------------------------------------------------
   // Method:   showDialog
   //--------------------------------------------------------------------------
   /**
   * Displays the dialog for editing the view's styles.  Returns
   * a boolean indicating whether or not the user hit the OK button.
   *
   * @param   view    The name of the view
   * @param   styles  The view's styles
   * @param   parent  The component to which the dialog is relative
   *
   * @return  <code>true</code> if the user pressed OK; <code>false</code>
   * otherwise
   **/
   public static boolean showDialog(String view,
                                    ViewStyles styles,
                                    Component  parent)
   {
      // {0} in the title is the view name.
      Object[] args = { view };
      String title = NbBundle.getMessage(ViewStylingDialog.class,"ViewStylingDialog.Title",args); //NOT PUBLISHED IN BUNDLE FILE

      ViewStylingDialog dialog = new ViewStylingDialog(title,styles);
      dialog.pack();
      dialog.setLocationRelativeTo(parent);
      // Blocks until the dialog closes. myCancelled is read afterwards, and dispose never clears
      // it.
      dialog.show();
      return !dialog.isCancelled();
   }   // End of method:   showDialog



   //--------------------------------------------------------------------------
   // Method:   propertyChange
   //--------------------------------------------------------------------------
   /**
   * Gets each changed property and updates the particular style on the edit 
   * view accordingly.  Any and all updates to the view's style are picked up
   * in this method
   *
   * @param  event The event that knows what changed
   **/
   public void propertyChange(PropertyChangeEvent event)
   {
      try
      {
         // OK is enabled before the update is attempted, so it stays enabled even if this change
         // fails to apply.
         myOkButton.setEnabled(true);

         String name = event.getPropertyName();
         Object value = event.getNewValue();

         ViewStyles.Style style = ViewStyles.getStyle(name);

         myNodes[0].updateStyle(style,value);
      }
      catch (Exception e)
      {
         ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt"); //NOT PUBLISHED IN BUNDLE FILE
         // A failed lookup or update is reported only as INFORMATIONAL, and that change is not
         // applied to the node.
         manager.notify(ErrorManager.INFORMATIONAL,e);
      }
   }   // End of method:   propertyChange



   //--------------------------------------------------------------------------
   // Method:   buildUI
   //--------------------------------------------------------------------------
   /**
   * Creates the UI
   **/
   private void buildUI()
   {
      mySheet = new PropertySheetView();
      // 360x460 is the sheet's preferred size, which pack() uses to size the dialog.
      mySheet.setPreferredSize(new Dimension(360,460));
      mySheet.setNodes(myNodes);
      mySheet.setName("Sheet"); //NOT PUBLISHED IN BUNDLE FILE
      // Only the components present at this point are marked. Children added to the sheet later do
      // not get the client property.
      markForegroundPanels(mySheet);

      DFPanel buttons = new DFPanel();
      buttons.setForegroundArea(false);
      buttons.setLayout(new ButtonRowLayout());

      myOkButton = new DFButton(NbBundle.getMessage(ViewStylingDialog.class,"ViewStylingDialog.OkButton")); //NOT PUBLISHED IN BUNDLE FILE
      // Disabled until a style actually changes, so OK cannot be pressed on an untouched dialog.
      myOkButton.setEnabled(false);
      myOkButton.setName("OkButton"); //NOT PUBLISHED IN BUNDLE FILE

      myCancelButton = new DFButton(NbBundle.getMessage(ViewStylingDialog.class,"ViewStylingDialog.CancelButton")); //NOT PUBLISHED IN BUNDLE FILE
      myCancelButton.setName("CancelButton"); //NOT PUBLISHED IN BUNDLE FILE

      buttons.add(myOkButton);
      buttons.add(myCancelButton);

      DFPanel contents = new DFPanel(new BorderLayout());
      contents.setForegroundArea(true);
      contents.setVisibleLowerEdge(true);
      contents.add(mySheet,BorderLayout.CENTER);

      getContentPane().setLayout(new BorderLayout());
      getContentPane().add(contents,BorderLayout.CENTER);
      getContentPane().add(buttons,BorderLayout.SOUTH);

      myOkButton.addActionListener(this);
      myCancelButton.addActionListener(this);

      // This registers the dialog on the caller's styles object. dispose removes it so the styles
      // no longer reference the dialog.
      myStyles.addPropertyChangeListener(this);

      KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);
      Object actionKey = Utilities.keyToString(key);
      // Escape works while focus is anywhere inside the dialog.
      InputMap keys = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      keys.put(key,actionKey);

      Action cancelAction = new AbstractAction()
      {

         public void actionPerformed(ActionEvent event)
         {
            // The source is set to the Cancel button so that the shared handler records a cancel.
            event.setSource(myCancelButton);
            ViewStylingDialog.this.actionPerformed(event);
         }

      };

      getRootPane().getActionMap().put(actionKey,cancelAction);

   }   // End of method:   buildUI



   //--------------------------------------------------------------------------
   // Method:   actionPerformed
   //--------------------------------------------------------------------------
   /**
   * Handles the OK/Cancel buttons being pressed
   *
   * @param e The action event
   **/
   public void actionPerformed(ActionEvent e)
   {
      // Only the OK button clears myCancelled. Every other source counts as cancel.
      if (e.getSource() == myOkButton)
      {
         myCancelled = false;
      }
      else
      {
         myCancelled = true;
      }

      // Disposing ends the modal show() call in showDialog.
      dispose();
   }   // End of method:   actionPerformed



   //--------------------------------------------------------------------------
   // Method:   dispose
   //--------------------------------------------------------------------------
   /**
   * Disposes of references to facilitate garbage collection
   **/
   public void dispose()
   {
      super.dispose();

      myStyles.removePropertyChangeListener(this);

      myOkButton.removeActionListener(this);
      myCancelButton.removeActionListener(this);

      // Builds the same key string as buildUI, so the Escape binding added there is removed.
      KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);
      Object actionKey = Utilities.keyToString(key);
      getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(key);
      getRootPane().getActionMap().remove(actionKey);


      myStyles = null;
      myNodes = null;
      mySheet = null;
      myCancelButton = null;
      myOkButton = null;

      SwingMemoryUtilities.destroyComponent(getRootPane());

   }   // End of method:   dispose



   //--------------------------------------------------------------------------
   // Method:   getStyles
   //--------------------------------------------------------------------------
   /**
   * Retrieves the styles to set on the view
   *
   * @return The (changed) view styles
   **/
   public ViewStyles getStyles()
   {
      // Returns null once the dialog has been disposed.
      return myStyles;
   }   // End of method:   getStyles



   //--------------------------------------------------------------------------
   // Method:   isCancelled
   //--------------------------------------------------------------------------
   /**
   * Determines whether or not the user cancelled this dialog
   *
   * @return <code>true</code> if cancelled; <code>false</code> otherwise
   **/
   public boolean isCancelled()
   {
      return myCancelled;
   }   // End of method:   isCancelled



  private static final String HELP_CTX = "mofdesktop,Customizing View Properties Help";
  public HelpCtx getHelpCtx()
  {
    return new HelpCtx(HELP_CTX);
  }




  //--------------------------------------------------------------------------
  // Method:   markForegroundPanels
  //--------------------------------------------------------------------------
  /**
  * Marks all of the panels in the component as foreground panels
  *
  * @param c The component to recurse through
  **/
  private static void markForegroundPanels(Container c)
  {
     // Every JComponent in the tree gets the flag, not only panels. The method recurses through
     // all nested containers.
     if (c instanceof JComponent)
     {
        JComponent panel = (JComponent) c;
        panel.putClientProperty("foregroundArea",Boolean.TRUE); //NOT PUBLISHED IN BUNDLE FILE
     }

     Component[] children = c.getComponents();

     for (int i = 0; i < children.length; i++)
     {
        if (children[i] instanceof Container)
        {
           markForegroundPanels((Container) children[i]);
        }
     }
  }   // End of method:   markForegroundPanels



}   // End of class:   ViewStylingDialog

//=== End of File ===========================================================
