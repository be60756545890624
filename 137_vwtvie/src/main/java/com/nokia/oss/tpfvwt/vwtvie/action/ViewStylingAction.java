package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.ViewStyles;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import java.awt.event.ActionEvent;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Opens the modal styling dialog for the current view and applies the styles when the user presses
 * OK.
 */
public class ViewStylingAction extends AbstractViewContextAction
{
  private static final String HELP_CTX = "mofdesktop,Customizing View Properties Help";
  //--------------------------------------------------------------------------
  // Class:   ViewStylingAction
  //--------------------------------------------------------------------------
  /**
  * Allows the user to edit the view's styles
  **/


  public ViewStylingAction()
  {
    putValue(NAME, NbBundle.getMessage(ViewStylingAction.class,"ViewStylingAction.Label")); //NOT PUBLISHED IN BUNDLE FILE
  }


   //--------------------------------------------------------------------------
   // Method:    actionPerformed
   //--------------------------------------------------------------------------
   /**
    * Lets the user edit the view's style properties.  Updates the selected view
   * accordingly.
   **/
   public void actionPerformed(ActionEvent event)
   {
      // Failures inside the styling step are reported in editViewProperties. This catch covers the
      // controller and view lookups that run before its try.
      try
      {
         editViewProperties();
      }
      catch (Exception e)
      {
         ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt"); //NOT PUBLISHED IN BUNDLE FILE
         manager.notify(e);
      }
   }   // End of method:   actionPerformed



  //--------------------------------------------------------------------------
  // Method:   editViewProperties
  //--------------------------------------------------------------------------
  /**
  * Allows the user to edit the view's properties.  If a new style is chosen
  * for each of the view's elements, updates the view accordingly.
  **/
  private void editViewProperties()
  {
    NetworkViewController controller = getContext().getController();
    NetworkView tool = controller.getViewComponent();
    String name = controller.getModel().getViewName();

    try
    {
      ViewStyles styles = tool.getStyles();
      // setStyles runs only when the dialog returns true, which happens only when OK was pressed.
      if (ViewStylingDialog.showDialog(name,styles,tool))
      {
        tool.setStyles(styles);
      }
    }
    catch (Exception e)
    {
      ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt"); //NOT PUBLISHED IN BUNDLE FILE
      // Message arguments: {0} is the view name and {1} is the exception text.
      Object[] args =  { name, ExceptionUtilities.getMessage(e) };
      String message = NbBundle.getMessage(ViewStylingAction.class,"ViewStylingAction.Failure",args); //NOT PUBLISHED IN BUNDLE FILE
      // The message is annotated before notify so that it is shown with the exception.
      manager.annotate(e,message);
      manager.notify(ErrorManager.EXCEPTION,e);
    }
  }   // End of method:   editViewProperties

  public HelpCtx getHelpCtx()
  {
    return new HelpCtx(HELP_CTX);
  }


}   // End of class:   ViewStylingAction

//=== End of File ===========================================================
