package ilog.cpl.table.css.internal;

import ilog.cpl.table.renderer.IlpAbstractTableViewRenderer;

/**
 * Defines a configuration bean for an view renderer.
 */
public interface IlpConfigurationBean {

    /**
     * Applies the configuration of this bean to the given renderer.
     */
    public void apply(IlpAbstractTableViewRenderer renderer);

    /**
     * This operations resets all configuration properties to their default value.
     */
    public void reset();
}
