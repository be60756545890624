/*
 * Picks the next or previous component for focus traversal in an ordered list, relative to one
 * current component. While the current component is a JEditorPane with a further hyperlink in the
 * travel direction, focus stays on it. Otherwise the nearest enabled neighbour is chosen, and the
 * ends of the list wrap to the first or last entry.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desuic.uiclib.swing.policy.JEditorPanelComponent;

import java.awt.Component;
import java.util.List;

import javax.swing.JEditorPane;

public class FocusableComponent {

	private List<Component> componentList; 
	private Component component;
	
	public FocusableComponent(List<Component> editorComponentList,Component editorComponent) {
		this.component=editorComponent;
		this.componentList= editorComponentList;
	}
	
	public Component getFocusableComponentAfter() {
		int compIndex=componentList.indexOf(component);
		Component focusableComponent=null;
		// The last entry wraps straight to index 0 without checking hyperlinks or enabled state;
		// if no enabled entry follows the current one, the result is null.
		if(!isLastComponent(compIndex))	{
			for(int index=compIndex+1;index<componentList.size();index++){
				// The result of this check does not depend on index, so in effect it decides once,
				// before the first candidate.
				if(hasForwardHyperLinkFocused()){
					focusableComponent=component;
					return focusableComponent;
				}
				if(isComponentEnabled(index)){
					focusableComponent=componentList.get(index);
					return focusableComponent;
				}
			}
		}else{
			focusableComponent=componentList.get(0);
		}
		return focusableComponent;
	}
	
	public Component getFocusableComponentBefore() {
		int compIndex=componentList.indexOf(component);
		Component focusableComponent=null;
		// A component missing from the list gives index -1, which skips this loop and returns
		// null; going forward, the same -1 starts the scan at index 0.
		if(!isFirstComponent(compIndex)){
			for(int index=compIndex-1;index>=0;index--){
				if(hasBackwardHyperLinkFocused()){
					focusableComponent=component;
					return focusableComponent;
				}
				if(isComponentEnabled(index)){
					focusableComponent=componentList.get(index);
					return focusableComponent;
				}
			}
		}else{
			focusableComponent=componentList.get(componentList.size()-1);
		}
		return focusableComponent;
	}

	private boolean isComponentEnabled(int index) {
		return componentList.get(index).isEnabled();
	}
	
	private boolean isLastComponent(int compIndex) {
		return compIndex+1  == componentList.size();
	}
	
	private boolean isFirstComponent(int compIndex) {
		return compIndex==0;
	}
	
	private boolean hasForwardHyperLinkFocused() {
		boolean isFocusable=false;
		if(isJEditorPane()){
			JEditorPanelComponent editorPanelComp=getJEditorPanelComponent();
			isFocusable=editorPanelComp.hasNextHyperLinkForwardBias((JEditorPane)component);
		}
		return isFocusable;
	}
	
	private boolean isJEditorPane() {
		boolean isJEditorPane=false;
		if(component instanceof JEditorPane){
			isJEditorPane=true;
		}
		return isJEditorPane;
	}
	
	JEditorPanelComponent getJEditorPanelComponent() {
		// Each hyperlink check uses a new instance; it is package-private and non-final, so a
		// same-package subclass can replace it.
		return new JEditorPanelComponent();
	}

	private boolean hasBackwardHyperLinkFocused() {
		boolean isFocusable=false;
		if(isJEditorPane()){
			JEditorPanelComponent editorPanelComp=getJEditorPanelComponent();
			isFocusable=editorPanelComp.hasNextHyperLinkBackwardBias((JEditorPane)component);
		}
		return isFocusable;
	}
}
