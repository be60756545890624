/*
 * Checks how ScopeService shows and saves a global scope, with a proxy ScopeEditorEJBAccessIF in
 * place of the beans. The proxy reports two GLOBAL scope attributes for the pair and records the
 * scopes passed to attachScope and detachScope. Every other method returns null. Through
 * EJBToScopeEditorWrapper, the service must fold both attributes into one "All" row and, on
 * commit, detach and re-attach one global maintenance-region scope.
 */
package com.nokia.oss.pem.gui.scopeeditor.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeAttributes;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess.ScopeEditorEJBAccessIF;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.wrapper.EJBToScopeEditorWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScopeServiceTest {

    @Test
    void globalScopeOfAGroupRoleShowsAsAllAndIsSavedBackAsGlobal() {
        List<Object> attached = new ArrayList<Object>();
        List<Object> detached = new ArrayList<Object>();
        // a[2] is the third argument, the collection of scopes; addAll's boolean becomes the
        // call's result, true for a non-empty collection.
        ScopeEditorEJBAccessIF access = (ScopeEditorEJBAccessIF) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ScopeEditorEJBAccessIF.class }, (p, m, a) -> {
                    if ("getAttachedScopes".equals(m.getName())) {
                        // Two GLOBAL attributes of different kinds, yet the table must still show
                        // a single row.
                        return Arrays.asList(new PEMScopeAttributes("GLOBAL", "ruiRegionAccess", "rui"),
                                new PEMScopeAttributes("GLOBAL", "ruiInstanceAccess", "rui"));
                    }
                    if ("attachScope".equals(m.getName())) {
                        return attached.addAll((Collection<?>) a[2]);
                    }
                    if ("detachScope".equals(m.getName())) {
                        return detached.addAll((Collection<?>) a[2]);
                    }
                    // Every other method yields null, so fetch and commit must call nothing else
                    // whose result they need.
                    return null;
                });
        ScopeService service = new ScopeService();
        service.setApiAccess(new EJBToScopeEditorWrapper(access));

        ScopeEditorTableModel table = service.fetchScopesAsTableModel(new GroupNode(new PEMGroup("nocops", 3, false, false, false), true),
                new RoleNode(new PEMRole("viewer", true), true));
        assertEquals(1, table.getRowCount());
        assertEquals("All", table.getValueAt(0, 0).toString());

        // The fetched table is handed back unchanged, so the commit writes back the same global
        // scope.
        service.setScopeTableModel(table);
        assertTrue(service.commitModifications());
        // Each list holds exactly one GLOBAL scope of kind maintenanceRegion; the rui kinds the
        // proxy reported are not what is written back.
        assertEquals(Arrays.asList(new PEMScope("GLOBAL", "maintenanceRegion")), detached);
        assertEquals(Arrays.asList(new PEMScope("GLOBAL", "maintenanceRegion")), attached);
    }
}
