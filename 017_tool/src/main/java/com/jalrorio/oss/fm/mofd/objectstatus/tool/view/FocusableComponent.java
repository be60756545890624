package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import java.awt.Component;
import java.util.List;

/**
 * The Class FocusableComponent is responsible for fetching the next and
 * previous enabled focusable components in the UI of the tool. This class will
 * support the editor kit actions which so require focus transition from one
 * component to another component.
 * 
 * 
 */
public class FocusableComponent {

	private List<Component> objectStatusComponentList;
	private Component objectStatusComponent;

	/**
	 * 
	 * @param editorComponentList
	 * @param editorComponent
	 */
	public FocusableComponent(final List<Component> editorComponentList, final Component editorComponent) {

		this.objectStatusComponent = editorComponent;
		this.objectStatusComponentList = editorComponentList;
	}

	/**
	 * This method is used to focus on the component in the list which is
	 * displayed in the UI
	 * 
	 * @return the next enabled component, or the first one when the last
	 *         component is selected
	 */
	public Component getFocusableComponentAfter() {

		// If the current component is not in the list, index 0 is used and the search starts after
		// the first entry.
		int compIndex = 0;
		Component focusableComponent = null;

		for (int index = 0; index < objectStatusComponentList.size(); index++) {
			if (isComponentEqual(index)) {
				compIndex = index;
				break;
			}
		}
		// From the last entry this wraps to the first without checking whether it is enabled.
		// Otherwise it returns null when no later entry is enabled.
		if (!(isLastComponentSelected(compIndex))) {
			for (int index = compIndex + 1; index < objectStatusComponentList.size(); index++) {
				if (isEditorComponentEnabled(index)) {
					focusableComponent = objectStatusComponentList.get(index);
					break;
				}
			}
		} else {
			focusableComponent = objectStatusComponentList.get(0);
		}
		return focusableComponent;

	}

	/**
	 * 
	 * @param compIndex
	 * @return true if the index is the last one in the list
	 */
	protected boolean isLastComponentSelected(final int compIndex) {
		return compIndex == (objectStatusComponentList.size() - 1);
	}

	/**
	 * This method is used to go back the focus of the component to display in
	 * the UI
	 * 
	 * @return the previous enabled component
	 */
	public Component getFocusableComponentBefore() {

		// Starts at size, so when no match is found the search below covers the whole list from
		// the end.
		int compIndex = objectStatusComponentList.size();
		Component focusableComponent = null;

		// Index 0 is never matched. If the current component is first, compIndex stays at size and
		// the search starts from the last entry.
		for (int index = objectStatusComponentList.size() - 1; index > 0; index--) {
			if (isComponentEqual(index)) {
				compIndex = index;
				break;
			}
		}
		// Returns null if no earlier entry is enabled.
		for (int index = compIndex - 1; index >= 0; index--) {
			if (isEditorComponentEnabled(index)) {
				focusableComponent = objectStatusComponentList.get(index);
				break;
			}
		}
		return focusableComponent;

	}

	protected boolean isComponentEqual(final int index) {
		return objectStatusComponentList.get(index).equals(objectStatusComponent);
	}

	protected boolean isEditorComponentEnabled(final int index) {
		return objectStatusComponentList.get(index).isEnabled();
	}

}
