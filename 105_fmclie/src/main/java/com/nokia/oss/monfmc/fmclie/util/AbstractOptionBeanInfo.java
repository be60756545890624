package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMClientSettings;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.Component;
import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;
import java.beans.SimpleBeanInfo;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.Utilities;

/**
 * AbstractOptionBeanInfo class is base class for the more specific module*BeanInfo classes containing default
 * implementation needed in all of them.
 * 
 * 
 */
public abstract class AbstractOptionBeanInfo extends SimpleBeanInfo {

    /**
     * Used both for introspecting properties and as the anchor for resource lookups.
     */
    private final Class myBeanClass;
    private final String myPrefixName;
    private final String[] myProperties;


    /**
     * Constructs an abstract class for a module
     * 
     * @param beanClass
     *            - the parent class for bean class
     * @param prefixName
     *            - the prefix used in the definition of a property
     * @param properties
     *            - properties list that will be customized
     */
    public AbstractOptionBeanInfo( Class beanClass, String prefixName, String[] properties ) {
        myProperties = properties;
        myBeanClass = beanClass;
        myPrefixName = prefixName;
    }

    /**
     * Return the correct customization icon for the option.
     * 
     * 
     * @param iconKind
     *            default name pattern for icon from the PropertiesHandler file
     * @return getIcon image
     */
    public Image getIcon( int iconKind ) {
        // Stays null when the icon key is missing, which SimpleBeanInfo callers treat as no icon.
        Image image = null;

        // get the icon name from properties

        try {
            // iconKind is ignored; every kind gets the image named by the prefix + ".icon" key.
            image = Utilities.loadImage( PropertiesHandler.getMessage( myBeanClass, getPrefixName() + ICON_EXTENSION ) );
        } catch( MissingResourceException e ) {
            // A missing icon key is logged only at FINE and does not reach the user.
            Logger.getLogger( AbstractOptionBeanInfo.class.getName() ).log( Level.FINE, e.toString() );
        }
        return image;
    }

    /**
     * Returns the property descriptors of the option properties.
     * 
     * 
     * @return propDesc object
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] propDesc = null;
        try {
            // Descriptor i corresponds to myProperties[i], so getPropertyEditorClass(i) receives
            // indexes in the same order as the properties.
            propDesc = new PropertyDescriptor[myProperties.length];
            for( int i = 0; i < myProperties.length; i++ ) {
                String name = getPrefixName() + "." + ModuleSetting.getAttributeName( myProperties[i] ); //$NON-NLS-1$
                // create the property descriptor object
                propDesc[i] = new PropertyDescriptor( ModuleSetting.getAttributeName( myProperties[i] ), myBeanClass );

                propDesc[i].setDisplayName( PropertiesHandler.getMessage( myBeanClass, name + DISPLAY_NAME_EXTENSION ) );
                propDesc[i].setShortDescription( PropertiesHandler.getMessage( myBeanClass, name + DESCRIPTION_EXTENSION ) );

                // set the editor of the property
                propDesc[i].setPropertyEditorClass( getPropertyEditorClass( i ) );
            }
        } catch( IntrospectionException e ) {
            // A single failing property discards all descriptors, so no properties are shown
            // rather than a partial list.
            propDesc = new PropertyDescriptor[0];
            ClientLogger.notifyError( e );
        }
        return propDesc;
    }

    /**
     * Return the correct customization gui editor for the option.
     * 
     * 
     * @param index
     *            index of the option
     * @return getpropertyEditorClass class
     */
    public Class getPropertyEditorClass( int index ) {
        // Every property uses the number editor unless a subclass overrides this method for an
        // index.
        return DefaultModelEditor.class;
    }

    /**
     * Returns the prefix used in the definition of a property.
     * 
     * 
     * @return getPrefixName object
     */
    private String getPrefixName() {
        return myPrefixName;
    }

    /**
     * The DefaultModelEditor handles the errors that occur upon adding an
     * invalid entry in the IntegerFields option.
     * 
     */
    public static class DefaultModelEditor extends PropertyEditorSupport {

        /**
         * Sets the value parsed from the given text.
         * 
         * 
         * @param text
         *            - the text to be parsed as a number
         * @exception IllegalArgumentException
         */
        public void setAsText( String text ) throws IllegalArgumentException {

            try {
                // Long.valueOf accepts an optional sign and digits only. For example, "12" becomes
                // 12L, while "12.5" or " 12" fail.
                setValue( Long.valueOf( text ) );

            } catch( NumberFormatException exception ) {
                // On bad text the previous value is kept and the user is told at USER level; no
                // IllegalArgumentException is thrown.
                AgentException agentException = new AgentException( PropertiesHandler.getMessage(
                    FMClientSettings.class, ILLEGAL_NUMBER_FORMAT_ERROR ) );
                ClientLogger.notifyError( agentException, ErrorManager.USER );
            }

        }

        /**
         * Creates @Override getCustomEditor as class inheriting from class
         * PropertyEditorSupport.
         * 
         * 
         * @return null
         */
        public Component getCustomEditor() {
            return null;
        }

        /**
         * Creates @Override supportsCustomEditor as class inheriting from class
         * PropertyEditorSupport.
         * 
         * 
         * @return false
         */
        public boolean supportsCustomEditor() {
            // With no custom editor, the property is edited as text only.
            return false;
        }
    }

    private static final String DESCRIPTION_EXTENSION = ".description"; //$NON-NLS-1$
    private static final String DISPLAY_NAME_EXTENSION = ".displayName"; //$NON-NLS-1$
    private static final String ICON_EXTENSION = ".icon"; //$NON-NLS-1$
    private static final String ILLEGAL_NUMBER_FORMAT_ERROR = "FMClientSettings.IllegalNumberFormatError"; //$NON-NLS-1$

}
