package ilog.cpl.style.internal;

import ilog.cpl.style.IlpStyle;

import java.util.ArrayList;
import java.util.List;

public class IlpStyleDepthFirstSearchStrategy implements IlpStyleSearchStrategy {
    static IlpStyleDepthFirstSearchStrategy instance;

    /**
     * Created lazily on first call and shared by every caller afterwards.
     */
    public static IlpStyleDepthFirstSearchStrategy GetStrategy() {
        if (instance == null) {
            instance = new IlpStyleDepthFirstSearchStrategy();
        }
        return instance;
    }

    protected IlpStyleDepthFirstSearchStrategy() {
    }

    /**
     * Returns the depth first search order for style.
     * 
     * @param style
     *            the style for which to return the depth first order.
     */
    public List<IlpStyle> getStyleSearchOrder(IlpStyle style) {
        // 25 is only the initial capacity; the list grows as needed.
        return getStyleSearchOrder(style, new ArrayList<IlpStyle>(25));
    }

    /**
     * Returns the depth first order for style.
     * 
     * @param style
     *            the style for which to return the depth first search order.
     * @param styleOrder
     *            the style order stack used internally.
     */
    public List<IlpStyle> getStyleSearchOrder(IlpStyle style,
            List<IlpStyle> styleOrder) {
        // Pre-order walk: a style comes before its defaults, and defaults before computed
        // defaults. Nothing is de-duplicated, so a style reached through two parents is listed
        // twice.
        styleOrder.add(style);
        for (IlpStyle d : style.doGetDefaultStyles()) {
            getStyleSearchOrder(d, styleOrder);
        }

        for (IlpStyle cd : style.doGetComputedDefaultStyles()) {
            getStyleSearchOrder(cd, styleOrder);
        }
        return styleOrder;
    }
}
