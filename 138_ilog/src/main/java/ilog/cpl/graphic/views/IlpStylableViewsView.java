/*
 * Combines a views view with stylability and exposes its mutable style sheet.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.IlpStylable;

public interface IlpStylableViewsView extends IlpViewsView, IlpStylable {

    public IlpMutableStyleSheet getMutableStyleSheet();
}
