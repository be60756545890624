package ilog.cpl.graph.css.internal;

import ilog.views.graphlayout.IlvGraphLayout;

/**
 * Holds the graph layout settings of a graph view: the layouts to use,
 * the index of the automatic layout and whether per-object parameters are used.
 */
public class IlpGraphLayoutCSSConfiguration {
  /**
   * Shared by every instance for "no layouts". A zero-length array has no slots, so sharing it is
   * harmless.
   */
  private static final IlvGraphLayout[] emptyLayouts = new IlvGraphLayout[0];
  private IlvGraphLayout[] layouts;
  private int autoLayoutIndex;
  private boolean usePerObjectParameters;

  /**
   * Constructor.
   */
  public IlpGraphLayoutCSSConfiguration() {
    reset();
  }

  /**
   * Sets the array of layouts to use. The array is copied.
   * 
   * @param layouts The array of layouts.
   */
  public void setLayouts(IlvGraphLayout[] layouts) {
    // Null and empty input both map to emptyLayouts, so layouts is never null. A non-empty array
    // is copied, so later writes to the caller's array do not reach this object.
    if ((layouts != null) && (layouts.length > 0)) {
      this.layouts = new IlvGraphLayout[layouts.length];
      System.arraycopy(layouts, 0, this.layouts, 0, layouts.length);
    } else {
      this.layouts = emptyLayouts;
    }

  }

  /**
   * Returns the array of layouts to use.
   * 
   * @return The array of layouts to use.
   */
  public IlvGraphLayout[] getLayouts() {
    // Returns the internal array itself, not a copy. Writes to it change this configuration.
    return this.layouts;
  }

  /**
   * Sets the <code>graphLayout</code> at the specified <code>index</code>, growing the
   * array if needed. Negative indexes are ignored.
   * 
   * @param index The index of the layout to modify.
   * @param graphLayout The layout to set into the array.
   * @see #getLayouts(int)
   */
  public void setLayouts(int index, IlvGraphLayout graphLayout) {
    if (index >= 0) {
      if (index < this.layouts.length) {
        this.layouts[index] = graphLayout;
      } else {
        // Grows to exactly index + 1. For example, length 2 with index 4 gives length 5, with
        // slots 2 and 3 left null.
        IlvGraphLayout[] larger = new IlvGraphLayout[index + 1];
        System.arraycopy(this.layouts, 0, larger, 0, this.layouts.length);
        larger[index] = graphLayout;
        this.layouts = larger;
      }
    }
  }

  /**
   * Retrieves the <code>IlvGraphLayout</code> element at <code>index</code>.
   * 
   * @param index Index of the array element.
   * @see #setLayouts(int, ilog.views.graphlayout.IlvGraphLayout)
   */
  public IlvGraphLayout getLayouts(int index) {
    // An out-of-range index returns null, the same as an unset slot.
    if ((index >= 0) && (index < this.layouts.length)) {
      return this.layouts[index];
    }
    return null;
  }

  /**
   * Sets the index of the <code>IlvGraphLayout</code> used to determine the automatic layout.
   * 
   * @param index The index in the layouts array of the layout to use.
   */
  public void setAutoLayoutIndex(int index) {
    // Not checked against the layouts length, so it may point past the array.
    this.autoLayoutIndex = index;
  }

  /**
   * Returns the index of the <code>IlvGraphLayout</code> used to determine the automatic layout.
   * 
   * @return The index in the layouts array of the layout to use.
   */
  public int getAutoLayoutIndex() {
    return this.autoLayoutIndex;
  }

  /**
   * Sets whether per-object layout parameters are used.
   * 
   * @param usePerObjectParameters Indicates whether to use per-object parameters.
   */
  public void setUsePerObjectParameters(boolean usePerObjectParameters) {
    this.usePerObjectParameters = usePerObjectParameters;
  }

  /**
   * Getter method for <code>usePerObjectParameters</code>.
   * 
   * @return usePerObjectParameters
   * @see #setUsePerObjectParameters(boolean)
   */
  public boolean isUsePerObjectParameters() {
    return this.usePerObjectParameters;
  }

  /**
   * Sets all the values of this <code>IlpGraphLayoutCSSConfiguration</code> object to their default
   * values.
   */
  public void reset() {
    this.layouts = emptyLayouts;
    this.autoLayoutIndex = 0;
    // Per-object parameters default to true, unlike the other settings.
    this.usePerObjectParameters = true;
  }
}
