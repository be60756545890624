/*
 * Picks the property model adapter behind each attribute row of the search property sheet,
 * choosing by the attribute type's name: names in the relationship set get the domain-entity
 * adapter, "objectClass" gets the class-list adapter, and every other name gets the plain adapter.
 * One shared factory is created lazily by getDefault, and each adapter call builds a new adapter
 * bound to the given model.
 */
package com.nokia.oss.tpftpt.tptmos.factory;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.tpftpt.tptmos.model.ClassListPropertyModelAdapter;
import com.nokia.oss.tpftpt.tptmos.model.DomainEntityPropertyModelAdapter;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.model.PropertyModelAdapter;
import com.nokia.oss.tpftpt.tptmos.utility.MoSearchConstant;
import com.nokia.oss.tpftpt.tptmos.view.DisplayableAttributeDef;

/**
 * Class contains methods for populating/editing values into the moSearch property editor sheet.
 */
public class PropertyModelFactory {

    private static PropertyModelFactory myPropertyModelAdapter = null;

    /**
     * Returns an instance of PropertyModelFactory
     *
     * @return PropertyModelFactory.
     */
    public static PropertyModelFactory getDefault() {
        // The instance is created on the first call and reused by every later call.
        if (myPropertyModelAdapter == null) {
            myPropertyModelAdapter = new PropertyModelFactory();
        }
        return myPropertyModelAdapter;
    }


    /**
     * The attribute and its type must be non-null, because the type's name is read without a
     * check.
     */
    public PropertyModelAdapter getPropertyModelAdapter(DisplayableAttributeDef attribute, MOSearchModel model) {
        PropertyModelAdapter myPropertyModel = null;
        AttributeType attributeType = attribute.getAttributeType();
        String attributeName = attributeType.getName();
        // This test runs first, so a name in the relationship set gets the domain-entity adapter
        // even if it would also match a later branch.
        if (MoSearchConstant.RELATIONSHIP_ATTRIBUTES.contains(attributeName)) {
            myPropertyModel = new DomainEntityPropertyModelAdapter(attributeType,
                    model);
        } else if ("objectClass".equals(attributeName)) {
            myPropertyModel = new ClassListPropertyModelAdapter(attributeType, model);
        } else {
            myPropertyModel = new PropertyModelAdapter(attributeType,
                    model);
        }
        return myPropertyModel;
    }

}
