package ilog.tgo.faces.graph.dhtml.taglib;

import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.dhtml.taglib.IlvFacesViewTag;
import ilog.views.util.IlvResourceUtil;

import java.util.logging.Level;

import javax.faces.component.UIComponent;

/**
 * Abstract base class for the custom tags that render a graph view. All the
 * shared properties to the <code>GraphView</code> component are defined in this class.
 *
 */
public abstract class IltFacesGraphViewTag extends IlvFacesViewTag
							implements IltFacesJTGOConstants{
	
	// Attributes
	private String context;
	private String dataSource;
	private String dataSourceId;
	private String styleSheets;
	private String defaultStyleSheet;
	private String project;
	private String data;
	
	// Constructor that is only accessible via extensions of this class.
	protected IltFacesGraphViewTag() {
	}
	
	public String getContext() {
		return context;
	}

	public void setContext(final String iContext) {
		context = iContext;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(final String iDataSource) {
		dataSource = iDataSource;
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(final String iDataSourceId) {
		dataSourceId = iDataSourceId;
	}

	public String getStyleSheets() {
		return styleSheets;
	}

	public void setStyleSheets(final String iStyleSheets) {
		styleSheets = iStyleSheets;
	}

	public String getDefaultStyleSheet() {
		return defaultStyleSheet;
	}

	public void setDefaultStyleSheet(final String iDefaultStyleSheet) {
		defaultStyleSheet = iDefaultStyleSheet;
	}

	public String getProject() {
		return project;
	}

	public void setProject(final String iProject) {
		project = iProject;
	}

	public String getData() {
		return data;
	}

	public void setData(final String iData) {
		data = iData;
	}

	/**
  	 * Abstract method that should be implemented by sub-classes to return 
  	 * the type of UIComponent associated with the corresponding custom tag.
  	 * @return Returns the type of the corresponding <code>UIComponent</code>.
  	 */
  	public abstract String getComponentType();

  	/**
  	 * Abstract method that should be implemented by sub-classes to return the
  	 * name of the <code>UIComponents</code> render type.
  	 * @return Returns the name of the render type that renders both
  	 * the component family and render type.
  	 */
  	public abstract String getRendererType();

    /**
     * Initializes the component.
     * @param iComponent The <code>UIComponent</code>.
     */
    @Override
    protected void setProperties(final UIComponent iComponent) {
      // Only context and dataSource go through setVBProperty below; data, dataSourceId, the style
      // sheets and project use setProperty.
      super.setProperties(iComponent);
      // The context attribute is mandatory: without it a warning is logged and
      // IllegalArgumentException is thrown, after the superclass properties are set but before any
      // of this tag's attributes reach the component.
      if (null == getContext()) {
        // The message uses the server locale because it is written to the server log as well as
        // thrown.
        String lMsg = IlvResourceUtil.getServerLocaleString(IltFacesGraphViewTag.class, "noContextProvided");
        IlvFacesUtil.log(lMsg, Level.WARNING);
        throw new IllegalArgumentException(lMsg);
      }
      //  initial data
      setProperty(iComponent, "data", getData());
      // context
      setVBProperty(iComponent, "context", getContext());
      // data source
      setVBProperty(iComponent, "dataSource", getDataSource());
      // data source id
      setProperty(iComponent, "dataSourceId", getDataSourceId());
      // style sheets
      setProperty(iComponent, "styleSheets", getStyleSheets());
      // default style sheet
      setProperty(iComponent, "defaultStyleSheet", getDefaultStyleSheet());
      // project
      setProperty(iComponent, "project", getProject());
    }

    @Override
    public void release() {
      // This clears context, data source, data source id, style sheets and project, so a reused
      // handler does not carry those values into its next use.
      super.release();
      context = null;
      dataSource = null;
      dataSourceId = null;
      styleSheets = null;
      project = null;
    }
}
