package ilog.cpl.graphic;

import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;

import java.awt.Point;

import javax.swing.JComponent;

/**
 * An abstract class that may be specialized to provide a graphic element
 * associated with a representation object.
 * 
 */
abstract public class IlpAbstractGraphic implements IlpGraphic {
    private IlpGraphicView view;

    private IlpRepresentationObject representationObject;

    private IlpAttribute attribute;

    private IlpGraphic parent;

    /**
     * The basic graphic component.
     */
    JComponent component;

    /**
     * A null value means the attachment bounds are stale. setComponent and
     * invalidateAttachmentRect clear it.
     */
    private IlpRect attachmentRect;

    /**
     * This is created lazily on the first listener registration and guarded by this object's
     * monitor.
     */
    private IlEventListenerSupport listenerSupport;

    IlpAttachmentManager attachmentManager;

    /**
     * Creates an abstract graphic attached to a specified graphic view
     * associated with a specified representation object.
     */
    public IlpAbstractGraphic(IlpGraphicView view, IlpRepresentationObject object) {
        this.view = view;
        representationObject = object;
    }

    /**
     * Creates an abstract graphic attached to a specified graphic view
     * associated with a specified representation object and a specified
     * attribute.
     */
    public IlpAbstractGraphic(IlpGraphicView view, IlpRepresentationObject object,
            IlpAttribute att) {
        this(view, object);
        attribute = att;
    }

    /**
     * Returns the root graphic, following the chain of parents.
     */
    public IlpGraphic getRoot() {
        // This climbs parent links until one is null, so the parent chain must not contain a
        // cycle.
        IlpGraphic p = this;
        IlpGraphic root = p;
        while ((p = root.getParent()) != null) {
            root = p;
        }
        return root;
    }

    /**
     * This swaps the component but keeps the cached attachment rectangle; setComponent also clears
     * it.
     */
    protected void setComponentNoInvalidate(JComponent comp) {
        component = comp;
    }

    protected void setComponent(JComponent component) {
        setComponentNoInvalidate(component);
        invalidateAttachmentRect();
    }

    /**
     * JComponent.contains tests in the component's own coordinates, and getComponent must not
     * return null.
     */
    public boolean contains(Point point) {
        return getComponent().contains(point);
    }

    /**
     * Gets the attachment manager of this graphic object.
     * 
     * @return The attachment manager.
     */
    public IlpAttachmentManager getAttachmentManager() {
        return attachmentManager;
    }

    /**
     * Sets the attachment manager for this object.
     * 
     * @param am
     *            The attachment manager to be set.
     */
    protected void setAttachmentManager(IlpAttachmentManager am) {
        attachmentManager = am;
    }

    /**
     * Invalidates the positions of the attachments.
     */
    protected void invalidateAttachmentRect() {
        attachmentRect = null;
    }

    /**
     * Sets global boundaries defining bounding box of all attachments in model
     * space.
     * 
     * @param attachmentRect
     *            The attachment rectangle.
     */
    protected void setAttachmentRect(IlpRect attachmentRect) {
        this.attachmentRect = attachmentRect;
    }

    /**
     * Returns global boundaries defining the bounding box of all attachments in
     * model space.
     */
    protected IlpRect getAttachmentRect() {
        return attachmentRect;
    }

    /**
     * Graphic attached access to get graphic view.
     * 
     * @return The Graphic View object.
     */
    public IlpGraphicView getView() {
        return view;
    }

    /**
     * Graphic attached access to get model.
     * 
     * @return The representation object used to create this graphic element.
     */
    public IlpRepresentationObject getRepresentationObject() {
        return representationObject;
    }

    /**
     * Attribute access.
     * 
     * @return The attribute.
     */
    public IlpAttribute getAttribute() {
        return attribute;
    }

    /**
     * Attribute setting
     */
    protected void setAttribute(IlpAttribute att) {
        attribute = att;
    }

    /**
     * Gets the parent.
     * 
     * @return The parent graphic object.
     */
    public IlpGraphic getParent() {
        return parent;
    }

    /**
     * Sets the parent.
     * 
     * @param p
     *            The parent graphic to set.
     */
    public void setParent(IlpGraphic p) {
        this.parent = p;
    }

    /**
     * Adds a listener to the graphic change listener list.
     */
    public synchronized void addGraphicChangeListener(GraphicChangeListener listener) {
        if (listenerSupport == null) {
            listenerSupport = new IlEventListenerSupport();
        }
        listenerSupport.addListener(listener);
    }

    /**
     * Removes a listener from the graphic change listener list.
     */
    public synchronized void removeGraphicChangeListener(GraphicChangeListener listener) {
        // Removing before any listener was added does nothing.
        if (listenerSupport != null) {
            listenerSupport.removeListener(listener);
        }
    }

    /**
     * Fire an Event
     */
    public void fireEvent(GraphicChangeEvent event) {
        // The support reference is read under the lock but notified outside it, so listener
        // callbacks never run while holding this graphic's monitor. This graphic is passed as the
        // notifying source.
        IlAbstractEventListenerSupport support = null;
        synchronized (this) {
            support = listenerSupport;
        }
        if (support != null)
            support.notify(this, event.getType(), event);
    }
    
    public abstract JComponent getComponent();
    
}
