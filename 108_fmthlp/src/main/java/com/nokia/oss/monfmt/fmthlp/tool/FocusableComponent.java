package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.monfmt.fmthlp.swing.ToggleButton;
import com.nokia.oss.monfmt.fmthlp.util.AlarmManualEditorPanelComponent;
import com.nokia.oss.monfmt.fmthlp.util.BackwardFocusableComponentFetcher;
import com.nokia.oss.monfmt.fmthlp.util.ComponentFetcherFactory;
import com.nokia.oss.monfmt.fmthlp.util.ComponentType;

import java.awt.Component;
import java.util.List;

import javax.swing.JTextPane;

/**
 * Helper class to fetch the component after or before focused component 
 */
public class FocusableComponent {
	/**
	 * Traversal order. The current component is located in it with equals, so with duplicates the
	 * forward search uses the first match and the backward search uses the last.
	 */
	private List<Component> alarmDetailsCompList;
	private Component currentFocusedComponent;

	/**
	 * Fetch the component list which is Focusable component list
	 * Fetch the currentFocusedComponent which is current component
	 * 
	 * @param editorComponentList
	 *            - List of all Focusable components.
	 * @param editorComponent
	 *            - Currently focused component that has cursor.
	 * 
	 */
	public FocusableComponent(List<Component> editorComponentList,
			Component editorComponent) {
		currentFocusedComponent = editorComponent;
		alarmDetailsCompList = editorComponentList;
	}

	/**
	 * Returns the next Focusable component from the list.If the current
	 * component is last it returns the first Focusable component else it
	 * returns the next Focusable component.
	 * 
	 * @return Component - return the Focusable component
	 */
	public Component getFocusableComponentAfter() {
		Component focusableComponent = null;
		int compIndex = 0;
		// If the current component is not in the list, the index stays 0 and the forward search
		// starts at index 1.
		compIndex = getComponentIndex(compIndex);

		// Only the last element wraps to the first. For an empty list this check is false and the
		// result is null.
		if (isLastComponent(compIndex)) {
			focusableComponent = alarmDetailsCompList.get(0);
		} else {
			// Returns null when nothing after the current index is focusable; there is no wrap in
			// that case.
			focusableComponent = getNextComp(focusableComponent, compIndex);
		}
		return focusableComponent;
	}

	/**
	 * Returns the previous Focusable component from the list.
	 * 
	 * @return Component - return the Focusable component
	 */
	public Component getFocusableComponentBefore() {
		Component nextFocusableComp = null;
		// While the manual editor reports a backward hyperlink, focus stays in the editor.
		if (hasBackwardHyperLinkFocused()) {
			nextFocusableComp = currentFocusedComponent;
		} else {
			nextFocusableComp = new BackwardFocusableComponentFetcher()
					.getReverseComponent(alarmDetailsCompList,
							getNextcomponentIndex());
		}
		return nextFocusableComp;
	}

	/**
	 * Checks whether the current component is equals to another
	 * 
	 * @param index
	 *            - return the index of the component
	 * @return boolean - return state as true if component at index is equal
	 *         else false
	 */
	protected boolean isComponentEqual(int index) {
		return alarmDetailsCompList.get(index).equals(currentFocusedComponent);
	}

	/**
	 * check Whether next component is focusable or not.
	 * 
	 * @param index
	 *            - return the index of the component
	 * @return boolean - if component is focusable return true & if component is
	 *         non-focusable return false
	 * 
	 */
	protected boolean isNextComponentFocusable(int index) {
		boolean isShowing = false;
		Component component = alarmDetailsCompList.get(index);
		ComponentType componentType = ComponentFetcherFactory
				.getComponentType(component);
		// Behind a ToggleButton, inner components count only while the toggle reports its
		// component visible.
		if (currentFocusedComponent instanceof ToggleButton) {
			isShowing = validateComponentsUnderToggleButton(component,
					componentType);
		} else {
			isShowing = componentType.isFocusable();
		}
		return isShowing;
	}

	private Component getNextComp(Component focusableComponent, int compIndex) {
		for (int index = compIndex + 1; index < alarmDetailsCompList.size(); index++) {
			// This check does not depend on index, so when it holds the current component is
			// returned at the first step, provided some element follows it.
			if (hasForwardHyperLinkFocused()) {
				focusableComponent = currentFocusedComponent;
				break;
			} else if (isNextComponentFocusable(index)) {
				focusableComponent = alarmDetailsCompList.get(index);
				break;
			}
		}
		return focusableComponent;
	}

	private int getComponentIndex(int compIndex) {
		for (int index = 0; index < alarmDetailsCompList.size(); index++) {
			if (isComponentEqual(index)) {
				compIndex = index;
				break;
			}
		}
		return compIndex;
	}

	private boolean validateComponentsUnderToggleButton(Component component,
			ComponentType componentType) {
		boolean isShowing = false;
		if (((ToggleButton) currentFocusedComponent).isComponentVisible()) {
			isShowing = componentType.isFocusable();
		} else {
			if (!componentType.isInnerComponent()) {
				isShowing = componentType.isFocusable();
			}
		}
		return isShowing;
	}

	private boolean hasForwardHyperLinkFocused() {
		boolean isFocusable = false;
		if (isAlarmManualEditor()) {
			AlarmManualEditorPanelComponent manualEditor = getAlarmManualEditor();
			isFocusable = manualEditor
					.hasNextHyperLinkForwardBias((JTextPane) currentFocusedComponent);
		}
		return isFocusable;
	}

	private boolean hasBackwardHyperLinkFocused() {
		boolean isFocusable = false;
		if (isAlarmManualEditor()) {
			AlarmManualEditorPanelComponent manualEditor = getAlarmManualEditor();
			isFocusable = manualEditor
					.hasNextHyperLinkBackwardBias((JTextPane) currentFocusedComponent);
		}
		return isFocusable;
	}

	private boolean isLastComponent(int compIndex) {
		return compIndex + 1 == alarmDetailsCompList.size();
	}

	private boolean isAlarmManualEditor() {
		boolean isAlarmManualEditor = false;
		// Only the component with this name is treated as the manual editor. It must be a
		// JTextPane, because both hyperlink checks cast it.
		if ("ManPageManualAlarmComments".equals(currentFocusedComponent
				.getName())) {
			isAlarmManualEditor = true;
		}
		return isAlarmManualEditor;
	}

	/**
	 * A new wrapper is created on every call.
	 */
	AlarmManualEditorPanelComponent getAlarmManualEditor() {
		return new AlarmManualEditorPanelComponent(currentFocusedComponent);
	}
		
	/**
	 * Scans from the end down to index 1, so index 0 is never matched. A current component at 0 or
	 * absent yields size. Example: with 4 items, current at 2 gives 2, and current at 0 gives 4.
	 */
	private int getNextcomponentIndex() { 
		int compIndex = alarmDetailsCompList.size(); 
		for (int index = alarmDetailsCompList.size() - 1; index > 0; index--) { 
			if (isComponentEqual(index)) { 
				compIndex = index; 
				break; 
			} 
		} 
		return compIndex; 
	}
}
