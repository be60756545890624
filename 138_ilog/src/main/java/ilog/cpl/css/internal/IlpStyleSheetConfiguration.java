package ilog.cpl.css.internal;

import ilog.cpl.css.IlpStyleSheetCustomization;

public class IlpStyleSheetConfiguration implements IlpStyleSheetCustomization {

  protected int _mask = 0;

  /**
   * Sets the mask.
   *
   * Used for the css debug mask. This attribute is the mask that will set the
   * level of debug the trace processor : the main css engine.
   *
   * The mask is OR'd to the existing context's mask.
   *
   * @param mask
   *          The new mask value.
   **/
  public void setStyleSheetDebugMask(int mask) {
    // This replaces the stored mask. Combining with the context's mask happens only in apply.
    this._mask = mask;
  }

  /**
   * Returns the mask value.
   *
   * @return The mask.
   **/
  public int getStyleSheetDebugMask() {
    return this._mask;
  }

  /**
   * resets all customization to initial state
   **/
  public void reset() {
    // With a zero mask, apply leaves the context's mask unchanged. Apply ORs the two masks, so a
    // context mask of 0x1 and a stored 0x4 give 0x5. It can add debug bits but never clear them.
    this._mask = 0;
  }

  /**
   * applies the customization to the cssContext This method should only be used
   * by customization concrete implementations.
   *
   * @param ctx
   *          the CSSContext to be updated
   **/
  public void apply(IlpCSSContext ctx) {
    /*
     * The value is OR'd !
     */
    ctx.setStyleSheetDebugMask(this._mask | ctx.getStyleSheetDebugMask());

  }
}
