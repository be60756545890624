package com.nokia.oss.desmdl.mdlcor.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.Relationship;
import com.nokia.oss.ods.odsmet.Repository;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The client's metadata session reads the repository from the metadata repository bean, which it
 * finds under cell/persistent/FM.RepositoryServices through the connection service's initial
 * context (the JNDI stand-in); the bean builds it from its model files, the NASDA adaptation
 * provider and the FM topology's metadata provider.
 */
class MetadataSessionTest {

    /** The connection service that the session finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    @Test
    void aViewAttributesTypeAndTheFolderRelationshipComeFromTheRepositoryBean() throws Exception {
        // the bean's own lookups (NASDA, FM topology) use the default initial context
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");

        Repository repository = MetadataSession.getDefault().getRepository();

        Attribute name = repository.getAspectByName("TPFVWC_View", "TPFVWC_ViewDataAspect").getAttributeByName("name");
        TypeMetadata type = new TypeMetadataImpl(name.getType());
        Relationship children = repository.getEntityClassByName("TPFVWC_View").getRelationships()[0];
        assertEquals("TID_STRING java.lang.String [equal, notEqual, in]; TPFVWC_ViewFolder#children to TPFVWC_View, containment",
            type.getName() + " " + type.getValueClass().getName() + " " + names(type) + "; " + children.getName() + " to "
                + children.getTo().getName() + (children.isContainment() ? ", containment" : ""));
    }

    /** A managed object's relationships aspect holds the relationships that 008's mapper looks up and 108's details read. */
    @Test
    void theManagedObjectsRelationshipsAspectHoldsItsRelationships() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        StringBuilder names = new StringBuilder();
        for (Attribute attribute : MetadataSession.getDefault().getRepository()
                .getAspectByName("MOFCLI_MofObject", "RelationshipAspect#Nasda").getAttributes()) {
            names.append(attribute.getName()).append(' ');
        }
        assertEquals("Relationship.Maintenance.maintenanceRegion Relationship.SiteRel.site Relationship.AgentRel.agent ",
            names.toString());
    }

    private static String names(TypeMetadata type) {
        StringBuilder names = new StringBuilder();
        for (com.nokia.oss.desmdl.mdlcor.model.Operator operator : type.getSupportedOperators()) {
            names.append(names.length() == 0 ? "[" : ", ").append(operator.getName());
        }
        return names.append("]").toString();
    }
}
