package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;

import java.io.File;

import javax.naming.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * Find In > Alarm List > This Object and Its Children on a site (017's EventToolLaunchRequest) makes an
 * ObjectStatus_Filter from the domain model's creation template: the metadata repository's model (116)
 * declares the type and its aspect, this part's layer registers their agents, and the filter holds the
 * top-most objects that the object status service (the stand-in server's, over network.properties)
 * associates with the site.
 */
class ObjectStatusFilterTest {

    @BeforeAll
    static void server() {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toString());
        // The program's default lookup holds the Services folder of the layers (070: the domain model).
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
    }

    @Test
    void aSiteWithItsChildrenBecomesAFilterOnItsTopMostObjects() throws Exception {
        DomainEntity template = DomainModel.getDefault().getCreationTemplate("ObjectStatus_Filter");
        template.setAttributeValue("type", "SingleRAN");
        template.setAttributeValue("dn", "PLMN-PLMN/MRBTS-2");
        template.setAttributeValue("id", 8L);
        template.setAttributeValue("includeChildren", true);
        template.setAttributeValue("name", "SRANSITE-2 [Tampere site]");

        DomainEntity filter = DomainModel.getDefault().createEntity(template);

        assertEquals("[PLMN-PLMN/MRBTS-2] with children: true", filter.getAttributeValue("topMostAssociatedObjects")
                + " with children: " + filter.getAttributeValue("includeChildren"));
    }
}
