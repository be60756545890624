package ilog.cpl.tree.css.internal;

import ilog.cpl.tree.css.IlpTreeViewCSS;

/** 
 * Internal class.
 * 
 */
public interface IlpViewCSSBean extends IlpConfigurationBean, IlpTreeViewCSS {
}
