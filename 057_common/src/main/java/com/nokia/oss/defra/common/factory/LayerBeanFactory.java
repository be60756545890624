/*
 * Resolves a bean by ID through the shared context from AppClientContextFactory. A default context
 * is created on first use, and a throwaway helper instance is made per call.
 */
package com.nokia.oss.defra.common.factory;

public class LayerBeanFactory {

    public static Object create(AppClientContext.ID serviceName) {
        LayerBeanFactory layerBeanFactory = new LayerBeanFactory();
        return layerBeanFactory.createInstance(serviceName);
    }

    private Object createInstance(AppClientContext.ID serviceName){
        AppClientContext appClientContext = AppClientContextFactory.getContext();
        return appClientContext.getBean(serviceName);
    }
}
