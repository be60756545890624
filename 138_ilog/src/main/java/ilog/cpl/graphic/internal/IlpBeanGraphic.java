package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpLeafGraphic;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlWithProperties;

import javax.swing.JComponent;

/**
 * A leaf graphic that wraps an arbitrary bean. Only a JComponent bean becomes the graphic's
 * component and can hold client properties; any other bean gets no component.
 */
public class IlpBeanGraphic extends IlpLeafGraphic implements IlpHotSpot, IlWithProperties {

    Object bean;
    
    /**
     * Creates an IlpBeanGraphic without a bean.
     * @param graphicView
     * @param object
     */
    protected IlpBeanGraphic(IlpGraphicView graphicView,
                            IlpRepresentationObject object){
        super(graphicView, object);
    }

    /**
     * Creates an IlpBeanGraphic for an attribute, without a bean.
     * @param graphicView
     * @param object
     * @param attribute
     */
    protected IlpBeanGraphic(IlpGraphicView graphicView,
                             IlpRepresentationObject object,
                             IlpAttribute attribute) {
        super(graphicView,object,attribute);
    }
    
    /**
     * Creates a <code>IlpBeanGraphic</code>.
     * @param graphicView The graphic view.
     * @param object The representation object to represent.
     * @param bean the bean representing the object.
     */
    public IlpBeanGraphic(IlpGraphicView graphicView,
                               IlpRepresentationObject object,
                                 Object bean) {
        // The bean must be set before getAttribute is called, because the attribute name is read
        // from the bean's "ILPATTRIBUTE" client property.
        this(graphicView, object);
        
        //associates the bean with the representationObject
        setBean(bean);
        
        //sets the attribute with which this graphic is associated
        setAttribute(getAttribute(bean, object));
    }

    /**
     * Creates an <code>IlpBeanGraphic</code>.
     * @param graphicView The graphic view.
     * @param object The representation object to represent.
     * @param attribute The representation object's attribute to represent.
     * @param bean the bean representing the object.
     */
    public IlpBeanGraphic(IlpGraphicView graphicView,
                          IlpRepresentationObject object,
                          IlpAttribute attribute,
                          Object bean) {
        this(graphicView, object, attribute);
        
        //associates the bean with the representationObject
    	setBean(bean);
    }

    
	/**
	 * Sets the bean associated with this graphic.
	 * @param bean the bean to associate with this graphic
	 */
	public void setBean(Object bean){
		// Replacing the bean also replaces the component. A bean that is not a JComponent leaves
		// the graphic with a null component.
		this.bean = bean;
		//associates the bean with the representationObject
		super.setComponent(createComponent(bean));
	}
	
    /**
     * returns the bean that has been
     * associated with this graphic.
     * @return the bean associated with this
     * graphic.
     */
	public Object getBean(){
		return bean;
	}

    /**
	 * Returns the bean class attached to this graphic.
	 * @return The bean class.
	 */
	public Class getBeanClass() {
		// A null bean reports Object.class instead of null.
		return ((bean!=null)?bean.getClass():Object.class);
	}

    /**
     * returns the given object as a graphic
     * component if it is a JComponent.
     * @return a graphic JComponent or null.
     */
    protected JComponent createComponent(Object o){
    	if (o instanceof JComponent) return (JComponent) o;
		else return null;
    }

	public void setProperty(Object key, Object value) {
		// Properties are stored on the bean itself. For a bean that is not a JComponent, sets are
		// silently ignored and gets return null.
		setProperty(bean, key, value);
	}

	public Object getProperty(Object key) {
		return getProperty(bean, key);
	}

	public void removeProperty(Object key) {
		// Relies on putClientProperty treating a null value as removal.
		setProperty(key, null);
	}
	
	protected void setProperty(Object component, Object key, Object value) {
		if (component instanceof JComponent){
			((JComponent) component).putClientProperty(key, value);
		}
	}
	
	protected Object getProperty(Object component, Object key) {
		if (component instanceof JComponent)
			return (((JComponent) component).getClientProperty(key));
		return null;
	}
	
	protected IlpAttribute getAttribute(Object component, IlpRepresentationObject object) {
		// A value under this key that is not a String throws ClassCastException. With no name the
		// result is null; with a name, object must not be null.
		final String attName = (String) getProperty(component, "ILPATTRIBUTE");
		if (attName != null)
			return object.getAttributeGroup().getAttribute(attName);
		return null;
	}
}
