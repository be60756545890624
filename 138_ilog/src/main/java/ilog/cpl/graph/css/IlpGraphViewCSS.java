package ilog.cpl.graph.css;

/**
 * This interface defines access to the flags of the graph view CSS bean.
 */
public interface IlpGraphViewCSS {
  /**
   * Each getter reports one flag of the bean. In the bean implementation, every flag defaults to
   * false.
   */
  boolean getToolBar();
  boolean getView();
  boolean getOverview();
  boolean getInteractor();
  boolean getZooming();
  boolean getGraphLayout();
  boolean getLinkLayout();
  boolean getLabelLayout();
  boolean getBackgrounds();
  boolean getPositioning();
}
