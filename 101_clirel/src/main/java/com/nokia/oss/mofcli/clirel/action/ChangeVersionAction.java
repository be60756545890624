/*
 * Contributes the Managed Object Explorer action that opens the change-version dialog for one
 * selected managed object. enable decides availability: there must be exactly one node, it must be
 * a ServiceRegistryNode, its entity must be of type MOFCLI_MofObject and a non-PLMN NASDA
 * connectivity object, and the user must pass a scope authorization check. The fixed object and
 * operation names feed that check. performAction then hands the node's domain entity to a new
 * ChangeVersionDialog. getType and makeKey tell the base node action which domain type and key
 * format to use.
 */
package com.nokia.oss.mofcli.clirel.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.clirel.view.ChangeVersionDialog;
import com.nokia.oss.mofcli.clisco.util.ScopeAuthorizeHelper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class ChangeVersionAction extends O2MLNodeAction implements AuthorizableAction, HelpCtx.Provider {
    
    private static final Logger LOGGER = Logger.getLogger(ChangeVersionAction.class.getName());

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mofdesktop,Changing Version of Managed Object");
    }
    
      @Override
    public String getName() {
        String key = "MOChangeVersionAction.DisplayName";
        return NbBundle.getMessage(ChangeVersionAction.class, key);
    }
    
    /**
     * Fixed authorization object name used by the scope check in enable; the matching setter
     * throws, so this value cannot be replaced.
     */
    @Override
    public final String getObjectName() {
        return "CM_ManagedObject";
    } 
    
      /**
       * Fixed operation name used together with getObjectName for authorization; its setter also
       * throws UnsupportedOperationException.
       */
      @Override
    public final String getOperationName() {
        return "CM_ManagedObject_Edit";
    }    
    
    @Override
    public void performAction(Node[] nodes) {   
        // A new dialog is built on each invocation, so no dialog state carries over between runs.
        ChangeVersionDialog changeVersion = new ChangeVersionDialog();
        // The cast relies on enable having admitted only a single ServiceRegistryNode selection.
        changeVersion.showDialog(((ServiceRegistryNode) nodes[0]).getDomainEntity());
    }
    
    @Override
    public void setObjectName(String objectName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();
    }
    
     /**
     * Operation is enabled for a single selected NASDA connectivity object (except PLMN)
     * for which the user is authorized in scope.
     *
     * @param nodes selected nodes in the Managed Object Explorer.
     * @return True if operation is supported and enabled otherwise false.
     */
    @Override
    protected boolean enable(Node[] nodes) {
        boolean enable = false;
        if (nodes.length == 1) {
            // The cast to O2MLDomainNodeIF comes before the instanceof test, so a node that is not
            // an O2MLDomainNodeIF fails here rather than leaving the action disabled.
            O2MLDomainNodeIF node = (O2MLDomainNodeIF) nodes[0];
            if (node instanceof ServiceRegistryNode) {
                DomainEntity domainEntity = ((ServiceRegistryNode) node).getDomainEntity();
                // The cheap type and class checks run first, so the scope authorization lookup
                // happens only for eligible entities.
                if (isMofType(domainEntity) && isNasdaConnectivityObject(domainEntity)) {
                    ScopeAuthorizeHelper scopeAuthHelper = new ScopeAuthorizeHelper();
                    enable = scopeAuthHelper.authorizeOperationInScope(this, domainEntity);
                }
            }
        }
        // Logged at FINEST because enable can run on every selection change.
        LOGGER.log(Level.FINEST, "Operation Support :"+ enable);
        return enable;
    }      

    /**
     * Checks whether the entity is a NASDA object of the connectivity adaptation,
     * excluding PLMN objects.
     * 
     * @param domainEntity the entity to check
     * @return true for non-PLMN NASDA connectivity objects
     */
    protected boolean isNasdaConnectivityObject(DomainEntity domainEntity) {
        boolean isNasdaConnectivityObject = false;
        // The class definition is read from the entity's "classDef" attribute, not from its key.
        ClassDef classDef = (ClassDef) domainEntity.getAttributeValue("classDef");
        // All three conditions must hold: the NASDA type, the exact connectivity adaptation id,
        // and an object class abbreviation other than "PLMN".
        isNasdaConnectivityObject = classDef.isTypeOf(ClassDef.Type.NASDA)
                  && "com.jalrorio.netact.nasda.connectivity".equals(classDef.getAdaptationId())
                  && !("PLMN".equals(classDef.getObjectClassAbbreviation()));
        return isNasdaConnectivityObject;
    }
    
     protected boolean isMofType(DomainEntity domainEntity) {
         // Compares the string form of the entity type with the same type name that getType looks
         // up.
         return "MOFCLI_MofObject".equals(getDomainEntityType(domainEntity));
    }
 
    protected String getDomainEntityType(DomainEntity domainEntity) {
        DomainEntityType type = domainEntity.getType();
        return  type.toString();
    }    
    
    @Override
    protected DomainEntityType getType() {
        // The base node action uses this type to resolve the domain entities it works on.
        return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
    }

    @Override
    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        // Only key[0] is used, parsed as the numeric gid; a non-numeric value throws
        // NumberFormatException.
        long gid = Long.parseLong(key[0]);
        return new MofKey(clazz, gid);
    }
}
