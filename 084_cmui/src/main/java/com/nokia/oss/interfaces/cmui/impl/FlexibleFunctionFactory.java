/*
 * Creates FlexibleFunction objects by name through a single lazily created factory. Each call
 * finds the function's .instance file in the NetBeans default file system and instantiates it
 * through its InstanceCookie. It then returns a clone of that object.
 */
package com.nokia.oss.interfaces.cmui.impl;

import com.nokia.oss.interfaces.cmui.FlexibleFunction;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataObject;
import org.openide.util.NbBundle;

public class FlexibleFunctionFactory {
    private static final String O2ML_CM_APPLICATIONLAUNCH = "O2ML/CM/FlexibleFunction/";
    /**
     * Set only by instance(), and null until the first call.
     */
    private static FlexibleFunctionFactory theFlexibleFunctionFactory = null;
    private static Logger logger = Logger.getLogger(FlexibleFunctionFactory.class.getPackage().getName());

    //Start of Singleton pattern
    public static FlexibleFunctionFactory instance() {
        if (theFlexibleFunctionFactory == null) {
            // The candidate is built outside the lock. Inside it, the first thread to arrive
            // stores its object and any later candidates are discarded.
            FlexibleFunctionFactory factory = new FlexibleFunctionFactory();
            // Synchronize for the creation of this shared instance.
            synchronized (FlexibleFunctionFactory.class) {
                if (theFlexibleFunctionFactory == null) {
                    theFlexibleFunctionFactory = factory;
                }
            }
        }

        return theFlexibleFunctionFactory;
    }

    private FlexibleFunctionFactory() {
    }


    /**
     * A dotted name such as "string.concat" resolves to
     * O2ML/CM/FlexibleFunction/string-concat.instance.
     */
    public FlexibleFunction createFunction(String name) {
        try{
            // Dots in the function name are replaced by dashes in the instance file name
            String functionPath = O2ML_CM_APPLICATIONLAUNCH + name.replace('.', '-') + '.' + "instance";
            FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(functionPath);
            // A missing file is logged at SEVERE and then reported as an IllegalArgumentException,
            // which the catch below turns into an IllegalStateException.
            if (file == null) {
                logger.log(Level.SEVERE, " Unsupported Function: \"" + name + "\"");
                String message = NbBundle.getMessage(FlexibleFunctionFactory.class, "FlexibleFunctionFactory.badFunction", name);
                throw new IllegalArgumentException(message);
            }
            DataObject dataObject = DataObject.find(file);
            InstanceCookie cookie = dataObject.getCookie(InstanceCookie.class);
            FlexibleFunction function = (FlexibleFunction) cookie.instanceCreate();
            // The caller receives the clone rather than the object that instanceCreate returned.
            function = (FlexibleFunction) function.clone();   
            return function;
        }catch (Exception e) {
            IllegalStateException ise = new IllegalStateException(e.getMessage());
            ise.initCause(e);
            throw ise;
        }
    }
}
