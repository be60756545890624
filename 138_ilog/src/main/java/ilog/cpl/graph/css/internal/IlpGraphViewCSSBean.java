package ilog.cpl.graph.css.internal;

import ilog.cpl.graph.css.IlpGraphViewCSS;

/**
 * A bean holding the flags of the graph view CSS styling.
 * @see IlpGraphViewCSS
 */
public class IlpGraphViewCSSBean implements IlpGraphViewCSS {

  /**
   * All flags default to false, and reset() restores that.
   */
  protected boolean toolbar = false;

  protected boolean view = false;

  protected boolean overview = false;

  protected boolean interactor = false;

  protected boolean zooming = false;

  protected boolean graphlayout = false;

  protected boolean linklayout = false;

  protected boolean labellayout = false;

  protected boolean backgrounds = false;

  protected boolean positioning = false;

  /**
   * Constructor.
   */
  public IlpGraphViewCSSBean() {
  }

  /**
   * Getter method for toolbar.
   * @return toolbar
   * @see #setToolbar(boolean)
   */
  public boolean getToolbar() {
    // Same field as getToolBar(). Both spellings exist as bean properties, so either name works in
    // styling.
    return toolbar;
  }

  /**
   * Setter method for <code>toolbar</code>.
   * @param toolbar the value for the new toolbar parameter
   * @see #getToolbar()
   */
  public void setToolbar(boolean toolbar) {
    this.toolbar = toolbar;
  }

  /**
   * Getter method for <code>toolbar</code>.
   * @return toolbar
   * @see #setToolBar(boolean)
   */
  public boolean getToolBar() {
    // The interface uses this spelling.
    return toolbar;
  }

  /**
   * Setter method for <code>toolbar</code>.
   * @param toolbar the value for the new toolbar parameter
   * @see #getToolBar()
   */
  public void setToolBar(boolean toolbar) {
    // Shares the field with setToolbar, so the last call wins.
    this.toolbar = toolbar;
  }

  /**
   * Getter method for <code>view</code>.
   * @return view
   * @see #setView(boolean)
   */
  public boolean getView() {
    return view;
  }

  /**
   * Setter method for <code>view</code>.
   * @param view the value for the new view parameter
   * @see #getView()
   */
  public void setView(boolean view) {
    this.view = view;
  }

  /**
   * Getter method for <code>overview</code>.
   * @return overview
   * @see #setOverview(boolean)
   */
  public boolean getOverview() {
    return overview;
  }

  /**
   * Setter method for <code>overview</code>.
   * @param overview the value for the new overview parameter
   * @see #getOverview()
   */
  public void setOverview(boolean overview) {
    this.overview = overview;
  }

  /**
   * Getter method for <code>interactor</code>.
   * @return interactor
   * @see #setInteractor(boolean)
   */
  public boolean getInteractor() {
    return interactor;
  }

  /**
   * Setter method for <code>interactor</code>.
   * @param interactor the value for the new interactor parameter
   * @see #getInteractor()
   */
  public void setInteractor(boolean interactor) {
    this.interactor = interactor;
  }

  /**
   * Getter method for <code>zooming</code>.
   * @return zooming
   * @see #setZooming(boolean)
   */
  public boolean getZooming() {
    return zooming;
  }

  /**
   * Setter method for <code>zooming</code>.
   * @param zooming the value for the new zooming parameter
   * @see #getZooming()
   */
  public void setZooming(boolean zooming) {
    this.zooming = zooming;
  }

  /**
   * Getter method for <code>graphlayout</code>.
   * @return graphlayout
   * @see #setGraphlayout(boolean)
   */
  public boolean getGraphlayout() {
    // Same field as getGraphLayout(). The lower-case spelling names another bean property over the
    // same value.
    return graphlayout;
  }

  /**
   * Setter method for <code>graphlayout</code>.
   * @param graphlayout the value for the new graphlayout parameter
   * @see #getGraphlayout()
   */
  public void setGraphlayout(boolean graphlayout) {
    this.graphlayout = graphlayout;
  }

  /**
   * Getter method for <code>graphLayout</code>.
   * @return graphLayout
   * @see #setGraphLayout(boolean)
   */
  @Override
  public boolean getGraphLayout() {
    return graphlayout;
  }

  /**
   * Setter method for <code>graphLayout</code>.
   * @param graphLayout the value for the new graphLayout parameter
   * @see #getGraphLayout()
   */
  public void setGraphLayout(boolean graphLayout) {
    // Shares the field with setGraphlayout, so the last call wins.
    this.graphlayout = graphLayout;
  }

  /**
   * Getter method for <code>linklayout</code>.
   * @return linklayout
   * @see #setLinklayout(boolean)
   */
  public boolean getLinklayout() {
    // Same field as getLinkLayout(), which is the spelling the interface uses.
    return linklayout;
  }

  /**
   * Setter method for <code>linklayout</code>.
   * @param linklayout the value for the new linklayout parameter
   * @see #getLinklayout()
   */
  public void setLinklayout(boolean linklayout) {
    this.linklayout = linklayout;
  }

  /**
   * Getter method for <code>linkLayout</code>.
   * @return linkLayout
   * @see #setLinkLayout(boolean)
   */
  public boolean getLinkLayout() {
    return linklayout;
  }

  /**
   * Setter method for <code>linkLayout</code>.
   * @param linkLayout the value for the new linkLayout parameter
   * @see #getLinkLayout()
   */
  public void setLinkLayout(boolean linkLayout) {
    // Shares the field with setLinklayout, so the last call wins.
    this.linklayout = linkLayout;
  }

  /**
   * Getter method for <code>labellayout</code>.
   * @return labellayout
   * @see #setLabellayout(boolean)
   */
  public boolean getLabellayout() {
    // Same field as getLabelLayout(), which is the spelling the interface uses.
    return labellayout;
  }

  /**
   * Setter method for <code>labellayout</code>.
   * @param labellayout the value for the new labellayout parameter
   * @see #getLabellayout()
   */
  public void setLabellayout(boolean labellayout) {
    this.labellayout = labellayout;
  }

  /**
   * Getter method for labelLayout.
   * @return labelLayout
   * @see #setLabelLayout(boolean)
   */
  public boolean getLabelLayout() {
    return labellayout;
  }

  /**
   * Setter method for <code>labelLayout</code>.
   * @param labelLayout the value for the new labellayout parameter
   * @see #getLabelLayout()
   */
  public void setLabelLayout(boolean labelLayout) {
    // Shares the field with setLabellayout, so the last call wins.
    this.labellayout = labelLayout;
  }

  /**
   * Getter method for <code>backgrounds</code>.
   * @return backgrounds
   * @see #setBackgrounds(boolean)
   */
  @Override
  public boolean getBackgrounds() {
    return backgrounds;
  }

  /**
   * Setter method for <code>backgrounds</code>.
   * @param backgrounds the value for the new backgrounds parameter
   * @see #getBackgrounds()
   */
  public void setBackgrounds(boolean backgrounds) {
    this.backgrounds = backgrounds;
  }

  /**
   * Getter method for <code>positioning</code>.
   * @return positioning
   * @see #setPositioning(boolean)
   */
  @Override
  public boolean getPositioning() {
    return positioning;
  }

  /**
   * Setter method for <code>positioning</code>.
   * @param positioning the value for the new positioning parameter
   * @see #getPositioning()
   */
  public void setPositioning(boolean positioning) {
    this.positioning = positioning;
  }

  /**
   * Resets all the flags of this bean to false.
   */
  public void reset() {
    // Must list every flag field. A new flag left out here would keep its value across resets.
    backgrounds = false;
    graphlayout = false;
    interactor = false;
    labellayout = false;
    linklayout = false;
    overview = false;
    positioning = false;
    toolbar = false;
    view = false;
    zooming = false;
  }
}
