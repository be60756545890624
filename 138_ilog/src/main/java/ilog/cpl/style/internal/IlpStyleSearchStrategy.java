package ilog.cpl.style.internal;

import ilog.cpl.style.IlpStyle;

import java.util.List;

/**
 * This interface computes the list of styles in the search space of style.
 */
public interface IlpStyleSearchStrategy {
    /**
     * Returns the list of styles scanned in the search space of style.
     * @param style the style to be scanned
     * 
     * @return List<IlpStyle> the list of scanned styles
     */
    public List<IlpStyle> getStyleSearchOrder(IlpStyle style);

    /**
     * Returns the list of styles scanned in the search space of style.
     * If styleOrder is not null, it reuses the parameter.
     * @param style the style to be scanned
     * 
     * @param styleOrder the style order stack used internally.
     * @return List<IlpStyle>  the list of scanned styles
     */
    public List<IlpStyle> getStyleSearchOrder(IlpStyle style, List<IlpStyle> styleOrder);
}
