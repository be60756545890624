package com.jalrorio.oss.nasda.access.irp.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.Test;

class AdaptationFactoryProviderBeanTest {

    @Test
    void providerThatTheMetadataRepositoryLooksUpServesTheAdaptationsDeployedHereThatIsNone() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        Object bound = new InitialContext(env).lookup("cell/persistent/NASDA.AdaptationFactoryProvider");

        AdaptationFactory factory = ((AdaptationFactoryProvider) PortableRemoteObject.narrow(bound,
                AdaptationFactoryProvider.class)).getAdaptationFactory();

        assertTrue(factory.getAdaptationGroups().isEmpty());
        assertEquals(0, factory.getMOClassKeys().size());
    }
}
