/*
 * Configures the graphic element for a shelf. Class setup registers the TextPalette key and a
 * TopLeftPoint setting that defaults to the origin. initRendererResources lets the container
 * superclass hand slot data to the renderer, then copies shelf attributes and legend values onto
 * an IltShelfBaseRenderer; dropRendererResources passes the frame color set there to dropColor.
 * initShapeResources sizes the element rectangle from the SlotSizes setting and the legend
 * Direction, placed at the ShapeInManager point.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltShelfBaseRenderer;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.internal.IltSlotSizes;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

/**
 * Base class for the shelf graphic.
 */
public class IltShelfBase extends IltShelfItemContainerBase {

    public static final Object TextPalette;

    public static IltGraphicSetting TopLeftPoint;

    static {
        Trace.BeginInit(IltShelfBase.class);
        TextPalette = "TextPalette";
        TopLeftPoint = new IltGraphicSetting(
                "IltShelfBase.TopLeftPoint", //$NON-NLS-1$
                new IltGraphicSettingDefault() {
                    @Override
                    public Object computeDefault(IltCompositeGraphic IlvGraphic) {
                        // Builds a new IlvPoint on each call instead of handing out one shared
                        // instance.
                        return new IlvPoint(0, 0);
                    }
                });
        IltUncollectable.Register(IltShelfBase.class);
        Trace.EndInit(IltShelfBase.class);
    }

    public IltShelfBase(IltcGraphicElementAggregate aggregate) {
        super(aggregate);
    }

    @Override
    protected void initRendererResources(IltCompositeGraphic graphic,
            IltBaseRenderer renderer) {
        // The superclass runs first, so slot array, slot sizes and direction are already on the
        // renderer before the shelf-specific values are added.
        super.initRendererResources(graphic, renderer);
        // Renderers of any other type get only the superclass setup.
        if (renderer instanceof IltShelfBaseRenderer) {
            IltShelfBaseRenderer shelfRenderer = (IltShelfBaseRenderer) renderer;
            IltObject shelf = IltObject.FromGraphic(graphic);
            // A value that is not an Integer, including null when the attribute is unset, falls
            // back to slot index 0 below.
            Object value = shelf.getAttributeValue(IltShelf.XSlotIndexAttribute);

            shelfRenderer
                    .setXSlotIndex(value instanceof Integer ? ((Integer) value)
                            .intValue() : 0);

            IltLegend legend = graphic.getLegend();
            // The color obtained here is the one dropRendererResources later hands to dropColor,
            // so the two methods must stay paired.
            shelfRenderer.setFrameForeground(getColor(legend,
                    IltShelf.FrameColor));

            // The legend value is cast to String[]; null passes through, while a value of any
            // other type throws ClassCastException.
            shelfRenderer.setXSlotLabels((String[]) legend.getValue(
                    IltShelf.XSlotLabels));
            shelfRenderer.setLabelVisible(legend
                    .getBoolean(IltObject.LabelVisible));
            // XSlotNumbersOnTop true gives label position 4, false gives 8.
            shelfRenderer
                    .setLabelPosition(legend
                            .getBoolean(IltShelf.XSlotNumbersOnTop) ? 4
                            : 8);
            shelfRenderer.setLabelSpacing(legend
                    .getInteger(IltShelf.XSlotNumbersOffset));
            shelfRenderer.setLabelFont(legend.getFont(IltObject.LabelFont));
            shelfRenderer.setLabelForeground(legend
                    .getColor(IltObject.LabelForegroundColor));
            shelfRenderer
                    .setLabelAntialiasing(legend
                            .getBoolean(IltObject.LabelAntialiasing));
        }
    }

    @Override
    protected void dropRendererResources(IltCompositeGraphic graphic,
            IltBaseRenderer renderer) {
        super.dropRendererResources(graphic, renderer);
        if (renderer instanceof IltShelfBaseRenderer) {
            IltShelfBaseRenderer shelfRenderer = (IltShelfBaseRenderer) renderer;

            // Releases through dropColor the frame color that initRendererResources obtained with
            // getColor.
            dropColor(shelfRenderer.getFrameForeground());
        }
    }

    /**
     * Initializes the shapes of the graphic object.
     */
    @Override
    public void initShapeResources() {
        super.initShapeResources();

        IltCompositeGraphic graphic = getRoot();

        // SlotSizes defaults to null, so the setting must be present on the graphic before this
        // runs or the calcSize calls below fail with NullPointerException.
        IltSlotSizes slotSizes = (IltSlotSizes) graphic
                .getGraphicSetting(SlotSizes);

        // The ShapeInManager point becomes the rectangle's top-left corner.
        IlvPoint topLeft = (IlvPoint) graphic
                .getGraphicSetting(IltBaseElement.ShapeInManager);

        int rendererDirection = graphic.getLegend().getInteger(
                IltObject.Direction);
        // directions 4 and 8 swap width and height
        boolean widthXy = rendererDirection == 4
                || rendererDirection == 8;

        // Example: calcSizeX 100 and calcSizeY 40 with direction 4 give a rectangle 40 wide and
        // 100 high; any other direction gives 100 wide and 40 high.
        if (widthXy)
            _rect = new IlvRect(topLeft.x, topLeft.y, slotSizes.calcSizeY(),
                    slotSizes.calcSizeX());
        else
            _rect = new IlvRect(topLeft.x, topLeft.y, slotSizes.calcSizeX(),
                    slotSizes.calcSizeY());

        // Grows the slot-based rectangle by the renderer's border width so the border falls inside
        // the element's bounds.
        _rect.expand(_renderer.getBorderWidth());

        // _rect was replaced, so any cached bounding box must be recomputed.
        invalidateBoundingBox();
    }

    /**
     * Empty body; calling it makes the JVM load the class and run the static block above.
     */
    public static void ForceInit(IltForceClassInit init) {
    }

}
