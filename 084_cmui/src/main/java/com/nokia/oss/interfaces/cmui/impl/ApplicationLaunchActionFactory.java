/*
 * Turns an action type name into a ready ApplicationLaunchAction through one shared factory
 * instance. createCmuiAction maps the name to a .instance file in the NetBeans default file system
 * and instantiates it through its InstanceCookie. It then clones the result and tags the clone
 * with the name.
 */
package com.nokia.oss.interfaces.cmui.impl;

import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;

import javax.swing.Action;

import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataObject;
import org.openide.util.NbBundle;

public class ApplicationLaunchActionFactory {
    /**
     * Folder in the default file system that holds one .instance file per action type.
     */
    public static final String O2ML_CM_APPLICATIONLAUNCH = "O2ML/CM/ApplicationLaunch/";

    public ApplicationLaunchAction createCmuiAction(String actionType) {
        try {
            StringBuffer buffer = new StringBuffer(O2ML_CM_APPLICATIONLAUNCH);
            // The name is lower-cased before lookup, so "Browser" resolves to
            // O2ML/CM/ApplicationLaunch/browser.instance.
            buffer.append(actionType.toLowerCase());
            buffer.append(".");
            buffer.append("instance");

            FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(
                    buffer.toString());

            // An unknown type raises IllegalArgumentException, which the catch below rewraps like
            // every other failure.
            if (file == null) {
                String message = NbBundle.getMessage(ApplicationLaunchActionFactory.class,
                  "ApplicationLaunchActionFactory.badActionType",
                   actionType);

                throw new IllegalArgumentException(message);
            }

            DataObject dataObject = DataObject.find(file);
            InstanceCookie cookie = dataObject.getCookie(InstanceCookie.class);
            ApplicationLaunchAction action = (ApplicationLaunchAction) cookie.instanceCreate();

            // Because the description is set on a copy, the object returned by instanceCreate is
            // left unchanged.
            action = (ApplicationLaunchAction) action.clone();
            action.putValue(Action.SHORT_DESCRIPTION, actionType);

            return action;
        } catch (Exception e) {
            IllegalStateException ise = new IllegalStateException(e.getMessage());

            ise.initCause(e);
            throw ise;
        }
    }

    //Start of Singleton pattern
    public static ApplicationLaunchActionFactory instance() {
        return ApplicationLaunchActionFactoryHolder.theApplicationLaunchActionFactory;
    }

    /**
     * The Singleton Pattern holder class
     */
    private static class ApplicationLaunchActionFactoryHolder {
        private static ApplicationLaunchActionFactory theApplicationLaunchActionFactory = new ApplicationLaunchActionFactory();

    }
}
