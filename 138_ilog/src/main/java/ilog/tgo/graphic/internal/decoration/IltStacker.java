package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltGraphicElementAggregate;

import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class is used by the <tt>IltStackerDecorationAdder</tt>
 * class to arrange secondary state stacked decorations.
 *
 * @see IltStackerDecorationAdder
 */
public class IltStacker extends IltGraphicElementAggregate {

    /**
     * Default gap inserted between two neighbouring decorations when no spacing is given.
     */
    static public float DefaultSpacing = 3f;
    
    private int direction;
    private int alignment;
    private float spacing;

    /**
     * Constructs a <tt>IltStacker</tt> instance from specified parameters.
     * The parameters must be correctly initialized.
     * 
     * @param attribute the attribute describing this stacker decoration.
     * @param direction the direction to use for this stacker.
     * @param alignment the alignment to use for this stacker.
     * @param spacing the spacing between each decoration in the stack.
     */
    public IltStacker(IlpAttribute attribute, int direction, int alignment, float spacing) {
        // Direction 96 is mapped to 2 and 128 to 8. Any other value outside 1, 2, 4 and 8 throws.
        // An alignment that does not fit the stacking axis falls back to 16 (centred).
        super(attribute);
        // Check direction and alignment.
        // Directions 1 and 2 stack horizontally, 4 and 8 vertically;
        // alignment 16 centers the decorations.
        if (direction == 96) {
            // 96 is the default contents orientation of the decoration adder, so that default
            // stacks along direction 2.
            direction = 2;
        } else if (direction == 128) {
            direction = 8;
        }
        if (direction == 2 || direction == 1) {
            if (alignment != 4 && alignment != 8 && alignment != 16) {
                // Horizontal stacks place children across their height, so only 4, 8 or 16 make
                // sense here.
                alignment = 16;
            }
        } else if (direction == 4 ||
                   direction == 8) {
            // Vertical stacks place children across their width, so only 1, 2 or 16 are kept.
            if (alignment != 1 && alignment != 2 && alignment != 16) {
                alignment = 16;
            }
        } else {
            throw new Error("IltStacker: invalid direction");
        }
        this.direction = direction;
        this.alignment = alignment;
        this.spacing = spacing;
    }
    
    public IltStacker(IlpAttribute attribute, int direction, int alignment) {
        this(attribute, direction, alignment, DefaultSpacing);
    }
    
    /**
     * Returns the orientation used for this stacker.
     */
    public int getDirection() {
        return direction;
    }
    
    /**
     * Set the new direction for this graphic.
     * 
     * @param direction the new direction to use.
     */
    public void setDirection(int direction) {
        // Maps the same aliases as the constructor, but stores any other value unchanged and
        // leaves the alignment as it is. An unknown direction makes both layout methods skip every
        // child.
        if (direction == 96) {
            direction = 2;
        } else if (direction == 128) {
            direction = 8;
        }
        if (direction != this.direction) {
            this.direction = direction;
        }
    }
    
    @Override
    public void computeFixedCoordinates() {
        // The bounds are recomputed after the superclass step, so they are built from the
        // children's bounds as that step left them.
        super.computeFixedCoordinates();
        computeAttachmentBounds();
    }
    
    /** 
     * Computes the attachment bounds of this attachable, which
     * are represented by a java.awt.geom.Rectangle2D.Float instance. 
     * This implementation computes the width and height of the attachment 
     * bounds from children attachment bounds.  
     */
    @Override
    public void computeAttachmentBounds() {
        // Only width and height are reset. The x and y of an existing rectangle are kept as the
        // stack origin.
        if (_attachrect == null) {
            _attachrect = new IlpRect();
        } else {
            _attachrect.width = _attachrect.height = 0f;
        }
        Collection<?> children = getChildren();
        // The stacking axis sums sizes plus one gap between consecutive children, and the cross
        // axis takes the largest size. Horizontal widths 10, 20 and 10 with heights 5, 8 and 6 at
        // spacing 3 give 46 x 8. With no children the bounds are 0 x 0.
        float deltaW = 0f, deltaH = 0f;
        for (Iterator<?> iter = children.iterator(); iter.hasNext();) {
            IlpAttachable att = (IlpAttachable) iter.next();
            Rectangle2D.Float w = att.getAttachmentBounds();
            if (direction == 2 ||
                direction == 1) {
                deltaW += w.width;
                if (deltaH < w.height) {
                    deltaH = w.height;
                }
                if (iter.hasNext()) {
                    deltaW += spacing;
                }
            } else if (direction == 4 ||
                       direction == 8) {
                if (deltaW < w.width) {
                    deltaW = w.width;
                }
                deltaH += w.height;
                if (iter.hasNext()) {
                    deltaH += spacing;
                }
            }
        }
        getAttachmentBounds().width = deltaW;
        getAttachmentBounds().height = deltaH;
    }
    
    @Override
    protected void computeChildrenAttachmentCoordinates() {
        Collection<?> children = getChildren();
        // Uses the stack size computed in computeAttachmentBounds, so that must run first.
        float dw = getAttachmentBounds().width;
        float dh = getAttachmentBounds().height;
        // Directions 1 and 4 start from the right and bottom edges.
        float x = direction == 1
                  ? getAttachmentBounds().x + dw : getAttachmentBounds().x;
        float y = direction == 4 
                  ? getAttachmentBounds().y + dh : getAttachmentBounds().y;
        for (Iterator<?> iter = children.iterator(); iter.hasNext();) {
            IlpAttachable att = (IlpAttachable) iter.next();
            Rectangle2D.Float w = att.getAttachmentBounds();
            if (direction == 2 ||
                direction == 1) {
                // Alignment 8 puts children on the bottom edge and 16 centres them, for example y
                // + 1.5 for a 5-high child in an 8-high stack. Any other value puts them on the
                // top edge.
                w.y = alignment == 8 ? y + dh - w.height
                      : (alignment == 16 ? y + 0.5f*dh - 0.5f*w.height
                         : y);
                if (direction == 2) {
                    w.x = x;
                    x = x + w.width + spacing;
                } else {
                    // Direction 1 lays children out leftwards from the right edge. In a stack 46
                    // wide starting at 0, a first child 10 wide lands at 36 and the next, 20 wide,
                    // at 13.
                    x -= w.width;
                    w.x = x;
                    x -= spacing;
                }
            } else if (direction == 4 ||
                       direction == 8) {
                // Alignment 2 puts children on the right edge, 16 centres them, and any other
                // value puts them on the left edge.
                w.x = alignment == 2 ? x + dw - w.width
                      : (alignment == 16 ? x + 0.5f*dw - 0.5f*w.width
                         : x);
                if (direction == 8) {
                    w.y = y;
                    y = y + w.height + spacing;
                } else {
                    // Direction 4 lays children out upwards from the bottom edge, so the first
                    // child sits lowest.
                    y -= w.height;
                    w.y = y;
                    y -= spacing;
                }
            }
        }
        // Children positions are written into their bounds before the superclass step runs.
        super.computeChildrenAttachmentCoordinates();
    }
}
