/*
 * Supplies the CSS context to the base CSS graphic renderer only for table views: an IlpTableView
 * yields its own view CSS context, and any other graphic view yields null.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicRenderer;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.table.IlpTableView;

/**
 * Defines a renderer dedicated to the IlpTableView.
 */
public class IlpTableCSSGraphicRenderer
        extends IlpCSSGraphicRenderer {

    protected IlpViewCSSContext getCSSContext(final IlpGraphicView view) {
        if (view instanceof IlpTableView) {
            return ((IlpTableView) view).getViewCSSContext();
        } else {
            return null;
        }
    }

}
