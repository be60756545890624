package ilog.cpl.graphic;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * An empty implementation of graphic holder: it keeps no graphics.
 *
 * @see IlpGraphicHolder
 */
public class IlpEmptyGraphicHolder implements IlpGraphicHolder {
  /**
   * Shared instance, created by the first GetGraphicHolder call and returned by every later call.
   */
  static IlpEmptyGraphicHolder instance;

  /**
   * Returns the shared holder instead of a new one. Nothing is stored, so every caller can use the
   * same instance; all getters return null or false whatever was added before.
   */
  public static IlpEmptyGraphicHolder GetGraphicHolder() {
    if (instance == null) instance = new IlpEmptyGraphicHolder();
    return instance;
  }

  /**
   * Protected, so the holder is reached through GetGraphicHolder, while subclasses can still
   * extend it.
   */
  protected IlpEmptyGraphicHolder() {
  }

  /**
   * Always returns null.
   * @param object
   */
  public IlpGraphic getGraphic(IlpRepresentationObject object) {
    return null;
  }

  /**
   * Always returns null.
   * @param object
   */
  public IlpGraphic getGraphic(IlpRepresentationObject object,
                               IlpAttribute attribute) {
    return null;
  }

  /**
   * Does nothing.
   * @param object
   * @param graphic
   */
  public void addGraphic(IlpRepresentationObject object, IlpGraphic graphic) {
  }

  /**
   * Does nothing.
   * @param object
   * @param graphic
   */
  public void addGraphic(IlpRepresentationObject object,
                         IlpAttribute attribute,
                         IlpGraphic graphic) {
  }

  /**
   * Does nothing.
   * @param object
   */
  public void removeGraphic(IlpRepresentationObject object) {
  }

  /**
   * Does nothing.
   * @param object
   */
  public void removeGraphic(IlpRepresentationObject object,
                            IlpAttribute attribute) {
  }

  /**
   * Does nothing.
   * @param object
   */
  public void invalidateGraphic(IlpRepresentationObject object) {
  }

  /**
   * Does nothing.
   * @param object
   */
  public void invalidateGraphic(IlpRepresentationObject object, IlpAttribute attribute) {
  }

  /**
   * Does nothing.
   */
  public void invalidate() {
  }

  /**
   * Does nothing.
   * @param object
   * @param context
   */
  public void validateGraphic(IlpRepresentationObject object,
                              IlpGraphicRendererContext context) {
  }

  /**
   * Does nothing.
   * @param object
   * @param context
   */
  public void validateGraphic(IlpRepresentationObject object,
                              IlpAttribute attribute,
                              IlpGraphicRendererContext context) {
  }

  /**
   * Always returns null.
   * @param object
   */
  public IlpGraphicRendererContext getRendererContext(IlpRepresentationObject object) {
    return null;
  }

  /**
   * Always returns null.
   * @param object
   */
  public IlpGraphicRendererContext getRendererContext(IlpRepresentationObject object,
                                                      IlpAttribute attribute) {
    return null;
  }

  /**
   * Always returns false.
   */
  public boolean isValid(IlpRepresentationObject object) {
    return false;
  }

  /**
   * Always returns false.
   */
  public boolean isValid(IlpRepresentationObject object,
                         IlpAttribute attribute) {
    return false;
  }

}
