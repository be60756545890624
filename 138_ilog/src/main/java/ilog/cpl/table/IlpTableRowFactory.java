/*
 * Creates one IlpDefaultTableRow per IlpObject and gives each the current attribute group. When
 * built with a table list adapter, the group is read from and written to that adapter. Otherwise
 * the factory keeps its own group, supplied directly or built from an IlpClass.
 */
package ilog.cpl.table;

import ilog.cpl.datasource.IlpRepresentationObjectFactory;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpExpansionStrategy;

/**
 * A representation object factory that creates instances
 * of <code>IlpTableRow</code>.
 */
public class IlpTableRowFactory
    implements IlpRepresentationObjectFactory {

    private IlpTableListAdapter listAdapter;
    private IlpExtendedAttributeGroup attributeGroup;

    /**
     * Creates a representation object factory to be used
     * with the specified list adapter.
     * @param listAdapter The table list adapter.
     */
    public IlpTableRowFactory(IlpTableListAdapter listAdapter) {
	this.listAdapter = listAdapter;
    }

    /**
     * No adapter is set here, so the group built from the class is the one rows receive.
     */
    public IlpTableRowFactory(IlpClass ic) {
	attributeGroup = new IlpExtendedAttributeGroup(ic);
    }

    public IlpTableRowFactory(IlpExtendedAttributeGroup ag) {
	attributeGroup = ag;
    }

    public void setExtendedAttributeGroup(IlpExtendedAttributeGroup ag) {
	if (null != listAdapter) {
	    listAdapter.setAttributeGroup(ag);
	} else {
	    attributeGroup = ag;
	}
    }

    public IlpExtendedAttributeGroup getExtendedAttributeGroup() {
	if (null != listAdapter) {
	    return listAdapter.getAttributeGroup();
	}
	return attributeGroup;
    }

    public IlpRepresentationObject
	createRepresentation(IlpObject object, IlpExpansionStrategy expStrategy) {
	// The group is read at creation time, so each new row gets the adapter's group as it stands
	// when the row is made.
	IlpDefaultTableRow result = null;
	if (null != listAdapter) {
	    result = new IlpDefaultTableRow(object,
		listAdapter.getAttributeGroup());
	} else {
	    result = new IlpDefaultTableRow(object,
		attributeGroup);
	}
	return result;
    }

}
