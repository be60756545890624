package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * ViewContentsAspect defines a view objects.
 *
 * 
 * ViewContentsAspect can be retrieved using the following example:
 *
 * <pre>
 *     // retrieve the view contents aspect
 *     ViewContentsAspect vca =
 *          (ViewContentsAspect) agent.getAspect(view, ViewContentsAspect.ASPECT_NAME);
 *
 *     // get the JVT style sheet
 *     String styleSheet = vca.getStyleSheet();
 *
 *     // do something with the view contents aspect
 *     ...
 * </pre>
 */
public interface ViewContentsAspect extends Aspect{

    /**
    * Contents Aspect
    */
    public final static String ASPECT_NAME = "TPFVWC_ViewContentsAspect";

    /**
    * The name of the view objects attribute.
    */
    public final static String OBJECTS = "objects";

    /**
    * The name of the style sheet attribute.
    */
    public final static String STYLE_SHEET = "styleSheet";

    /**
     * The name of the layer count. 
     */
    public final static String LAYER_COUNT = "layerCount";
    /**
     * An array of objects in the view.
     */
    public ViewEntityObject[] getViewObjects();

    /**
     * Sets the Viewobjects of a view.
     */
    public void setViewObjects(ViewEntityObject[] objects);

    /**
     * Get style sheet for the view.
     *
     * @return the JVT style sheet for the view.
     */
    public String getStyleSheet() throws AgentException;

    /**
     * This method sets the style sheet for a view.
     */
    public void setStyleSheet(String styleSheet);

    /**
     * Layer count of the view. LAYER_COUNT is the matching attribute name, alongside OBJECTS and
     * STYLE_SHEET.
     */
    public int getLayerCount();
     
    /**
     * No range check is made here, so implementations decide what zero or negative counts mean.
     */
    public void setLayerCount(int layerCount);

    /**
     *  Creates a new ViewEntityObject.
     */

    public ViewEntityObject makeViewEntityObject();
}
