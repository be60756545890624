/*
 * Base class for child graphics inside a composite tree, holding an attribute, attachment data, an
 * optional component and one parent link. The view and representation object come from walking
 * parent links to the root and asking it; a child that is its own root has neither. Listener
 * support is created lazily under this object's lock, and fireEvent reads it under the lock but
 * notifies outside it, so listeners run without holding this monitor. Traversal over elements,
 * IlvGraphic objects and IlpGraphic objects is left to subclasses.
 */
package ilog.tgo.composite.internal;

import ilog.cpl.graphic.GraphicChangeEvent;
import ilog.cpl.graphic.GraphicChangeListener;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.graphic.internal.IlpApplyToGraphic;
import ilog.cpl.graphic.internal.IlpCallOnGraphic;
import ilog.cpl.graphic.views.internal.IlpCallObject;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;
import ilog.views.IlvApplyObject;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import javax.swing.JComponent;

public abstract class IltcGraphicChild
    implements IlpGraphic, IltcGraphicModifier
{
    protected IlpRect _attachrect;
    protected IlpAttachmentManager _attachmanager;
    private IlpGraphic parent;
    protected IlpAttribute _attribute;
    protected IlEventListenerSupport _listenerSupport;
    protected JComponent _component;

    public IltcGraphicChild(IlpAttribute attribute)
    {
	_attribute = attribute;
    }

    public abstract IlvRect getBoundingBox();

    public abstract boolean isVisible(IlvTransformer t);

    /**
     * Climbs parent links until getParent returns null; for A under B under C the result is C, and
     * a child with no parent returns itself.
     */
    public IlpGraphic getRootGraphic()
    {
        IlpGraphic cur = this;
        IlpGraphic root = cur;
        while ((cur = cur.getParent()) != null)
        {
            root = cur;
        }
        return root;
    }

    public IlpGraphicView getView()
    {
        IlpGraphic g = getRootGraphic();
        // A root that is this object means the child is detached, so there is no view to report.
        if (g == this || g == null) {
            return null;
        } else {
            return g.getView();
        }
    }

    public IlpRepresentationObject getRepresentationObject() {
        IlpGraphic g = getRootGraphic();
        if (g == this || g == null) {
            return null;
        } else {
            return g.getRepresentationObject();
        }
    }

    public IlpAttribute getAttribute()
    {
	return _attribute;
    }

    /**
     * Adds the specified GraphicChangeListener to this graphic.
     * @param listener The GraphicChangeListener to be added.
     */
    public synchronized void addGraphicChangeListener(GraphicChangeListener listener)
    {
	if (_listenerSupport == null) {
	    _listenerSupport = new IlEventListenerSupport();
	}
	_listenerSupport.addListener(listener);
    }

    /**
     * Removes the specified GraphicChangeListener from this graphic.
     * @param listener The GraphicChangeListener to be removed.
     */
    public synchronized void removeGraphicChangeListener(GraphicChangeListener listener)
    {
	if (_listenerSupport != null) {
	    _listenerSupport.removeListener(listener);
	}
    }

    public void fireEvent(GraphicChangeEvent e) {
	IlAbstractEventListenerSupport support;
	// Copies the reference under the lock so a concurrent add cannot be half-seen, then notifies
	// without holding the lock.
	synchronized(this) {
	    support = _listenerSupport;
	}
	if (support != null) {
	    support.notify(this, e.getType(), e);
	}
    }

    void resetAttachRect() {
	// Clears the attachment rectangle so it reads as unset until assigned again.
	_attachrect = null;
    }

    /**
     * Returns the attachment manager for this graphic.
     */
    public IlpAttachmentManager getAttachmentManager()
    {
	return _attachmanager;
    }

    public IlpGraphic getParent()
    {
        return parent;
    }

    /**
     * Allows the first assignment, re-setting the same parent and clearing to null, but moving
     * from parent P to a different parent Q throws unless it is first cleared to null.
     */
    public void setParent(IlpGraphic parent)
    {
        if (this.parent != null) {
            if (parent != null && parent != this.parent) {
                throw new Error("IltcGraphicChild already has a parent");
            }
        }
        this.parent = parent;
    }

    public abstract void apply(IltcApplyToElement action);

    public abstract void apply(IlvApplyObject action,
                               Object arg);

    public abstract Object call(IltcCallOnElement action);

    public abstract Object call(IlpCallObject action);

    @Override
    public abstract void apply(IlpApplyToGraphic elt);

    @Override
    public abstract void apply(IlpApplyToGraphic action,
                               boolean reverse);

    @Override
    public abstract Object call(IlpCallOnGraphic action);
}
