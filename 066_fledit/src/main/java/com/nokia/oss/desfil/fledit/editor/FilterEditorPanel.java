package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.fledit.editormodel.FilterEditorTreeNodeFactory;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodePanel;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;

public class FilterEditorPanel extends EditorTreeNodePanel {

	/**
	 * This method transform the filter inside the container
	 * into an EditorTreeNode and add it as an Node to the 
	 * EditorTreeNodePanel.
	 * 
	 * @param filterContainer
	 */
	public void setFilterDataContainer(FilterDataContainer filterContainer) {
		// The type id selects the domain entity type. The factory needs that type to build the
		// node tree for the filter.
		String typeId = filterContainer.getFilterType();
		Filter filter = filterContainer.getFilter();
		DomainEntityType entityMetadata = DomainModel.getDefault().lookupDomainType(typeId);
		FilterEditorTreeNodeFactory factory = new FilterEditorTreeNodeFactory(entityMetadata);
		EditorTreeNode filterNode = factory.createNode(filter, null);
		setEditorTreeNode(filterNode);
	}
}
