/*
 * Finds the next or previous enabled component around a given one in an ordered list. A JList
 * counts as enabled only when it has entries, whatever its enabled flag says. Wrapping happens
 * only when the start is the last (or first) element, and the wrapped-to element is returned
 * without checking whether it is enabled. When no enabled element lies in the search direction,
 * null is returned.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.awt.Component;
import java.util.List;

import javax.swing.JList;

public class FocusableComponent{
	
	private List<Component> componentList;
	private Component component;

	public FocusableComponent(List<Component>editorComponents, Component editorComponent){
		this.component = editorComponent;
		componentList = editorComponents;
	}
	
	/**
	 * Example: in [a,b,c], starting at b with c disabled, the result is null. Starting at c, the
	 * result is a, and a is not checked. A component missing from the list starts the search at
	 * index 0.
	 */
	public Component getFocusableComponentAfter(){
		int compIndex = componentList.indexOf(component);
		Component focusableComponent = null;
		if(!isLastComponent(compIndex)){
			for(int index = compIndex+1; index < componentList.size(); index++){
				if(isComponentEnabled(index)){
					focusableComponent = componentList.get(index);
					return focusableComponent;
				}
			}
		}else{
			focusableComponent = componentList.get(0);
		}
		
		return focusableComponent;
	}
	
	/**
	 * Mirror of getFocusableComponentAfter. A component missing from the list gives index -1, so
	 * the loop starts at -2 and null is returned.
	 */
	public Component getFocusableComponentBefore(){
		int compIndex = componentList.indexOf(component);
		Component focusableComponent = null;
		if(!isFirstComponent(compIndex)){
			for(int index = compIndex - 1; index >=0; index--){
				if(isComponentEnabled(index)){
					focusableComponent = componentList.get(index);
					return focusableComponent;
				}
			}
		}else{
			focusableComponent = componentList.get(componentList.size()-1);
		}
		return focusableComponent;
	}
	
	private boolean isComponentEnabled(int index){
		Component comp = componentList.get(index);
		boolean isEnabled = comp.isEnabled();
		
		// For a JList, the entry count overrides the enabled flag.
		if(comp instanceof JList){
			isEnabled = ((JList)comp).getModel().getSize() > 0;
		}
		return isEnabled;	
	}

	private boolean isLastComponent(int compIndex) {
		return compIndex+1 == componentList.size();
	}
	
	private boolean isFirstComponent(int compIndex) {
		return compIndex == 0;
	}

}
