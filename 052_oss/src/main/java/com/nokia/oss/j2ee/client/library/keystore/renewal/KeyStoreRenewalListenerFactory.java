package com.nokia.oss.j2ee.client.library.keystore.renewal;

import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * KeyStore listener factory to create the action listener {@link java.util.EventListener}
 * for the dialog buttons displayed in dialogs related to Keystore renewal
 */
class KeyStoreRenewalListenerFactory {

    private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewalListenerFactory.class.getName());

    /**
     * Loaded by name at run time, so this factory has no compile-time reference to the listener
     * class.
     */
    private static final String ACTION_LISTENER =
                    "com.nokia.oss.j2ee.client.library.keystore.renewal.KeyStoreRenewListener";


    private static KeyStoreRenewalListenerFactory keyStoreRenewalListenerFactory = new KeyStoreRenewalListenerFactory();


    /**
     * Gets the default instance of listener factory for KeyStore Renewal
     */
    public static KeyStoreRenewalListenerFactory getDefault() {
        return keyStoreRenewalListenerFactory;
    }


    /**
     * Creates the action listener reflectively from its class name; returns null if that fails
     */
    public ActionListener createKeyStoreActionListener(KeyStoreRenewalData keyStoreRenewalData) {
        // Stays null if any step fails. Callers pass it on as the dialog's button listener.
        ActionListener actionListener = null;
        try {
            Class<?> clazz = Class.forName(getActionListenerClass());
            // getConstructor finds only a public constructor taking exactly KeyStoreRenewalData.
            // Otherwise NoSuchMethodException is thrown, which is caught below.
            Constructor<?> constructor = clazz.getConstructor(KeyStoreRenewalData.class);
            constructor.setAccessible(true);
            actionListener = (ActionListener) constructor.newInstance(keyStoreRenewalData);
            constructor.setAccessible(false);

        } catch (ReflectiveOperationException | RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Unable to create listener instance", e);
        }
        return actionListener;
    }

    /**
     * Gets the action listener fully qualified name
     */
    String getActionListenerClass() {
        return ACTION_LISTENER;
    }

}
