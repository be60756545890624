/*
 * Defines a registry of objects keyed by a fixed set of IDs, where each caller picks the type it
 * expects back.
 */
package com.nokia.oss.defra.common.factory;

public interface AppClientContext {

    enum ID {
        OES_STATE_SERVICE_LISTENER,
        OES_STATE_SERVICE,
        APPLICATION_CLIENT,
        HTTP_CONNECTION_SERVICE,
        SERVER_HTTP_ADDRESS,
        HTTP_CONNECTION_INITIALIZER,
        HTTPS_CONNECTION_PREPARATOR,
        SSL_CONTEXT_CONFIGURATION;
    }

    <T> T getBean(ID id);
    <T> void putBean(ID id, T bean);
}
