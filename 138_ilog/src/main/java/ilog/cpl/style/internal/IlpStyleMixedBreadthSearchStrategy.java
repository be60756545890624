package ilog.cpl.style.internal;

import ilog.cpl.style.IlpStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Search strategy that searches style in the following order:
 * 		- if the style provides direct values, else the theme's
 * 		- in order, the parent style's value
 * 		- if the first parent style is not defined, it takes the first 
 * 		value on the second style and so on, until a direct value is found. 
 * 
 * Or, more formally:
 * 		Same as depth first search except that the parent styles 
 * 		are fully explored in order.
 */
public class IlpStyleMixedBreadthSearchStrategy implements IlpStyleSearchStrategy {
    static IlpStyleMixedBreadthSearchStrategy instance;
    /**
     * Strategy used by depth first parent styles
     */
    protected IlpStyleSearchStrategy depthStrategyCache;

    public static IlpStyleMixedBreadthSearchStrategy GetStrategy() {
        if (instance == null) {
            instance = new IlpStyleMixedBreadthSearchStrategy();
        }
        return instance;
    }

    protected IlpStyleMixedBreadthSearchStrategy() {
        // Both strategies are singletons, so every mixed-breadth search shares the one depth-first
        // instance.
        depthStrategyCache = IlpStyleDepthFirstSearchStrategy.GetStrategy();
    }

    /**
     * Returns the mixed breadth first search order for style.
     * @param style the style for which to return the mixed breadth first search 
     * order.
     *
     * @return  the list of scanned styles  
     */
    public List<IlpStyle> getStyleSearchOrder(IlpStyle style) {
        return getStyleSearchOrder(style,new ArrayList<IlpStyle>(25));
    }

    /**
     * Returns the mixed breadth first order for style.
     * @param style the style for which to return the mixed breadth first 
     * search order.
     *
     * @param styleOrder the style order stack used internally.
     *
     * @return  the list of scanned styles  
     */
    public List<IlpStyle> getStyleSearchOrder(IlpStyle style, List<IlpStyle> styleOrder) {
        // The style comes first. Default styles are always expanded depth first, whatever their
        // own strategy. Each computed default is expanded with its own search strategy. Duplicates
        // are kept.
        styleOrder.add(style);
        for (IlpStyle d : style.doGetDefaultStyles())
        	depthStrategyCache.getStyleSearchOrder(d, styleOrder);
        
        for (IlpStyle cd : style.doGetComputedDefaultStyles())
            cd.getSearchStrategy().getStyleSearchOrder(cd, styleOrder);

        return styleOrder;
    }
}
