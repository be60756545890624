package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;

import org.openide.util.Lookup;

/**
 * Creating the property content for maintenanceResource property type.
 * It is based on the MofObjectPropertyEditor with the following difference:
 * <code>MaintenanceResource</code> property is created with the user's
 * authorization.
 * <p> It implements the AuthorizableAction interface to enclose 
 * the ability to check the user authorization rights. 
 */

public class MaintenancePropertyEditor extends MofObjectPropertyEditor implements AuthorizableAction {

    /** User(CRUD) defined authorized object for Create operation on 
     *  Maintenance Resource (its relationship with Managed Object) in 
     *  Create instance panel.
     *  Mandatory for authorized action, example:"CM_ManagedObject" (spec name)
     */
    private String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";
    /** User(CRUD) defined operation that will use authorized object.
     *  Mandatory for authorized instance panel creation.
     */
    private String USER_DEFINED_AUTHORIZED_OPERATION = "CM_ManagedObject_MR_Association";
    /** CRUD operation name.
     * */
	private String operationName = null;

    /**
     * Creates the instance of maintenance resource property
     */
    public MaintenancePropertyEditor() {
    }

    /**
     * returns the MR class presentation name
     * @return name of metamodel presentation of the MR class
     */
    public String getObjectClass() {
        // The name comes from the MR class in the common adaptation, which is resolved again on
        // every call.
        return getMRClassDef().getPresentation();
    }

    /**
     * queries all instances of the MR class
     *
     * @return EntityIterator over the MR instances
     */
    public EntityIterator queryObjects() throws AgentException {
        // Only instances of the MR class are offered, not every agent-known object.
        MofInterfaceAgent agent = (MofInterfaceAgent) AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
        ClassDef moClass = getMRClassDef();
        return agent.queryInstancesOfClass(moClass);
    }

    /**
     * This method checks the propagate permission of user for 
     * domain objects association.
     * @return <b>true</b> - if user passes the authorization check 
     *                       for domain objects association operation, 
     *         <b>false</b> - otherwise
     */
    public boolean checkIfUserHasPropagatePermission() throws AgentException {
        // An Authorizer must be registered in the default lookup.
        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
        // This editor is passed as the action, so the check uses the fixed object and the MR
        // association operation returned below.
        if (auth.authorize(this) == true) {
            return true;
        }
        return false;
    }

    /**
     * returns the MOF class definition for MR object.
     * @return MR class definition
     */
    private ClassDef getMRClassDef() {
        Adaptation nasdaCommonAdaptation = NasdaDataMapper.getNasdaCommonAdaptation();
        // The MR class is resolved by the common adaptation's id and release plus the class name
        // "MR".
        return MetaModel.getDefault().getClassDef(nasdaCommonAdaptation.getId(), nasdaCommonAdaptation.getRelease(), "MR");
    }

    /**
     * Gets the name of authorized Managed Object (Maintenance Resource)
     * @return Managed Object (Maintenance Resource) name as <code>String</code>
     */
    public String getObjectName() {
        // Always the fixed constant, since setObjectName is refused.
        return USER_DEFINED_AUTHORIZED_OBJECT;
    }

    /**
     * Gets the name of authorized CRUD operation
     * @return CRUD operation name as <code>String</code>
     */
    public String getOperationName() {
        return USER_DEFINED_AUTHORIZED_OPERATION;
    }

    /**
     * sets the object name. Not supported.
     * @param name Resource typename
     */
    public void setObjectName(String name) {
        // The object name is fixed, so any attempt to change it is refused.
        throw new UnsupportedOperationException();
    }

    /**
     * sets the operation name.
     * @param name Operation name in CRUD operations
     */
    public void setOperationName(String name) {
        operationName = name;
    }

}
