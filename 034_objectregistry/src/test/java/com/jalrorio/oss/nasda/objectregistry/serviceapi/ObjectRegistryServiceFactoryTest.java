/*
 * Checks that the service from the factory reaches the registry bean through the naming service.
 * The test binds a proxy under the bean's name that records each call and answers one Result per
 * gid in the asked list. Gid 42 is found; any other gets NOT_FOUND with a null name.
 */
package com.jalrorio.oss.nasda.objectregistry.serviceapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.nasda.objectregistry.domain.ResultCode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;

class ObjectRegistryServiceFactoryTest {

    @Test
    void registryFindsTheObjectsOfTheGlobalIdsThroughTheRegistryBeanOfTheNamingService() throws Exception {
        // the naming factory that monitor.properties serves to the program
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        List<String> asked = new ArrayList<String>();
        // rebind replaces any object already bound under the name, so it also works when a binding
        // is left over from earlier.
        new InitialContext().rebind("cell/persistent/NASDA.ObjectRegistryService", Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { ObjectRegistryService.class }, (p, m, a) -> {
                    asked.add(m.getName() + " " + a[0]);
                    List<Result> results = new ArrayList<Result>();
                    for (Object gid : (List<?>) a[0]) {
                        results.add(gid.equals(42L) ? new Result("PLMN-1/BSC-42", 42L, ResultCode.SUCCESS)
                                : new Result(null, (Long) gid, ResultCode.NOT_FOUND));
                    }
                    return results;
                }));

        List<Result> found = ObjectRegistryServiceFactory.getInstance().findByGid(Arrays.asList(42L, 7L), null);

        // There is one call with the whole gid list, and the results keep its order: 42 first,
        // then 7.
        assertEquals(Arrays.asList("findByGid [42, 7]"), asked);
        assertEquals("PLMN-1/BSC-42", found.get(0).getDistinguishedName());
        assertTrue(found.get(0).isSuccessful());
        assertEquals(ResultCode.NOT_FOUND, found.get(1).getResultCode());
    }
}
