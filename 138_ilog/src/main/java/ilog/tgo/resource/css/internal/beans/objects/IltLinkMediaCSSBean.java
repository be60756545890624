/*
 * Link media customization bean that keeps only the inherited icon setting.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.css.IltLinkMediaCustomization;

public class IltLinkMediaCSSBean extends IltIconCSSBean implements IltLinkMediaCustomization
{
}
