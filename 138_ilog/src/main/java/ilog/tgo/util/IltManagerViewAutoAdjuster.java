package ilog.tgo.util;

import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.util.internal.IltAbstractManagerViewAutoAdjuster;
import ilog.views.IlvManagerView;

/**
 * Class IltManagerViewAutoAdjuster<br>
 * Auto adjust the <code>IlvManagerView</code> view
 * <p>
 * Once have a <code>IltManagerViewAutoAdjuster</code> tied to an
 * <code>IlvManagerView</code> for request to auto adjust the
 * referred <code>IlvManagerView</code> view
 * 
 * @see ilog.tgo.util.internal.IltAbstractManagerViewAutoAdjuster
 */
public class IltManagerViewAutoAdjuster extends IltAbstractManagerViewAutoAdjuster {

    /**
     * Creates an instance of <code>IltManagerViewAutoAdjuster</code>
     */
    public IltManagerViewAutoAdjuster(IltCompositeGrapher ilt, IlvManagerView view,
            IltGraphicElementName type) {
        // All setup is done by the superclass. The grapher, view and element type are passed to it
        // unchanged.
        initialize(ilt, view, type);
    }
}
