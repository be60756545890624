package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.action.toolbar.IlpAbstractGraphAction;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Swing action that scrolls its graph view to show its contents, with its label and icon taken
 * from the view's context. The constructor takes the small icon from the context's image
 * repository. It takes the name and the tooltip from the equipment messages bundle, using one key
 * and one fallback text for both. actionPerformed only calls ensureVisible on the view.
 */
public class IlpEquipmentScrollToContentsAction extends IlpAbstractGraphAction
{
  public IlpEquipmentScrollToContentsAction(IlpViewsView view)
  {
    super(view);
    Image smallIcon =
      getContext().getImageRepository().getImage("ilog/cpl/graph/ScrollToContents.png"); //$NON-NLS-1$
    // If the repository has no such image, SMALL_ICON stays unset and the action carries only its
    // text.
    if (smallIcon != null) {
      IlGraphicPrim.GetSize(smallIcon);
      putValue(SMALL_ICON, new ImageIcon(smallIcon));
            
    }
    
    putValue(NAME, IlpI18NUtil.getString("Name.ScrollToContentsAction", 
                                         "Scroll to Contents", 
                                          view.getContext(), 
                                          "ilog.cpl.messages.EquipmentMessages"));
    putValue(SHORT_DESCRIPTION, IlpI18NUtil.getString("Name.ScrollToContentsAction", 
                                                      "Scroll to Contents", 
                                                       view.getContext(), 
                                                       "ilog.cpl.messages.EquipmentMessages"));
    
    
  }

  /**
   * The view passed to the constructor must also be an IlpGraphView, or this cast throws
   * ClassCastException.
   */
  public void actionPerformed(ActionEvent e)
  {
    ((IlpGraphView)getView()).ensureVisible();
  }
}
