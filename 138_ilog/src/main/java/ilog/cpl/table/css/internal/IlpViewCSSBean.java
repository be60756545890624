package ilog.cpl.table.css.internal;

import ilog.cpl.table.css.IlpTableViewCSS;

/**
 * The main cascading style sheet bean for a table view.
 * 
 */
public interface IlpViewCSSBean extends IlpConfigurationBean, IlpTableViewCSS {
}
