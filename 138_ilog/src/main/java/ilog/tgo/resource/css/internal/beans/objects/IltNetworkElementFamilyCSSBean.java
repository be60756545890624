/*
 * Network element family customization bean that reuses the enumeration label setting unchanged.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.css.IltNetworkElementFamilyCustomization;

public class IltNetworkElementFamilyCSSBean extends IltEnumerationCSSBean implements IltNetworkElementFamilyCustomization 
{
}
