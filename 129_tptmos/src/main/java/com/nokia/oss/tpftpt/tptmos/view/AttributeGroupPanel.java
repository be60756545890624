/*
 * Builds one foldable line per aspect returned by ObjectClassAttributes for the model's object
 * classes, and skips aspects that have no displayable attribute. Each line holds a name label, an
 * AttributeGroupLabel summary and a fixed-width panel of SelectableAttribute rows.
 * hasDisplayableAttributes stores the current aspect's displayable definitions in
 * myDisplayableAttribute, and createPanelForEachAttributes reads them straight away, so the two
 * calls must run in that order for each aspect. Before each rebuild, removeAll disposes the
 * earlier labels and attributes.
 */
package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desexp.expuil.FoldablePanel;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmos.attributes.ObjectClassAttributes;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Panel rendering the attribute groups (aspects) of the model's object classes
 * as foldable lines.
 */
public class AttributeGroupPanel extends FoldablePanel
{
   private static final long serialVersionUID = 9044739552685632120L;

   /**
    * Created children are tracked so removeAll can dispose them, which for labels removes their
    * model listeners.
    */
   private Collection<AttributeGroupLabel> myAttributeLabels       = new ArrayList<AttributeGroupLabel>();
   private Collection<SelectableAttribute> myAttributes            = new ArrayList<SelectableAttribute>();
   private MOSearchModel myModel;
   /**
    * Aspects from the last updateAttributeGroupList call, reused by updateAttributesGroupList to
    * rebuild without recomputing them.
    */
   private List<AspectType> myStoredAttributeGrp = new ArrayList<AspectType>();
   /**
    * Holds the current aspect's displayable definitions; set to null by removeAll.
    */
   private List<DisplayableAttributeDef> myDisplayableAttribute        = new ArrayList<DisplayableAttributeDef>();
   /**
    * Fixed preferred width in pixels for every attribute section; the height keeps the panel's own
    * preferred height.
    */
   private static final int PREF_WIDTH = 500; 

   public AttributeGroupPanel(MOSearchModel model, long id)
   {
        myModel = model;
        // Builds the lines straight away. With assertions enabled, this constructor must run on
        // the event dispatch thread.
        updateAttributeGroupList(model.getObjectClasses());
    }

    public void dispose()
    {
       removeAll();
       myModel=null;
    }

    public MOSearchModel getModel()
    {
		return myModel;
	}

	public void removeAll() 
	{
		// Passes an empty set, whereas updateUI passes the parsed closed-line names.
		removeAll(new HashSet());
	}
    
	private DFPanel putInPanel(DFPanel attributesPanel) {
		GridBagConstraints gc = getGCForPanel();
		DFPanel attributesSection = makePanel();
		attributesSection.setLayout(new GridBagLayout());
		int prefHeight = (int) attributesPanel.getPreferredSize().getHeight();
		attributesPanel.setPreferredSize(new Dimension(PREF_WIDTH, prefHeight));
		attributesSection.add(attributesPanel, gc);
		return attributesSection;
	}

	private DFPanel makePanel() {
		return DisplayUtility.makePanel();
	}

	private GridBagConstraints getGCForPanel() {
		return DisplayUtility.getGCForPanel(0);
	}

   /**
    * Hidden while lines are removed and added, then shown again. The closed-line state is parsed
    * before removal and handed to removeAll. row stays 0 for each aspect because every aspect gets
    * its own attribute panel.
    */
   private void updateUI(List<AspectType> aspectTypes)
   {
	   setVisible(false);
	   
	   Set set=VisibiltyParser.parse(getClosedLines());
	   removeAll(set);
	   int row=0;
	   for (AspectType aspectType : aspectTypes) {
		   // This call also fills myDisplayableAttribute, which createPanelForEachAspect then
		   // reads.
		   if(hasDisplayableAttributes(aspectType)) {
			   createPanelForEachAspect(row, aspectType);
		   }
	   }
	   setVisible(true);
   }

/**
 * Sorts the attributes with Arrays.sort, so AttributeType must be Comparable. WSGUI_BaseAspect
 * keeps its declared order.
 */
private AttributeType[] sort(AspectType aspectType) {
	AttributeType[] attributes=aspectType.getAttributes();
	if ( ! "WSGUI_BaseAspect".equals(aspectType.getName()) ) {
		Arrays.sort(attributes);
	}
	return attributes;
}

	private void createPanelForEachAspect(int row, AspectType aspectType) {
			DFLabel attributesLabel = getAttributeLabel(aspectType);
			attributesLabel.setName(aspectType.getName());
			AttributeGroupLabel label = new AttributeGroupLabel();
			label.setName(aspectType.getDisplayName());
			label.setModel(myModel, aspectType);
			myAttributeLabels.add(label);
			DFPanel attributesSection = putInPanel(createPanelForEachAttributes(row));
			addComponentsInLine(attributesLabel, label, attributesSection);
	}

	protected DFLabel getAttributeLabel(AspectType aspectType) {
		return new DFLabel(aspectType.getDisplayName());
	}

	private void addComponentsInLine(DFLabel attributesLabel, AttributeGroupLabel label, DFPanel attributesSection) {
		addLine(attributesLabel, label, attributesSection);
	}

	/**
	 * row is incremented first, so rows start at 1, and only displayable entries take a row. For
	 * example, with three displayable entries the rows are 1, 2 and 3.
	 */
	private DFPanel createPanelForEachAttributes(int row) {
		
		DFPanel panel = makePanel();
		panel.setLayout(new GridBagLayout());
		row++;
		for (DisplayableAttributeDef displayAttribute : myDisplayableAttribute) {
			if(displayAttribute.isDisplayable()) { 
				SelectableAttribute selectableAttr = createSelectableAttribute(displayAttribute);
				myAttributes.add(selectableAttr);
				selectableAttr.addToPanel(panel, row);
				row++;
			}
		}
		return panel;
	}

	private SelectableAttribute createSelectableAttribute(DisplayableAttributeDef dispAttribute) {
		return new SelectableAttribute(dispAttribute, myModel, this);
	}
	
	/**
	 * Entries excluded by DisplayableAttributeDef (version, or name outside WSGUI_BaseAspect) keep
	 * isDisplayable false and are dropped here.
	 */
	private boolean hasDisplayableAttributes(AspectType aspectType)
	{
		AttributeType[] attributes = sort(aspectType);
		DisplayableAttributeDefConverter displayableAttributes = new DisplayableAttributeDefConverter();

		DisplayableAttributeDef[] allDispAttributes = displayableAttributes
				.makeDisplayableAttributeDefs(attributes);
		List<DisplayableAttributeDef> attributeList = new ArrayList<DisplayableAttributeDef>();
		for (DisplayableAttributeDef displayableAttributeDef : allDispAttributes) {
			if (displayableAttributeDef.isDisplayable()) {
				attributeList.add(displayableAttributeDef);
			}
		}
		setAspectContainingDisplayableAttributes(attributeList);
		return attributeList.size() > 0;
	}

	private void setAspectContainingDisplayableAttributes(List<DisplayableAttributeDef> attributeList) {
		myDisplayableAttribute = attributeList;
	}

   @Override
protected void removeAll(Set map) {
	// After the base removal, disposes every tracked label and attribute, then clears both
	// collections so they are not disposed twice.
	super.removeAll(map);
	Iterator<AttributeGroupLabel> labelIter = myAttributeLabels.iterator();
	while(labelIter.hasNext()) {
	       AttributeGroupLabel label = labelIter.next();
	       label.dispose();
	}
	myAttributeLabels.clear();
	Iterator<SelectableAttribute> attrIter = myAttributes.iterator();   
	while(attrIter.hasNext()) {
		SelectableAttribute attribute = attrIter.next();   
		attribute.dispose();
	}
	   myAttributes.clear();
	   myDisplayableAttribute = null;
   }
     

   @Override
public boolean resetVisibilityOfLines(String closedLines) {
	
	return super.resetVisibilityOfLines(closedLines);
}

public void updateAttributeGroupList(ClassDef[] classDefs) {
	// Requires the event dispatch thread, since the Swing children are rebuilt here.
	assert SwingUtilities.isEventDispatchThread();
	ObjectClassAttributes classAttributes = new ObjectClassAttributes();
	myStoredAttributeGrp = classAttributes.getAspectsTodisplay(classDefs);
	updateUI(myStoredAttributeGrp);
   }
   
   public void updateAttributesGroupList() {
    updateUI(myStoredAttributeGrp);
   }

}
