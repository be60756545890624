package ilog.cpl.graphic;

import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpSwingConstantKey;

import java.awt.Color;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * An IlpGraphic is the visual representation of a single attribute of a
 * IlpRepresentationObject within a given IlpGraphicContainer.
 * <p>
 * Rather than store the property associated with a representation object as a
 * single value, an IlpGraphic contains the visual representation for all
 * representation object properties. That is, the x and y location, color, shape
 * and size, and so on. These properties together define the "state" of the
 * IlpGraphic.
 * <p>
 * The IlpGraphic is a view of the property and does not store the property,
 * which resides in the {@link IlpRepresentationObject} to which the attribute
 * belongs. Recreating the IlpGraphic object does not create a new
 * representation for this property.
 * <p>
 * If the representation object associated with the IlpGraphic is null, the
 * IlpGraphic represents an ad-hoc graphic, such as an arrow between two
 * objects, and so on.
 * <p>
 * Do not create IlpGraphic instances directly. IlpGraphics are part of a tree
 * structure and are not valid if they have no parent. When you call a view's
 * addRepresentationObject method, the view creates the correct IlpGraphic type
 * and displays it at the correct location in the tree structure.
 * <p>
 * The IlpGraphic interface defines basic methods such as {@link #getView},
 * {@link #getRepresentationObject}, and {@link #getAttribute}.
 * <p>
 * IlpGraphics may also have parents and children, forming a tree structure.
 */
public interface IlpGraphic extends IlpAttachable, IlpGraphicContainment
{
    /**
     * The CenteredInsets style key.
     */
    static public final IlpIntegerKey CenteredInsets = IlpIntegerKey
            .New("IlpGraphic.CenteredInsets", 0); //$NON-NLS-1$

    /**
     * The StackerSpacing style key.
     */
    static public final IlpIntegerKey StackerSpacing = IlpIntegerKey
            .New("IlpGraphic.StackerSpacing", 3); //$NON-NLS-1$

    /**
     * The StackerOrientation style key.
     */
    static public final IlpSwingConstantKey StackerOrientation = IlpSwingConstantKey
            .New("IlpGraphic.StackerOrientation", 4); //$NON-NLS-1$

    /**
     * The StackerAlignment style key.
     */
    static public final IlpSwingConstantKey StackerAlignment = IlpSwingConstantKey
            .New("IlpGraphic.StackerAlignment", 0); //$NON-NLS-1$

    /**
     * The InfoBalloonShadowThickness style key.
     */
    static public final IlpIntegerKey InfoBalloonShadowThickness = IlpIntegerKey
            .New("IlpGraphic.InfoBalloonShadowThickness", 0); //$NON-NLS-1$

    /**
     * The InfoBalloonPointerDepth style key.
     */
    static public final IlpIntegerKey InfoBalloonPointerDepth = IlpIntegerKey
            .New("IlpGraphic.InfoBalloonPointerDepth", 0); //$NON-NLS-1$

    /**
     * The InfoBalloonOrientation style key.
     */
    static public final IlpSwingConstantKey InfoBalloonOrientation = IlpSwingConstantKey
            .New("IlpGraphic.InfoBalloonOrientation", 2); //$NON-NLS-1$

    /**
     * The InfoBalloonColor style key.
     */
    static public final IlpColorKey InfoBalloonColor = IlpColorKey.New(
            "IlpGraphic.InfoBalloonColor", Color.white); //$NON-NLS-1$

    /**
     * The InfoBalloonShadowColor style key.
     */
    static public final IlpColorKey InfoBalloonShadowColor = IlpColorKey.New(
            "IlpGraphic.InfoBalloonShadowColor", Color.white); //$NON-NLS-1$

    /**
     * The InfoBalloonBorderColor style key.
     */
    static public final IlpColorKey InfoBalloonBorderColor = IlpColorKey.New(
            "IlpGraphic.InfoBalloonBorderColor", Color.black); //$NON-NLS-1$

    /**
     * The AlarmBalloonShadowThickness style key.
     */
    static public final IlpIntegerKey AlarmBalloonShadowThickness = IlpIntegerKey
            .New("IlpGraphic.AlarmBalloonShadowThickness", 0); //$NON-NLS-1$

    /**
     * The AlarmBalloonPointerDepth style key.
     */
    static public final IlpIntegerKey AlarmBalloonPointerDepth = IlpIntegerKey
            .New("IlpGraphic.AlarmBalloonPointerDepth", 0); //$NON-NLS-1$

    /**
     * The AlarmBalloonOrientation style key.
     */
    static public final IlpSwingConstantKey AlarmBalloonOrientation = IlpSwingConstantKey
            .New("IlpGraphic.AlarmBalloonOrientation", 2); //$NON-NLS-1$

    /**
     * The AlarmBalloonColor style key.
     */
    static public final IlpColorKey AlarmBalloonColor = IlpColorKey.New(
            "IlpGraphic.AlarmBalloonColor", Color.white); //$NON-NLS-1$

    /**
     * The AlarmBalloonShadowColor style key.
     */
    static public final IlpColorKey AlarmBalloonShadowColor = IlpColorKey.New(
            "IlpGraphic.AlarmBalloonShadowColor", Color.white); //$NON-NLS-1$

    /**
     * The AlarmBalloonBorderColor style key.
     */
    static public final IlpColorKey AlarmBalloonBorderColor = IlpColorKey.New(
            "IlpGraphic.AlarmBalloonBorderColor", Color.black); //$NON-NLS-1$

    /**
     * The AlarmBalloonRadius style key.
     */
    static public final IlpIntegerKey AlarmBalloonRadius = IlpIntegerKey.New(
            "IlpGraphic.AlarmBalloonRadius", 0); //$NON-NLS-1$

    /**
     * The AlarmBalloonPointerDistance style key.
     */
    static public final IlpIntegerKey AlarmBalloonPointerDistance = IlpIntegerKey
            .New("IlpGraphic.AlarmBalloonPointerDistance", 0); //$NON-NLS-1$

    /**
     * The AlarmCountLabelBackgroundColor style key.
     */
    static public final IlpColorKey AlarmCountLabelBackgroundColor = IlpColorKey
            .New("IlpGraphic.AlarmCountLabelBackgroundColor", null); //$NON-NLS-1$

    /**
     * The AlarmCountOuterBorderColor style key.
     */
    static public final IlpColorKey AlarmCountOuterBorderColor = IlpColorKey
            .New("IlpGraphic.AlarmCountOuterBorderColor", null); //$NON-NLS-1$

    /**
     * Method that defines method to retrieve the IlpGraphicView
     * 
     * @return the IlpGraphicView
     */
    IlpGraphicView getView();

    /**
     * Method that defines method to retrieve the IlpRepresentationObject
     * associated to the IlpGraphic
     * 
     * @return the IlpRepresentationObject
     */
    IlpRepresentationObject getRepresentationObject();

    /**
     * Method that defines method to retrieve the IlpAttribute associated to the
     * IlpGraphic
     * 
     * @return the IlpAttribute
     */
    IlpAttribute getAttribute();

    /**
     * Retrieves the actual JComponent that displays this Graphic.
     * <p>
     * The returned object may be <code>null</code>.
     * 
     * @return the actual JComponent that displays this Graphic
     */
    JComponent getComponent();

    /**
     * Method that defines method to retrieve the IlpGraphic parent
     * 
     * @return the IlpGraphic parent
     */
    IlpGraphic getParent();

    /**
     * Method that defines method to set the IlpGraphic parent
     * 
     * @param parent
     *            the new IlpGraphic parent
     */
    void setParent(IlpGraphic parent);

    /**
     * Defines method to test if an point falls within its bounds
     * 
     * @param point
     *            the point coordinates we are testing
     * @return <code>true</code> if point contained within its bounds
     */
    boolean contains(Point point);

    /**
     * Adds a GraphicChangeListener to the IlpGraphic.
     * 
     * @param g
     *            Listener to add
     */
    void addGraphicChangeListener(GraphicChangeListener g);

    /**
     * Removes a GraphicChangeListener from the IlpGraphic.
     * 
     * @param g
     *            Listener to remove
     */
    void removeGraphicChangeListener(GraphicChangeListener g);

    /**
     * Triggers this IlpGraphic to fire an GraphicChangeEvent.
     * 
     * @param eventObj
     *            Event to fire
     */
    void fireEvent(GraphicChangeEvent eventObj);

}
