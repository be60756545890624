/*
 * Subclasses the DHTML network view so that each public accessor and JSF hook it overrides refuses
 * to run. Each of those bodies only throws IlvNotInJSFLifecycleException, and no state is read or
 * written. None of these methods declares that exception; only getControllerURL declares the broad
 * Exception. So it must be unchecked, and it reaches whoever touched the property without forcing
 * any catch. The one overridden member that answers normally is supportsDynamicLayers, which
 * reports false.
 */
package ilog.tgo.faces.network.dhtml.component.internal;

import ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView;
import ilog.views.IlvRect;
import ilog.views.faces.IlvNotInJSFLifecycleException;
import ilog.views.faces.component.IlvMessageBox;
import ilog.views.faces.interactor.IlvFacesInteractor;
import ilog.views.servlet.IlvImageMapAreaGenerator;

import java.awt.Color;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * This class implements a fake IltFacesDHTMLNetworkView.
 * All its public methods throw an IlvNotInJSFLifecycleException.
 */
public class IltFacesDHTMLFakeNetworkView extends IltFacesDHTMLNetworkView 
{
    /**
     * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#supportsDynamicLayers()
     */
    protected boolean supportsDynamicLayers()
    {
        // Returns a constant instead of throwing, so a caller checking for dynamic layers gets
        // false rather than an exception; this is the only overridden member here that completes
        // normally.
        return false;
    }
    
    
	
	/* (non-Javadoc)
     * @see javax.faces.component.UIComponent#getChildren()
     */
    public List getChildren() 
    {
    	// Overrides the JSF child list, so any traversal of this component's children fails at
    	// once rather than seeing an empty list.
    	throw new IlvNotInJSFLifecycleException();
    }
    
	/* (non-Javadoc)
     * @see javax.faces.component.UIComponent#getClientId(javax.faces.context.FacesContext)
     */
    public String getClientId(FacesContext ctx) 
    {
    	// No client id is ever computed; the FacesContext argument is not examined, so a null
    	// context throws the same way as a real one.
    	throw new IlvNotInJSFLifecycleException();
    }


    /* (non-Javadoc)
     * @see javax.faces.component.UIComponent#getChildCount()
     */
    public int getChildCount()
    {
    	// Pairs with getChildren: a count of zero is never reported, so callers cannot take this
    	// view for a component without children.
    	throw new IlvNotInJSFLifecycleException();
    }
   
    /* (non-Javadoc)
     * @see javax.faces.component.UIComponent#getValueBinding(java.lang.String)
     */
    public ValueBinding getValueBinding(String binding) 
    {
    	// Value bindings are neither looked up nor stored; the name is not examined, so a null or
    	// unknown name throws just as a valid one does.
    	throw new IlvNotInJSFLifecycleException();
    }

    /* (non-Javadoc)
     * @see javax.faces.component.UIComponent#setValueBinding(java.lang.String, javax.faces.el.ValueBinding)
     */
    public void setValueBinding(String binding, ValueBinding vb) 
    {
    	// Because this setter throws, no expression can ever be attached, and getValueBinding has
    	// nothing to return either.
    	throw new IlvNotInJSFLifecycleException();
    }
	

	
	//--------------------------------------------------------------------
	// JavaBeans attributes:
	//
	// getXxx() or isXxx() for Getters and setXxx() for Setters
	//--------------------------------------------------------------------
	
	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#getBackgroundColor()
     */
    public Color getBackgroundColor()
    {
    	// No colour is kept anywhere in this class; the getter throws rather than return a default
    	// colour.
    	throw new IlvNotInJSFLifecycleException();
    }

	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#setBackgroundColor(java.awt.Color)
     */
    public void setBackgroundColor(Color color)
    {
    	// The colour passed in, null included, is dropped when the exception is raised; nothing on
    	// the view changes.
    	throw new IlvNotInJSFLifecycleException();
    }


	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvFacesDHTMLScrollComponent#getData()
     */
    public Object getData()
    {
    	// Throws rather than returning null, so callers cannot mistake this view for one whose
    	// data is simply unset.
    	throw new IlvNotInJSFLifecycleException();
    }
	
	/**
     * @see ilog.views.faces.dhtml.component.IlvFacesDHTMLScrollComponent#setData(java.lang.Object)
     */
	public void setData(Object data)
    {
		// The object argument is never stored, so no later getData could see it.
		throw new IlvNotInJSFLifecycleException();
    }
    
	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#setInteractor(ilog.views.faces.interactor.IlvFacesInteractor)
     */
    public void setInteractor(IlvFacesInteractor interactor)
    {
		// Assigning an interactor is refused whether an object is given here or an id through
		// setInteractorId.
		throw new IlvNotInJSFLifecycleException();
    }

    
    
	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvFacesDHTMLScrollComponent#getMessageBox()
     */
    public IlvMessageBox getMessageBox()
    {
    	// Neither the message box object nor its id (see getMessageBoxId) can be read.
    	throw new IlvNotInJSFLifecycleException();
    }

	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvFacesDHTMLScrollComponent#setMessageBox(ilog.views.faces.component.IlvMessageBox)
     */
    public void setMessageBox(IlvMessageBox bean)
    {
		// The bean argument is dropped along with the exception; nothing is attached.
		throw new IlvNotInJSFLifecycleException();
    }
    

 




    
    
    /**
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#getBoundingBox()
     */
    public IlvRect getBoundingBox()
    {
        // Throws instead of yielding an empty or zero-sized rectangle.
        throw new IlvNotInJSFLifecycleException();
    }
    /**
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#setBoundingBox(ilog.views.IlvRect)
     */
    public void setBoundingBox(IlvRect bbox)
    {
        // The given rectangle is not kept, so setting a bounding box has no effect beyond the
        // exception.
        throw new IlvNotInJSFLifecycleException();
    }
    

    /* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#getInteractor()
     */
    public IlvFacesInteractor getInteractor()
    {
    	// Read side of setInteractor; no interactor object is returned.
    	throw new IlvNotInJSFLifecycleException();
    }
    /* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#getInteractorId()
     */
    public String getInteractorId()
    {
    	// The interactor id is not resolved or returned.
    	throw new IlvNotInJSFLifecycleException();
    }
    /* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#setInteractorId(java.lang.String)
     */
    public void setInteractorId(String interactorId)
    {
		// Setting an id fails exactly as setting the interactor object does.
		throw new IlvNotInJSFLifecycleException();
    }

	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#getMessageBoxId()
     */
    public String getMessageBoxId()
    {
    	// No field holds a message box id, and reads throw.
    	throw new IlvNotInJSFLifecycleException();
    }
    
	/* (non-Javadoc)
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#setMessageBoxId(java.lang.String)
     */
    public void setMessageBoxId(String messageBoxId)
    {
		// The id string, null or empty alike, is not recorded.
		throw new IlvNotInJSFLifecycleException();
    }

    /* (non-Javadoc)
     * @see javax.faces.component.UIComponent#setTransient(boolean)
     */
    public void setTransient(boolean trans)
    {
		// The transient flag cannot be changed, so whether this component counts as transient is
		// left to the inherited isTransient, which is not overridden here.
		throw new IlvNotInJSFLifecycleException();
    }
    /**
	 * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#updateModel(javax.faces.context.FacesContext)
	 */
	public void updateModel(FacesContext context)
	{
		// Model update is refused outright, so no value is pushed from this view to any bound
		// model.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#setStyle(java.lang.String)
	 */
	public void setStyle(String style)
	{
		// An inline style is neither stored nor applied.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#getStyle()
	 */
	public String getStyle()
	{
		// Throws rather than returning null for an unset style.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#setStyleClass(java.lang.String)
	 */
	public void setStyleClass(String styleClass)
	{
		// The style class name is discarded with the exception.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#getStyleClass()
	 */
	public String getStyleClass()
	{
		// Read side of setStyleClass; it throws as well.
		throw new IlvNotInJSFLifecycleException();
	}

	
	/**
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#decode(javax.faces.context.FacesContext)
     */
    public boolean isDecodedProperty(String property)
    {
    	// Throws instead of answering true or false, so no property can ever be seen as already
    	// decoded.
    	throw new IlvNotInJSFLifecycleException();
    }
    
    /**
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#decode(javax.faces.context.FacesContext)
     */
    public void setDecodedProperty(String property)
    {
    	// The name is not kept, so repeated or duplicate property names make no difference.
    	throw new IlvNotInJSFLifecycleException();
    }

    /**
     * @see ilog.views.faces.dhtml.component.IlvGraphicComponent#decode(javax.faces.context.FacesContext)
     */
    public void resetDecodedProperties()
    {
    	// Resetting throws too, so none of the three decoded-property members reaches any tracking
    	// state.
    	throw new IlvNotInJSFLifecycleException();
    }
	

	
	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getServletClass()
	 */
	public String getServletClass()
	{
		// No servlet class name is returned.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setServletClass(java.lang.String)
	 */
	public void setServletClass(String servletClass)
	{
		// The class name is neither stored nor loaded.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getServlet()
	 */
	public String getServlet()
	{
		// Servlet reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setServlet(java.lang.String)
	 */
	public void setServlet(String servlet)
	{
		// The servlet value passed in is dropped.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getServletURL()
	 */
	public String getServletURL()
	{
		// The servlet URL cannot be read.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setServletURL(java.lang.String)
	 */
	public void setServletURL(String servletURL)
	{
		// No URL is recorded, so nothing here can direct requests to a servlet.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getStateURL()
	 */
	public String getStateURL()
	{
		// State URL reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setStateURL(java.lang.String)
	 */
	public void setStateURL(String stateURL)
	{
		// The state URL is not stored.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getOnImageLoaded()
	 */
	public String getOnImageLoaded()
	{
		// No handler script string is returned.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setOnImageLoaded(java.lang.String)
	 */
	public void setOnImageLoaded(String onImageLoaded)
	{
		// The handler script string is not stored.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getOnCapabilitiesLoaded()
	 */
	public String getOnCapabilitiesLoaded()
	{
		// Capabilities-loaded handler reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setOnCapabilitiesLoaded(java.lang.String)
	 */
	public void setOnCapabilitiesLoaded(String onCapabilitiesLoaded)
	{
		// The handler string is dropped.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#isGenerateImageMap()
	 */
	public boolean isGenerateImageMap()
	{
		// Throws rather than answering false, so a caller cannot read image map generation as
		// switched off.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setGenerateImageMap(boolean)
	 */
	public void setGenerateImageMap(boolean generateImageMap)
	{
		// The flag is not stored; true and false both throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#isImageMapVisible()
	 */
	public boolean isImageMapVisible()
	{
		// Whether the image map is visible cannot be queried.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setImageMapVisible(boolean)
	 */
	public void setImageMapVisible(boolean imageMapVisible)
	{
		// Neither value of the flag is accepted.
		throw new IlvNotInJSFLifecycleException();
	}



	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getControllerURL()
	 */
	public String getControllerURL() throws Exception
	{
		// The only method here that declares throws Exception. What it actually raises is still
		// the unchecked IlvNotInJSFLifecycleException, so a catch of Exception around the call
		// will catch it too.
		throw new IlvNotInJSFLifecycleException();
	}


	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getImageMapGenerator()
	 */
	public IlvImageMapAreaGenerator getImageMapGenerator()
	{
		// No image map generator is built or returned.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setImageMapGenerator(ilog.views.servlet.IlvImageMapAreaGenerator)
	 */
	public void setImageMapGenerator(IlvImageMapAreaGenerator generator)
	{
		// The generator instance is discarded.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getImageFormat()
	 */
	public String getImageFormat()
	{
		// Image format reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setImageFormat(java.lang.String)
	 */
	public void setImageFormat(String imageFormat)
	{
		// The format string is neither checked nor stored.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getImageMapGeneratorClass()
	 */
	public String getImageMapGeneratorClass()
	{
		// Generator class name reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setImageMapGeneratorClass(java.lang.String)
	 */
	public void setImageMapGeneratorClass(String imageMapGeneratorClass)
	{
		// The class name is neither stored nor loaded.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getUpdateInterval()
	 */
	public int getUpdateInterval()
	{
		// Throws instead of returning an int, so there is no default interval such as 0 to fall
		// back on.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setUpdateInterval(int)
	 */
	public void setUpdateInterval(int updateInterval)
	{
		// Any int, zero or negative included, is refused the same way; no range check runs.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getWaitingImage()
	 */
	public String getWaitingImage()
	{
		// Waiting image reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setWaitingImage(java.lang.String)
	 */
	public void setWaitingImage(String waitingImage)
	{
		// The image path is not stored.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getValue()
	 */
	public Object getValue()
	{
		// No network object is created or returned.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setValue(java.lang.Object)
	 */
	public void setValue(Object network)
	{
		// The parameter, named network, is dropped; nothing is attached to the view.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getPanFactor()
	 */
	public double getPanFactor()
	{
		// Throws rather than returning a default double.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setPanFactor(double)
	 */
	public void setPanFactor(double panFactor)
	{
		// Any double, NaN or negative included, is refused without a check.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#isResizable()
	 */
	public boolean isResizable()
	{
		// Resizable reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setResizable(boolean)
	 */
	public void setResizable(boolean resizable)
	{
		// Both true and false are refused.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getZoomFactor()
	 */
	public double getZoomFactor()
	{
		// Zoom factor reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setZoomFactor(double)
	 */
	public void setZoomFactor(double zoomFactor)
	{
		// No zoom is applied or stored, whatever the factor.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getErrorMessage()
	 */
	public String getErrorMessage()
	{
		// An error cannot be reported through this property either, since reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setErrorMessage(java.lang.String)
	 */
	public void setErrorMessage(String errorMessage)
	{
		// The message text is not kept.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getWidth()
	 */
	public int getWidth()
	{
		// Throws instead of returning a width value.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setWidth(int)
	 */
	public void setWidth(int width)
	{
		// No width is set, and the value is not range-checked.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getHeight()
	 */
	public int getHeight()
	{
		// Height reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setHeight(int)
	 */
	public void setHeight(int height)
	{
		// No height is set, and the value is not range-checked.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#getUrl()
	 */
	public String getUrl()
	{
		// URL reads throw.
		throw new IlvNotInJSFLifecycleException();
	}

	/**
	 * @see ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView#setUrl(java.lang.String)
	 */
	public void setUrl(String url)
	{
		// As with every other setter here, nothing is stored before the exception leaves the
		// method.
		throw new IlvNotInJSFLifecycleException();
	}
	
}
