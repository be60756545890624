package ilog.tgo.faces.datasource.dhtml.taglib;

import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.faces.datasource.component.IltFacesDataSource;
import ilog.tgo.faces.datasource.dhtml.renderkit.IltFacesDataSourceRenderer;
import ilog.views.faces.taglib.IlvBaseTag;

import javax.faces.component.UIComponent;

/**
 * This tag handler allow creation of a <code>IltFacesDataSource</code>
 * component in a JSP page.
 * @see ilog.tgo.faces.datasource.component.IltFacesDataSource
 * @see ilog.tgo.faces.datasource.dhtml.renderkit.IltFacesDataSourceRenderer
 */
public class IltFacesDataSourceTag extends IlvBaseTag implements IltFacesJTGOConstants {

  /**
   * Raw tag attribute text; setProperties hands it to setVBProperty for the component's "value"
   * property.
   */
  private String value;
  // ----------------------------------------------------- Getters and Setters

  public String getComponentType(){
    return IltFacesDataSource.getComponentType();
  }

  public String getRendererType(){
    return IltFacesDataSourceRenderer.getRendererType();
  }  
  public String getValue(){
    return value;
  }
  
  /**
   * The parameter is named id, but it is stored as the tag's value.
   */
  public void setValue(String id){
    this.value = id;
  }

  /**
   * Set the properties of this tag in the corresponding attributes of the
   * specified component.
   *
   * @param component The component whose properties are set
   */
  protected void setProperties(UIComponent component) {
    super.setProperties( component );
    // The property name must match the "value" name that IltFacesDataSource.getValue resolves.
    setVBProperty( component, "value", getValue());
  }
}
