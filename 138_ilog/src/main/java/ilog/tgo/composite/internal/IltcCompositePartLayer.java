/*
 * Manager layer that holds the IltcCompositePart objects of one composite manager. Hit tests on it
 * return the owning composite's interactive proxy instead of the part, while getObjectPart gives
 * the part itself, and any other kind of object found raises Error. Setting it permanently
 * invisible makes computeBBox report an empty rectangle. quadtreeRemoveAll calls beforeUpdate for
 * each element and quadtreeAddAll calls afterUpdate, with an IltDebugManager told about every
 * element. write emits nothing.
 */
package ilog.tgo.composite.internal;

import ilog.tgo.composite.IltcCompositeManager;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvIndexedSet;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvOutputStream;

import java.io.IOException;

// does not save

public class IltcCompositePartLayer
    extends IlvManagerLayer
{
    /**
     * Composite manager served by this layer; IltcCompositePart.getObjectInside checks that its
     * getManager() is the IlvManager being queried.
     */
    IltcCompositeManager manager;

    boolean permanentlyInvisible;

    public IltcCompositePartLayer(IltcCompositeManager manager)
    {
        this.manager = manager;

        permanentlyInvisible = false;

        ((IlvManagerLayer)this).setProperty("JTGO_LAYER",
                    Boolean.TRUE);
        ((IlvManagerLayer)this).setProperty("SkipMapLayerCreationPropertyName",
                    Boolean.TRUE);
    }

    protected boolean isPermanentlyInvisible()
    {
        return permanentlyInvisible;
    }

    public final void setPermanentlyInvisible(boolean b)
    {
        permanentlyInvisible = b;
    }

    @Override
    public IlvRect computeBBox(IlvTransformer t)
    {
        // An empty rectangle keeps a permanently invisible layer out of the manager's computed
        // bounds.
        if (isPermanentlyInvisible())
            return new IlvRect();
        else
            return super.computeBBox(t);
    }

    @Override
    public IlvGraphic getObject(IlvPoint p,
                                IlvPoint s,
                                IlvTransformer t)
    {
        // Only IltcCompositePart objects are expected here, so a hit is translated into its
        // composite's interactive proxy.
        IlvGraphic obj = super.getObject(p, s, t);
        if (obj instanceof IltcCompositePart) {
            return ((IltcCompositePart)obj).getGraphic().getInteractiveProxy();
        } else if (obj != null) {
            throw new Error("ilog.tgo.composite.IltcCompositePartLayer has been invaded by other objects");
        }
        else
            return null;
    }

    /**
     * Same hit test without translation, for callers that need the layer-specific part.
     */
    public IlvGraphic getObjectPart(IlvPoint p,
                                    IlvPoint s,
                                    IlvTransformer t)
    {
        return super.getObject(p, s, t);
    }

    public void quadtreeRemoveAll()
    {
        // Debug manager calls bracket the loop: quadtreeRemoveBegin before, one quadtreeRemove per
        // element, and quadtreeRemoveEnd after.
        IlvManager manager = this.manager.getManager();
        boolean checkDebug = manager instanceof IltDebugManager;
        if(checkDebug) {
            ((IltDebugManager)manager).quadtreeRemoveBegin();
        }
        IlvGraphicEnumeration objects = ((IlvIndexedSet)this).getElements();
        while(objects.hasMoreElements()) {
            IlvGraphic obj = objects.nextElement();
            ((IlvIndexedSet)this).beforeUpdate(obj, null);
            if(checkDebug) {
                ((IltDebugManager)manager).quadtreeRemove(obj, this);
            }
        }
        if(manager instanceof IltDebugManager) {
            ((IltDebugManager)manager).quadtreeRemoveEnd();
        }
    }

    public void quadtreeAddAll()
    {
        IlvManager manager = this.manager.getManager();
        boolean checkDebug = manager instanceof IltDebugManager;
        // Mirrors quadtreeRemoveAll with afterUpdate, but the debug manager gets only per-element
        // quadtreeAdd calls.
        IlvGraphicEnumeration objects = ((IlvIndexedSet)this).getElements();
        while(objects.hasMoreElements()) {
            IlvGraphic obj = objects.nextElement();
            ((IlvIndexedSet)this).afterUpdate(obj, null);
            if(checkDebug) {
                ((IltDebugManager)manager).quadtreeAdd(obj, this);
            }
        }
    }

    public void write(IlvOutputStream out)
        throws IOException
    {
    }
}
