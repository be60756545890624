package ilog.cpl.util;

import ilog.cpl.model.IlpObject;

/**
 * <code>ilog.cpl.util.IlpExpansionStrategyFactory</code> creates 
 * <code>ilog.cpl.util.IlpExpansionStrategy</code>
 * objects for an {@link ilog.cpl.model.IlpObject}.
 * 
 * @see ilog.cpl.util.IlpExpansionStrategy
 */
public interface IlpExpansionStrategyFactory {

    /**
     * Default factory, which creates no strategy.
     */
    public static final IlpExpansionStrategyFactory DEFAULT =
        new IlpExpansionStrategyFactory() {
            // Returns null for every model, so callers must treat a null strategy as meaning no
            // expansion behaviour.
            public IlpExpansionStrategy create(IlpObject model) {
                return null;
            }
        };
    
    /**
     * Creates a specific <code>ilog.cpl.util.IlpExpansionStrategy</code>
     * for the {@link ilog.cpl.model.IlpObject} passed as a parameter.
     * 
     * @param model The IlpObject to build the expansion strategy for.
     */
    IlpExpansionStrategy create(IlpObject model);
    
}
