/*
 * Node for an alarm entity that passes the entity's service registry paths, expanded to every
 * ancestor prefix plus the empty root and sorted by HierarchyComparator, to the ExtensibleNode
 * constructor. The expansion is cached in a static map keyed by the path list, so equal path lists
 * share one computed array across nodes. The entity itself is kept for getDomainEntity, which
 * AbstractAlarmAction uses when a node is not a ServiceRegistryNode.
 */
package com.nokia.oss.monfmc.fmclie.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.HierarchyComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.ErrorManager;

/**
 * Node for alarm domain entities, built from the service registry paths of
 * the entity.
 */

public class AlarmServiceRegistryNode extends ExtensibleNode {

    private static Map myRegistryPathCache = new HashMap();

    private static List serviceRegistryPaths = new ArrayList(0);

    DomainEntity myDomainEntity;

    /**
     * The comparator used to sort results from computeHierarchicalPath method.
     */
    private static final Comparator HIERARCHY_COMPARATOR = 
		new HierarchyComparator();

    /**
     * Construct an AlarmServiceRegistryNode.
     * 
     * @param entity
     *            the domain entity.
     */
    public AlarmServiceRegistryNode(DomainEntity entity) {
        // The static helpers run before super is called, so the path array is built from the
        // entity before this node stores it.
        super(getCachedPath(getServiceRegistryPaths(entity)));
        myDomainEntity = entity;
    }

    /**
     * Answer the domain entity for this node.
     * 
     * @return DomainEntity entity
     */
    public DomainEntity getDomainEntity() {
        return myDomainEntity;
    }

    private static List getServiceRegistryPaths(DomainEntity entity) {
        try {
            if (serviceRegistryPaths.size() == 0) {
                serviceRegistryPaths = Arrays.asList(entity
                        .getServiceRegistryPaths());
            }
        } catch (ModelException me) {
            // Errors are reported, not thrown, so the node is still built with whatever list is
            // currently held.
            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, me);
        } catch (AgentException e) {
            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
        } catch (EntityDeletedException me) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, me);
        }
        return serviceRegistryPaths;
    }

    private static String[] getCachedPath(List serviceRegistryPaths) {
        String[] path = (String[]) myRegistryPathCache
                .get(serviceRegistryPaths);

        if (path == null) {
            // The LinkedHashSet keeps each shared ancestor once. For example, paths a/b and a/c
            // give a/b, a and a/c, and then the root is added.
            Set hierarchy = new LinkedHashSet();
            Iterator pathIter = serviceRegistryPaths.iterator();
            while (pathIter.hasNext()) {
                String pathEntry = (String) pathIter.next();
                computeCachedHierarchicalPaths(pathEntry, hierarchy);
            }
            hierarchy.add(""); // add the root path defined as an empty string
            path = (String[]) hierarchy.toArray(new String[hierarchy.size()]);
            Arrays.sort(path, HIERARCHY_COMPARATOR);

            // Keyed by the List itself, so lookup uses list equality and an equal path list reuses
            // the stored array.
            myRegistryPathCache.put(serviceRegistryPaths, path);
        }

        return path;
    }

    private static void computeCachedHierarchicalPaths(String path,
            Collection computed) {
        String tmp = path;
        // Adds the path, then strips one trailing segment per pass: a/b/c adds a/b/c, a/b and a. A
        // leading slash also ends at the empty string, so /x adds only /x. The empty root is never
        // added here.
        while (tmp.length() > 0) {
            computed.add(tmp);
            if (tmp.lastIndexOf('/') >= 0) {
                tmp = tmp.substring(0, tmp.lastIndexOf('/'));
            } else {
                tmp = ""; // go to the root of the hierarchy (the empty string)
            }
        }
    }
}
