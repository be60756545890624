package ilog.tgo.awt;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * The bean info class for the interactor button.
 * @see IltInteractorButton
 */
public class IltInteractorButtonBeanInfo
	extends IlvBeanInfo
{
    private static final Class beanClass = IltInteractorButton.class;

    public BeanDescriptor getBeanDescriptor() {
        // The array holds alternating keys and values.
        return createBeanDescriptor(
            beanClass,
            new Object[] {
                "shortDescription", "A button with an interactor", //$NON-NLS-1$ //$NON-NLS-2$
                "TOOLBAR", "JTGO", //$NON-NLS-1$ //$NON-NLS-2$
                "FOLDER", "JTGO", //$NON-NLS-1$ //$NON-NLS-2$
				"resourceBundle", "ilog.tgo.awt.IltInteractorButtonBeanInfo", //$NON-NLS-1$ //$NON-NLS-2$
            });
    }

	/**
	 * @see java.beans.BeanInfo#getAdditionalBeanInfo()
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// No additional bean info is contributed.
		return null;
	}

    public PropertyDescriptor[] getPropertyDescriptors()
    {
		// Only the first superclass bean info is used; its properties are the base of the merged
		// list.
		PropertyDescriptor[] parent = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int pn = parent == null ? 0 : parent.length;

		// Add the properties of the button
		PropertyDescriptor[] pds = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "marginWidth", //$NON-NLS-1$
                new Object[] {
                    "shortDescription", "The margin width of the button", //$NON-NLS-1$ //$NON-NLS-2$
                    "displayName", "margin width", //$NON-NLS-1$ //$NON-NLS-2$
                    "resourceBundle", "ilog.tgo.awt.IltInteractorButtonBeanInfo", //$NON-NLS-1$ //$NON-NLS-2$
                }
            ),
            createPropertyDescriptor(beanClass, "marginHeight", //$NON-NLS-1$
                new Object[] {
                    "shortDescription", "The margin height of the button", //$NON-NLS-1$ //$NON-NLS-2$
                    "displayName", "margin height", //$NON-NLS-1$ //$NON-NLS-2$
                    "resourceBundle", "ilog.tgo.awt.IltInteractorButtonBeanInfo", //$NON-NLS-1$ //$NON-NLS-2$
                }
            ),
            createPropertyDescriptor(beanClass, "view", //$NON-NLS-1$
                new Object[] {
                    "shortDescription", "The view on which the interactor of this button is set", //$NON-NLS-1$ //$NON-NLS-2$
                    "resourceBundle", "ilog.tgo.awt.IltInteractorButtonBeanInfo", //$NON-NLS-1$ //$NON-NLS-2$
                }
            ),
            createPropertyDescriptor(beanClass, "interactor", //$NON-NLS-1$
                new Object[] {
                    "shortDescription", "The associated interactor", //$NON-NLS-1$ //$NON-NLS-2$
                    "resourceBundle", "ilog.tgo.awt.IltInteractorButtonBeanInfo", //$NON-NLS-1$ //$NON-NLS-2$
                }
            ),
		};

		// Hide the inherited state and toggle properties
		int hidden = 0;	// Search for 2 hidden methods
		int unhidden = 0; // Search for 0 unhidden methods
		PropertyDescriptor[] hparent = parent;

		parent = new PropertyDescriptor[pn]; // New array, since some descriptors are cloned and changed
		// Each inherited descriptor is copied into the new array. The state and toggle ones are
		// replaced by hidden clones, so the superclass bean info's own descriptors are never
		// changed.
		for (int i=0; i<pn; i++) {
			PropertyDescriptor pd;
			pd = hparent[i];
			Method m = pd.getReadMethod();
			String mname = (m == null) ? null : m.getName();
			m = pd.getWriteMethod();
			String smname = (m == null) ? null : m.getName();
			if (mname != null) {
				// The state is driven by the current interactor and the toggle mode is forced on
				// in the button's constructor. Neither is offered as an editable bean property.
				if (mname.equals("getState")) { //$NON-NLS-1$
					pd = GetClone(pd);
					pd.setHidden(true);
					hidden++;
				}
				if (mname.equals("isToggle")) { //$NON-NLS-1$
					pd = GetClone(pd);
					pd.setHidden(true);
					hidden++;
				}
			}
			if (smname != null) {
				if (smname.equals("getState")) { //$NON-NLS-1$
					pd = GetClone(pd);
					pd.setHidden(true);
					hidden++;
				}
				if (smname.equals("isToggle")) { //$NON-NLS-1$
					pd = GetClone(pd);
					pd.setHidden(true);
					hidden++;
				}
			}
			parent[i] = pd;
		}
		// Check the number of hidden and unhidden properties
		if (hidden != 2)
			throw new RuntimeException("Bad hidden method(s)! Search for 2 hidden methods and found " + hidden); //$NON-NLS-1$
		if (unhidden != 0)
			throw new RuntimeException("Bad unhidden method(s)! Search for 0 unhidden methods and found " + unhidden); //$NON-NLS-1$

		// The inherited descriptors, including the hidden clones, are merged with the four button
		// properties.
		return mergePropertyDescriptors(
			beanClass,
			parent,
			pds,
			false // hide = false;
			);

    }

    /**
     * Each bean icon kind has its own image.
     */
    public Image getIcon(int kind) {
		Image img = null;
		switch (kind) {
			case BeanInfo.ICON_COLOR_32x32 : img = loadImage("beanicons/IltInteractorButtonColor32.gif"); break; //$NON-NLS-1$
			case BeanInfo.ICON_COLOR_16x16 : img = loadImage("beanicons/IltInteractorButtonColor16.gif"); break; //$NON-NLS-1$
			case BeanInfo.ICON_MONO_32x32 : img = loadImage("beanicons/IltInteractorButtonMono32.gif"); break; //$NON-NLS-1$
			case BeanInfo.ICON_MONO_16x16 : img = loadImage("beanicons/IltInteractorButtonMono16.gif"); break; //$NON-NLS-1$
			default : break;
		}
		// Unknown kinds and images that fail to load fall back to the superclass icon.
		return img != null ? img : super.getIcon(kind);
    }

}
