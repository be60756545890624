/*
 * Creates the OES state service once per application client context and stores it there as a bean.
 * Only on that first creation does it also build a ServerConnectionSupervisor. The supervisor is
 * given the service as its restarter, plus a new checker and a new Timer. Each call to create then
 * returns what LayerBeanFactory produces for the same bean ID.
 */
package com.nokia.oss.desuic.uiclib.oesstate;

import com.nokia.oss.defra.common.ServerConnectionChecker;
import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.defra.common.ServerConnectionSupervisor;
import com.nokia.oss.defra.common.factory.AppClientContext;
import com.nokia.oss.defra.common.factory.AppClientContextFactory;
import com.nokia.oss.defra.common.factory.LayerBeanFactory;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateService;

import java.util.Timer;

public class OESStateServiceFactory {

    public static Object create() {
        OESStateServiceFactory factory = new OESStateServiceFactory();
        return factory.getService();
    }

    protected Object getService()
    {
        // Runs first so the bean is already in the context when LayerBeanFactory is asked for it.
        initialize();
        return LayerBeanFactory.create(AppClientContext.ID.OES_STATE_SERVICE);
    }

    private void initialize() {
        AppClientContext appClientContext = AppClientContextFactory.getContext();
        OESStateService bean = (OESStateService) appClientContext.getBean(AppClientContext.ID.OES_STATE_SERVICE);
        // Only the first call finds no bean, so the service and its supervisor are built once;
        // later calls reuse the stored service.
        if (bean == null) {
            OESStateService oesStateService = createOESStateService();
            appClientContext.putBean(AppClientContext.ID.OES_STATE_SERVICE, oesStateService);
            createServerConnectionSupervisor(oesStateService);
        }
    }

    private OESStateService createOESStateService() {
        OperatingMessageListener jmsOESStateChangeListener = new OESStateJMSMessageListener();
        return getOESStateService(jmsOESStateChangeListener);
    }

    /**
     * Returns JMSOESStateService, which also implements ServerConnectionRestarter; the cast in
     * createServerConnectionSupervisor depends on this.
     */
    JMSOESStateService getOESStateService(OperatingMessageListener jmsOESStateChangeListener) {
        return new JMSOESStateService(jmsOESStateChangeListener);
    }

    private void createServerConnectionSupervisor(OESStateService oesStateService) {
        ServerConnectionRestarter serverConnectionRestarter = (ServerConnectionRestarter) oesStateService;
        ServerConnectionChecker serverConnectionChecker = new ServerConnectionChecker();
        Timer timer = new Timer();

        createNewServerConnectionSupervisor(serverConnectionRestarter, serverConnectionChecker, timer);
    }

    void createNewServerConnectionSupervisor(ServerConnectionRestarter serverConnectionRestarter, ServerConnectionChecker serverConnectionChecker, Timer timer) {
        // No reference to the supervisor is kept here.
        new ServerConnectionSupervisor(serverConnectionRestarter, serverConnectionChecker, timer);
    }
}
