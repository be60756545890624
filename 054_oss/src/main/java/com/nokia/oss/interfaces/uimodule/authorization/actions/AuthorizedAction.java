/*
 * Base Swing action that holds an operation name and an object name and routes every
 * actionPerformed call through performAction to the subclass's performAuthorizedAction. A static
 * factory builds instances from file attributes. It loads the class named by the instanceClass
 * attribute through the class loader registered in the default Lookup, instantiates it
 * reflectively, then copies the objectName and operationName attributes onto it.
 */
package com.nokia.oss.interfaces.uimodule.authorization.actions;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;

public abstract class AuthorizedAction extends AbstractAction implements AuthorizableAction {
    
    private String operationName;
    private String objectName;
    
    private static Logger logger = Logger.getLogger("com.nokia.oss.interfaces.uimodule.authorization.actions.AuthenticatedAction");
    private static String OPERATION_NAME = "operationName";
    private static String OBJECT_NAME = "objectName";
    private static String INSTANCE_CLASS = "instanceClass";
    
    @Override
    public final String getObjectName() {
        return objectName;
    }
    
    @Override
    public final String getOperationName() {
        return operationName;
    }
    
    @Override
    public final void setObjectName(String objectName) {
        this.objectName = objectName;
    }
    
    @Override
    public final void setOperationName(String operationName) {
        this.operationName = operationName;
    }
        
    /**
     * Subclasses put the action's real work here; both entry points end up calling it.
     */
    public abstract void performAuthorizedAction();

    
    @Override
    public final void actionPerformed(ActionEvent e) {
        logger.finest("Performing actionPerformed");
        // The event is ignored, so a Swing trigger and a direct performAction call behave the
        // same.
        performAction();        
    }

    public final void performAction() {        
        logger.finest("Performing authenticatedAction");        
        performAuthorizedAction();
    }

    /**
     * Returns null when the instanceClass attribute is absent or any creation step fails, so
     * callers must handle null.
     */
    public final static AuthorizableAction createInstance(FileObject fo) {
        String actionClassName = (String) fo.getAttribute(INSTANCE_CLASS);
        AuthorizableAction aa = null;
        if (actionClassName != null) {
            try {                
                ClassLoader cl = Lookup.getDefault().lookup(ClassLoader.class);              
                Class clazz = cl.loadClass(actionClassName);
                // Needs an accessible no-argument constructor and a class implementing
                // AuthorizableAction, otherwise an exception is thrown and caught below.
                aa = (AuthorizableAction) clazz.newInstance();                                
                // A missing attribute leaves the matching name null.
                aa.setObjectName((String) fo.getAttribute(OBJECT_NAME));
                aa.setOperationName((String) fo.getAttribute(OPERATION_NAME));                 
            } catch(Exception e) {
                logger.warning("Failure when creating Authorizable action via layer.xml");
                logger.log(Level.SEVERE, e.getMessage());                
            }
        } else {
            logger.warning("No instance class defined in layer xml, cannot create AuthorizableAction");
        }

        return aa;
    }
}
