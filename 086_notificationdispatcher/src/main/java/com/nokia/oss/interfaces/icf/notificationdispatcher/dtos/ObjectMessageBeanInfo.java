/*
 * Gives the JavaBeans introspector a fixed two-property description of ObjectMessage, so bean
 * encoders persist the gzipped bytes, and on decoding setByteData restores them for getData to
 * unpack lazily.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher.dtos;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectMessageBeanInfo extends SimpleBeanInfo {

	private static Logger LOGGER = null;

	static {
		if (ObjectMessageBeanInfo.class.getPackage() != null) {
			LOGGER = Logger.getLogger(ObjectMessageBeanInfo.class.getPackage().getName());
		} else {
			LOGGER = Logger.getLogger("com.nokia.oss.interfaces.icf.notificationdispatcher.dtos");
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		final Class beanClass = ObjectMessage.class;
		PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[2];

		try {
			// "data" is marked transient so bean encoders persist only "byteData"
			propertyDescriptors[0] = new PropertyDescriptor("data", beanClass);
			propertyDescriptors[0].setValue("transient", Boolean.TRUE);
			propertyDescriptors[1] = new PropertyDescriptor("byteData",
					beanClass);
		} catch (IntrospectionException e) {
			// On an introspection failure the error is only logged and the array is returned with
			// null in each slot not yet filled.
			LOGGER.log(Level.SEVERE,"ObjectMessageBeanInfo getPropertyDescriptors Exception ",e);
		}

		return propertyDescriptors;
	}

}
