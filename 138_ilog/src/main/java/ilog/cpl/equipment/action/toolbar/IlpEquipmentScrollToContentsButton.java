/*
 * Icon-only toolbar button wrapping a scroll-to-contents action for the given view, with text
 * cleared and margins set to zero.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

public class IlpEquipmentScrollToContentsButton extends IlpGraphSimpleActionButton
{

  public IlpEquipmentScrollToContentsButton(IlpViewsView view)
  {
    super();
    setAction(new IlpEquipmentScrollToContentsAction(view));
    setText(null);
    setMargin(new Insets(0,0,0,0));
    setName("ScrollToContents");//NLS no translation
  }
}
