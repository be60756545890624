package ilog.tgo.graphic.renderer;

import ilog.views.IlvGraphic;

import java.net.URL;

/**
 * Factory used to create an {@link IltLogicalBaseRenderer.Graphic} built from an SVG URL.
 */
public class IltLogicalSVGBaseRendererFactory extends IltSVGBaseRendererFactory implements IltBaseRendererFactory
{

  /**
   * Constructs a renderer factory for an SVG URL.
   *
   * @param url rendered SVG URL
   */
  public IltLogicalSVGBaseRendererFactory(URL url)
  {
    super(url);
  }

  /**
   * Constructs an SVG base renderer factory without a URL.
   */
  public IltLogicalSVGBaseRendererFactory()
  {
  }

  /**
   * Creates a {@link IltBaseRenderer} from the URL of a rendered SVG graphic.
   */
  public IltBaseRenderer createValue()
  {
    // Each call builds a new logical renderer around the graphic returned by createGraphic, so
    // returned renderers are never shared.
    IlvGraphic g = createGraphic();
    IltLogicalBaseRenderer.Graphic r = new IltLogicalBaseRenderer.Graphic();
    r.setGraphic(g);

    return r;
  }

}
