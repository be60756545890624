package ilog.tgo.faces.datasource.dhtml.renderkit;

import ilog.cpl.datasource.IlpAbstractDataSource;
import ilog.tgo.faces.datasource.component.IltFacesDataSource;
import ilog.views.faces.IlvFacesPageIdUtil;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLRenderer;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil;
import ilog.views.faces.dhtml.renderkit.IlvDependencyManager;

import java.beans.Beans;
import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Dummy renderer for the <code>IltFacesDataSource</code> component.
 * @see ilog.tgo.faces.datasource.component.IltFacesDataSource
 */
public class IltFacesDataSourceRenderer extends IlvDHTMLRenderer {
    
  public static String getRendererType( ){
    return IltFacesDataSourceRenderer.class.getName();
  }

  
  /** 
   * @param ui component to render
   * @param drm a dependency manager object used to manage all external dependencies.
   */  
  protected void resolveDependencies(UIComponent ui, IlvDependencyManager drm) {
    // noop
  }


  /** 
   * @see javax.faces.context.FacesContext
   * @param fc current faces context
   * @param ui component to render
   */
  protected void emitJSCreation(FacesContext fc, UIComponent ui) throws IOException {
     // noop
  }
  
  /**
   * Restores the data source stored in the session into the component.
   * @see javax.faces.context.FacesContext
   * @param fc current faces context
   * @param ui component to render 
   */
  public void decode(FacesContext fc, UIComponent ui) {
    IltFacesDataSource data = (IltFacesDataSource)ui;
    // The session key is the component's JS reference scoped to the page id. encodeEnd writes
    // under the same key, so both sides must keep using getJSRef.
    IlpAbstractDataSource ds = (IlpAbstractDataSource)IlvFacesPageIdUtil.getSessionAttributeWithPageId(IlvDHTMLUtil.getJSRef(ui));
    // When nothing is stored, as on a first request, the component keeps its current value.
    if(null!=ds){
      data.setValue(ds);
    }
  }
  
  /**
   * Emits the script loading and stores the component's data source in the session.
   * @see javax.faces.context.FacesContext
   * @param fc current faces context
   * @param ui component to render 
   */
   
  public void encodeEnd(FacesContext fc, UIComponent ui) throws IOException {
    super.encodeEnd(fc,ui);
    // At design time no scripts are emitted and nothing is stored in the session.
    if (!Beans.isDesignTime()) {
      emitScriptsLoad(fc.getResponseWriter());
      IltFacesDataSource data = (IltFacesDataSource)ui;
      // Stores whatever getValue resolves, possibly null. decode ignores a null entry on the next
      // request.
      IlvFacesPageIdUtil.setSessionAttributeWithPageId(IlvDHTMLUtil.getJSRef(ui),data.getValue());
    }
  }
}
