/*
 * Describes the IltCounterMapping bean to JavaBeans introspection by supplying a bean descriptor,
 * ten property descriptors and icons. Each descriptor is built with the inherited create helpers
 * from an Object array read as alternating key and value pairs. Every one of those arrays names
 * the same resource bundle, which is the fully qualified name of this class.
 * getPropertyDescriptors fills a fixed ten-slot array and passes it to mergePropertyDescriptors.
 * getIcon loads one GIF per icon kind and falls back to the superclass icon when it gets none.
 */
package ilog.tgo.graphic;

import ilog.views.beans.editor.IlvDirectionEditor;
import ilog.views.util.beans.IlvBeanInfo;
import ilog.views.util.beans.editor.IlvColorPropertyEditor;
import ilog.views.util.beans.editor.IlvFontPropertyEditor;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info for the IltCounterMapping bean
 */
public class IltCounterMappingBeanInfo extends IlvBeanInfo {
    /**
     * The class that every create call here describes, shared by the bean descriptor and all ten
     * property descriptors.
     */
    private static final Class beanClass = IltCounterMapping.class;

    public BeanDescriptor getBeanDescriptor() {
        // Only the resource bundle option is given, so any other bean descriptor attribute is left
        // to createBeanDescriptor.
        return createBeanDescriptor(beanClass,
                                    new Object[] {
                                        "resourceBundle",
                                        "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                                    }
                                    );
    }

    /**
     * Returning null declares no further BeanInfo objects to combine with this one, which the
     * BeanInfo contract permits.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] superDescr = null;
        int sz = superDescr != null ? superDescr.length : 0;
        // The size must equal the number of slots filled below, which is ten. Adding a property
        // means raising this size and using the next index; otherwise a slot stays null or the
        // assignment runs past the end.
        PropertyDescriptor[] ret = new PropertyDescriptor[10];
        // format passes only the resource bundle, so it sets no display name or editor of its own,
        // unlike the entries that follow.
        ret[0] = createPropertyDescriptor(beanClass,
                                          "format",
                                          new Object[] {
                                              "resourceBundle",
                                              "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                                          }
                                          );
        // In the pairs array, propertyName maps to xPadding and displayName maps to the spaced
        // label x padding. yPadding below follows the same pattern.
        ret[1] = createPropertyDescriptor(beanClass,
                                          "xPadding",
                                          new Object[] {
                                              "propertyName",
                                              "xPadding",
                                              "displayName",
                                              "x padding",
                                              "resourceBundle",
                                              "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                                          }
                                          );
        ret[2] = createPropertyDescriptor(beanClass,
                                          "yPadding",
                                          new Object[] {
                                              "propertyName",
                                              "yPadding",
                                              "displayName",
                                              "y padding",
                                              "resourceBundle",
                                              "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                                          }
                                          );

        // heading is edited with IlvDirectionEditor, which is given as a class under the
        // propertyEditorClass key rather than as an instance.
        ret[3] = createPropertyDescriptor(beanClass,
                                "heading",
                                new Object[] {
                                      "propertyEditorClass",
                                      IlvDirectionEditor.class,
                                      "resourceBundle",
                                      "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                                }
                );
// stackGlyphs sets only a display label and the bundle, so it takes no custom editor.
ret[4] = createPropertyDescriptor(beanClass,
                                  "stackGlyphs",
                                  new Object[] {
                                      "displayName",
                                      "stack glyphs",
                                      "resourceBundle",
                                      "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                                  }
                                  );
        // font uses IlvFontPropertyEditor, again passed as a class object.
        ret[5] = createPropertyDescriptor(beanClass,
                              "font",
                              new Object[] {
                                  "propertyEditorClass",
                                  IlvFontPropertyEditor.class,
                                  "resourceBundle",
                                  "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                              }
                              );

        // antialiasing, like format, carries only the bundle key.
        ret[6] = createPropertyDescriptor(beanClass,
                        "antialiasing",
                        new Object[] {
                            "resourceBundle",
                            "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                        }
                        );
        
// The three color properties foregroundColor, backgroundColor and borderColor all use
// IlvColorPropertyEditor and differ only in property name and display label.
ret[7] = createPropertyDescriptor(beanClass,
                              "foregroundColor",
                              new Object[] {
                                  "propertyEditorClass",
                                  IlvColorPropertyEditor.class,
                                  "displayName",
                                  "foreground color",
                                  "resourceBundle",
                                  "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                              }
                              );
        ret[8] = createPropertyDescriptor(beanClass,
                              "backgroundColor",
                              new Object[] {
                                  "propertyEditorClass",
                                  IlvColorPropertyEditor.class,
                                  "displayName",
                                  "background color",
                                  "resourceBundle",
                                  "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                              }
                              );
        ret[9] = createPropertyDescriptor(beanClass,
                              "borderColor",
                              new Object[] {
                                  "propertyEditorClass",
                                  IlvColorPropertyEditor.class,
                                  "displayName",
                                  "border color",
                                  "resourceBundle",
                                  "ilog.tgo.graphic.IltCounterMappingBeanInfo"
                              }
                              );
        // superDescr is null at this point, so no inherited descriptors are handed to the merge,
        // only the ten built above.
        return mergePropertyDescriptors(beanClass, superDescr, ret, false);
    }

    /**
     * Maps each of the four standard BeanInfo icon kinds to a GIF that follows one naming scheme:
     * Color or Mono, at 16 or 32 pixels.
     */
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        switch(iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IltCounterMappingColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IltCounterMappingColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IltCounterMappingMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IltCounterMappingMono32.gif");
                break;


        }
        // An icon kind outside the four cases leaves img null, as does a load that yields nothing.
        // Both cases fall through to the inherited icon.
        if (img == null) return super.getIcon(iconKind);
        else return img;
    }
}
