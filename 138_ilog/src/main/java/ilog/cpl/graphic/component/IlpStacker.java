/*
 * Lays the children of a composite graphic out in one row or column with a fixed spacing between
 * them. Orientation picks the direction: 4 runs left to right and 2 right to left, summing widths,
 * while 3 runs top to bottom and 1 bottom to top, summing heights; alignment places each child
 * across that direction. Values come from styles or from constructor arguments and are normalised
 * by checkValues. computeAttachmentBounds sizes the stacker from its children, and
 * computeChildrenAttachmentCoordinates then positions each child inside that size, so the size
 * must be current before children are placed.
 */
package ilog.cpl.graphic.component;

import ilog.cpl.graphic.IlpCompositeGraphic;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.graphic.internal.IlpInnerComponentSpecifics;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * A stacker composite graphic that stacks the top-level graphics contained by the composite in a 
 * vertical or horizontal stack.
 */
public class IlpStacker extends IlpCompositeGraphic {

    /**
     * Registers the style initializer of this graphic.
     */
    static{
        // The same initializer supplies the fallback class style in initResourcesFromStyles.
        IlpStyleManagerInitializer.GetInstance().registerStyle(IlpStacker.class, "InitIlpStackerStyle");
    }
    
    // Fields
    
    private int spacing;
    
    /**
     * One of 1 to 4 after checkValues; setOrientation stores any value unchecked.
     */
    private int orientation;

    /**
     * The valid set depends on orientation: 0, 1 or 3 for a row and 0, 2 or 4 for a column, where
     * 0 centres the child.
     */
    private int alignment;
    
    /**
     * Constructor.
     */
    public IlpStacker(IlpGraphicView view, IlpRepresentationObject repObject){
        this(view, repObject, (IlpAttribute) null);
    }

    /**
     * Constructor.
     */
    public IlpStacker(IlpGraphicView view, 
                      IlpRepresentationObject repObject,
                      IlpAttribute repObjectAttribute) {
        super(view, repObject, repObjectAttribute);
        IlpStyle style = null;
        IlpStyle classStyle = null;
        // With no view, neither style is looked up, and initResourcesFromStyles falls back to the
        // registered class style.
        if (view != null) {
            if (repObjectAttribute != null)
                style = view.getStyleManager().getStyle(repObject, repObjectAttribute);
            else
                style = view.getStyleManager().getStyle(repObject);
            classStyle = view.getStyleManager().getStyle(getClass()); 
        }
        // Values read from styles are normalised at once.
        initResourcesFromStyles(style, classStyle);  
        checkValues();
    }
    
    /**
     * Constructor.   
     */
    public IlpStacker(IlpGraphicView view, 
                      IlpRepresentationObject repObject,
                      IlpAttribute repObjectAttribute,
                      int orientation,
                      int alignment,
                      int spacing) {
        super(view, repObject, repObjectAttribute);
        this.spacing = spacing;
        this.orientation = orientation;
        this.alignment = alignment;
        // Explicit values skip style lookup but go through the same normalisation.
        checkValues();
    }
    
    /**
     * Instantiates the appropriate graphic specifics. 
     */
    protected void initSpecifics() {
        setSpecifics(new IlpInnerComponentSpecifics());
    }
    
    /**
     * Initializes resources specified in styles.
     */
    protected void initResourcesFromStyles(IlpStyle style, IlpStyle classStyle) {
        // The object style wins, with the class style as its parent fallback; without an object
        // style, the class style is read alone. Because of the casts, an entry that is not an
        // Integer throws ClassCastException.
        IlpStyle referringStyle = (classStyle!=null)
            ? classStyle
            : IlpStyleManagerInitializer.GetInstance().getStyle(IlpStacker.class);
        IlpStyle s = (style!=null) ? style : referringStyle;
        IlpStyle parent = (style!=null) ? referringStyle : null;
        
        spacing = ((Integer) s.getValue(IlpGraphic.StackerSpacing, parent)).intValue();
        orientation = ((Integer) s.getValue(IlpGraphic.StackerOrientation, parent)).intValue();
        alignment = ((Integer) s.getValue(IlpGraphic.StackerAlignment, parent)).intValue();
    }
    
    /**
     * Checks that the parameters constituting the stacker are coherent.
     */
    protected void checkValues() {
        // Unknown alignments fall back to 0, and an orientation outside 1 to 4 resets both fields
        // to orientation 4 and alignment 0. Example: orientation 4 with alignment 2 becomes
        // alignment 0, because 2 is valid only for columns.
        if (orientation == 4 ||
            orientation == 2) {
            if (alignment != 1 &&
                alignment != 3 &&
                alignment != 0) {
                alignment = 0;
            }
        }
        else if(orientation == 1 ||
                orientation == 3) {
            if (alignment != 2 &&
                alignment != 4 &&
                alignment != 0) {
                alignment = 0;
            }
        }
        else {
            orientation = 4;
            alignment = 0;
        }
    }

    /**
     * Returns the stacking orientation.
     */
    public int getOrientation() {
        return orientation;
    }
    
    /**
     * Sets the stacking orientation.
     */
    public void setOrientation(int orientation) {
        // No setter calls checkValues, so callers must pass a valid orientation and alignment pair
        // themselves.
        this.orientation = orientation;
    }
    
    /**
     * Returns the stacking alignment of this stacker. 
     */
    public int getAlignment() {
        return alignment;
    }
    
    /**
     * Sets the stacking alignment.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
   }

    /**
     * Returns the spacing used between stacked graphics.
     */
    public int getSpacing() {
        return spacing;
    }
    
    /**
     * Sets the spacing between stacked graphics.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
    
    /**
     * Computes the fixed coordinates of this graphic.
     */
    public void computeFixedCoordinates(){
        super.computeFixedCoordinates();
        // The stacker is resized after the superclass step on every recomputation.
        computeAttachmentBounds();
    }
    
    /**
     * Computes the attachment bounds of this stacker.
     */
    public void computeAttachmentBounds(){
        // Example for a row with spacing 5 and children 30x10, 20x25 and 40x15: width 30+5+20+5+40
        // = 100 and height 25. Spacing goes only between children, and an empty stacker or an
        // orientation outside 1 to 4 gives 0 by 0.
        Iterator it = getChildren().iterator();
        float width = 0.0f;
        float height = 0.0f;
                
        if(orientation == 4 || 
           orientation == 2){
            while(it.hasNext()){
                IlpAttachable att = (IlpAttachable) it.next();
                Rectangle2D.Float rect = att.getAttachmentBounds();
                width += rect.width;
                if(height < rect.height)
                    height = rect.height;
                if(it.hasNext())
                    width += spacing;
            }
        }else if(orientation == 1 ||
            orientation == 3){
            while(it.hasNext()){
                IlpAttachable att = (IlpAttachable) it.next();
                Rectangle2D.Float rect = att.getAttachmentBounds();
                height += rect.height;
                if(width < rect.width)
                    width = rect.width;
                if(it.hasNext())
                    height += spacing;
            }
        }
        
        // The rectangle returned by getAttachmentBounds is changed in place, and its origin is
        // reset to 0,0.
        Rectangle2D.Float rect = getAttachmentBounds();
        
        rect.width = width;
        rect.height = height;
        rect.y = 0.0f;
        rect.x = 0.0f;
    }
    
    /**
     * Computes the coordinates of the children of this stacker, taking into account the stacker
     * attachment coordinates.
     */
    protected void computeChildrenAttachmentCoordinates(){
        // The superclass step runs first, so the positions set below are the last ones written in
        // this method.
        super.computeChildrenAttachmentCoordinates();
        Iterator it = getChildren().iterator();
        if(it.hasNext()){
            float width = getAttachmentBounds().width;
            float height = getAttachmentBounds().height;
            
            // Right-to-left rows start from the right edge and bottom-to-top columns from the
            // bottom edge; the other two directions start at the origin.
            float startX = (orientation == 2) ? 
                (getAttachmentBounds().x + width) : getAttachmentBounds().x;
            float startY = (orientation == 1) ? 
                (getAttachmentBounds().y + height) : getAttachmentBounds().y;
            
            if(orientation == 4 || 
               orientation == 2){
                while(it.hasNext()){
                    IlpAttachable att = (IlpAttachable) it.next();
                    Rectangle2D.Float rect = att.getAttachmentBounds();
                    // Alignment 3 puts the child's bottom on the row's bottom, 0 centres it, and
                    // any other value puts it on the top. Example: row height 25, child height 10,
                    // startY 0 and alignment 0 give y 7.5.
                    rect.y = (alignment == 3) ? (startY + height - rect.height) :
                        ((alignment == 0) ?
                          (startY + 0.5f * height - 0.5f * rect.height) : startY);
                    if(orientation == 4){
                        rect.x = startX;
                        startX += rect.width + spacing;
                    }else{
                        // Right to left, the child's width is subtracted before it is placed.
                        // Example: x 0, width 100, widths 30, 20 and 40, spacing 5: the children
                        // land at x 70, 45 and 0.
                        startX -= rect.width;
                        rect.x = startX;
                        startX -= spacing;
                    }
                }
            }
            else if(orientation == 1 ||
                orientation == 3){
                while(it.hasNext()){
                    IlpAttachable att = (IlpAttachable) it.next();
                    Rectangle2D.Float rect = att.getAttachmentBounds();
                    // Alignment 4 right-aligns the child in the column, 0 centres it, and any
                    // other value left-aligns it.
                    rect.x = (alignment == 4) ? (startX + width - rect.width) :
                        ((alignment == 0) ? 
                        (startX + 0.5f * width - 0.5f * rect.width) : startX);
                    if(orientation == 3){
                        rect.y = startY;
                        startY += rect.height + spacing;
                    }else{
                        // Bottom to top works like the right-to-left row, moving startY up by each
                        // child's height plus the spacing.
                        startY -= rect.height;
                        rect.y = startY;
                        startY -= spacing;
                    }               
                }
            }
        }
    }

}
