package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.desfil.flclie.agents.FilterDataAspect;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.ErrorManager;

/**
 * This class does initial preparation for Quick Filter saving and notification
 * 
 */
public class QuickFilterCreation {
    private static final Logger LOGGER = Logger.getLogger(QuickFilterCreation.class.getName());
    private static final String CLASS_NAME = QuickFilterCreation.class.getName();

    /**
     * One helper per instance supplies the bundle lookups, the attribute type lookups and every
     * user dialog used here.
     */
    private QuickFilterHelper quickFilterHelper;

    /**
     * Constructor. Creates quickFilterHelper
     */
    public QuickFilterCreation() {
        this.quickFilterHelper = new QuickFilterHelper();
    }

    /**
     * This method updates the selected filter tree item with the list of
     * supported attributes and notifies the user with the final result
     * 
     * @param filterTreeItem
     *            Selected filter tree item
     * @param supportedAttributes
     *            Supported attributes for saving
     */
    public void updateAndNotifyUser(DomainEntity filterTreeItem,
        List<AnchoredAttribute> supportedAttributes) {
        LOGGER.entering(CLASS_NAME, "updateAndNotifyUser");
        ProgressHandle filterUpdateHandle = null;
        try {
            // The progress bar covers building the filter and writing the entity. It is finished
            // on every shown exit path before any dialog opens.
            filterUpdateHandle = startProgressHandle("QuickFilterCreation.FilterUpdation.ProgressMessage");
            // The filter tree item itself is left unchanged. A modifiable clone carries the new
            // disjoint filter and is written back through the domain model.
            DomainEntity updatedFilterEntity = getUpdatedFilterEntity(
                filterTreeItem, getDisjointFilter(supportedAttributes));
            getDomainModel().updateEntity(updatedFilterEntity);
            // The bar is stopped before the success dialog because that dialog is modal and would
            // otherwise keep the bar running until the user closes it.
            stopProgressHandle(filterUpdateHandle);
            quickFilterHelper.notifyUserWithSuccessMessage(updatedFilterEntity);
        }
        catch (EntityDeletedException e) {
            // On failure no success dialog is shown. The error is reported through the
            // ErrorManager and the method returns normally.
            stopProgressHandle(filterUpdateHandle);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        catch (AgentException e) {
            stopProgressHandle(filterUpdateHandle);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        LOGGER.exiting(CLASS_NAME, "updateAndNotifyUser");
    }

    /**
     * Returns Current Anchored Attributes
     * 
     * @return listAnchoredAttribute
     */
    public List<AnchoredAttribute> getAnchoredAttributeList() {
        LOGGER.entering(CLASS_NAME, "getAnchoredAttributeList");
        // This stays null when no alarm list view is active, so callers get null rather than an
        // empty list.
        List<AnchoredAttribute> anchoredAttributes = null;
        try {
            anchoredAttributes = getController().getFilter().getFilteringAttributesList();
        }
        catch (NotSelectedException e) {
            LOGGER.log(Level.SEVERE, "No active alarm list view tool was selected");
        }
        LOGGER.exiting(CLASS_NAME, "getAnchoredAttributeList", anchoredAttributes);
        return anchoredAttributes;
    }

    /**
     * Returns Domain Model
     * 
     * @return Domain Model
     */
    DomainModel getDomainModel() {
        return DomainModel.getDefault();
    }

    /**
     * Creates progress handle and returns it after starting the progress
     * 
     * @param barName
     *            Name of the progress bar
     * @return filterUpdateHandle
     */
    ProgressHandle startProgressHandle(String barName) {
        ProgressHandle filterUpdateHandle = getProgressHandler(barName);
        filterUpdateHandle.start();
        return filterUpdateHandle;
    }

    /**
     * Stops the progress
     * 
     * @param filterUpdateHandle
     *            ProgressHandler object
     */
    void stopProgressHandle(ProgressHandle filterUpdateHandle) {
        // Accepts null so callers can stop a handle that may never have been assigned.
        if (filterUpdateHandle != null) {
            filterUpdateHandle.finish();
        }
    }

    /**
     * Creates Disjoint Filter
     * 
     * @param supportedAttributes
     *            - Conditions which has to be added in Filter
     * @return DisjointFilter
     */
    private DisjointFilter getDisjointFilter(List<AnchoredAttribute> supportedAttributes) {
        DisjointFilterCreation disjointFilterCreation = createDisjointFilterCreation();
        return disjointFilterCreation.getDisjointFilter(supportedAttributes);
    }

    /**
     * Creates DisjointFilterCreation
     * 
     * @return DisjointFilterCreation
     */
    DisjointFilterCreation createDisjointFilterCreation() {
        return new DisjointFilterCreation();
    }

    /**
     * Returns the Filter Attribute Name after translated from QuickFilter
     * Attribute Name
     * 
     * @param attribute
     *            - Anchored Attribute
     * @return filterAttributeName Attribute Name in Filter Explorer
     */
    private String getFilterAttributeName(AnchoredAttribute attribute) {
        // A key missing from the bundle yields QuickFilterHelper.UNSUPPORTED_ATTRIBUTE instead of
        // an exception.
        return QuickFilterHelper.getFilterAttributeName(attribute.getAttributeKey());
    }

    /**
     * Works on a modifiable clone. The aspect is read and changed while the clone is pinned, and
     * the pin is released before the clone is returned for updateEntity.
     */
    private DomainEntity getUpdatedFilterEntity(DomainEntity filterEntity,
        DisjointFilter disjointFilter) throws EntityDeletedException, AgentException {
        DomainEntity domainEntity = filterEntity.getModifiableClone();
        Pin pin = domainEntity.pin();
        FilterDataAspect filterDataAspect = (FilterDataAspect) domainEntity
            .getAspect("DESFIL_FilterDataAspect", pin);
        // The disjoint filter is copied with CloneFilterVisitor before being set, so the entity
        // does not hold the instance built by DisjointFilterCreation.
        filterDataAspect.setFilter(getCloneVisitorFilter().cloneFilter(disjointFilter));
        domainEntity.unpin(pin);
        LOGGER.log(Level.FINEST, "Updated Filter Entity", domainEntity);
        return domainEntity;
    }

    /**
     * Creates CloneFilterVisitor object
     * 
     * @return CloneFilterVisitor object
     */
    CloneFilterVisitor getCloneVisitorFilter() {
        return new CloneFilterVisitor();
    }

    /**
     * Returns unsupported attributes from the listAnchoredAttributeList
     * 
     * @param listAnchoredAttributeList
     *            - Anchored Attribute List
     * @return Map of conditions which cannot be added in the filter
     */
    public Map<String, List<AnchoredAttribute>> getUnSupportedAttributes(
        List<AnchoredAttribute> listAnchoredAttributeList) {
        LOGGER.entering(CLASS_NAME, "getUnSupportedAttributes");
        List<AnchoredAttribute> unSupportedAttributes = new ArrayList<AnchoredAttribute>();
        List<AnchoredAttribute> emptyAttributeValues = new ArrayList<AnchoredAttribute>();
        // The unsupported check comes first, so an attribute that is both unsupported and empty
        // lands only in the unsupported list. The two lists therefore never share an element,
        // which lets processUnSupportedAttributes add their sizes. Attributes in neither list are
        // the supported ones.
        for (AnchoredAttribute anchoredAttribute : listAnchoredAttributeList) {
            if (isUnSupportedAttribute(anchoredAttribute)) {
                unSupportedAttributes.add(anchoredAttribute);
            }
            else if (isAttributeValueNull(anchoredAttribute)) {
                emptyAttributeValues.add(anchoredAttribute);
            }
        }
        // The returned map always holds both keys, each with a list that may be empty.
        Map<String, List<AnchoredAttribute>> unsupportedAttributesMap = getUnSupportedConditions(
            unSupportedAttributes, emptyAttributeValues);
        LOGGER.exiting(CLASS_NAME, "getUnSupportedAttributes", unsupportedAttributesMap);
        return unsupportedAttributesMap;
    }

    /**
     * Returns Map containing invalid conditions.
     * 
     * @param unSupportedAttributes
     *            Unsupported Attributes which cannot be saved in Quick Filters
     * @param emptyAttributeValues
     *            Empty Attribute values
     * @return Invalid Conditions Map
     */
    Map<String, List<AnchoredAttribute>> getUnSupportedConditions(
        List<AnchoredAttribute> unSupportedAttributes,
        List<AnchoredAttribute> emptyAttributeValues) {
        Map<String, List<AnchoredAttribute>> unsupportedAttributesMap = new HashMap<String, List<AnchoredAttribute>>();
        unsupportedAttributesMap.put(QuickFilterHelper.UNSUPPORTED_ATTRIBUTE,
            unSupportedAttributes);
        unsupportedAttributesMap.put(QuickFilterHelper.EMPTY_ATTRIBUTE_VALUES,
            emptyAttributeValues);
        return unsupportedAttributesMap;
    }

    /**
     * Checks whether the selected Quick filter attribute value is empty
     * 
     * @param anchoredAttribute
     *            Anchored Attribute
     * @return True, when value is empty
     */
    private boolean isAttributeValueNull(AnchoredAttribute anchoredAttribute) {
        // Only null counts as an empty value here.
        return anchoredAttribute.getAttributeValue() == null;
    }

    /**
     * Adds notification based on the supported and unsupported attributes
     * 
     * @param unSupportedAttributes
     *            Unsupported Attributes which cannot be saved in Quick Filters
     * @param anchoredAttributes
     *            List of entities.
     */
    public void processUnSupportedAttributes(
        Map<String, List<AnchoredAttribute>> unSupportedAttributes,
        List<AnchoredAttribute> anchoredAttributes) {
        LOGGER.entering(CLASS_NAME, "processUnSupportedAttributes");
        // Both lists must be present in the map; the map built by getUnSupportedAttributes always
        // supplies them.
        List<AnchoredAttribute> unSupportedConditions = unSupportedAttributes
            .get(QuickFilterHelper.UNSUPPORTED_ATTRIBUTE);
        List<AnchoredAttribute> emptyAttributeValues = unSupportedAttributes
            .get(QuickFilterHelper.EMPTY_ATTRIBUTE_VALUES);
        // This relies on the two lists being disjoint. Example: 5 attributes with 1 unsupported
        // and 1 empty give 2 != 5, so the partial dialog offers to save the other 3. With 2
        // unsupported and 3 empty, 5 == 5 and only the error dialog is shown. An empty attribute
        // list also takes the error branch, since 0 == 0.
        if (getUnSupportedAttributesSize(unSupportedConditions, emptyAttributeValues) != anchoredAttributes
            .size()) {
            LOGGER.log(Level.FINEST, "Proccessing combination of Valid and Invalid Attributes");
            quickFilterHelper.notifyUserWithPartialSuccessMessage(unSupportedConditions,
                emptyAttributeValues, fetchSupportedAttributes(anchoredAttributes,
                    unSupportedConditions, emptyAttributeValues));
        }
        else {
            LOGGER.log(Level.FINEST, "Proccessing invalid Attributes");
            quickFilterHelper.notifyUserWithErrorMessage(unSupportedConditions,
                emptyAttributeValues);
        }
        LOGGER.exiting(CLASS_NAME, "processUnSupportedAttributes");
    }

    /**
     * Returns the combined size of invalid Quick Filter Attributes
     * 
     * @param unSupportedConditions
     *            Unsupported conditions List
     * @param emptyAttributeValues
     *            Empty Attribute values List
     * @return Unsupported Attributes Size
     */
    private int getUnSupportedAttributesSize(List<AnchoredAttribute> unSupportedConditions,
        List<AnchoredAttribute> emptyAttributeValues) {
        return unSupportedConditions.size() + emptyAttributeValues.size();
    }

    /**
     * Checks whether the selected Quick filter attribute is part of
     * unSupportedAttributes
     * 
     * @param anchoredAttribute
     *            Anchored Attribute
     * @return True, when selected Quick filter attribute is part of
     *         unSupportedAttributes
     */
    private boolean isUnSupportedAttribute(AnchoredAttribute anchoredAttribute) {
        String filterAttributeName = getFilterAttributeName(anchoredAttribute);
        // Order matters here. An attribute with no bundle mapping yields the marker name and is
        // rejected before isFilterableAttribute runs, so the marker never reaches the aspect and
        // attribute type lookup.
        return isInValidAttribute(filterAttributeName)
            || isInvalidSenderClassCondition(anchoredAttribute, filterAttributeName)
            || !isFilterableAttribute(filterAttributeName);
    }

    /**
     * Checks whether the attribute type of the alarm attribute allows filtering
     */
    private boolean isFilterableAttribute(String filterAttributeName) {
        // The aspect used is the first one of the alarm type that has this attribute.
        return getAttributeType(quickFilterHelper.getAspectName(filterAttributeName),
            filterAttributeName).isFilterable();
    }

    private boolean isInValidAttribute(String filterAttributeName) {
        return QuickFilterHelper.UNSUPPORTED_ATTRIBUTE.equals(filterAttributeName);
    }

    private boolean isInvalidSenderClassCondition(AnchoredAttribute anchoredAttribute,
        String filterAttributeName) {
        // Object class (senderClass) is rejected only with the not-equal operator.
        // QuickFilterObjectClassCondition always saves it with the 'in' operator.
        return isSenderClassAttribute(filterAttributeName)
            && anchoredAttribute.getComparatorOperation() == QuickFilterOperator.notEqual.getValue();
    }

    private boolean isSenderClassAttribute(String filterAttributeName) {
        return filterAttributeName.equals("senderClass");
    }

    /**
     * Returns current active view controller
     * 
     * @return Current Active view controller
     */
    DesktopController getController() throws NotSelectedException {
        return DesktopController.getActiveController();
    }

    /**
     * Returns attributeType
     * 
     * @param aspectName
     *            Aspect name
     * @param attributeName
     *            Attribute name
     * @return attributeType
     */
    private AttributeType getAttributeType(String aspectName, String attributeName) {
        return quickFilterHelper.getAttributeType(aspectName, attributeName);
    }

    /**
     * Returns supported List of anchored attributes
     * 
     * @param listAnchoredAttributeList
     *            List of all anchored attributes
     * @param unSupportedAttributes
     *            List of invalid anchored attributes
     * @param emptyAttributeValues
     *            List of anchored attributes with empty values
     * @return List of anchored attributes
     */
    private List<AnchoredAttribute> fetchSupportedAttributes(
        List<AnchoredAttribute> listAnchoredAttributeList,
        List<AnchoredAttribute> unSupportedAttributes, List<AnchoredAttribute> emptyAttributeValues) {
        List<AnchoredAttribute> supportedAnchoredAttributes = new ArrayList<AnchoredAttribute>();
        for (AnchoredAttribute anchoredAttribute : listAnchoredAttributeList) {
            // Matching goes through contains, so it uses AnchoredAttribute.equals. The order of
            // the input list is kept.
            if (!unSupportedAttributes.contains(anchoredAttribute)
                && !emptyAttributeValues.contains(anchoredAttribute)) {
                supportedAnchoredAttributes.add(anchoredAttribute);
            }
        }
        return supportedAnchoredAttributes;
    }

    private ProgressHandle getProgressHandler(String bundleKey) {
        // The progress bar title is read from this class's bundle under the given key.
        return ProgressHandleFactory.createHandle(QuickFilterHelper.getMessage(
            QuickFilterCreation.class, bundleKey));
    }

}
