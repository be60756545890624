/*
 * Reads one attribute of a child object of the selected object. The comma-separated function
 * parameter is split and stored in flexiparm first, because checkIfClassDefPresent and
 * getAttributeValue both read it. perform then checks that the selected object's class, or its
 * extended class, lists a possible child class with the configured abbreviation. It builds the
 * child DN as selectedDN/ABBR-instance and fetches that object's body through an
 * UpdateAspectIterator. Input and lookup errors are shown in an error dialog and perform returns
 * null, but a FlexiFunctionException for a missing body reaches the caller.
 */
package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.mofcli.client.impl.UpdateAspectIterator;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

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
 * Flexible function that reads an attribute of a descendant object of the selected object.
 * The descendant class abbreviation, the attribute name and optionally the instance value
 * are given as the function parameters.
 **/

public class GetDescendantAttribute extends FlexibleFunction {

    private static final String HYPHEN = "-";

    private static final String SEPERATOR = "/";

    private static final String DEFAULTINSTANCEVALUE = "1";

    private static Logger logger = Logger.getLogger(GetDescendantAttribute.class.getName());

    /**
     * Replaced on every perform call by populateFlexiParameters, so it always holds the parameters
     * of the current call.
     */
    private FlexiFunctionParameters flexiparm;

    public boolean isEnabled(AttributeAccess accessObject) {
        return true;
    }

    /**
     * Returns the attribute value, or null after an error dialog has been shown.
     */
    public Object perform(AttributeAccess accessObject) throws FlexiFunctionException {
        Object attributeValue = null;

        try {
            String[] flexibleFunctionParameters = this
                    .getFlexibleFunctionParameters();
            populateFlexiParameters(flexibleFunctionParameters);

            StringBuilder dn = null;
            DomainEntity selectedObjDomEntity = (DomainEntity) accessObject;
            String selectedObjectDN = getDistinguishedName(selectedObjDomEntity);

            // Ensure this feature is only available on EQM with the descendant class abbreviation configured
            if (checkIfClassDefPresent(selectedObjDomEntity)) {
                // instanceValue is null only when two parameters were given. A third value that is
                // blank trims to an empty string, which is not null, so the DN then ends in a bare
                // hyphen.
                if (flexiparm.instanceValue != null) {
                    dn = new StringBuilder(selectedObjectDN).append(SEPERATOR).append( flexiparm.descendantClassDefName).append(HYPHEN).append(flexiparm.instanceValue);
                    attributeValue = this.getAttributeValue(dn.toString());
                }
                else { // Attempting to get the default instance
                    // For selected DN "A-1/B-2" and parameters "IF,speed", the DN built here is
                    // "A-1/B-2/IF-1"; with "IF,speed,3" the branch above gives "A-1/B-2/IF-3".
                    dn = new StringBuilder(selectedObjectDN).append(SEPERATOR).append( flexiparm.descendantClassDefName).append(HYPHEN).append(DEFAULTINSTANCEVALUE);
                    attributeValue = this.getAttributeValue(dn.toString());
                }

                // A body was found but the attribute is unset; the message names both the
                // attribute and the DN that was tried.
                if (attributeValue == null) {
                    String message = NbBundle.getMessage(GetDescendantAttribute.class,
                            "GetDescendantAttribute.AttributeValueNull", new Object[] { flexiparm.attributeName, dn });
                    throw new IllegalArgumentException(message);
                }
            } else {
                String message = NbBundle.getMessage(GetDescendantAttribute.class,
                        "GetDescendantAttribute.classDefNotFound", new Object[0]);
                throw new IllegalArgumentException(message);
            }
        } catch (AgentException ex) {
            // Raised by the body fetch; the user sees a generic message rather than the exception
            // text.
            String message = NbBundle.getMessage(GetDescendantAttribute.class,
                    "GetDescendantAttribute.Exception", new Object[0]);
            this.showErrorMessage(message);
        } catch (IllegalArgumentException e) {
            // Covers a wrong parameter count, a class that cannot hold the descendant, an unknown
            // attribute name and an unset value; the message built at the throw site is shown as
            // is.
            this.showErrorMessage(e.getMessage());
        }

        return attributeValue;
    }

    /**
     * @param dn
     *            distinguishedName
     * @return Real value of an attribute fetched from the mec class under scope
     * @throws AgentException
     */
    private Object getAttributeValue(String dn) throws AgentException,
    FlexiFunctionException {

        // The DN is wrapped in a one-entry list, and the iterator is given an empty aspect array.
        List<String> dnList = new ArrayList<>();
        Object attributeValue = null;
        String[] aspects = {};
        DomainEntityBody mappedDomainEntityBody;

        dnList.add(dn);

        UpdateAspectIterator updateAspectIterator = new UpdateAspectIterator(
                dnList, aspects);
        mappedDomainEntityBody = this.fetchDomainEntityBody(updateAspectIterator);

        // A missing body is treated differently from a missing value: it raises
        // FlexiFunctionException, which perform does not catch.
        if (mappedDomainEntityBody != null) {
            try{
                attributeValue = mappedDomainEntityBody.getAttributeValue(flexiparm.attributeName);
            }catch (OssUnsupportedAttributeException e) {
                String localMessage = NbBundle.getMessage(GetDescendantAttribute.class,
                        "GetDescendantAttribute.AttributeNameInvalid", new Object[] { flexiparm.attributeName });
                throw new IllegalArgumentException(localMessage);
            }
        }
        else{
            String localMessage = NbBundle.getMessage(GetDescendantAttribute.class,
                    "GetDescendantAttribute.DomainEntityNull", new Object[] { dn });
            throw new FlexiFunctionException(localMessage,null);
        }

        return attributeValue;
    }

    @SuppressWarnings("deprecation")
    protected DomainEntityBody fetchDomainEntityBody(UpdateAspectIterator updateAspectIterator)
    throws AgentException {
        DomainEntityBody mappedDomainEntityBody;

        DomainEntityBody[] domainEntities = getDomainEntityBodyArray();
        // fetchBodies is given the list and the array; element 0 pairs with the single DN in the
        // list. It stays null if nothing is written into the fresh array.
        updateAspectIterator.fetchBodies(updateAspectIterator.getDnList(), domainEntities);
        mappedDomainEntityBody = domainEntities[0];

        return mappedDomainEntityBody;
    }

    /**
     * One slot is enough because each lookup sends exactly one DN.
     */
    protected DomainEntityBody[] getDomainEntityBodyArray() {
        DomainEntityBody[] domainEntities = new DomainEntityBody[1];

        return domainEntities;
    }

    private ClassDef getExtendedClassDef(DomainEntity selectedObjDomEntity) {

        // Read from the entity's "extendedClassDef" attribute; it may be null, which
        // checkIfClassDefPresent allows for.
        return (ClassDef) selectedObjDomEntity
                .getAttributeValue("extendedClassDef");
    }

    /**
     * Check if the class def is present for this particular mec.
     * Checks if the interface mec can be linked to the current mec and secondly takes into account the mo classes that are subclassed in this selection
     * @param selectedObjDomEntity
     *            the current mec whose list of possible child classes is browsed
     * @return true if class def exists.
     **/
    private boolean checkIfClassDefPresent(DomainEntity selectedObjDomEntity) {
        // Abbreviations are compared with equals, so the match is exact and case-sensitive.
        boolean isClassdefPresent = false;
        ClassDef classdef = getClassDef(selectedObjDomEntity);
        ClassDef extendedClassDef = getExtendedClassDef(selectedObjDomEntity);
        // Assumes the key always carries a class definition; it comes from the MofKey.
        List<ClassDef> possibleChildClassesFromClassDef = classdef
                .getPossibleChildClasses();
        // Starts empty so that the second loop simply does nothing when there is no extended
        // class.
        List<ClassDef> possibleChildClassesFromExtendedClassDef = new ArrayList<>();

        if (extendedClassDef != null) {
            possibleChildClassesFromExtendedClassDef = extendedClassDef
                    .getPossibleChildClasses();
        }

        // Can the interface object be housed by the current mec ?
        for (ClassDef classDef : possibleChildClassesFromClassDef) {
            if (classDef.getObjectClassAbbreviation().equals(
                    flexiparm.descendantClassDefName)) {
                isClassdefPresent = true;
            }
        }

        // The extended class's child list is only searched when the object's own class has no
        // matching child.
        if (!isClassdefPresent) {
            for (ClassDef classDef : possibleChildClassesFromExtendedClassDef) {
                if (classDef.getObjectClassAbbreviation().equals(
                        flexiparm.descendantClassDefName)) {
                    isClassdefPresent = true;
                }
            }
        }

        return isClassdefPresent;
    }

    /**
     * Called in case of an unexpected error
     * @param message the error message to display
     */
    protected void showErrorMessage(String message) {
        // An error dialog with a single OK button.
        Object[] options = { "OK" };
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
        descriptor.setOptions(options);
        DialogDisplayer.getDefault().notify(descriptor);

    }

    /**
     * @param selectedObjDomEntity
     * @return classDef of mec from the DN of the selected object
     */
    private ClassDef getClassDef(DomainEntity selectedObjDomEntity) {
        MofKey key = (MofKey) selectedObjDomEntity.getKey();
        return key.getClassDef();
    }

    /**
     * @return the parameters associated to the flexible function in an array string
     */
    private String[] getFlexibleFunctionParameters() {
        String parameterValue = getParameterValue();
        String[] split = null;

        logger.log(Level.FINEST,"  parameterValue "+parameterValue);

        // A missing parameter leaves split null, and populateFlexiParameters rejects that. split
        // drops trailing empty entries, so "IF,speed," gives two values and falls back to the
        // default instance.
        if (parameterValue != null)
            split = parameterValue.split(",");

        return split;
    }

    /**
     * Three values are the class abbreviation, the attribute name and the instance; two values
     * leave the instance null. Any other count, such as "IF,speed,2,x" or a missing parameter,
     * throws. perform shows the error in the dialog.
     */
    protected void populateFlexiParameters(String[] flexibleFunctionParameters) {
    	String descendantClassDefName = null;
        String attributeName = null;
        String instanceValue = null;

        if ((flexibleFunctionParameters != null)
                && (flexibleFunctionParameters.length == 3)) {
            descendantClassDefName = flexibleFunctionParameters[0].trim();
            attributeName = flexibleFunctionParameters[1].trim();
            instanceValue = flexibleFunctionParameters[2].trim();
            flexiparm = new FlexiFunctionParameters(descendantClassDefName,attributeName,instanceValue);
        } else if ((flexibleFunctionParameters != null)
                && (flexibleFunctionParameters.length == 2)) {
            descendantClassDefName = flexibleFunctionParameters[0].trim();
            attributeName = flexibleFunctionParameters[1].trim();
            flexiparm = new FlexiFunctionParameters(descendantClassDefName,attributeName,instanceValue);
        } else {
            throw new IllegalArgumentException(" The number of argument passed in the flexible function GetDescendantAttribute is incorrect");
        }
    }

    /**
     * @param objDomEntity
     * @return distinguishedName
     */
    protected String getDistinguishedName(DomainEntity objDomEntity) {
        String distinguishedName;
        MofKey key;

        // The key is cast to MofKey; the same cast is made in getClassDef.
        key = (MofKey) objDomEntity.getKey();
        distinguishedName = key.getDistinguishedName();

        return distinguishedName;
    }

    /**
     * Inner class for storing the values read from flexi function parameters
     */
    private static class FlexiFunctionParameters {

        /**
         * @param descendantClassDefName
         * @param attributeName
         * @param instanceValue
         */
        public FlexiFunctionParameters(String descendantClassDefName,
                String attributeName, String instanceValue) {
            // Holds the trimmed parameter values; instanceValue is null when only two parameters
            // were given.
            super();
            this.descendantClassDefName = descendantClassDefName;
            this.attributeName = attributeName;
            this.instanceValue = instanceValue;
        }
        private String descendantClassDefName;
        private String attributeName;
        private String instanceValue;

    }
}
