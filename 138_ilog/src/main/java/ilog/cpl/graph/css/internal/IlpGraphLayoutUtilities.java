package ilog.cpl.graph.css.internal;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvLayoutGraphicFilter;
import ilog.views.graphlayout.link.IlvLinkLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Internal utility class. For internal use only.
 */
public class IlpGraphLayoutUtilities {
  /**
   * The layout-ignored key is combined with a layout pseudo class to form a graphic property name.
   */
  private static final String layoutIgnoredKey = "_layoutIgnored";
  private static final String markedForIncrementalKey = "_markedForIncremental";


  private IlpGraphLayoutUtilities() {}

  /**
   * Builds and caches the array made of <code>pseudoClassBase</code> and the
   * pseudo class derived from the name of <code>layoutClass</code>.
   */
  public static String[] getPseudoClasses(Class layoutClass, String pseudoClassBase) {
    // The first call for a class fixes pseudoClassBase. Later calls with another base still get
    // the cached array, which callers share and must not modify.
    String[] strings = (String[])pseudoClassesByClass.get(layoutClass);
    if (strings == null) {
      String pseudoClassLayout = computePseudoClass(layoutClass);
      strings = new String[] { pseudoClassBase, pseudoClassLayout };
      pseudoClassesByClass.put(layoutClass, strings);
    }
    return strings;
  }

  /**
   * Returns the pseudo class derived from the name of <code>layoutClass</code>.
   */
  public static String getLayoutPseudoClass(Class layoutClass) {
    String[] pseudoClasses = (String[])pseudoClassesByClass.get(layoutClass);
    if (pseudoClasses == null) {
      return computePseudoClass(layoutClass);
    }
    // Index 1 holds the pseudo class derived from the layout class.
    return pseudoClasses[1];
  }

  // Simple class name without its 3-character prefix and "Layout" suffix, in lower case
  private static String computePseudoClass(Class layoutClass) {
    // For example, "ilog.views.graphlayout.tree.IlvTreeLayout" gives "tree". idx + 4 skips the dot
    // and a 3-character prefix.
    String className = layoutClass.getName();
    int idx = className.lastIndexOf('.');
    int length = className.length();
    if (className.endsWith("Layout")) {
      length -= 6;
    }
    return className.substring(idx + 4, length).toLowerCase();
  }

  /**
   * Returns the name of the property that marks a graphic as ignored by
   * layouts of <code>layoutClass</code>.
   */
  public static String getLayoutIgnoredProperty(Class layoutClass) {
    String pseudo = getLayoutPseudoClass(layoutClass);
    // For example, a tree layout gives "_layoutIgnored_tree".
    return layoutIgnoredKey + "_" + pseudo;
  }

  /**
   * Caches and returns the filter for <code>layout</code>. The filter rejects
   * graphics whose layout-ignored property is true and, unless the layout is a link
   * layout, links whose end nodes are rejected.
   */
  public static IlvLayoutGraphicFilter getFilter(IlvGraphLayout layout) {
    // Filters are cached per layout instance in a WeakHashMap keyed by the layout.
    IlvLayoutGraphicFilter result = (IlvLayoutGraphicFilter)filtersByLayout.get(layout);
    if (result != null) {
      return result;
    }
    result = new Filter(layout, getLayoutIgnoredProperty(layout.getClass()));
    filtersByLayout.put(layout, result);
    return result;
  }

  public static final String getMarkedForIncrementalProperty() {
    return markedForIncrementalKey;
  }

  private static class Filter extends IlvLayoutGraphicFilter implements Serializable {
    public Filter(IlvGraphLayout layout, String propertyName) {
      this.layout = layout;
      this.property = propertyName;
    }

    @Override
    public boolean accept(IlvGraphic object) {
      Boolean value = ((Boolean)(object.getProperty(property)));
      // A graphic without the property is accepted.
      boolean result = value == null ? true : !value.booleanValue();
      if (object instanceof IlvLinkImage) {
        // Layouts other than link layouts also reject a link when either end node is rejected.
        // Link layouts judge a link only by its own property.
        if (!(layout instanceof IlvLinkLayout)) {
          result =
            result &&
              accept(((IlvLinkImage)object).getFrom()) &&
              accept(((IlvLinkImage)object).getTo());
        }
      }
      return result;
    }

    private String property;
    private IlvGraphLayout layout;
  }

  static final Map pseudoClassesByClass = new HashMap();
  static final Map filtersByLayout = new WeakHashMap();
}
