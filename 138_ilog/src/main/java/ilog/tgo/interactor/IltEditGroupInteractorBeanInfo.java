/*
 * Describes IltEditGroupInteractor as a JavaBean for builder tools: a descriptor with its short
 * description and toolbar folder, the inherited properties with three of them hidden, and icons in
 * four kinds. getPropertyDescriptors starts from the superclass bean info and checks that exactly
 * the expected properties were hidden before merging.
 */
package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * BeanInfo for {@link IltEditGroupInteractor}.
 */
public class IltEditGroupInteractorBeanInfo extends IlvBeanInfo {

	private static final Class beanClass = IltEditGroupInteractor.class;

		public BeanDescriptor getBeanDescriptor() {
			// Keys and values alternate in the array passed to createBeanDescriptor.
			return createBeanDescriptor(beanClass,
										new Object[] {
											"shortDescription", "An interactor to edit groups",
											"isContainer", Boolean.FALSE,
											"TOOLBAR", "JTGO",
											"FOLDER", "JTGO",
											"resourceBundle", "ilog.tgo.interactor.IltEditGroupInteractorBeanInfo"});
		}
	
		public BeanInfo[] getAdditionalBeanInfo() {
			// Null means no further bean info is merged in.
			return null;
		}
	
		/**
		 * Walks the superclass descriptors once, keeping their order in fd; a descriptor whose
		 * read or write method has one of the three listed names is replaced by what GetClone
		 * returns and marked hidden, so builders stop listing those properties.
		 */
		public PropertyDescriptor[] getPropertyDescriptors()
		{ 
			BeanInfo superBI = getSuperClassBeanInfo(beanClass)[0];
			PropertyDescriptor fd[] = superBI.getPropertyDescriptors();
			// A null array counts as empty, which then fails the hidden count check below.
			int count = (fd != null) ? fd.length : 0;
			final PropertyDescriptor[] extraFD = new PropertyDescriptor[] 
				{}; 
			int hiddenCount = 0;
			int unhiddenCount = 0;
			PropertyDescriptor[] prev = fd;
			fd = new PropertyDescriptor[count];
			for (int i = 0; i < count; i++) {
			  PropertyDescriptor pd = prev[i];
			  Method m = pd.getReadMethod();
			  String meth = (m == null) ? null : m.getName();
			  m = pd.getWriteMethod();
			  String write = (m == null) ? null : m.getName();
			  if (meth != null) {
				if (meth.equals("isEditionAllowed")) {
				  pd = GetClone(pd);
				  pd.setHidden(true);
				  hiddenCount++;
				} 
				if (meth.equals("isMultipleSelectionMode")) {
				  pd = GetClone(pd);
				  pd.setHidden(true);
				  hiddenCount++;
				} 
				if (meth.equals("getMultipleSelectionCursor")) {
				  pd = GetClone(pd);
				  pd.setHidden(true);
				  hiddenCount++;
				} 
			  } 
			  if (write != null) {
				if (write.equals("isEditionAllowed")) {
				  pd = GetClone(pd);
				  pd.setHidden(true);
				  hiddenCount++;
				} 
				if (write.equals("isMultipleSelectionMode")) {
				  pd = GetClone(pd);
				  pd.setHidden(true);
				  hiddenCount++;
				} 
				if (write.equals("getMultipleSelectionCursor")) {
				  pd = GetClone(pd);
				  pd.setHidden(true);
				  hiddenCount++;
				} 
			  } 
			  fd[i] = pd;
			}
			// Each of the three names must match exactly once; a missing property gives 2, and a
			// name matched by both read and write method gives 4, either of which throws.
			final int expectedHiddenCount = 3;
			if (hiddenCount != expectedHiddenCount) {
				throw new RuntimeException("Bad hidden method(s)! Search for " + expectedHiddenCount + " hidden methods and found " + hiddenCount);
			}
			if (unhiddenCount != 0) {
				throw new RuntimeException("Bad unhidden method(s)! Search for 0 unhidden methods and found " + unhiddenCount);
			}
			// extraFD is empty, so the merge adds no new properties to the adjusted list.
			return mergePropertyDescriptors(beanClass, fd, extraFD, false);
		} 
	
		public Image getIcon(int iconKind) {
		  Image img = null;  
		  switch (iconKind) {
		  case BeanInfo.ICON_COLOR_16x16:
		   img = loadImage("beanicons/IltEditGroupInteractorColor16.gif");
		   break;
	
		  case BeanInfo.ICON_COLOR_32x32:
		   img = loadImage("beanicons/IltEditGroupInteractorColor32.gif");
		   break;
	
		  case BeanInfo.ICON_MONO_16x16:
		   img = loadImage("beanicons/IltEditGroupInteractorMono16.gif");
		   break;
	
		  case BeanInfo.ICON_MONO_32x32:
		   img = loadImage("beanicons/IltEditGroupInteractorMono32.gif");
		   break;
		  }
		  // An unlisted icon kind or a null image from loadImage falls back to the superclass
		  // icon.
		  return (img == null) ? super.getIcon(iconKind) : img;
		}
	
	}
