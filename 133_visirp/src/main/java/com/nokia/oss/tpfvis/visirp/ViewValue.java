package com.nokia.oss.tpfvis.visirp;

/**
 * The View entity instance provides data regarding a configured view.
 */
public interface ViewValue extends ViewItemValue 
{
	// associated attribute keys
    public static final String STYLE_SHEET = "styleSheet";
    public static final String LAYER_COUNT = "layerCount";
    /**
     * Holds the ViewObject array. An object with a subview key nests another view in this one.
     */
    public static final String OBJECTS = "objects";
       
    /**
     * Sets the styleSheet attributeValue of the View object.
     *
     * @param styleSheet String object.
     * @exception OssSetException if the styleSheet attribute has not been defined.
     */
    public void setStyleSheet(String styleSheet);

    /**
     * Property providing the read access of the StyleSheet attribute of the
     * View object.
     *
     * @return String object.
     * @exception OssIllegalStateException if the styleSheet attribute has not been set.
     */
    public String getStyleSheet();

    /**
     * The number of layers that share background images of contained objects.  
     * 
     * @param value an Integer object.
     * @exception OssSetException if the LayerCount attribute has not been defined.
     * @exception OssValidationException if the LayerCount attribute value does not
     * conform to its validation constraints.
     */
    public void setLayerCount(Integer value);

    /**
     * Property providing the read access of the LayerCount attribute of
     * View object.
     *
     * @return Integer object.
     * @exception OssIllegalStateException if the LayerCount attribute has not been set.
     */
    public Integer getLayerCount(); 

    /**
     * Property providing the read access of the Array of ViewObject attribute of
     * a specified View object.
     *
     * @return Array of ViewObject objects.
     */
    public ViewObject[] getObjects();

    /**
     * Takes the whole array at once. Single entries are made with makeViewObject before being
     * placed in it.
     */
    public void setObjects(ViewObject[] value);

    /**
     * Returns the narrower ViewKey type, where makeKey from ViewItemValue returns only a
     * ViewItemKey.
     */
    public ViewKey makeViewKey();
    
    public ViewObject makeViewObject();
	
}
