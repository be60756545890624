package com.nokia.oss.mofmet.metaif.ui;

import com.nokia.oss.mofmet.metaif.cm.AttributeDef;

import javax.oss.AttributeAccess;
import javax.swing.Icon;

/**
 * Maintains <code>UIAttribute</code> information from the resources file system.
 */
public interface UIAttributes
{

    public String getServiceRegistryPath();

    /**
     * UIAttributesImpl treats the int as an icon size, ignores it, and always requests 16.
     */
    public Icon getDefaultIcon(int type);

    public Icon getIcon(String name, int type);

    public String getIconName(AttributeAccess access);

    public String getDisplayName(AttributeAccess access);

    /**
     * Checks if the specified attribute affects this nodes UI. 
     */
    public boolean isUIAttribute(AttributeDef attribute);
    
    /**
     * These are the attributes that the display-name and icon-name patterns depend on.
     */
    public AttributeDef[] getRequiredAttributes();    

}
