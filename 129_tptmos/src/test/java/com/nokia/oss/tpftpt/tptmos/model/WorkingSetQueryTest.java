/*
 * Checks how WorkingSetQuery turns an Object Search model into the server's search criteria, using
 * metadata built in memory. Dynamic proxies implement the repository interfaces: meta answers
 * named getters from a map, aspect and entity build the metadata pieces, and a proxied Repository
 * serves two entity classes. The test binds the repository services home under a JNDI name through
 * the nested connection service. It then readies the Services lookup and reads the domain model.
 * Finally it edits the search model and builds the query on the event thread, in that order.
 */
package com.nokia.oss.tpftpt.tptmos.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.MOType;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryServices;
import com.nokia.oss.ods.odsmet.RepositoryServicesHome;
import com.nokia.oss.ods.odsmet.Type;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.lookup.Lookups;

class WorkingSetQueryTest {

    /** The connection service that the metadata session finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * The factory in the environment table overrides any system property, because JNDI gives
         * environment entries precedence.
         */
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        /**
         * Each getInitialContext call builds a new context, so nothing is kept to reset.
         */
        @Override
        public void resetContext() {
        }
    }

    /** A piece of the server's metadata: the named getters answer, the others give empty values. */
    private static <T> T meta(Class<T> type, Object... answers) {
        // Arguments alternate getter name and answer, for example ("getName","x","getType",t) maps
        // two getters. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < answers.length; i += 2) {
            map.put((String) answers[i], answers[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(WorkingSetQueryTest.class.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    // A named answer takes precedence over every default below, including equals
                    // and hashCode.
                    if (map.containsKey(method.getName())) {
                        return map.get(method.getName());
                    } else if (method.getName().equals("equals")) {
                        // Identity equality and hash code let the proxies work as map keys and in
                        // hash sets.
                        return proxy == args[0];
                    } else if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (r == boolean.class) {
                        // Primitive return types need non-null values, since a proxy returning
                        // null for a primitive throws NullPointerException.
                        return Boolean.FALSE;
                    } else if (r == long.class) {
                        return 0L;
                    } else if (r == int.class) {
                        return 0;
                    }
                    // Array-typed getters return empty arrays so callers can loop without null
                    // checks; any other object type returns null.
                    return r.isArray() ? Array.newInstance(r.getComponentType(), 0) : null;
                }));
    }

    private static Aspect aspect(String name, String... attributes) {
        Attribute[] attrs = new Attribute[attributes.length];
        for (int i = 0; i < attributes.length; i++) {
            // Each attribute answers its own name as display name, and has a type named and keyed
            // "String" with String as its value class.
            attrs[i] = meta(Attribute.class, "getName", attributes[i], "getDisplayName", attributes[i],
                    "getType", meta(Type.class, "getName", "String", "getValueClass", String.class, "getKey", "String"));
        }
        return meta(Aspect.class, "getName", name, "getAttributes", attrs, "isAlwaysSupported", true);
    }

    private static EntityClass entity(String name, Aspect... aspects) {
        return meta(EntityClass.class, "getName", name, "getDisplayName", name, "getAspects", aspects);
    }

    /**
     * A search on the distinguished name without object classes goes to the server as one criterion
     * for CM, NASDA and FM objects, the typed * and ? wildcards turned into SQL LIKE form. The
     * search's attributes come from the domain model that the metadata repository bean describes.
     */
    @Test
    void distinguishedNamePatternBecomesLikeCriterionForAllObjectTypes() throws Exception {
        EntityClass base = entity("WSGUI_Base", aspect("WSGUI_BaseAspect", "distinguishedName", "name"),
                aspect("WSGUI_AlarmStatesAspect"), aspect("WSGUI_MaintenanceModeAttributes", "maintenanceMode"),
                aspect("WSGUI_UnknownStatusAspect", "unknownStatus"));
        EntityClass mof = entity("MOFCLI_MofObject", aspect("RelationshipAspect#Nasda"));
        Map<String, EntityClass> classes = new HashMap<String, EntityClass>();
        classes.put("WSGUI_Base", base);
        classes.put("MOFCLI_MofObject", mof);
        // Answers only the three methods named below. getEntityClasses builds a new iterator on
        // each call, an unknown class name gives null from the map, and every other method returns
        // null.
        Repository repository = (Repository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Repository.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getEntityClasses":
                        return Arrays.asList(base, mof).iterator();
                    case "getEntityClassByName":
                        return classes.get(args[0]);
                    case "getEnumAttributeMap":
                        return Collections.emptyMap();
                    default:
                        return null;
                    }
                });
        RepositoryServices services = meta(RepositoryServices.class, "getRepository", repository);
        // Code that looks up this name gets a home whose create returns the services, whose
        // getRepository returns the proxy above.
        new ConnectionService().getInitialContext().rebind("cell/persistent/FM.RepositoryServices",
                meta(RepositoryServicesHome.class, "create", services));

        // The program's default lookup holds the Services folder of the layers (070: the domain model).
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        // Resolved through the entity, aspect and attribute names given to the proxies above, so a
        // mismatch there returns null or throws.
        AttributeType dn = DomainModel.getDefault().lookupDomainType("WSGUI_Base").getAspect("WSGUI_BaseAspect")
                .getAttribute("distinguishedName");
        MOSearchModel model = new MOSearchModel();
        AtomicReference<SearchCriteria> criteria = new AtomicReference<SearchCriteria>();
        // The search window edits its model and builds the query on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            // In the typed pattern, ? stands for one character and * for any run of characters.
            model.setAttributeValue(dn, "PLMN-1/BSC-?*");
            model.setAttributeOperator(dn, AttributeOperators.LIKE);
            model.setActiveAttribute(dn, true);
            criteria.set(new WorkingSetQuery(model).constructMoSearchQuery(false));
        });

        List<AttributeCriteria> list = criteria.get().getAttributeCriteriaList();
        assertEquals(1, list.size());
        // The list has to hold the three types in exactly this order.
        assertEquals(Arrays.asList(MOType.NASDA, MOType.CM, MOType.FM), list.get(0).getTypes());
        assertEquals("distinguishedName", list.get(0).getCondition().getAttributeName());
        assertEquals(AttributeOperators.LIKE, list.get(0).getCondition().getOperator());
        // Worked trace: "PLMN-1/BSC-?*" becomes "PLMN-1/BSC-_%", with ? mapped to _ and * to %,
        // and the other characters unchanged.
        assertEquals("PLMN-1/BSC-_%", list.get(0).getCondition().getValue());
    }
}
