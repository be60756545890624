/*
 * Supplies JavaBeans metadata for IlpDefaultAttributeCustomization so that bean tools can present
 * it: a bean descriptor, a property list and icons. The two descriptor methods work from one
 * static class reference, and every descriptor they build names this class's own qualified name as
 * its resource bundle. Property descriptors are built in two steps. The superclass bean info is
 * read first, then a fixed local table with display names and editors is built, and both arrays go
 * to the inherited merge helper. Icons come from bundled GIF files, with the inherited icon lookup
 * as fallback.
 */
package ilog.cpl.css.internal;

import ilog.cpl.graphic.beans.editor.IlpDirectionEditor;
import ilog.cpl.graphic.component.beans.editor.IlpBalloonOrientationEditor;
import ilog.cpl.graphic.component.beans.editor.IlpStackerAlignmentEditor;
import ilog.cpl.graphic.component.beans.editor.IlpStackerOrientationEditor;
import ilog.cpl.util.beans.editor.IlpBooleanEditor;
import ilog.cpl.util.beans.editor.IlpHorizontalAlignmentEditor;
import ilog.cpl.util.beans.editor.IlpVerticalAlignmentEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Declares no instance fields, so each call rebuilds its descriptors or reloads its image rather
 * than reading anything cached in this class.
 */
public class IlpDefaultAttributeCustomizationBeanInfo
    extends IlvBeanInfo
{
    /**
     * Bean class that both descriptor methods describe and whose superclass info is looked up;
     * changing it retargets the bean descriptor, every property descriptor and the merge together.
     */
    private static final Class customizationClass =
        IlpDefaultAttributeCustomization.class;

    /**
     * Describes the bean as a whole rather than any one property; it is built anew on each call
     * from the same static class reference used for the property table.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        // Names and values alternate in the array: a short description, a false container flag,
        // and a resource bundle name equal to this BeanInfo class's fully qualified name, the same
        // name each property entry uses.
        return createBeanDescriptor(
            customizationClass, new Object[] {
                "shortDescription", "Attribute customization",
                "isContainer", Boolean.FALSE,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
            }
            );
    }

    /**
     * Returning null follows the java.beans.BeanInfo rule for having no additional BeanInfo
     * objects; inherited properties are instead pulled in explicitly through the superclass lookup
     * in getPropertyDescriptors.
     */
    public BeanInfo[] getAdditionalBeanInfo()
    {
        return null;
    }

    /**
     * Builds the whole table on each call rather than caching it. The inherited descriptors must
     * be fetched before the merge, because the merge takes the inherited and local arrays
     * together.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        BeanInfo[] parentBeanInfoArray = getSuperClassBeanInfo(customizationClass);
        // Only element 0 is read, so getSuperClassBeanInfo must return a non-empty array here. The
        // descriptor array it yields may still be null, and it is handed to the merge unchanged in
        // that case.
        PropertyDescriptor[] propertyDescriptors = parentBeanInfoArray[0].getPropertyDescriptors();
        int size = propertyDescriptors != null ? propertyDescriptors.length : 0;

        // Boolean properties such as visible, labelVisible and iconVisible get IlpBooleanEditor.
        // labelPosition, the two alignments, stacker orientation and alignment, and both balloon
        // orientations get dedicated editors; the others set no editor class. Multi-word names
        // carry a spaced display name, for example labelFont becomes "label font", while visible,
        // label, icon and interactor set none. A new entry should repeat the same resource bundle
        // string as its neighbours.
        PropertyDescriptor[] newPropertyDescriptors = new PropertyDescriptor[] {
		createPropertyDescriptor(customizationClass,
				"visible",
			new Object[] {
				"propertyEditorClass",
                IlpBooleanEditor.class,
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"labelVisible",
			new Object[] {
				"propertyEditorClass",
                IlpBooleanEditor.class,
                "displayName", "label visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"label",
			new Object[] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"labelFont",
			new Object[] {
				"displayName", "label font",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"labelPosition",
			new Object[] {
                "propertyEditorClass", IlpDirectionEditor.class,
				"displayName", "label position",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"labelInsets",
			new Object[] {
				"displayName", "label insets",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"labelSpacing",
			new Object[] {
				"displayName", "label spacing",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"labelForeground",
			new Object[] {
				"displayName", "label foreground",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"labelBackground",
			new Object[] {
				"displayName", "label background",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ), 
		createPropertyDescriptor(customizationClass,
				"focusBorderColor",
			new Object[] {
				"displayName", "focus border color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"focusBorderWidth",
			new Object[] {
				"displayName", "focus border width",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"horizontalAlignment",
			new Object[] {
                "propertyEditorClass", IlpHorizontalAlignmentEditor.class,
				"displayName", "horizontal alignment",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"verticalAlignment",
			new Object[] {
                "propertyEditorClass", IlpVerticalAlignmentEditor.class,
				"displayName", "vertical alignment",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"iconVisible",
			new Object[] {
				"propertyEditorClass",
                IlpBooleanEditor.class,
				"displayName", "icon visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"icon",
            new Object[] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"interactor",
            new Object[] {
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"toolTipText",
			new Object[] {
				"displayName", "tool tip text",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"toolTipRenderer",
			new Object[] {
				"displayName", "tool tip renderer",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"toolTipGraphic",
			new Object[] {
				"displayName", "tool tip graphic",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"toolTipFont",
			new Object[] {
				"displayName", "tool tip font",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),    
		createPropertyDescriptor(customizationClass,
				"toolTipForeground",
			new Object[] {
				"displayName", "tool tip foreground",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"toolTipBackground",
			new Object[] {
				"displayName", "tool tip background",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"graphicRenderer",
            new Object[] {
                "displayName", "graphic renderer",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),       
		createPropertyDescriptor(customizationClass,
				"visibleInSystemWindow",
			new Object[] {
				"propertyEditorClass", IlpBooleanEditor.class,
				"displayName", "visible in system window",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"captionLabel",
			new Object[] {
				"displayName", "caption label",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"captionLabelVisible",
			new Object[] {
				"propertyEditorClass", IlpBooleanEditor.class,
				"displayName", "caption label visible",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"useDefaultCellRenderer",
			new Object[] {
				"propertyEditorClass", IlpBooleanEditor.class,
				"displayName", "use default cell renderer",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),            
		createPropertyDescriptor(customizationClass,
				"expandGraphicInCell",
            new Object[] {
                "propertyEditorClass", IlpBooleanEditor.class,
                "displayName", "expand graphic in cell",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
                }
       ),           
		createPropertyDescriptor(customizationClass,
				"centeredInsets",
			new Object[] {
				"displayName", "centered insets",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"stackerSpacing",
			new Object[] {
				"displayName", "stacker spacing",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"stackerOrientation",
			new Object[] {
				"propertyEditorClass", IlpStackerOrientationEditor.class,
				"displayName", "stacker orientation",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"stackerAlignment",
			new Object[] {
				"propertyEditorClass", IlpStackerAlignmentEditor.class,
				"displayName", "stacker alignment",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),     
		createPropertyDescriptor(customizationClass,
				"infoBalloonShadowThickness",
			new Object[] {
				"displayName", "info balloon shadow thickness",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),        
		createPropertyDescriptor(customizationClass,
				"infoBalloonPointerDepth",
			new Object[] {
				"displayName", "info balloon pointer depth",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),        
		createPropertyDescriptor(customizationClass,
				"infoBalloonOrientation",
			new Object[] {
				"propertyEditorClass", IlpBalloonOrientationEditor.class,
				"displayName", "info balloon orientation",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"infoBalloonColor",
			new Object[] {
				"displayName", "info balloon color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"infoBalloonShadowColor",
			new Object[] {
				"displayName", "info balloon shadow color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"infoBalloonBorderColor",
			new Object[] {
				"displayName", "info balloon border color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"alarmBalloonShadowThickness",
			new Object[] {
				"displayName", "alarm balloon shadow thickness",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),        
		createPropertyDescriptor(customizationClass,
				"alarmBalloonPointerDepth",
			new Object[] {
				"displayName", "alarm balloon pointer depth",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),        
		createPropertyDescriptor(customizationClass,
				"alarmBalloonOrientation",
			new Object[] {
				"propertyEditorClass", IlpBalloonOrientationEditor.class,
				"displayName", "alarm balloon orientation",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"alarmBalloonColor",
			new Object[] {
				"displayName", "alarm balloon color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"alarmBalloonShadowColor",
			new Object[] {
				"displayName", "alarm balloon shadow color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"alarmBalloonBorderColor",
			new Object[] {
				"displayName", "alarm balloon border color",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"alarmBalloonRadius",
			new Object[] {
				"displayName", "alarm balloon radius",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       ),           
		createPropertyDescriptor(customizationClass,
				"alarmBalloonPointerDistance",
			new Object[] {
				"displayName", "alarm balloon pointer distance",
                "resourceBundle", "ilog.cpl.css.internal.IlpDefaultAttributeCustomizationBeanInfo"
			}
       )        
        };
	
        // Combines the inherited descriptors with the local table for the same bean class. How a
        // name present in both arrays is resolved, and what the false flag selects, are decided by
        // the inherited helper, not here.
        return mergePropertyDescriptors(customizationClass,
					propertyDescriptors,
					newPropertyDescriptors,
					false);
    }

    /**
     * Maps each of the four standard BeanInfo icon kinds to its own GIF; for example
     * ICON_COLOR_16x16 loads the colour 16-pixel file and ICON_MONO_32x32 the mono 32-pixel one.
     */
    public Image getIcon(int type)
    {
	// Starts as null so that a type matching no case keeps it null and reaches the inherited
	// fallback at the end.
	Image img = null;
        switch(type) {
        case ICON_COLOR_16x16:
            img = loadImage("IlpDefaultAttributeCustomizationColor16.gif");
            break;
        case ICON_COLOR_32x32:
            img = loadImage("IlpDefaultAttributeCustomizationColor32.gif");
            break;
        case ICON_MONO_16x16:
            img = loadImage("IlpDefaultAttributeCustomizationMono16.gif");
            break;
        case ICON_MONO_32x32:
            img = loadImage("IlpDefaultAttributeCustomizationMono32.gif");
            break;
        }
        // Falls back to the inherited icon whenever no image was produced, both for a type outside
        // the four constants (for example 0, since the standard constants run from 1 to 4) and
        // when loadImage returns null for a listed type.
        return (img == null) ? super.getIcon(type) : img;
    }
}
