/*
 * Describes IltDefaultObjectCustomization to JavaBeans introspection through three pieces: a bean
 * descriptor, a long table of property descriptors, and icons. The bean descriptor carries a short
 * description, a non-container flag and a resource bundle name. getPropertyDescriptors asks
 * IlvBeanInfo for the superclass's BeanInfo and takes its descriptors. It then builds one
 * descriptor per local property, each tagged with the same bundle name and usually with a display
 * name and a property editor class. Both arrays go to IlvBeanInfo.mergePropertyDescriptors, so a
 * tool receives inherited and local properties as one array. getIcon maps the four standard
 * BeanInfo icon kinds to GIF file names and defers to the superclass when it has no image. The
 * methods share only the static beanClass constant and need no particular call order.
 */
package ilog.tgo.css.internal;

import ilog.cpl.graphic.beans.editor.IlpDirectionEditor;
import ilog.cpl.graphic.beans.editor.IlpPointEditor;
import ilog.cpl.graphic.views.beans.editor.IlpConstantsEditor;
import ilog.cpl.util.beans.editor.IlpBooleanEditor;
import ilog.cpl.util.beans.editor.IlpColorEditor;
import ilog.tgo.graphic.beans.editor.IltGraphicElementNameEditor;
import ilog.tgo.model.internal.IltAlarmStateEnumEditor;
import ilog.util.beans.editor.IlFillStyleEditor;
import ilog.views.beans.editor.IlvTransformerEditor;
import ilog.views.util.beans.IlvBeanInfo;
import ilog.views.util.beans.editor.IlvLineStylePropertyEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information for the TGO default customization.
 */
public class IltDefaultObjectCustomizationBeanInfo
    extends IlvBeanInfo
{

    /**
     * The one class reference passed to every createBeanDescriptor, createPropertyDescriptor and
     * createIndexedPropertyDescriptor call, and to the superclass lookup in
     * getPropertyDescriptors. Each property name string below is therefore resolved against
     * IltDefaultObjectCustomization. Changing this initializer to another class would make every
     * one of those names refer to that class instead. The field is a raw Class, so nothing at
     * compile time ties the descriptors to a particular bean type beyond this assignment.
     */
    private static final Class beanClass = IltDefaultObjectCustomization.class;

    /**
     * Builds the bean-level descriptor from a flat Object array that alternates keys and values.
     * Element 0 is a key, element 1 its value, element 2 the next key, and so on, so entries must
     * stay paired. Three pairs are passed here: shortDescription with a fixed English sentence,
     * isContainer with Boolean.FALSE, and resourceBundle. The bundle name is this class's own
     * fully qualified name. That identical string is repeated in every property entry in
     * getPropertyDescriptors, so moving or renaming this class means updating all of those copies
     * together.
     */
    @Override
    public BeanDescriptor getBeanDescriptor()
    {
        // The value for isContainer is the Boolean object FALSE rather than a string. Any reader
        // of that attribute therefore receives a Boolean, while the shortDescription and
        // resourceBundle values are Strings. All three pairs sit in one literal array, and the
        // trailing comma after the last value adds no extra element, so the array still holds
        // exactly six entries.
        return createBeanDescriptor(
                beanClass,
                new Object[] {
                    "shortDescription",
                    "Customization of JViews TGO business objects",
                    "isContainer",
                    Boolean.FALSE,
                    "resourceBundle",
                    "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                });
    }

    /**
     * Returns null, which the java.beans.BeanInfo contract permits and which means no additional
     * BeanInfo objects are supplied through this hook. Inherited properties still reach callers,
     * but only because getPropertyDescriptors fetches the superclass BeanInfo explicitly and
     * merges its descriptors with the local ones. Anyone relying on this method to chain BeanInfo
     * objects will find nothing here.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo()
    {
        return null;
    }

    /**
     * Returns the inherited descriptors merged with a locally built table. Each local entry is a
     * call on beanClass with a property name and a key/value array. The keys used are
     * propertyEditorClass, displayName and resourceBundle, and each entry decides which of them to
     * include. The editor class follows the kind of value: IlpBooleanEditor for flags such as
     * labelVisible, IlpColorEditor for colours such as labelForeground, IlpDirectionEditor for
     * positions and directions, and IlpPointEditor for labelOffset and decorationsOffset. Line
     * styles get IlvLineStylePropertyEditor and fillStyle gets IlFillStyleEditor. For example,
     * "borderColor2" is given IlpColorEditor and the display name "border color2".
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // getSuperClassBeanInfo returns an array, and only its element 0 is consulted. Its
        // getPropertyDescriptors result may legitimately be null under the BeanInfo contract,
        // which the next statement allows for when it computes the count. The lookup uses
        // beanClass, not this BeanInfo's own class, so the inherited descriptors are those of
        // IltDefaultObjectCustomization's superclass.
        PropertyDescriptor[] parentProperties =
                IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0]
                        .getPropertyDescriptors();
        int parentPropertiesCount =
                parentProperties != null ? parentProperties.length : 0;
        // Each string names a property of beanClass. Standard JavaBeans name rules apply, so a
        // name whose first two letters are capitals, such as "XSlotNumbersOnTop" or "XSlotLabels",
        // keeps its leading capital instead of being lowercased. Four entries use
        // createIndexedPropertyDescriptor instead: linkPorts, XSlotLabels, children and
        // constraints. Some entries, such as alpha, rotation, pattern, width and height, supply
        // only the resourceBundle pair. Several others, such as mdShadowColor and the
        // trapEGPNeighborLoss colours, list displayName before propertyEditorClass. A few use
        // narrower editors: IltAlarmStateEnumEditor for primaryAlarmState and IlpConstantsEditor
        // for alarmCountIconPosition. IltGraphicElementNameEditor serves
        // alarmLossOfConnectivityPosition and IlvTransformerEditor serves sizeRatio.
        PropertyDescriptor[] thisProperties = new PropertyDescriptor[] {
            createPropertyDescriptor(
                    beanClass,
                    "selectable",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "editable",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "tiny",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "logical",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "detailLevel",
                    new Object[] {
                        "displayName",
                        "detail level",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelFont",
                    new Object[] {
                        "displayName",
                        "label font",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelAntialiasing",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "label antialiasing",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "label foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "label background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelBorderColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "label border color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "label visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelPosition",
                    new Object[] {
                        "propertyEditorClass",
                        IlpDirectionEditor.class,
                        "displayName",
                        "label position",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelOffset",
                    new Object[] {
                        "propertyEditorClass",
                        IlpPointEditor.class,
                        "displayName",
                        "label offset",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelDirection",
                    new Object[] {
                        "propertyEditorClass",
                        IlpDirectionEditor.class,
                        "displayName",
                        "label direction",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "foreground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "background",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "lineStyle",
                    new Object[] {
                        "propertyEditorClass",
                        IlvLineStylePropertyEditor.class,
                        "displayName",
                        "line style",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alpha",
                    new Object[] {
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "baseStyleEnabled",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "base style enabled",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "reliefBorders",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "relief borders",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "borderColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "border color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "borderColor2",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "border color2",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "borderWidth",
                    new Object[] {
                        "displayName",
                        "border width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "borderLineStyle",
                    new Object[] {
                        "propertyEditorClass",
                        IlvLineStylePropertyEditor.class,
                        "displayName",
                        "border line style",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "borderPattern",
                    new Object[] {
                        "displayName",
                        "border pattern",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "passiveIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "passive icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "passiveIcon",
                    new Object[] {
                        "displayName",
                        "passive icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "shortcutIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "shortcut icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "shortcutIcon",
                    new Object[] {
                        "displayName",
                        "shortcut icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "plinthColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "plinth color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "plinthBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "plinth bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "plinthDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "plinth dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "plinthVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "plinth visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "plinthHorizontalMargin",
                    new Object[] {
                        "displayName",
                        "plinth horizontal margin",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "plinthVerticalMargin",
                    new Object[] {
                        "displayName",
                        "plinth vertical margin",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "secondaryStatePosition",
                    new Object[] {
                        "propertyEditorClass",
                        IlpDirectionEditor.class,
                        "displayName",
                        "secondary state position",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "secondaryStateVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "secondary state visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoIconThreshold",
                    new Object[] {
                        "displayName",
                        "info icon threshold",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowBorderColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "info window border color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "info window color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowShadowColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "info window shadow color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "info window visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowPresent",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "info window present",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowTextFont",
                    new Object[] {
                        "displayName",
                        "info window text font",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowTextAntialiasing",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "info window text antialiasing",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowTextForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "info window text foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "infoWindowTextBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "info window text background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "listPrimaryState",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "list primary state",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "listPrimaryAlarmState",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "list primary alarm state",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "listSecondaryAlarmState",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "list secondary alarm state",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "listAlarmStateAbbreviated",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "list alarm state abbreviated",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "selectionBorderForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "selection border foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "selectionBorderBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "selection border background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "selectionBorderLineStyle",
                    new Object[] {
                        "propertyEditorClass",
                        IlvLineStylePropertyEditor.class,
                        "displayName",
                        "selection border line style",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "selectionBorderWidth",
                    new Object[] {
                        "displayName",
                        "selection border width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "dottedBorderForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "dotted border foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "dottedBorderBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "dotted border background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "dottedBorderLineStyle",
                    new Object[] {
                        "propertyEditorClass",
                        IlvLineStylePropertyEditor.class,
                        "displayName",
                        "dotted border line style",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "forcedWidth",
                    new Object[] {
                        "displayName",
                        "forced width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "linkDistance",
                    new Object[] {
                        "displayName",
                        "link distance",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "direction",
                    new Object[] {
                        "propertyEditorClass",
                        IlpDirectionEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "containerStatusVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "container status visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "containerExpansionIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "container expansion icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "containerCollapseIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "container collapse icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmColorVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm color visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm balloon color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonShadowColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm balloon shadow color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm balloon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonPosition",
                    new Object[] {
                        "propertyEditorClass",
                        IlpDirectionEditor.class,
                        "displayName",
                        "alarm balloon position",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonCollapsed",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm balloon collapsed",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonTextFont",
                    new Object[] {
                        "displayName",
                        "alarm balloon text font",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonTextAntialiasing",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm balloon text antialiasing",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonTextForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm balloon text foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonTextBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm balloon text background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonCountAbbreviated",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm balloon count abbreviated",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonCountLabel",
                    new Object[] {
                        "displayName",
                        "alarm balloon count label",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBalloonCountIcon",
                    new Object[] {
                        "displayName",
                        "alarm balloon count icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountAbbreviated",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm count abbreviated",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountMultiline",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm count multiline",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountLabel",
                    new Object[] {
                        "displayName",
                        "alarm count label",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountIcon",
                    new Object[] {
                        "displayName",
                        "alarm count icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountIconPosition",
                    new Object[] {
                        "propertyEditorClass",
                        IlpConstantsEditor.class,
                        "displayName",
                        "alarm count icon position",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm count icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountFont",
                    new Object[] {
                        "displayName",
                        "alarm count font",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountAntialiasing",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm count antialiasing",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm count foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm count background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCountVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm count visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "primaryAlarmState",
                    new Object[] {
                        "propertyEditorClass",
                        IltAlarmStateEnumEditor.class,
                        "displayName",
                        "primary alarm state",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBorderColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm border color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBorderWidth",
                    new Object[] {
                        "displayName",
                        "alarm border width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmBorderVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm border visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmAsMark",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "alarm as mark",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "snmpSystemDescription",
                    new Object[] {
                        "displayName",
                        "SNMP system description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "snmpSystemContact",
                    new Object[] {
                        "displayName",
                        "SNMP system contact",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "snmpSystemLocation",
                    new Object[] {
                        "displayName",
                        "SNMP system location",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createIndexedPropertyDescriptor(
                    beanClass,
                    "linkPorts",
                    new Object[] {
                        "displayName",
                        "link ports",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "linksConnectToBase",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "links connect to base",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "pinDecorations",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "pin decorations",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "decorationsOffset",
                    new Object[] {
                        "propertyEditorClass",
                        IlpPointEditor.class,
                        "displayName",
                        "decorations offset",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "decorationsOffsetZoomable",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "decorations offset zoomable",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "shapeWidth",
                    new Object[] {
                        "displayName",
                        "shape width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "shapeHeight",
                    new Object[] {
                        "displayName",
                        "shape height",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "lineWidth",
                    new Object[] {
                        "displayName",
                        "line width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "reliefThickness",
                    new Object[] {
                        "displayName",
                        "relief thickness",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fillStyle",
                    new Object[] {
                        "propertyEditorClass",
                        IlFillStyleEditor.class,
                        "displayName",
                        "fill style",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "outlineInside",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "outline inside",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "outlineOffset",
                    new Object[] {
                        "displayName",
                        "outline offset",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "outlineWidth",
                    new Object[] {
                        "displayName",
                        "outline width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "outlineColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "outline color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "outlineVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "outline visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "frameColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "frame color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "XSlotNumbersOnTop",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "x slot numbers on top",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "XSlotNumbersOffset",
                    new Object[] {
                        "displayName",
                        "x slot numbers offset",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createIndexedPropertyDescriptor(
                    beanClass,
                    "XSlotLabels",
                    new Object[] {
                        "displayName",
                        "x slot labels",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "secondaryStateDirection",
                    new Object[] {
                        "propertyEditorClass",
                        IlpDirectionEditor.class,
                        "displayName",
                        "secondary state direction",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "verticalLabelStacksGlyphs",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "vertical label stacks glyphs",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "antialiasing",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "rotation",
                    new Object[] {
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "powerMaxValue",
                    new Object[] {
                        "displayName",
                        "power max value",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "antennaRadius",
                    new Object[] {
                        "displayName",
                        "antenna radius",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alphaBeamWidth",
                    new Object[] {
                        "displayName",
                        "alpha beam width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "beamWidthRadius",
                    new Object[] {
                        "displayName",
                        "beam width radius",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "antennaVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "antenna visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "beamWidthVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "beam width visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "beamWidthBorderVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "beam width border visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "btsEquipmentRadius",
                    new Object[] {
                        "displayName",
                        "BTS equipment radius",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fromPort",
                    new Object[] {
                        "displayName",
                        "from port",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "toPort",
                    new Object[] {
                        "displayName",
                        "to port",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "useAlarmColorForBase",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "use alarm color for base",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "mediaVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "media visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "mediaIcon",
                    new Object[] {
                        "displayName",
                        "media icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "technologyIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "technology icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "technologyIcon",
                    new Object[] {
                        "displayName",
                        "technology icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "technologyIconBorder",
                    new Object[] {
                        "displayName",
                        "technology icon border",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "technologyColorVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "technology color visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "technologyColor",
                    new Object[] {
                        "displayName",
                        "technology color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "sourceImage",
                    new Object[] {
                        "displayName",
                        "source image",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmColorLevel",
                    new Object[] {
                        "displayName",
                        "alarm color level",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "hasFromArrow",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "has from arrow",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fromArrowSize",
                    new Object[] {
                        "displayName",
                        "from arrow size",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fromArrowColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "from arrow color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fromArrowReliefBorders",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "from arrow relief borders",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fromArrowBorderColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "from arrow border color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fromArrowBorderColor2",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "from arrow border color2",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "hasToArrow",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "has to arrow",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "toArrowSize",
                    new Object[] {
                        "displayName",
                        "to arrow size",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "toArrowColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "to arrow color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "toArrowReliefBorders",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "to arrow relief borders",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "toArrowBorderColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "to arrow border color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "toArrowBorderColor2",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "to arrow border color2",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerLineWidth",
                    new Object[] {
                        "displayName",
                        "inner line width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerBorderWidth",
                    new Object[] {
                        "displayName",
                        "inner border width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerLineStyle",
                    new Object[] {
                        "propertyEditorClass",
                        IlvLineStylePropertyEditor.class,
                        "displayName",
                        "inner line style",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "inner foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "inner background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerReliefBorders",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "inner relief borders",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerBorderLineStyle",
                    new Object[] {
                        "propertyEditorClass",
                        IlvLineStylePropertyEditor.class,
                        "displayName",
                        "inner border line style",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerBorderColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "inner border color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerBorderColor2",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "inner border color2",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "familyLabel",
                    new Object[] {
                        "displayName",
                        "family label",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "familyForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "family foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "familyBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "family background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "familyFont",
                    new Object[] {
                        "displayName",
                        "family font",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "familyAntialiasing",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "family antialiasing",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "familyVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "family visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "functionIcon",
                    new Object[] {
                        "displayName",
                        "function icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "functionVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "function visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "partialIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "partial icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "partialIcon",
                    new Object[] {
                        "displayName",
                        "partial icon",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "sizeRatio",
                    new Object[] {
                        "propertyEditorClass",
                        IlvTransformerEditor.class,
                        "displayName",
                        "size ratio",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "collapsed",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "mdShadowColor",
                    new Object[] {
                        "displayName",
                        "MD shadow color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "mdRedButtonColor",
                    new Object[] {
                        "displayName",
                        "MD red button color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "mdGreenButtonColor",
                    new Object[] {
                        "displayName",
                        "MD green button color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "serverGridColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "server grid color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "serverButtonColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "server button color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "nmwScreenColor",
                    new Object[] {
                        "displayName",
                        "NMW screen color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "nmwButtonColor",
                    new Object[] {
                        "displayName",
                        "NMW button color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "bscActiveBorderWidth",
                    new Object[] {
                        "displayName",
                        "BSC active border width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "mscActiveBorderWidth",
                    new Object[] {
                        "displayName",
                        "MSC active border width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "btsActiveBorderWidth",
                    new Object[] {
                        "displayName",
                        "BTS active border width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "reliefDistance",
                    new Object[] {
                        "displayName",
                        "relief distance",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "depressed",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createIndexedPropertyDescriptor(
                    beanClass,
                    "children",
                    new Object[] {
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createIndexedPropertyDescriptor(
                    beanClass,
                    "constraints",
                    new Object[] {
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "pattern",
                    new Object[] {
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "useDefaultCellRenderer",
                    new Object[] {
                        "displayName",
                        "use default cell renderer",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "labelZoomable",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "label zoomable",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "width",
                    new Object[] {
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "height",
                    new Object[] {
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "expandOnNewAlarms",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "expand on new alarms",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "displayAlarmCountWhenCollapsed",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "display alarm count when collapsed",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "containerOutsideExpansionIconVisible",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "container outside expansion icon visible",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "centerWidth",
                    new Object[] {
                        "displayName",
                        "center width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "innerCenterWidth",
                    new Object[] {
                        "displayName",
                        "inner center width",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fillInterior",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "fill interior",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fillPattern",
                    new Object[] {
                        "displayName",
                        "fill pattern",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fillForeground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "fill foreground",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "fillBackground",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "fill background",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "antennaAntialiasing",
                    new Object[] {
                        "propertyEditorClass",
                        IlpBooleanEditor.class,
                        "displayName",
                        "antenna antialiasing",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCriticalColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm critical color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCriticalBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm critical bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCriticalDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm critical dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCriticalAbbreviation",
                    new Object[] {
                        "displayName",
                        "alarm critical abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmCriticalDescription",
                    new Object[] {
                        "displayName",
                        "alarm critical description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMajorColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm major color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMajorBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm major bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMajorDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm major dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMajorAbbreviation",
                    new Object[] {
                        "displayName",
                        "alarm major abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMajorDescription",
                    new Object[] {
                        "displayName",
                        "alarm major description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMinorColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm minor color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMinorBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm minor bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMinorDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm minor dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMinorAbbreviation",
                    new Object[] {
                        "displayName",
                        "alarm minor abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmMinorDescription",
                    new Object[] {
                        "displayName",
                        "alarm minor description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmWarningColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm warning color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmWarningBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm warning bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmWarningDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm warning dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmWarningAbbreviation",
                    new Object[] {
                        "displayName",
                        "alarm warning abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmWarningDescription",
                    new Object[] {
                        "displayName",
                        "alarm warning description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmUnknownColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm unknown color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmUnknownBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm unknown bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmUnknownDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm unknown dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmUnknownAbbreviation",
                    new Object[] {
                        "displayName",
                        "alarm unknown abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmUnknownDescription",
                    new Object[] {
                        "displayName",
                        "alarm unknown description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmLossOfConnectivityOverride",
                    new Object[] {
                        "displayName",
                        "alarm loss of connectivity override",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmLossOfConnectivityPosition",
                    new Object[] {
                        "propertyEditorClass",
                        IltGraphicElementNameEditor.class,
                        "displayName",
                        "alarm loss of connectivity position",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmLossOfConnectivityColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm loss of connectivity color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmLossOfConnectivityBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm loss of connectivity bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmLossOfConnectivityDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "alarm loss of connectivity dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmLossOfConnectivityAbbreviation",
                    new Object[] {
                        "displayName",
                        "alarm loss of connectivity abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "alarmNotReportingAbbreviation",
                    new Object[] {
                        "displayName",
                        "alarm not reporting abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapLinkFailureColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap link failure color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapLinkFailureBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap link failure bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapLinkFailureDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap link failure dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapLinkFailureAbbreviation",
                    new Object[] {
                        "displayName",
                        "trap link failure abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapLinkFailureDescription",
                    new Object[] {
                        "displayName",
                        "trap link failure description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapAuthenticationFailureColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap authentication failure color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapAuthenticationFailureBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap authentication failure bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapAuthenticationFailureDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap authentication failure dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapAuthenticationFailureAbbreviation",
                    new Object[] {
                        "displayName",
                        "trap authentication failure abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapAuthenticationFailureDescription",
                    new Object[] {
                        "displayName",
                        "trap authentication failure description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapEGPNeighborLossColor",
                    new Object[] {
                        "displayName",
                        "trap EGP neighbor loss color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapEGPNeighborLossBrightColor",
                    new Object[] {
                        "displayName",
                        "trap EGP neighbor loss bright color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapEGPNeighborLossDarkColor",
                    new Object[] {
                        "displayName",
                        "trap EGP neighbor loss dark color",
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapEGPNeighborLossAbbreviation",
                    new Object[] {
                        "displayName",
                        "trap EGP neighbor loss abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapEGPNeighborLossDescription",
                    new Object[] {
                        "displayName",
                        "trap EGP neighbor loss description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapColdStartColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap cold start color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapColdStartBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap cold start bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapColdStartDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap cold start dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapColdStartAbbreviation",
                    new Object[] {
                        "displayName",
                        "trap cold start abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapColdStartDescription",
                    new Object[] {
                        "displayName",
                        "trap cold start description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapWarmStartColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap warm start color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapWarmStartBrightColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap warm start bright color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapWarmStartDarkColor",
                    new Object[] {
                        "propertyEditorClass",
                        IlpColorEditor.class,
                        "displayName",
                        "trap warm start dark color",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapWarmStartAbbreviation",
                    new Object[] {
                        "displayName",
                        "trap warm start abbreviation",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    }),
            createPropertyDescriptor(
                    beanClass,
                    "trapWarmStartDescription",
                    new Object[] {
                        "displayName",
                        "trap warm start description",
                        "resourceBundle",
                        "ilog.tgo.css.internal.IltDefaultObjectCustomizationBeanInfo",
                    })};
        // Hands the inherited array, which may be null, and the local array, which is never null
        // because it comes from an array literal, to IlvBeanInfo's merge helper together with
        // beanClass and the flag false. The merged array is what introspection callers receive. A
        // new property on IltDefaultObjectCustomization appears in that result only if an entry
        // for it is added to thisProperties above. The same holds for any change to a display name
        // or editor, which must be made in that table.
        return IlvBeanInfo.mergePropertyDescriptors(
                beanClass, parentProperties, thisProperties, false);
    }

    /**
     * Maps the four standard icon kinds to GIF resources named after the customization class. The
     * name joins a Color or Mono part with a 16 or 32 size part, for example ICON_MONO_16x16 maps
     * to IltDefaultObjectCustomizationMono16.gif. When no image results, because the kind is not
     * one of the four or loadImage yields null, the call is delegated to the superclass's getIcon
     * with the same argument.
     */
    @Override
    public Image getIcon(int iconType)
    {
        // Starts as null so that both an unrecognised iconType and a failed load reach the same
        // fallback at the return statement.
        Image img = null;
        // The four BeanInfo constants are the ints 1 to 4: ICON_COLOR_16x16, ICON_COLOR_32x32,
        // ICON_MONO_16x16 and ICON_MONO_32x32. Each has its own case.
        switch (iconType) {
        // iconType 1, the 16 by 16 colour icon.
        case BeanInfo.ICON_COLOR_16x16:
            // The resource name is passed without any directory part, so where the file is looked
            // up is decided entirely by loadImage. The GIF must be available under exactly this
            // name, including letter case. If loadImage returns null for it, the superclass icon
            // is used instead.
            img =
                    loadImage(
                            "IltDefaultObjectCustomizationColor16.gif");
            // Without this break control would fall through into the next case and replace the 16
            // pixel image with the 32 pixel colour one. A request for the small icon would then
            // silently return the large file.
            break;
        // iconType 2, the 32 by 32 colour icon, which follows the same naming pattern with the
        // size part 32.
        case BeanInfo.ICON_COLOR_32x32:
            // Same loading and null fallback as the 16 pixel colour case; only the size part of
            // the file name differs.
            img =
                    loadImage(
                            "IltDefaultObjectCustomizationColor32.gif");
            break;
        // iconType 3, the 16 by 16 monochrome icon, which swaps the Color part of the file name
        // for Mono.
        case BeanInfo.ICON_MONO_16x16:
            // A null result here also falls back to the superclass. A missing monochrome GIF
            // therefore does not make this method return the colour image.
            img =
                    loadImage(
                            "IltDefaultObjectCustomizationMono16.gif");
            break;
        // iconType 4, the 32 by 32 monochrome icon and the last of the four standard kinds.
        case BeanInfo.ICON_MONO_32x32:
            // Completes the mapping: Mono plus 32 gives IltDefaultObjectCustomizationMono32.gif.
            img =
                    loadImage(
                            "IltDefaultObjectCustomizationMono32.gif");
            // Falling through from here would only reach the default branch, which changes
            // nothing. The break keeps this case shaped like the other three.
            break;
        // Any other iconType, such as 0 or 5, matches no case and leaves img null, so the
        // superclass decides what to return for it.
        default:
            break;
        }
        // A non-null image is returned as loaded. Otherwise the same iconType is forwarded to the
        // superclass. For example, iconType 2 with a loadable
        // IltDefaultObjectCustomizationColor32.gif returns that image. iconType 2 with a null load
        // result, or iconType 7, returns whatever super.getIcon gives for that value.
        return img == null ? super.getIcon(iconType) : img;
    }
}
