/*
 * Builds a stacked decoration. Its factory creates an IltStacker whose direction, alignment and
 * spacing come from this adder, then moves the decorations found at the adder's positions out of a
 * decoration container into that stacker. Orientation and alignment are either fixed ints or read
 * per graphic through value getters, and the setter for one form clears the other. When the
 * secondary state positioner has its stacker active, decorations are ordered by the slot the
 * positioner gives their source, and any gaps are filled. Otherwise they keep position order and
 * container order.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltSecondaryStatePositioner;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;
import ilog.tgo.model.IltObject;
import ilog.tgo.service.IltDefaultImageRepository;
import ilog.views.util.collections.internal.IlvIntToObjectHashMap;

/**
 * This class adds a stack graph of decoration.
 * 
 */

public class IltStackerDecorationAdder extends IltCompoundDecorationAdder {

    /**
     * The factory to use to create the stack "node".
     */
    static public IltDecorationFactory DefaultStackerDecorationFactory = new IltDecorationFactory() {
        // Expects this adder as decorationAdder; the cast fails for any other type. The stacker is
        // built from values resolved for this graphic and is filled by addInnerDecorations before
        // it is returned.
        public IltcGraphicChild create(IltGraphic graphic, IltGraphicElementName name, Object decorationAdder) {
            IltStackerDecorationAdder decAdder = (IltStackerDecorationAdder)decorationAdder;
            IltStacker stacker = new IltStacker(decAdder.getAttribute(), decAdder.getContentsOrientation(graphic), decAdder.getContentsAlignment(graphic), decAdder.getSpacing());
            IltDecorationContainer cont = decAdder.getContainer();
            // An adder without its own container falls back to the decoration container of the
            // graphic's composite graphic.
            if (cont==null)
                cont = graphic.getCompositeGraphic().getDecorationContainer();
            decAdder.addInnerDecorations(cont, stacker);
            return stacker;
        }
    };
    
    /**
     * IltStacker's constructor turns 96 into direction 2, a horizontal stack.
     */
    private int contentsOrientation = 96;
    private IltIntegerValueGetter contentsOrientationGetter;
    private float spacing = IltStacker.DefaultSpacing;
    /**
     * With a horizontal direction, IltStacker keeps alignment 8 and sets each child's y to the
     * stack y plus the stack height minus the child height. With a vertical direction it replaces
     * 8 with 16.
     */
    private int contentsAlignment = 8;
    private IltIntegerValueGetter contentsAlignmentGetter;
    
    public IltStackerDecorationAdder(IlpAttribute attribute, IltGraphicElementName defaultGraphicElementName, IltDecorationPosition defaultDecorationPosition) {
        this(attribute, defaultGraphicElementName, defaultDecorationPosition, DefaultStackerDecorationFactory);
    }
   
    public IltStackerDecorationAdder(IlpAttribute attribute, IltGraphicElementName defaultGraphicElementName, IltDecorationPosition defaultDecorationPosition, IltDecorationFactory factory) {
        super(attribute, defaultGraphicElementName, defaultDecorationPosition, factory);
    }
    
    public void setContentsOrientation(int orientation) {
        contentsOrientation = orientation;
        contentsOrientationGetter = null;
    }

    /**
     * The fixed orientation goes back to its default 96 while the getter is in use; calling the
     * int setter later clears the getter again.
     */
    public void setContentsOrientation(IltIntegerValueGetter orientation) {
        contentsOrientation = 96;
        contentsOrientationGetter = orientation;
    }
    
    /**
     * The getter is asked on each call with the model object found for g and with g itself, so
     * graphics that share this adder can get different orientations.
     */
    public int getContentsOrientation(IltGraphic g) {
        if (contentsOrientationGetter != null) {
            IltObject o = IltObject.FromGraphic(g);
            return contentsOrientationGetter.get(o, g);
        } else {
            return contentsOrientation;
        }
    }
    
    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public float getSpacing() {
        return spacing;
    }
    
    public void setContentsAlignment(int alignment) {
        contentsAlignment = alignment;
        contentsAlignmentGetter = null;
    }

    /**
     * Mirrors the orientation setter: the fixed alignment goes back to its default 8 while the
     * getter is in use.
     */
    public void setContentsAlignment(IltIntegerValueGetter getter) {
        contentsAlignment = 8;
        contentsAlignmentGetter = getter;
    }
    
    public int getContentsAlignment(IltGraphic g) {
        if (contentsAlignmentGetter != null) {
            IltObject o = IltObject.FromGraphic(g);
            return contentsAlignmentGetter.get(o, g);
        } else {
            return contentsAlignment;
        }
    }
    
    /**
     * Adds decoration elements in the specified container into the
     * specified aggregate based on this decoration adder configuration.
     * It iterates over the decoration positions of this adder to find
     * in the specified container decorations which have the same
     * position and, if found, adds them in the aggregate.
     * 
     * @param container the container containing all the decorations from
     *                  which this method to move to the aggregate.
     * @param aggregate the aggregate in which this method will add decorations.
     */
    @Override
    public void addInnerDecorations(IltDecorationContainer container, IltGraphicElementAggregate aggregate) {
        // When either side is missing, nothing is moved and the decorations stay in the container.
        if ((container == null) || (aggregate == null)) {
            return;
        }
        IlpAttribute attribute = getAttribute();
        IltSecondaryStatePositioner positioner = IltSecondaryStatePositioner.GetInstance();
        if (positioner.isStackerActive()) {
            // Retrieve from the container all the decorations located at
            // these positions and index them by their stacker position.
            // Decorations without a position get decreasing negative keys.
            IlvIntToObjectHashMap objects = new IlvIntToObjectHashMap();
            // cpt counts down the negative keys handed out (-1, -2, ...) in the order graphics are
            // met across positions. max is the highest positioner slot seen, starting at 0.
            int cpt = 0;
            int max = 0;
            for (int i = 0, size = _positions.size(); i < size; i++) {
                IltDecorationPosition position = (IltDecorationPosition)_positions.elementAt(i);
                IltcGraphicChild[] ds = container.getDecorationsAt(position).toArray(new IltcGraphicChild[0]);
                for (int j = 0; j < ds.length; j++) {
                    IltcGraphicChild graphic = ds[j];
                    // Only elements and aggregates give a decoration source; any other child is
                    // treated as unpositioned.
                    IltDecorationSource source = graphic instanceof IltGraphicElement
                                                 ? ((IltGraphicElement)graphic).getDecorationSource() 
                                                 : graphic instanceof IltGraphicElementAggregate
                                                 ? ((IltGraphicElementAggregate)graphic).getDecorationSource() 
                                                 : null;
                    if (source != null) {
                        // A negative slot is handled the same way as a missing source.
                        int p = positioner.getPosition(source);
                        if (p >= 0) {
                            if (objects.get(p) == null) {
                                objects.put(p, graphic);
                                if (p > max) max = p;
                            } else {
                                // Two graphics for the very same position:
                                // just add the second one in the stack.
                                cpt--;
                                objects.put(cpt, graphic);    
                            }
                        } else {
                            cpt--;
                            objects.put(cpt, graphic);
                        }
                    } else {
                        cpt--;
                        objects.put(cpt, graphic);
                    }
                }
                // The array was taken before this call, so the graphics are moved from the
                // container into the aggregate.
                container.removeDecorations(position);
            }
            // Fill the gaps with unpositioned decorations, or with a
            // transparent icon when none is left.
            int tmp = -1;
            // Slot 0 is always visited, so at least one child is added even when no decoration was
            // found. Example: slots 0 and 2 plus one graphic at key -1 give the slot 0 graphic,
            // then the -1 graphic, then the slot 2 graphic. With no unpositioned graphic, slot 1
            // becomes a transparent icon.
            for (int i = 0; i <= max; i++) {
                IltcGraphicChild graphic = (IltcGraphicChild)objects.get(i);
                if (graphic == null) {
                    graphic = (IltcGraphicChild)objects.get(tmp);
                    if (graphic == null) {
                        graphic = new IltIconDecoration(attribute,
                            IltGraphicElementName.Icon,
                            null,
                            IltDefaultImageRepository.getPredefinedImageByName("Transparent")); 
                    } else {
                        tmp--;
                    }
                }
                aggregate.addChild(graphic);
            }
            // tmp is the first negative key not used as filler. The remaining unpositioned or
            // duplicate graphics are appended in the order they were met, and the loop adds
            // nothing when tmp is already below cpt.
            for (int i = tmp; i >= cpt; i--) {
                aggregate.addChild((IltcGraphicChild)objects.get(i));
            }
        } else {
            // Without the active stacker, graphics are added position by position in container
            // order, with no slots or filler icons.
            for (int i = 0, size = _positions.size(); i < size; i++) {
                IltDecorationPosition position = (IltDecorationPosition)_positions.elementAt(i);
                IltcGraphicChild[] ds = container.getDecorationsAt(position).toArray(new IltcGraphicChild[0]);
                for (int j = 0; j < ds.length; j++) {
                    aggregate.addChild(ds[j]);
                }
                container.removeDecorations(position);
            }
        }
    }

}
