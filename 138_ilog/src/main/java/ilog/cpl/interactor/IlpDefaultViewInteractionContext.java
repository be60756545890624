/*
 * Collects what a view-wide interaction works on: a set of representation objects, a set of
 * graphics and an optional object context. Adding a graphic also records its representation
 * object, and removing a graphic drops that object. reset clears both sets along with the
 * inherited position and modifiers, but leaves the object context as it is.
 */
package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

/**
 * A default implementation of {@link IlpViewInteractionContext}.
 */
public class IlpDefaultViewInteractionContext extends IlpDefaultInteractionContext
    implements IlpViewInteractionContext {
    private IlpObjectInteractionContext objectContext;
    /**
     * A HashSet, so adding the same object twice keeps a single entry.
     */
    private Set<IlpRepresentationObject> representationObjects = new HashSet<IlpRepresentationObject>();
    private Set<IlpGraphic> graphics = new HashSet<IlpGraphic>();

    /**
     * Creates a context with a specified view.
     * @param view the view
     */
    public IlpDefaultViewInteractionContext(IlpGraphicView view) {
        super(view);
    }
    
    public Collection<IlpRepresentationObject> getRepresentationObjects() {
        // A read-only view over the live set, so later adds and removes show through it.
        return Collections.unmodifiableCollection(representationObjects);
    }
    
    public void addRepresentationObject(IlpRepresentationObject representationObject) {
        if (representationObject == null) {
            throw new IllegalArgumentException(
                    "Cannot add null representation object");
        }

        representationObjects.add(representationObject);
    }
    
    public boolean removeRepresentationObject(IlpRepresentationObject representationObject) {
        return representationObjects.remove(representationObject);
    }
    
    public Collection<IlpGraphic> getGraphics() {
        return Collections.unmodifiableCollection(graphics);
    }
    
    public void addGraphic(IlpGraphic graphic) {
        if (graphic == null) {
            throw new IllegalArgumentException(
                    "Cannot add null graphic");
        }
        
        // Runs before the graphic is stored, so a graphic whose representation object is null
        // makes this throw and the graphic is never added.
        addRepresentationObject(graphic.getRepresentationObject());
        graphics.add(graphic);
    }
    
    public boolean removeGraphic(IlpGraphic graphic) {
        if (graphic != null) {
            // A null graphic skips this step, and graphics.remove(null) then returns false because
            // null is never added.
            removeRepresentationObject(graphic.getRepresentationObject());
        }
        return graphics.remove(graphic);
    }
    
    public IlpObjectInteractionContext getObjectContext() {
        return objectContext;
    }
    
    public void setObjectContext(IlpObjectInteractionContext objectContext) {
        // The new context is logged at FINEST before it replaces the old one.
        IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Object context setted to {0}", objectContext);
        this.objectContext = objectContext;
    }

    @Override
    public void reset() {
        IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Context reset");
        // The superclass reset sets position to null and modifiers to 0, and objectContext is not
        // touched.
        super.reset();
        representationObjects.clear();
        graphics.clear();
    }
}
