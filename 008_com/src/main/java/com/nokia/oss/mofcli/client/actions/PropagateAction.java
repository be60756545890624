package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;

/**
 * PropagateAction defines the basic operations needed to propagate a node
 * action to a Mof Object if it belongs to particular type. In order to do so
 * the method named make key is overridden. 
 */
public abstract class PropagateAction extends O2MLNodeAction implements ContextAwareAction, HelpCtx.Provider
{

    /**
     * Method returns mof key for classdef and gid.
     * @param classDef clazz
     * @param gid gid
     * @return DomainEntityKey key for domain entity.
     */
    protected DomainEntityKey getMofKey(final ClassDef classDef, final long gid)
    {
        return new MofKey(classDef, gid);
    }

    /**
     * This method will provide DomainEntityKey for provided MOF class and GUID.
     * @param classDef classDef
     * @param key id
     * @return DomainEntityKey key for domain entity.
     * @see O2MLNodeAction#makeKey(ClassDef, String[])
     */
    protected DomainEntityKey makeKey(final ClassDef classDef, final String[] key)
    {
        // Only key[0] is used, parsed as a decimal long. A non-numeric value throws
        // NumberFormatException and an empty array throws ArrayIndexOutOfBoundsException.
        long gid = Long.parseLong(key[0]);
        return getMofKey(classDef, gid);
    }

    /**
     * Returns domain entity type "MOFCLI_MofObject".
     * @see O2MLNodeAction#getType()
     */
    protected DomainEntityType getType()
    {
        // This type id is the same string that isMofType compares against.
        return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");//NOI18N
    }

    /**
     * This method returns true if Node belongs to MOF CLI model and its aspect
     * is either MaintenanceRegion or siteAspect.
     * @param node node.
     * @return <b>true</b> if maintenance region or site, <b>false</b> otherwise.
     */
    protected boolean isMaintenanceRegionOrSite(final Node node)
    {
        // Nodes that are not O2MLDomainNodeIF have no domain entity and never count as region or
        // site.
        DomainEntity domainEntity = getDomainEntityFromNode(node);
        if (domainEntity == null) {
            return false;
        }
        try {
            // Returns on the first matching aspect. A deleted entity or an agent failure is
            // printed and treated as no match.
            for (String aspect : domainEntity.getSupportedAspects()) {
                if (isMaintenanceRegion(aspect) || isSite(aspect)) {
                    return true;
                }
            }
        } catch (EntityDeletedException e) {
            e.printStackTrace();
        } catch (AgentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks node for mof type.
     * @param nodes node
     * @return true if mof type, false otherwise.
     */
    boolean isMofType(final Node nodes) 
    {
        DomainEntity domainEntity = getDomainEntityFromNode(nodes);
        // Non-domain nodes yield null here and are therefore not MOF type.
        return domainEntity != null && "MOFCLI_MofObject".equals(domainEntity.getTypeId());
    } 

    @Override
    public HelpCtx getHelpCtx() {
        
        return new HelpCtx(HELP_TAG);
    }
    /**
     * Returns a DomainEntity based on the given node.
     * @param node node
     * @return domain entity.
     */
    protected DomainEntity getDomainEntityFromNode(final Node node)
    {
        DomainEntity domainEntity = null;
        if (node instanceof O2MLDomainNodeIF) {
            domainEntity = makeDomainEntity((O2MLDomainNodeIF)node);
        }

        return domainEntity;
    }

    /**
     * Returns true if the aspect is the Maintenance region aspect.
     * @param aspect aspect.
     * @return true if has Maintenance region aspect else false
     */
    private boolean isMaintenanceRegion(final String aspect) {
        return aspect.equals(MofObject.MAINTENANCE_REGION_ASPECT);
    }

    /**
     * Returns true if the aspect is the site aspect.
     * @param aspect aspect.
     * @return true if site aspect else false
     */
    private boolean isSite(final String aspect) {
        return aspect.equals(MofObject.SITE_ASPECT);
    }
    private static final String HELP_TAG = "";

}
