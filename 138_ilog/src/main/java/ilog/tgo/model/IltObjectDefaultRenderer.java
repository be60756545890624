package ilog.tgo.model;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltGraphicRenderer;

/**
 * Default graphic renderer for referenceable objects. Rendering is implemented
 * using a clone of the specified Reference.
 */
public class IltObjectDefaultRenderer
        extends IltGraphicRenderer
        implements IlpGraphicRenderer {

    /**
     * <p>
     * Creates an object corresponding to the <code>attribute</code>.
     * </p>
     * <p>
     * This method is called automatically by the model.
     * </p>
     *
     * @param gview The graphic view.
     * @param man The graphic manager.
     * @param objEntry The <code>IlpRepresentationObject</code> containing the
     * representation object that references the business object.
     * @param attribute The attribute.
     * @param context The renderer context; its <code>displayChildren</code>
     * setting is passed to the clone.
     * @return A clone of the base object graphic is created.
     * @see ilog.tgo.model.IltObjectDefaultRenderer
     */
    public IlpGraphic createGraphic(IlpGraphicView gview,
            IltGraphicManager man,
            IlpRepresentationObject objEntry,
            IlpAttribute attribute,
            IlpGraphicRendererContext context) {
        // The representation object must wrap an IltObject, otherwise this cast throws
        // ClassCastException.
        IltObject businessObject = (IltObject) objEntry.getIlpObject();
        // The graphic is built on a clone, so the business object's own graphic is not touched.
        // The context's displayChildren flag is passed on to the clone.
        IltObject newObject = businessObject.cloneForRendering(context.displayChildren());
        // The clone keeps a link back to its source under the "BusinessObject" property.
        newObject.setProperty("BusinessObject", businessObject);
        newObject.createGraphic(man); // create graphic object
        // createGraphic runs first, so the graphic for this manager already exists when it is
        // fetched here.
        IltCompositeGraphic grapher = newObject.getGraphicNotNull(man).getCompositeGraphic();
        grapher.completeGraphic(gview, objEntry);
        return grapher;
    }

    public void updateGraphicProperties(IltObject graphic,
            IlpRepresentationObject entry) {
        IltObject business = (IltObject) entry.getIlpObject();
        graphic.updateFrom(business);
    }

    public boolean equals(Object o) {
        // Two plain IltObjectDefaultRenderer instances always compare equal, because the class has
        // no fields of its own. Subclass instances are equal only to themselves.
        if (o != null && o.getClass() == IltObjectDefaultRenderer.class && this.getClass() == IltObjectDefaultRenderer.class) {
            return true;
        }
        return o == this;
    }
}
