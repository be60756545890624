package ilog.tgo.graphic.renderer;

/**
 * Implemented by objects that have the capability of creating new {@link IltBaseRenderer}
 * instances.
 */
public interface IltBaseRendererFactory {
  /**
   * Creates and returns a new {@link IltBaseRenderer}.
   * @return     A new {@link IltBaseRenderer}
   */
  IltBaseRenderer createValue();
}
