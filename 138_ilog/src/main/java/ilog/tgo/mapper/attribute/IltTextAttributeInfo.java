package ilog.tgo.mapper.attribute;

import ilog.cpl.style.key.IlpStringKey;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltStringValueGetter;
import ilog.tgo.model.IltObject;

/**
 * A text attribute info uses either a constant string or one of its
 * resource's string keys as label for the mapper. It also holds a
 * reference to a formatter used to format the attribute's value.
 * @see IltAttributeFormatter
 */
public class IltTextAttributeInfo {

  // --------------------------------------------------------------------------
  // fields
  // --------------------------------------------------------------------------

  private Object text;
  private IltAttributeFormatter formatter;

  // --------------------------------------------------------------------------
  // constructor
  // --------------------------------------------------------------------------

  /**
   * Creates a new text attribute info.
   * @param text A constant label.
   * @param formatter A formatter.
   */
  public IltTextAttributeInfo(final String text, final IltAttributeFormatter formatter) {
    // The three constructors overload on the label type, so a literal null as the first argument
    // does not compile without a cast.
    this.text = text;
    this.formatter = formatter;
  }

  /**
   * Creates a new text attribute info.
   * @param text A label key.
   * @param formatter A formatter.
   */
  public IltTextAttributeInfo(final IlpStringKey text, final IltAttributeFormatter formatter) {
    this.text = text;
    this.formatter = formatter;
  }

  /**
   * Creates a new text attribute info.
   * @param getter A string value getter able to return computed labels
   *               depending on the targetted data and possibly its
   *               targetted graphic.
   * @param formatter A formatter.
   * @see IltStringValueGetter
   */
  public IltTextAttributeInfo(final IltStringValueGetter getter,
                              final IltAttributeFormatter formatter) {
    this.text = getter;
    this.formatter = formatter;
  }

  // --------------------------------------------------------------------------
  // accessor
  // --------------------------------------------------------------------------

  /**
   * Sets a constant label.
   * @param text A constant label.
   */
  public void setText(final String text) {
    // Each setter replaces the stored label, whatever its kind, so only one label source is active
    // at a time.
    this.text = text;
  }

  /**
   * Sets a string key label.
   * @param text A label key.
   */
  public void setText(final IlpStringKey text) {
    this.text = text;
  }

  /**
   * Sets the string value getter.
   * @param getter A string value getter able to return computed labels
   *               depending on the targetted data and possibly its
   *               targetted graphic.
   * @see IltStringValueGetter
   */
  public void setText(final IltStringValueGetter getter) {
    this.text = getter;
  }

  /**
   * Returns the label.
   * @param o The object to which the attribute belongs to.
   * @param g The graphic to which attribute mapping is performed.
   * @return The label
   * @see IltStringValueGetter
   */
  public String getText(final IltObject o, final IltGraphic g) {
    // text only ever holds a String, an IlpStringKey, an IltStringValueGetter or null.
    if (text instanceof String)
      return (String) text;
    else if (text instanceof IlpStringKey) {
      // The key is resolved from the graphic's legend on every call, so g must not be null for key
      // labels.
      return g.getLegend().getString((IlpStringKey) text);
    } else if (text instanceof IltStringValueGetter) {
      // The getter computes the label from the object and graphic on every call.
      return ((IltStringValueGetter) text).get(o, g);
    }

    // A null label makes IltTextAttributeMapper fall back to the attribute's style.
    return null;
  }

  /**
   * Returns the attribute formatter.
   * @return the attribute formatter.
   */
  public IltAttributeFormatter getFormatter() {
    // A null formatter means the value's toString is used.
    return formatter;
  }

  /**
   * Sets the attribute formatter.
   * @param formatter An attribute formatter.
   */
  public void setFormatter(IltAttributeFormatter formatter) {
    this.formatter = formatter;
  }

}
