/*
 * Builds the renderer contexts used when a graph is drawn as an image. create wraps its arguments
 * in an ImageModeRendererContext whose isSelected is overridden to return false, so the selection
 * flag passed in does not reach that method. identifyPseudoClasses then picks one of the shared
 * static arrays from focus and expanded alone. The factory holds no instance state, so the single
 * IMAGE_MODE_FACTORY instance can serve every view.
 */
package ilog.tgo.faces.graph.dhtml.servlet.internal;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.internal.IlpGraphicRendererContextFactory;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * 
 * Objects from this class generate renderer contexts
 * when the ILOG JTGO graph is exported as an image.
 *
 */
public class IltFacesImageModeRendererContextFactory 
	implements IlpGraphicRendererContextFactory{

  /**
   * Pseudo-class name that identifyPseudoClasses emits for a focused object; toString also uses it
   * to label the selection flag.
   */
  public static final String NULL_PSEUDO_SELECTION_CLASS = "__null__";
  /**
   * identifyPseudoClasses returns these arrays by reference, so every context shares them, and a
   * caller that wrote into one would change the result for all later contexts.
   */
  private static final String[] nullClasses         = new String[] {NULL_PSEUDO_SELECTION_CLASS };
  private static final String[] focusClasses	    = new String[] {NULL_PSEUDO_SELECTION_CLASS, "focus" };
  private static final String[] expandedClasses     = new String[] {NULL_PSEUDO_SELECTION_CLASS, "expanded"};
  private static final String[] focusExpandedClasses= new String[] {NULL_PSEUDO_SELECTION_CLASS, "focus", "expanded" };
  private static final String[] expandedOnlyClasses = new String[] {"expanded"};
  
  public static final IltFacesImageModeRendererContextFactory IMAGE_MODE_FACTORY = new IltFacesImageModeRendererContextFactory();


  /* (non-Javadoc)
 * @see ilog.cpl.graphic.internal.IlpGraphicRendererContextFactory#create(ilog.cpl.graphic.IlpGraphicView, ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute, boolean, boolean, boolean, boolean)
 */
public IlpGraphicRendererContext create(IlpGraphicView graphicView,
    IlpRepresentationObject repObject, IlpAttribute attribute,
    boolean isSelected, boolean hasFocus, boolean isExpanded,
    boolean childrenDisplayed) {
    // A new context is built on each call; isSelected is passed on to the base class, but the
    // override below answers false.
    return new ImageModeRendererContext(graphicView, 
                                    repObject,
                                    attribute,
                                    isSelected,
                                    hasFocus,
                                    isExpanded,
                                    childrenDisplayed);

  }

  /**
   * A renderer context for the image mode. 
   */
  class ImageModeRendererContext extends IlpGraphicRendererContext {


    /**
     * @param graphicView
     * @param repObject
     * @param attribute
     * @param isSelected
     * @param hasFocus
     * @param isExpanded
     * @param childrenDisplayed
     */
    public ImageModeRendererContext(IlpGraphicView graphicView,
        IlpRepresentationObject repObject, IlpAttribute attribute,
        boolean isSelected, boolean hasFocus, boolean isExpanded,
        boolean childrenDisplayed) {
      super(graphicView, repObject, attribute, isSelected, hasFocus, isExpanded,
          childrenDisplayed);

    }

    @Override
    public String toString() {
      // Because isSelected returns false here, the __null__ entry reads false; for example, a
      // focused, expanded context prints
      // "[__null__=false;focus=true;expanded=true;showChildren=...]" after the class name.
      StringBuffer buffer = new StringBuffer();
      buffer.append(getClass().getName() + " [");
      buffer.append(isSelected() ? "__null__=true;" : "__null__=false;");
      buffer.append(hasFocus() ? "focus=true;" : "focus=false;");
      buffer.append(isExpanded() ? "expanded=true;" : "expanded=false;");
      buffer.append(displayChildren() ? "showChildren=true]" : "showChildren=false]");
      return buffer.toString();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.internal.IlpGraphicRendererContext#identifyPseudoClasses()
     */
    @Override
    protected String[] identifyPseudoClasses() {
      // Focus with expanded gives {"__null__","expanded"}, focus alone gives {"__null__"},
      // expanded alone gives {"expanded"}, and neither gives the empty array; focus maps to the
      // "__null__" class rather than "focus".
      String[] pseudoClasses = IlpCSSConstants.EMPTY_STRING_ARRAY;

      if (hasFocus()) {
        if (isExpanded()) {
          pseudoClasses = IltFacesImageModeRendererContextFactory.expandedClasses;
        } else {
          pseudoClasses = IltFacesImageModeRendererContextFactory.nullClasses;
        }
      } else {
        //hasFocus()==false
        if (isExpanded()) {
          pseudoClasses = IltFacesImageModeRendererContextFactory.expandedOnlyClasses;
        }
      }
      return pseudoClasses;
    } //end of identifyPseudoClasses

    /**
     * This method always returns false in the image mode.
     */
    @Override
    public boolean isSelected() {
      // Replaces the base flag so the object is reported as unselected whatever value was passed
      // to create.
      return false;
    } 
  } //end of ImageModeRendererContext
}
