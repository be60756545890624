package ilog.cpl.equipment.css.internal;

import ilog.cpl.graph.css.internal.IlpGraphViewCSSContext;
import ilog.cpl.graphic.IlpGraphicView;

public class IlpEquipmentViewCSSContext extends IlpGraphViewCSSContext {

    /**
     * Constructor.
     * 
     * @param view
     *            The view involved.
     * @param name
     *            The view name.
     */
    public IlpEquipmentViewCSSContext(IlpGraphicView view, String name) {
        // Uses the same module name, Equipment, as the adapter CSS context.
        super(view, "Equipment", name);
    }

}
