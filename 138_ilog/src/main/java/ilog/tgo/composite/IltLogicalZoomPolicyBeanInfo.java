/*
 * Describes IltLogicalZoomPolicy to JavaBeans tooling. The bean descriptor marks it as not a
 * container and names its resource bundle. The property list is the inherited one plus one new
 * property, additionalZoom, which maps to the policy's getAdditionalZoom and setAdditionalZoom.
 * Icons are chosen by kind, with a fallback to the superclass.
 */
package ilog.tgo.composite;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo for IltLogicalZoomPolicy.
 */
public class IltLogicalZoomPolicyBeanInfo
    extends IlvBeanInfo
{
    private static final Class beanClass = IltLogicalZoomPolicy.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(
            beanClass,
            new Object[] {
                "shortDescription", "A zoom policy which performs logical zooming", //$NON-NLS-1$ //$NON-NLS-2$
				"isContainer", Boolean.FALSE, //$NON-NLS-1$
				"resourceBundle", "ilog.tgo.composite.IltLogicalZoomPolicyBeanInfo", //$NON-NLS-1$ //$NON-NLS-2$
            });
    }

	/**
	 * @see java.beans.BeanInfo#getAdditionalBeanInfo()
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null means no additional bean info is supplied.
		return null;
	}

    public PropertyDescriptor[] getPropertyDescriptors()
    {
		// The inherited descriptors come from the first entry of the superclass bean info array.
		PropertyDescriptor[] parent = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int pn = parent == null ? 0 : parent.length;
		// Only additionalZoom is added; its display name reads "additional zoom" in property
		// editors.
		PropertyDescriptor[] pds = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "additionalZoom", //$NON-NLS-1$
                new Object[] {
                    "displayName", "additional zoom", //$NON-NLS-1$ //$NON-NLS-2$
                    "resourceBundle", "ilog.tgo.composite.IltLogicalZoomPolicyBeanInfo", //$NON-NLS-1$ //$NON-NLS-2$
                }
            ),
		};

		// Hiding is off, so both the inherited properties and additionalZoom stay visible.
		return mergePropertyDescriptors(
			beanClass,
			parent,
			pds,
			false // hide = false;
			);

    }

    /**
     * Unlike the awt bean infos, the icon file names here carry no folder prefix.
     */
    public Image getIcon(int kind) {
		Image img = null;
        switch (kind) {
            case BeanInfo.ICON_COLOR_32x32 : img = loadImage("IltLogicalZoomPolicyColor32.gif"); break; //$NON-NLS-1$
            case BeanInfo.ICON_COLOR_16x16 : img = loadImage("IltLogicalZoomPolicyColor16.gif"); break; //$NON-NLS-1$
            case BeanInfo.ICON_MONO_32x32 : img = loadImage("IltLogicalZoomPolicyMono32.gif"); break; //$NON-NLS-1$
            case BeanInfo.ICON_MONO_16x16 : img = loadImage("IltLogicalZoomPolicyMono16.gif"); break; //$NON-NLS-1$
            default : break;
        }
		// Any other kind, or a load that returns null, falls back to the superclass icon.
		return img != null ? img : super.getIcon(kind);
    }

}
