package com.nokia.oss.mofcli.client.filter.model;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class stores Selected Class Hierarchies, which needs to be included or excluded in the MOF tree.
 * 
 */
public class SelectedClassHierarchy {

    /**
     * Set hierarchies are only ever appended; node hierarchies are replaced on each read.
     * Only clearSelectedClassHierarchies empties this list.
     */
    private List<ClassDef[]> selectedList = new ArrayList<ClassDef[]>();
    private List<ClassDef[]> nodeClassDefs = new ArrayList<ClassDef[]>();
    private List<ObjectClassTreeNode> selectedTreeNodes = new ArrayList<ObjectClassTreeNode>();
    private boolean showRelease;
    
    public List<ObjectClassTreeNode> getSelectedTreeNodes() {
        return selectedTreeNodes;
    }

    private SelectedClassHierarchy() {
    }

    public void addToSelectedClass(ObjectClassTreeNode selectedNode) {
        selectedTreeNodes.add(selectedNode);
    }

    public void removeFromSelectedClass(ObjectClassTreeNode selectedNode) {
        selectedTreeNodes.remove(selectedNode);
    }

    /**
     * Method to retrieve the selected class hierarchies
     * 
     * @return hierarchyArrays which is a two-dimensional array of ClassDefs.
     */
    public ClassDef[][] getSelectedClassHierarchies() {
    	// Each call replaces the hierarchies of the nodes in selectedList with the current ones.
    	addClassDefToSelectedList();
        ClassDef[][] returnValue = new ClassDef[selectedList.size()][];
        Iterator<ClassDef[]> iterator = selectedList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            returnValue[i++] = iterator.next();
        }
        return returnValue;
    }
    
    /**
     * Method to clear selected nodes form a SelectedClassHierarchy object
     */
    public void clearSelectedClassHierarchies(){
    	// Both the hierarchies and the nodes are cleared, so the next read starts empty.
    	selectedList.clear();
        nodeClassDefs.clear();
        selectedTreeNodes.clear();
    }

    /**
     * The holder class creates the single instance on first use. The lists themselves are not
     * synchronized.
     */
    public static SelectedClassHierarchy getInstance() {
        return SelectedClassHierarchyHolder.selectedClassHierarchy;
    }

    private static class SelectedClassHierarchyHolder {
        private static SelectedClassHierarchy selectedClassHierarchy = new SelectedClassHierarchy();
    }

    /**
     * Method to add class hierarchy
     * @param includedClassHierarchies
     * @param showRelease
     */
    public void setSelectedClassHierarchy(ClassDef[][] includedClassHierarchies, boolean showRelease) {
        // The flag is replaced, but the given hierarchies are appended to those already held.
        this.setShowRelease(showRelease);
    	for(int i = 0; i < includedClassHierarchies.length; i++){
    		selectedList.add(includedClassHierarchies[i]);
    	}
    }

    
    /**
     *  Method to get the presentation names of selected class hierarchies.
     *  
     *  @return List<String> which contains presentation names of selected object class selected in the tree
     */
        
    public List<String> getSelectedClassesPath(boolean isShowRelease) {
    	ArrayList<String> list = new ArrayList<>();
    	this.addClassDefToSelectedList();
    	for(int i = 0; i < selectedList.size(); i++){
    		StringBuffer presentationName = new StringBuffer();
    		
    		for(int j = 0; j < selectedList.get(i).length; j++){
    			ClassDef classDef = selectedList.get(i)[j];
    			String presentation = classDef.getPresentation();
    			// The class ID is used when there is no presentation name.
    			String tempPresentationName = presentation == null ? classDef.getId():presentation;
    			// A segment is name-adaptation, plus -release when the stored flag is set.
    			// Presentation P, adaptation A and release R give "P-A-R", and segments are joined
    			// with "/".
    			tempPresentationName += "-"+ classDef.getAdaptation().getId(); 
        		
        		// Here the stored field decides the release suffix. The method parameter only
        		// decides de-duplication below.
        		if(isShowRelease()) {
        			tempPresentationName += "-"+ classDef.getAdaptation().getRelease();
        		}
        		presentationName.append(tempPresentationName);
        		
        		if(j != selectedList.get(i).length - 1){
        			presentationName.append("/");
				}
    		}
    		String presentation = presentationName.toString();
    		
    		// Duplicate paths are kept only when the parameter is true. Otherwise each path
    		// appears once, in first-seen order.
    		if(isShowRelease){
    			list.add(presentation);
    		}
    		else{
    			if(!list.contains(presentation)) {
    				list.add(presentation);
    			}
    		}
    	}
    	return list;
    }

	/**
	 * Each selected node adds whatever list its getSelectedClasses returns.
	 */
	private void addClassDefToSelectedList() {
		for(int i = 0; i < nodeClassDefs.size(); i++){
			selectedList.remove(nodeClassDefs.get(i));
		}
		nodeClassDefs.clear();
		for(int i = 0; i < selectedTreeNodes.size(); i++){
			List<ClassDef[]> listClassDef = selectedTreeNodes.get(i).getSelectedClasses();
			selectedList.addAll(listClassDef);
			nodeClassDefs.addAll(listClassDef);
    	}
	}

	/**
	 * Method to provide information about the Release Dependant Node is selected or Release Independant node is selected for filter
	 * 
	 * @param showRelease
	 */
	public void setShowRelease(boolean showRelease) {
		this.showRelease = showRelease;
	}

	/**
	 * Method to check whether the release is shown
	 * @return showRelease
	 */
	public boolean isShowRelease() {
		return showRelease;
	}
}
