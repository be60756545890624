package ilog.cpl.tree.css.internal;

import ilog.cpl.tree.renderer.IlpAbstractTreeViewRenderer;

/**
 * This interface must be implemented by configurations applied to
 * the tree view.
 */
public interface IlpConfigurationBean {
    
    /**
     * Apply the configuration on the specified CSS graphic renderer.
     * @param renderer The CSS graphic renderer.
     */
    public void apply(IlpAbstractTreeViewRenderer renderer);

    /**
     * Reset all the attributes to their undefined values.
     */
    public void reset();
}
