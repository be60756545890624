/*
 * Describes IlpDefaultObjectCustomization to JavaBeans tools: a bean descriptor with a short
 * description and container flag, a list of property descriptors that bind its properties to
 * display names and editor classes, and four icons. Property descriptors come from two sources.
 * The superclass BeanInfo's descriptors are fetched first, the local list is then built, and both
 * are handed to the inherited merge helper. Every descriptor and icon request is built on demand
 * from the static bean class constant. No other state is kept between calls.
 */
package ilog.cpl.css.internal;

import ilog.cpl.graphic.beans.editor.IlpDirectionEditor;
import ilog.cpl.graphic.beans.editor.IlpLinkLabelSideAssociationEditor;
import ilog.cpl.util.beans.editor.IlpBooleanEditor;
import ilog.cpl.util.beans.editor.IlpColorEditor;
import ilog.cpl.util.beans.editor.IlpFloatArrayEditor;
import ilog.cpl.util.beans.editor.IlpLabelAlignmentEditor;
import ilog.util.beans.editor.IlFillStyleEditor;
import ilog.views.graphic.beans.editor.TitleJustificationEditor;
import ilog.views.graphic.beans.editor.WrappingModeEditor;
import ilog.views.sdm.beans.editor.AutoResizeModePropertyEditor;
import ilog.views.sdm.beans.editor.GeneralLinkEditors.ArrowModePropertyEditor;
import ilog.views.sdm.beans.editor.GeneralLinkEditors.DecoAttArrayPropertyEditor;
import ilog.views.sdm.beans.editor.GeneralLinkEditors.LineJoinPropertyEditor;
import ilog.views.sdm.beans.editor.GeneralLinkEditors.ModePropertyEditor;
import ilog.views.sdm.beans.editor.PositionPropertyEditor;
import ilog.views.sdm.beans.editor.ShapeTypePropertyEditor;
import ilog.views.util.beans.IlvBeanInfo;
import ilog.views.util.beans.editor.IlvEndCapPropertyEditor;
import ilog.views.util.beans.editor.IlvLineJoinPropertyEditor;
import ilog.views.util.beans.editor.IlvLineStylePropertyEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Each public method here overrides a java.beans.BeanInfo method. The class builds every
 * descriptor through helpers inherited from IlvBeanInfo: createBeanDescriptor,
 * createPropertyDescriptor, getSuperClassBeanInfo, mergePropertyDescriptors and loadImage. So any
 * change to how those helpers read their option arrays affects every entry below.
 */
public class IlpDefaultObjectCustomizationBeanInfo extends IlvBeanInfo {
   /**
    * The single bean class passed to every create call in this class. It is also the class whose
    * superclass BeanInfo is merged in. Pointing it elsewhere would retarget all descriptors at
    * once, and every property name listed below would then have to exist on the new class.
    */
   private static final Class beanClass = IlpDefaultObjectCustomization.class;

    /**
     * Builds a new BeanDescriptor on each call rather than caching one. The option array is read
     * as alternating key/value pairs: a key string followed by its value. Adding an attribute
     * therefore means appending two elements, and an odd-length array would leave a key without a
     * value.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The "isContainer" attribute is set to Boolean.FALSE, marking the bean as not a container
        // for builder tools that read it. The "resourceBundle" value is this BeanInfo class's own
        // fully qualified name, and every property entry repeats the same string. Moving or
        // renaming this class therefore means updating each occurrence of that string.
        return createBeanDescriptor(beanClass, new Object [] {
            "shortDescription", "User-defined Object customization",
            "isContainer", Boolean.FALSE,
            "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
        });
    }

    /**
     * Under the BeanInfo contract, returning null means there are no additional BeanInfo objects
     * to consult. Inherited properties are not supplied through this route. Instead,
     * getPropertyDescriptors fetches the superclass BeanInfo itself and merges its descriptors
     * explicitly.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    /**
     * Produces the full property list in three steps. It reads the superclass descriptors, builds
     * a fresh array of local descriptors, then returns the merge of the two. Nothing is cached, so
     * every call repeats the introspection and allocates new descriptor objects.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only element zero of the array returned by getSuperClassBeanInfo is used. The call
        // therefore needs a non-null, non-empty array: a null return throws NullPointerException
        // and an empty one throws ArrayIndexOutOfBoundsException before any local descriptor is
        // built. The BeanInfo contract lets getPropertyDescriptors return null, so superDesc may
        // be null here.
        PropertyDescriptor[] superDesc = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
	int superDesLength = (superDesc != null ? superDesc.length : 0);
        // Each entry names a property looked up on beanClass by its bean name. Renaming an
        // accessor pair on that class means renaming the matching string here. The option arrays
        // are key/value pairs: "propertyEditorClass" binds an editor class, "displayName" sets the
        // label shown in tools, and "resourceBundle" is always this class's name. Some entries,
        // such as movable, label, icon, curved, wave and interactor, declare no displayName.
        // Others, such as labelStrikethrough and labelUnderline, declare no editor class.
        PropertyDescriptor[] propDesc = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "movable",new Object [] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelVisible",new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "label visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "label",new Object [] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelFont",new Object [] {
                "displayName", "label font",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelForeground",new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "label foreground",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelBackground",new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "label background",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelPosition",new Object [] {
                "propertyEditorClass", IlpDirectionEditor.class,
                "displayName", "label position",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelAntialiasing",new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "label antialiasing",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelSpacing", new Object [] {
                "displayName", "label spacing",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelWrappingMode", new Object [] {
                "propertyEditorClass", WrappingModeEditor.class,
                "displayName", "label wrapping mode",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelWrappingWidth", new Object [] {
                "displayName", "label wrapping width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelWrappingHeight", new Object [] {
                "displayName", "label wrapping height",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelStrikethrough", new Object [] {
                "displayName", "label strikethrough",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelUnderline", new Object [] {
                "displayName", "label underline",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelMargin", new Object [] {
                "displayName", "label margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelAlignment", new Object [] {
                "propertyEditorClass", IlpLabelAlignmentEditor.class,
                "displayName", "label alignment",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "lineSpacing", new Object [] {
                "displayName", "line spacing",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelScaleFactor", new Object [] {
                "displayName", "label scale factor",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "minLabelZoom", new Object [] {
                "displayName", "min label zoom",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "maxLabelZoom", new Object [] {
                "displayName", "max label zoom",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "iconVisible", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "icon visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "icon", new Object [] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "overlapIconVisible", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "overlap icon visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "overlapIcon", new Object [] {
                "displayName", "overlap icon",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "toolTipText", new Object [] {
                "displayName", "tooltip text",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "toolTipFont", new Object [] {
                "displayName", "tooltip font",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "toolTipForeground", new Object [] {
                "displayName", "tooltip foreground",
                "propertyEditorClass", IlpColorEditor.class,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "toolTipBackground", new Object [] {
                "displayName", "tooltip background",
                "propertyEditorClass", IlpColorEditor.class,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "toolTipGraphic", new Object [] {
                "displayName", "tooltip graphic",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "foreground", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "background", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "focusBorderColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "focus border color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "focusBorderWidth", new Object [] {
                "displayName", "focus border width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "selectionFocusMode", new Object [] {
                "displayName", "selection focus mode",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderWidth", new Object [] {
                "displayName", "border width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "border color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderColor2", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "border color2",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderLineStyle", new Object [] {
                "propertyEditorClass", IlvLineStylePropertyEditor.class,
                "displayName", "border line style",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderLineStylePhase", new Object [] {
                "displayName", "border line style phase",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderEndCap", new Object [] {
                "propertyEditorClass", IlvEndCapPropertyEditor.class,
                "displayName", "border end cap",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderLineJoin", new Object [] {
                "propertyEditorClass", IlvLineJoinPropertyEditor.class,
                "displayName", "border line join",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderMiterLimit", new Object [] {
                "displayName", "border miter limit",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "alternateColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "alternate color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "animateSpeed", new Object [] {
                "displayName", "animate speed",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "arrowColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "arrow color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "arrowMode", new Object [] {
                "propertyEditorClass", ArrowModePropertyEditor.class,
                "displayName", "arrow mode",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "arrowPosition", new Object [] {
                "displayName", "arrow position",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "arrowRatio", new Object [] {
                "displayName", "arrow ratio",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "curved", new Object [] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "decorationOptions", new Object [] {
                "propertyEditorClass", DecoAttArrayPropertyEditor.class,
                "displayName", "decoration options",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "decorationPositions", new Object [] {
                "propertyEditorClass", IlpFloatArrayEditor.class,
                "displayName", "decoration positions",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "endCap", new Object [] {
                "propertyEditorClass", IlvEndCapPropertyEditor.class,
                "displayName", "end cap",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "internalZoom", new Object [] {
                "displayName", "internal zoom",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "lineJoin", new Object [] {
                "propertyEditorClass", LineJoinPropertyEditor.class,
                "displayName", "line join",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "lineStyle", new Object [] {
                "propertyEditorClass", IlvLineStylePropertyEditor.class,
                "displayName", "line style",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "lineStylePhase", new Object [] {
                "displayName", "line style phase",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "lineWidth", new Object [] {
                "displayName", "line width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "minLineWidth", new Object [] {
                "displayName", "min line width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "maxLineWidth", new Object [] {
                "displayName", "max line width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "mode", new Object [] {
                "propertyEditorClass", ModePropertyEditor.class,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "qualityLevel", new Object [] {
                "displayName", "quality level",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "oriented", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "wave", new Object [] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "iconPosition", new Object [] {
                "propertyEditorClass", PositionPropertyEditor.class,
                "displayName", "icon position",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "shapeType", new Object [] {
                "propertyEditorClass", ShapeTypePropertyEditor.class,
                "displayName", "shape type",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "shapeWidth", new Object [] {
                "displayName", "shape width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "shapeHeight", new Object [] {
                "displayName", "shape height",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "shapeAspectRatio",new Object [] {
                "displayName", "shape aspect ratio",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "horizontalAutoResizeMode", new Object [] {
                "propertyEditorClass", AutoResizeModePropertyEditor.class,
                "displayName", "horizontal auto resize mode",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "horizontalAutoResizeMargin", new Object [] {
                "displayName", "horizontal auto resize margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "verticalAutoResizeMode", new Object [] {
                "propertyEditorClass", AutoResizeModePropertyEditor.class,
                "displayName", "vertical auto resize mode",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "verticalAutoResizeMargin", new Object [] {
                "displayName", "vertical auto resize margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "fillStyle", new Object [] {
                "propertyEditorClass", IlFillStyleEditor.class,
                "displayName", "fill style",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "fillTexture", new Object [] {
                "displayName", "fill texture",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "fillStart", new Object [] {
                "displayName", "fill start",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "fillEnd", new Object [] {
                "displayName", "fill end",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "fillAngle", new Object [] {
                "displayName", "fill angle",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "keepingAspectRatio", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "keeping aspect ratio",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkFrame", new Object [] {
                "displayName", "subnetwork frame",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkBackground", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "subnetwork background",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkForeground", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "subnetwork foreground",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkOpaque", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "subnetwork opaque",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkFont", new Object [] {
                "displayName", "subnetwork font",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkShowingTitle", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "subnetwork showing title",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkTitleColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "subnetwork title color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkTitle", new Object [] {
                "displayName", "subnetwork title",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkTitleJustification", new Object [] {
                "propertyEditorClass", TitleJustificationEditor.class,
                "displayName", "subnetwork title justification",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkLeftMargin", new Object [] {
                "displayName", "subnetwork left margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkRightMargin", new Object [] {
                "displayName", "subnetwork right margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkBottomMargin", new Object [] {
                "displayName", "subnetwork bottom margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkTopMargin", new Object [] {
                "displayName", "subnetwork top margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkExpansionIconVisible", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "subnetwork expansion icon visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkCollapseIconVisible", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "subnetwork collapse icon visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelMinPercentageFromStart", new Object [] {
                "displayName", "link label min percentage from start",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelMaxPercentageFromStart", new Object [] {
                "displayName", "link label max percentage from start",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelPreferredPercentageFromStart", new Object [] {
                "displayName", "link label preferred percentage from start",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelMaxDistFromPath", new Object [] {
                "displayName", "link label max dist from path",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelPreferredDistFromPath", new Object [] {
                "displayName", "link label preferred dist from path",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelPreferredSide", new Object [] {
                "propertyEditorClass", PositionPropertyEditor.class,
                "displayName", "link label preferred side",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelAllowedSide", new Object [] {
		"propertyEditorClass", PositionPropertyEditor.class,
                "displayName", "link label allowed side",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelSideAssociation", new Object [] {
                "propertyEditorClass", IlpLinkLabelSideAssociationEditor.class,
                "displayName", "link label side association",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelTopOverlap", new Object [] {
                "displayName", "link label top overlap",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelBottomOverlap", new Object [] {
                "displayName", "link label bottom overlap",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelLeftOverlap", new Object [] {
                "displayName", "link label left overlap",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLabelRightOverlap", new Object [] {
                "displayName", "link label right overlap",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "interactor", new Object [] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "wordWrapMargin", new Object [] {
                "displayName", "word wrap margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "wordWrapMode", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "word wrap mode",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "wordWrapChars", new Object [] {
                "displayName", "word wrap chars",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "subnetworkMargin", new Object [] {
                "displayName", "subnetwork margin",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "fillColor2", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "fill color2",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderUpColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "border up color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderDownColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "border down color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderStyle", new Object [] {
                "propertyEditorClass", IlvLineStylePropertyEditor.class,
                "displayName", "border style",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "borderStylePhase", new Object [] {
                "displayName", "border style phase",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "strokeColor", new Object [] {
                "propertyEditorClass", IlpColorEditor.class,
                "displayName", "stroke color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "strokeWidth", new Object [] {
                "displayName", "stroke width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "strokeEndCaps", new Object [] {
                "propertyEditorClass", IlvEndCapPropertyEditor.class,
                "displayName", "stroke end caps",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "strokeLineJoins", new Object [] {
                "propertyEditorClass", IlvLineJoinPropertyEditor.class,
                "displayName", "stroke line joins",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "strokeMiterLimit", new Object [] {
                "displayName", "stroke miter limit",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "strokeDashArray", new Object [] {
                "propertyEditorClass", IlpFloatArrayEditor.class,
                "displayName", "stroke dash array",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "strokeDashPhase", new Object [] {
                "displayName", "stroke dash phase",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "toolTipRenderer", new Object [] {
                "displayName", "tooltip renderer",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "graphicRenderer", new Object [] {
                "displayName", "graphic renderer",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "labelZoomable", new Object [] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "label zoomable",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultObjectCustomizationBeanInfo"
            })
        };
        // Hands the class, the inherited descriptors and the local array to the inherited merge
        // helper, and its result is what tools see. superDesc is passed exactly as obtained,
        // possibly null. The final argument is the constant false on every call. Editor classes
        // are shared across entries, for example PositionPropertyEditor for iconPosition and both
        // link label side properties. Note that lineJoin uses LineJoinPropertyEditor while
        // borderLineJoin and strokeLineJoins use IlvLineJoinPropertyEditor.
        return mergePropertyDescriptors(beanClass, superDesc, propDesc, false);
    }

    /**
     * Maps each of the four standard BeanInfo icon kinds to its own GIF file name and loads it
     * through loadImage. If the kind is not one of those four, or the load yields null, the
     * request is delegated to the superclass implementation for the same kind.
     */
    public Image getIcon(int iconKind) {
        // Starts as null so that two different cases reach the same fallback test at the end: an
        // unmatched iconKind and a file that fails to load.
        Image img = null;
        // There is no default branch. Any iconKind other than the four BeanInfo constants leaves
        // img null. For example, a value of 5, which matches none of the cases, skips the whole
        // switch and goes straight to super.getIcon(5).
        switch (iconKind) {
           // Handles the 16x16 colour request. The file name follows the pattern class name, then
           // colour or mono, then size in pixels, with a .gif suffix. A new icon kind therefore
           // needs a case line and a file named to match.
           case BeanInfo.ICON_COLOR_16x16: img = loadImage("IlpDefaultObjectCustomizationColor16.gif"); break;
           // Handles the 32x32 colour request, using the same naming pattern with the size changed
           // to 32.
           case BeanInfo.ICON_COLOR_32x32: img = loadImage("IlpDefaultObjectCustomizationColor32.gif"); break;
           // Handles the 16x16 monochrome request, with "Mono" in place of "Color" in the file
           // name.
           case BeanInfo.ICON_MONO_16x16: img = loadImage("IlpDefaultObjectCustomizationMono16.gif"); break;
           // Handles the 32x32 monochrome request. For example, ICON_MONO_32x32 loads
           // "IlpDefaultObjectCustomizationMono32.gif", and if that load returns null the final
           // line falls back to the inherited icon.
           case BeanInfo.ICON_MONO_32x32: img = loadImage("IlpDefaultObjectCustomizationMono32.gif"); break;
        }
        // A loaded image always wins. A null img, whether from an unknown kind or a failed load,
        // defers to IlvBeanInfo's own getIcon with the original iconKind, so callers get whatever
        // the superclass provides for that kind.
        return (img == null) ? super.getIcon(iconKind) : img;
    }
}
