package com.nokia.oss.monfmt.fmthlp.util;

import com.nokia.oss.monfmt.fmthlp.swing.ToggleButton;

import java.awt.Component;
import java.util.List;

/**
 * 
 * Class returns the focusable component on back traversin (shift + tab)
 */
public class BackwardFocusableComponentFetcher {
    private List<Component> alarmDetailsCompList;
    
   
    public Component getReverseComponent(List<Component> alarmDetailsCompList,int compIndex) {
        // The list is kept in a field because the position and focus helpers read it rather than
        // their parameters.
        this.alarmDetailsCompList = alarmDetailsCompList;
        return getPreviousComp(alarmDetailsCompList,compIndex);
    }
   
    /** Method returns previous focusable component if any, based on reverse 
      * component list
      */
    private Component getPreviousComp(List<Component> alarmDetailsCompList,int compIndex) {
        Component nextComponent = null;
        // The walk starts at the entry just before compIndex; a compIndex of 0 or no focusable
        // predecessor yields null.
        for(int index = compIndex - 1;index >= 0;index--){
            nextComponent = getNextFocusableComponent(alarmDetailsCompList,index);
            if(nextComponent !=null){
                break;
            }
        }
        return nextComponent;
    }
    
    /**Method returns the component at the given index of the alarm details component list
      *if it is focusable, otherwise null.
      */
    private Component getNextFocusableComponent(List<Component> alarmDetailsCompList,int index) {
        Component component = null;     
        Component nextComp = alarmDetailsCompList.get(index);
         ComponentType componentType = ComponentFetcherFactory.getComponentType(nextComp);
           // Inner components are resolved through their enclosing parent instead of being judged
           // on their own.
           if(componentType.isInnerComponent()){
               component = fetchFocusableInnerComp(index, componentType, nextComp);
           }else{
                
               component = isFocusablecomponent(index) ? nextComp : null;
           }        
       return component;
    }
    private Component fetchFocusableInnerComp(int nextCompPos, ComponentType componentType, Component nextComp) {
        int parentCompPosition = getParentComponentPosition(nextCompPos,componentType, nextComp);
        Component nextFocusableComp = null;
        Component parentComponent = alarmDetailsCompList.get(parentCompPosition);
        // An inner component whose parent is not a ToggleButton is never returned.
        if(parentComponent instanceof ToggleButton) {
          nextFocusableComp = getNextComponent(nextCompPos, parentCompPosition, nextFocusableComp, parentComponent);

        } 
        return nextFocusableComp;
    }
    
    /* Method returns parent componen t postion of a focusable inner component
     */
    private int getParentComponentPosition(int nextCompPos, ComponentType componentType, Component nextComp) {
        int toggleComPos = nextCompPos;
        // Precondition: a non-inner entry precedes every inner one. Otherwise the index reaches -1
        // and get throws IndexOutOfBoundsException.
        while(componentType.isInnerComponent()){
            toggleComPos = toggleComPos - 1;
            nextComp = alarmDetailsCompList.get(toggleComPos);
            componentType = ComponentFetcherFactory.getComponentType(nextComp);
        }
        return toggleComPos;
    }
    
    /** In case of toggle button component, a child components within toggle button has the capability of
     *  changing the focus. so in case of toggle button hidable component is visible 
     *  mehtod returns the inner component, if it is focusable. otherwise, 
     *  method will return focusable toggle button
     */
    private Component getNextComponent(int nextCompPos, int parentCompPosition, Component nextFocusableComp,
            Component parentComponent) {
        ToggleButton toggleButton = (ToggleButton)parentComponent;
        // A ToggleButton without hideable children yields null.
        if(containsHideablecomp(toggleButton)){
            if(toggleButton.isComponentVisible()){
                nextFocusableComp = isFocusablecomponent(nextCompPos) ?
                        alarmDetailsCompList.get(nextCompPos) : null;
                        
            }else{           
                nextFocusableComp = isFocusablecomponent(parentCompPosition)?
                        parentComponent : null;
            }      
        }
        return nextFocusableComp;
    }
    
    /**
     * Method returns true if any components are contained under a toggle button
     */
    private boolean containsHideablecomp(ToggleButton toggleButton) {
      return toggleButton.getHideableComponent().getComponentCount()>0;
    }
    private boolean isFocusablecomponent(int index) {
        boolean isfocused = false;
        Component component = alarmDetailsCompList.get(index);
        ComponentType componentType = ComponentFetcherFactory.getComponentType(component);
        // Editor panes use the backward search, so shift+tab selects the last link rather than the
        // first.
        if(componentType instanceof AlarmManualEditorPanelComponent){
           AlarmManualEditorPanelComponent comp = (AlarmManualEditorPanelComponent)componentType;
            isfocused = comp.hasFirstHyperLinkBackwardBias(component);
        }else{
            isfocused = componentType.isFocusable();
        }
        return isfocused;
    }

  }
