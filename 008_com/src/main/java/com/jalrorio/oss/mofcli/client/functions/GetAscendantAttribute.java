package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.mofcli.client.impl.UpdateAspectIterator;
import com.nokia.oss.mofcli.client.model.MofKey;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;
import javax.oss.OssUnsupportedAttributeException;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Flexible function that reads an attribute of an interface object located directly
 * under an ascendant of the selected object. The ascendant class, the interface class
 * and the attribute name are given as the function parameters.
 **/
public class GetAscendantAttribute extends FlexibleFunction {

    private static Logger logger = Logger.getLogger(AgentConnectivityInformation.class.getPackage().getName());
    private static final String DEFAULTINSTANCEVALUE = "-1";
    private static final String INSTANCE_NAME_SEPERATOR = "/";
    /**
     * Rebuilt on every perform call; holds the DN of the interface object read last.
     */
    private StringBuilder interfaceObjectDN;
    
    FlexiFunctionParameters flexiparm;

    public boolean isEnabled(AttributeAccess accessObject) {
        return true;
    }

    /**
     * Reads the configured attribute from the interface object under the nearest ascendant of the
     * configured class. Every handled failure ends in an error dialog and a null return.
     */
    public Object perform(AttributeAccess accessObject) {
        Object attributeValue = null;

        try {
            String[] flexibleFunctionParameters = this.getFlexibleFunctionParameters();
            // Parsing sits inside the try, so a wrong parameter count is shown to the user as a
            // dialog instead of leaving perform.
            populateFlexiParameters(flexibleFunctionParameters);
            DomainEntity selectedObjDomEntity = (DomainEntity) accessObject;
            // getParent walks up the DN to a segment starting with the class name. It is reached
            // only after this check finds that name somewhere in the DN.
            if (checkIfClassDefPresent(selectedObjDomEntity)) {
                String parentDn = getParent(this.getDistinguishedName(selectedObjDomEntity));
                prepareInterfaceObjectDN(parentDn);
                attributeValue = this.getAttributeValue(interfaceObjectDN.toString());
                // A null value, whether no body came back or the attribute is unset, is reported
                // as an error rather than returned.
                if (attributeValue == null) {
                    String message = NbBundle.getMessage(GetDescendantAttribute.class,
                            "GetAscendantAttribute.AttributeValueNull", new Object[] { flexiparm.attributeName });
                    throw new IllegalArgumentException(message);
                }
            } else {
                String message = NbBundle.getMessage(GetDescendantAttribute.class,
                        "GetAscendantAttribute.classDefNotFound", new Object[0]);
                throw new IllegalArgumentException(message);
            }
        } catch (AgentException ex) {
            String localMessage = NbBundle.getMessage(GetDescendantAttribute.class,
                    "GetAscendantAttribute.Exception", new Object[0]);
            this.showErrorMessage(localMessage);
        } catch (IllegalArgumentException e) {
            this.showErrorMessage(e.getMessage());
        }

        return attributeValue;
    }
    

    /**
     * Fetches the single object at dn and reads the configured attribute from it. Returns null
     * when no body comes back. An unsupported attribute name becomes an IllegalArgumentException
     * so that perform shows it.
     */
    private Object getAttributeValue(String dn) throws AgentException {
        List<String> dnList = new ArrayList<>();
        Object attributeValue = null;
        String[] aspects = {};
        DomainEntityBody mappedDomainEntityBody;

        dnList.add(dn);

        UpdateAspectIterator updateAspectIterator = new UpdateAspectIterator(dnList, aspects);
        mappedDomainEntityBody = fetchDomainEntityBody(updateAspectIterator);

        if (mappedDomainEntityBody != null) {
            try{
            	attributeValue = mappedDomainEntityBody.getAttributeValue(flexiparm.attributeName);
            }catch (OssUnsupportedAttributeException e) {
            	String localMessage = NbBundle.getMessage(GetDescendantAttribute.class,
                        "GetAscendantAttribute.AttributeValueNull", new Object[] { flexiparm.attributeName });
            	throw new IllegalArgumentException(localMessage);
			}
        }

        return attributeValue;
    }

    /**
     * This method fetches the domain object associated to the resource
     * @param updateAspectIterator
     * @return DomainEntityBody
     */
    protected DomainEntityBody fetchDomainEntityBody(UpdateAspectIterator updateAspectIterator) throws AgentException {
        DomainEntityBody mappedDomainEntityBody;

        // The array has one slot because the DN list holds exactly one entry; the body is read
        // back from slot 0 after fetchBodies.
        DomainEntityBody[] domainEntities = getDomainEntityBodyArray();
        updateAspectIterator.fetchBodies(updateAspectIterator.getDnList(), domainEntities);
        mappedDomainEntityBody = domainEntities[0];

        return mappedDomainEntityBody;
    }

    /**
     * Creates a DomainEntityBody array object and returns
     * @return DomainEntityBody []
     */
    protected DomainEntityBody[] getDomainEntityBodyArray() {
        DomainEntityBody[] domainEntities = new DomainEntityBody[1];

        return domainEntities;
    }

    /**
     * Creates the interface object DN from the interface mec name configured in the function parameter
     * @param parentObject
     */
    private void prepareInterfaceObjectDN(String parentObject) {

        // Example: parent "A-1/B-2" and interface "IF" give "A-1/B-2/IF-1". The instance suffix is
        // always 1, so only that interface object under the ascendant is read.
        this.interfaceObjectDN = new StringBuilder(parentObject);
        this.interfaceObjectDN = this.interfaceObjectDN.append(INSTANCE_NAME_SEPERATOR + this.flexiparm.interfaceValue).append(
                DEFAULTINSTANCEVALUE );
    }

    protected void showErrorMessage(String message) {
        Object[] options = { "OK" };
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
        descriptor.setOptions(options);
        DialogDisplayer.getDefault().notify(descriptor);

    }

    /**
     * Gets the distinguishedName of the selected EQM
     * @param objDomEntity
     * @return String distinguishedName
     */
    protected String getDistinguishedName(DomainEntity objDomEntity) {
        String distinguishedName;
        MofKey key;

        key = (MofKey) objDomEntity.getKey();
        distinguishedName = key.getDistinguishedName();

        return distinguishedName;
    }

    /**
     * Recurses through the distinguishedName string to locate the ascendant object associated to the interface
     * @param distinguishedName
     * @return the parent dn
     */
    private String getParent(String distinguishedName) {
        String parentDn = null;
        // Example for class "B": in "A-1/B-2/C-3" the last segment "C-3" does not match, so it
        // recurses on "A-1/B-2", whose last segment "B-2" matches, and that DN is returned.
        // Segments match by prefix, and the selected object itself is returned when its own
        // segment matches.
        String[] split = distinguishedName.split(INSTANCE_NAME_SEPERATOR);
        String string = split[split.length-1];

        if (string.startsWith(this.flexiparm.parentClassDefName))
            parentDn = distinguishedName;
        else if (distinguishedName.lastIndexOf(INSTANCE_NAME_SEPERATOR) < 0)
            throw new IllegalArgumentException(NbBundle.getMessage(GetDescendantAttribute.class,
                    "GetAscendantAttribute.classDefNotFound", new Object[0]));
        else
            parentDn = getParent(distinguishedName.substring(0, distinguishedName.lastIndexOf(INSTANCE_NAME_SEPERATOR)));

        return parentDn;
    }

    /**
     * Checks if the mo class provided as parameter exists in the current DN
     * @param selectedObjDomEntity the current domainEntity
     * @return true if class def exists.
     */
    private boolean checkIfClassDefPresent(DomainEntity selectedObjDomEntity) {
        String distinguishedName = this.getDistinguishedName(selectedObjDomEntity);

        // This is a plain substring test over the whole DN string.
        return (distinguishedName.contains(this.flexiparm.parentClassDefName));
    }

    /**
     * splits the flexible function parameters and returns them as an array
     * @return
     */
    private String[] getFlexibleFunctionParameters() {
        String parameterValue = getParameterValue();
        String[] split = null;

        logger.log(Level.FINEST,"   parameterValue "+parameterValue);

        // A missing parameter yields null, which populateFlexiParameters rejects. String.split
        // drops trailing empty entries, so "B,IF,attr," still counts as three values.
        if (parameterValue != null)
            split = parameterValue.split(",");

        return split;
    }

    /**
     * Populates internal structure object with the gwy interface parameter
     * @param flexibleFunctionParameters
     */
    protected void populateFlexiParameters(String[] flexibleFunctionParameters) {
    	// Exactly three comma-separated values are required, in this order: ascendant class,
    	// interface class name, attribute name. Each value is trimmed.
    	if ((flexibleFunctionParameters != null)
                && (flexibleFunctionParameters.length == 3)) {
            String parentClass = flexibleFunctionParameters[0].trim();
            String interfaceName = flexibleFunctionParameters[1].trim();
            String attributeName = flexibleFunctionParameters[2].trim();

            this.flexiparm = new FlexiFunctionParameters(parentClass,interfaceName,attributeName);
        } else {
            logger.log(Level.SEVERE," The number of arguments passed in the flexible function GetAscendantAttribute is incorrect ");
            throw new IllegalArgumentException(" The number of argument passed in the flexible function GetAscendantAttribute is incorrect");
        }
    }
    
    /**
     * Holds the three parsed parameters; it is replaced on every perform call.
     */
    private class FlexiFunctionParameters{
    	public String parentClassDefName;
        public String attributeName;
        public String interfaceValue;

        /**
         * @param parentClass
         * @param interfaceName
         * @param attributeName
         */
        public FlexiFunctionParameters(String parentClass, String interfaceName, String attributeName){
        	this.parentClassDefName = parentClass;
        	this.interfaceValue = interfaceName;
        	this.attributeName = attributeName;
        }	
    }
}
