/*
 * Holds a data source for a JSF page. setValue stores it in a field, and getValue resolves the
 * "value" property through IlvFacesUtil, passing that field along. The component type and the
 * family are both the fully qualified class name.
 */
package ilog.tgo.faces.datasource.component;

import ilog.cpl.datasource.IlpAbstractDataSource;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.component.IlvFacesComponentBase;

/**
 * This component contains an <code>IlpAbstractDataSource</code>.
 */
public class IltFacesDataSource extends IlvFacesComponentBase implements IltFacesJTGOConstants {
  
  private IlpAbstractDataSource ds;
  public void setValue(IlpAbstractDataSource ds) {
    this.ds = ds;
  }
  
  public IlpAbstractDataSource getValue(){
    return (IlpAbstractDataSource)IlvFacesUtil.getPropertyValue(this,"value", ds);
  }
  

  public static String getComponentType( ){
    return IltFacesDataSource.class.getName();
  }

  public String getFamily() {
    return getComponentType();
  }  
  
}
