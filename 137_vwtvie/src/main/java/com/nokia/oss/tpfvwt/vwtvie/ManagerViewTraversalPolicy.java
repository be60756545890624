package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.tpfvwt.vwtvie.util.ManagerViewTraversalHelper;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.views.IlpManagerView;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Class is used to support TabOrder for NetworkView via IlpManagerView component, it implements the FocusTraversalPolicy interface
 * 
 */
public class ManagerViewTraversalPolicy extends FocusTraversalPolicy {

	/**
	 * Order here is the tab order of view items; it is replaced wholesale, never edited in place.
	 */
	private List<ViewItem> viewObjects = new ArrayList<ViewItem>();
	private NetworkViewController myController;
	// Helper that provides the sorted view items and the current selection positions.
	public ManagerViewTraversalHelper traversalHelper;

	/**
	 * Constructor
	 * 
	 * @param myController NetworkViewController instance
	 */
	public ManagerViewTraversalPolicy(NetworkViewController myController) {
		this.myController = myController;
		traversalHelper = new ManagerViewTraversalHelper(myController);
		// Build the ordered list of traversed components
		reBuildTraversalList();
	}

	/**
	 * Constructor
	 * 
	 * @param myController NetworkViewController instance
	 * @param traversalHelper helper providing the traversal order
	 * @param sortedViewItemsList sorted list of ViewItems
	 */
	public ManagerViewTraversalPolicy(NetworkViewController myController, ManagerViewTraversalHelper traversalHelper,
			List<ViewItem> sortedViewItemsList) {
		this.traversalHelper = traversalHelper;
		this.myController = myController;
		// The given list is used as-is, with no rebuild from the helper.
		this.viewObjects = sortedViewItemsList;
	}

	/**
	 * Re builds the ordered list of traversed components
	 */
	public void reBuildTraversalList() {
		viewObjects = traversalHelper.getSortedViewObjects();
	}

	/**
	 * Focus cycle root is a container in a focus traversal cycle.It returns the IlpManagerView object.
	 */
	@Override
	public Component getComponentAfter(Container aContainer, Component aComponent) {

		// With no selection the index is -1, so traversal starts at item 0. If the last item is
		// selected, the index equals size, so selection is cleared and null is returned.
		final int NextIndex = nextViewItemIndex() + 1;
		return selectViewItemByIndex(NextIndex);
	}

	@Override
	public Component getComponentBefore(Container aContainer, Component aComponent) {

		// With no selection the index is size, so traversal starts at the last item. If the first
		// item is selected, the result is -1 and selection is cleared.
		final int previousIndex = previousViewItemIndex() - 1;

		return selectViewItemByIndex(previousIndex);
	}

	@Override
	public Component getFirstComponent(Container aContainer) {

		return selectViewItemByIndex(0);
	}

	@Override
	public Component getLastComponent(Container aContainer) {

		// An empty list gives index -1, which clears selection and returns null. getFirstComponent
		// likewise gives null, since 0 equals size 0.
		return selectViewItemByIndex(viewObjects.size() - 1);
	}

	@Override
	public Component getDefaultComponent(Container aContainer) {

		return getFirstComponent(aContainer);
	}

	/**
	 * The method selects a component which follows the current one while a traversal is going forward, or a traversal is started,
	 * or goes forward beyond the last component. It is also responsible for selecting the preceding component if a traversal goes
	 * backward, a traversal is started backward, or backward beyond the first component.
	 * 
	 * @param index of a component we select
	 * @return ilpManagerView
	 */
	private Component selectViewItemByIndex(final int index) {
		Component component = null;

		// Null is returned here. IlpNetworkViewTraversalPolicy treats that as leaving the view and
		// moves on to the next listed component.
		if (index == viewObjects.size() || index == -1) {
			myController.clearSelection();
		} else {
			final ViewItem nextViewItem = viewObjects.get(index);

			myController.select(nextViewItem, true);

			// Selection is announced before scrolling, so ensureVisible acts on the item just
			// selected.
			myController.selectionChanged();
			traversalHelper.ensureVisible();

			component = getIlpManagerViewPort();
		}
		return component;
	}

	/**
	 * Gets IlpManagerView object
	 * 
	 * @return IlpManagerview object
	 */
	IlpManagerView getIlpManagerViewPort() {
		return myController.getViewComponent().getNetwork().getView().getManagerView();
	}

	private int nextViewItemIndex() {
		int index = -1;
		if (isAnyElementSelected()) {
			final ViewItem lastSelectedItem = traversalHelper.lastSelectedViewItemIndexByPosition();
			// An item not in the list gives -1, so traversal restarts at the first item.
			index = viewObjects.indexOf(lastSelectedItem);
		}
		return index;
	}

	private int previousViewItemIndex() {
		int index = viewObjects.size();
		if (isAnyElementSelected()) {
			final ViewItem lastSelectedItem = traversalHelper.firstSelectedViewItemIndexByPosition();
			// An item not in the list gives size, so traversal restarts at the last item.
			final int foundIndex = viewObjects.indexOf(lastSelectedItem);
			if (foundIndex != -1) {
				index = foundIndex;
			}
		}
		return index;
	}

	private boolean isAnyElementSelected() {
		return (myController.getSelectedViewItems().length != 0);
	}

}
