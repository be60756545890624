package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.css.IltNetworkElementFunctionCustomization;

/**
 * Network element function customization bean.
 * 
 */
public class IltNetworkElementFunctionCSSBean extends IltIconCSSBean implements
		IltNetworkElementFunctionCustomization {
	

}
