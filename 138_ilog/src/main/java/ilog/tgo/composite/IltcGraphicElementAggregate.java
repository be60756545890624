/*
 * Groups child graphics into one aggregate and manages their attachments. Children live in an
 * ordered, synchronized list. Attachment get and set calls are forwarded to each child's own
 * attachment manager. The apply and call methods walk the children in list order, and each call
 * variant returns the first non-null result. The aggregate's attachment bounds are the union of
 * its children's bounds, with the position reset to zero. The two package-level methods run a
 * traversal between the manager's initReDraws and reDrawViews calls.
 */
package ilog.tgo.composite;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.attachment.IlpAttachment;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.graphic.internal.IlpApplyToGraphic;
import ilog.cpl.graphic.internal.IlpCallOnGraphic;
import ilog.cpl.graphic.views.internal.IlpCallObject;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcCallOnElement;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvRect;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * Une classe abstraite correspondant à une agrégation d'autres graphiques.
 */
public abstract class IltcGraphicElementAggregate 
    extends IltcGraphicChild
    implements IlpAttachmentManager, IlpGraphic {
    
    /**
     * List order matters: index 0 is the base graphic, and call traversals stop at the first child
     * that returns non-null.
     */
    protected List _children;

    public IltcGraphicElementAggregate(IlpAttribute owner,
                                       IlpAttachmentManager attachmentManager)
    {
        super(owner);
        _attachmanager = attachmentManager;
        _children = Collections.synchronizedList(new ArrayList());
    }
    
    public IlpGraphic getBase() {
        // Fails with an index exception if no child has been added yet.
        return (IlpGraphic) _children.get(0);
    }
    
    public void addChild(IlpGraphic graphic, IlpAttachment attachment) {
        // The child is added to the list before its attachment is stored through the child's own
        // attachment manager.
        addChild(graphic);
        setAttachment(graphic, attachment);
    }
        
    public IlpRect getAttachmentBounds() {
        // Created lazily and returned as the live field, so a caller that changes it changes this
        // aggregate's state.
        if (_attachrect == null)
            _attachrect = new IlpRect();
        return _attachrect;
    }
    
    public void computeFixedCoordinates() {
        for (Iterator i=_children.iterator(); i.hasNext(); )
            ((IlpGraphic) i.next()).computeFixedCoordinates();
        // Once the children have computed their own coordinates, the aggregate's attachment
        // rectangle is created or reset to an empty rectangle at the origin.
        if (_attachrect == null)
            _attachrect = new IlpRect();
        else {
            _attachrect.width = 0;
            _attachrect.height = 0;
            _attachrect.x = 0;
            _attachrect.y = 0;
        }
    }
    
    public void computeAttachmentCoordinates() {
        getAttachmentManager().computeAttachmentCoordinates(this);
        computeChildrenAttachmentCoordinates();
    }

    protected void computeChildrenAttachmentCoordinates() {
        for (Iterator i=_children.iterator(); i.hasNext(); )
            ((IlpGraphic) i.next()).computeAttachmentCoordinates();
    }

    /**
     * Width and height are cleared, which makes the rectangle empty, so the first non-empty child
     * rectangle is copied and later ones are merged into it.
     */
    public void computeAttachmentBounds() {
        if (_attachrect == null)
            _attachrect = new IlpRect();
        else {
            _attachrect.width = 0;
            _attachrect.height = 0;
        }
            
        for (Iterator i=getChildren().iterator(); i.hasNext(); ) {
            IlpRect abounds = ((IlpGraphic) i.next()).getAttachmentBounds();
            // Children with empty attachment bounds are skipped and do not widen the union.
            if (!abounds.isEmpty()) {
                if (_attachrect.isEmpty())
                    _attachrect.reshape(abounds.x,     abounds.y,
                                        abounds.width, abounds.height);
                else
                    _attachrect.add(abounds);
            }
        }
        // Only the size is kept. For example, children at (10,20,30,40) and (50,0,10,10) give a
        // union of (10,0,50,60), which ends as (0,0,50,60).
        _attachrect.x = 0;
        _attachrect.y = 0;
    }

    public IlpAttachment getAttachment(IlpGraphic child) {
        return child.getAttachmentManager().getAttachment(child);
    }

    public void setAttachment(IlpGraphic child, IlpAttachment at) {
        child.getAttachmentManager().setAttachment(child, at);
    }

    public void computeAttachmentCoordinates(IlpGraphic graphic) {
        // Graphics that are neither this aggregate nor one of its direct children are ignored.
        // Either match recomputes the whole aggregate.
        if (graphic == this || _children.contains(graphic))
            computeAttachmentCoordinates();
    }

    public JComponent getComponent() {
        throw new UnsupportedOperationException();
    }
    
    public boolean contains(Point p) {
        // Returns at the first child that contains the point, and returns false when there are no
        // children.
        for (Iterator i=getChildren().iterator(); i.hasNext(); )
            if (((IlpGraphic) i.next()).contains(p)) return true;
        return false;
    }


    public Collection getChildren() {
        // Read-only view backed by the live list, so later additions and removals show through it.
        return Collections.unmodifiableList(_children);
    }
    
    public int getChildCount() {
        return _children.size();
    }
    
    public IltcGraphicChild childAt(int i) {
        return (IltcGraphicChild) _children.get(i);
    }

    public void addChild(IlpGraphic hg) {
        // The parent is set before the child joins the list. Adding the same graphic twice stores
        // it twice, and removeChild drops only its first occurrence.
        hg.setParent(this);
        _children.add(hg);
    }

    public void removeChild(IlpGraphic hg) {
        hg.setParent(null);
        _children.remove(hg);
    }
    
    public void removeChildren() {
        // Every child's parent link is cleared before the list is emptied.
        for (Iterator i=_children.iterator(); i.hasNext(); )
            ((IlpGraphic) i.next()).setParent(null);
        _children.clear();
    }
    
    
    public void apply(IltcApplyToElement user) {
        // The count is read once, so children added during the traversal are not visited.
        for (int i=0, count=_children.size(); i<count; i++)
            ((IltcGraphicChild) _children.get(i)).apply(user);
    }
    
    public void apply(IlvApplyObject proc, Object arg) {
        for (int i=0, count=_children.size(); i<count; i++)
            ((IltcGraphicChild) _children.get(i)).apply(proc, arg);
    }

    public Object call(IltcCallOnElement qual) {
        // Later children are not called once one child returns a non-null result.
        for (int i=0, count=_children.size(); i<count; i++) {
            Object result 
                = ((IltcGraphicChild) _children.get(i)).call(qual);
            if (result != null) 
                return result;
        }
        return null;
    }

    public Object call(IlpCallObject qual) {
        for (int i=0, count=_children.size(); i<count; i++) {
            Object result 
                = ((IltcGraphicChild) _children.get(i)).call(qual);
            if (result != null) 
                return result;
        }
        return null;
    }
    

    public void apply(IlpApplyToGraphic vis) {
        for (int i=0, count=_children.size(); i<count; i++)
            ((IltcGraphicChild) _children.get(i)).apply(vis);
    }

    public void apply(IlpApplyToGraphic vis, boolean recursive) {
        // When recursive is false the visitor sees the aggregate before its children; when it is
        // true, after them. Each child receives the same flag.
        if (!recursive)
            vis.apply(this);
        for (int i=0, count=_children.size(); i<count; i++) {
            ((IltcGraphicChild) _children.get(i)).apply(vis, recursive);
        }
        if (recursive)
            vis.apply(this);
    }

    public Object call(IlpCallOnGraphic qual) {
        for (int i=0, count=_children.size(); i<count; i++) {
            Object res = ((IltcGraphicChild) _children.get(i)).call(qual);
            if (res != null) 
                return res;
        }
        return null;
    }


    /**
     * Each graphic is moved relative to its current bounding box. For example, a box at (100,50)
     * with deltas (5,-10) moves to (105,40). The finally block makes sure reDrawViews runs even if
     * a move throws.
     */
    void moveElements(final IltcCompositeManager network,  
                             final float deltaX, final float deltaY) {
        final IlvManager ilvManager = network.getManager();
        ilvManager.initReDraws();
        try {
            apply(new IlvApplyObject() {
                    public void apply(IlvGraphic obj, Object arg) {
                        IlvRect bounds = obj.boundingBox(null);
                        ilvManager.moveObject(obj, bounds.x + deltaX, 
                                                bounds.y + deltaY, true);
                    }
                }, null);
        } finally {
            ilvManager.reDrawViews();
        }
    }


    void applyToElements(final IltcCompositeManager network,  
                         final IlvApplyObject obj, final Object arg)
    {
        final IlvManager ilvManager = network.getManager();
        ilvManager.initReDraws();
        try {
            apply(new IlvApplyObject() {
                    public void apply(IlvGraphic graphic, Object data) {
                        // Each graphic goes through the manager's applyToObject with the caller's
                        // apply object and argument, and the redraw flag set to true.
                        ilvManager.applyToObject(graphic, obj, arg, true);
                    }
                }, null);
        } finally {
            ilvManager.reDrawViews();
        }
    }


    public IlvRect getBoundingBox() {
        // Unions the bounding boxes of all elements reached through the children. Empty boxes are
        // skipped, and the result stays empty if every box is empty.
        final IlvRect bbox = new IlvRect();
        apply(new IltcApplyToElement() {
                public void apply(IltcGraphicElement e) {
                    IlvRect box = e.getBoundingBox();
                    if (!box.isEmpty()) {
                        if (bbox.isEmpty())
                            bbox.reshape(box.x,     box.y,
                                         box.width, box.height);
                        else
                            bbox.add(box);
                    }
                }
            });
        return bbox;
    }
}
