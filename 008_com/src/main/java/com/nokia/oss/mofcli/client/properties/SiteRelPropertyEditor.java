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
 * Custom property editor for Site Node Relationship Editor (which extends MoF
 * Property Editor).
 * 
 * 
 */
public class SiteRelPropertyEditor extends MofObjectPropertyEditor implements
        AuthorizableAction {
    /**
     * Returned by getObjectName and checked by the Authorizer in
     * checkIfUserHasPropagatePermission.
     */
    private String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";

    /**
     * Returned by getOperationName; it always yields this value, whatever setOperationName stores.
     */
    private String USER_DEFINED_AUTHORIZED_OPERATION = "CM_ManagedObject_Site_Association";

    String operationName = null;

    public SiteRelPropertyEditor() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.oss.mofcli.client.properties.MofObjectPropertyEditor#getObjectClass()
     */
    @Override
    public String getObjectClass() {
        // Uses the presentation of the SITE class definition, which also goes into the chooser's
        // progress and check box texts.
        return getSiteClassDef().getPresentation();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.oss.mofcli.client.properties.MofObjectPropertyEditor#queryObjects()
     */
    @Override
    public EntityIterator queryObjects() throws AgentException {
        // The agent is looked up by its registered name on every query.
        MofInterfaceAgent agent = (MofInterfaceAgent) (AgentLookup.getDefault()
                .lookup("MOFCLI_MofInterfaceAgent"));
        ClassDef moClass = getSiteClassDef();
        return agent.queryInstancesOfClass(moClass);
    }
    
    /**
     * Gets the Site Node Class Definition.
     * @return the ClassDef MO Class of Type SITE
     */
    private ClassDef getSiteClassDef() {
        Adaptation nasdaCommonAdaptation = NasdaDataMapper
                .getNasdaCommonAdaptation();
        // Resolves SITE within the id and release of the common adaptation taken from
        // NasdaDataMapper.
        return MetaModel.getDefault().getClassDef(
                nasdaCommonAdaptation.getId(),
                nasdaCommonAdaptation.getRelease(),
                "SITE");
    }

    /**
     * Checks if the user has Authority to Propagate or not.
     * 
     * @return true if the user is authorised to access <br>
     *         false otherwise
     * @throws AgentException
     */
    @Override
    public boolean checkIfUserHasPropagatePermission() throws AgentException {
        // The Authorizer comes from the default lookup and is asked about this object, using the
        // object and operation names returned below.
        Authorizer auth = Lookup.getDefault().lookup(
                Authorizer.class);
        if (auth.authorize(this)) {
            return true;
        }
        return false;
    }

    /**
     * Gets the Authorizable Object.
     * 
     * @return the authorized object name
     */
    public String getObjectName() {
        return USER_DEFINED_AUTHORIZED_OBJECT;
    }

    /**
     * Gets the Authorizable Operation.
     * 
     * @return the authorized operation name
     */
    public String getOperationName() {
        return USER_DEFINED_AUTHORIZED_OPERATION;
    }

    public void setObjectName(String authorizedObject) {
        // The authorized object is fixed, so changing it is rejected.
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String authorizedOperation) {
        operationName = authorizedOperation;
    }

}
