/*
 * Label naming the attribute of a condition filter, with right padding that lets labels in a
 * column line up to a common width. The text comes from Messages keyed by the attribute's name, or
 * from the attribute's display name when no entry exists.
 */
package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;

import java.awt.FontMetrics;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class AttributeView extends JLabel {

	public AttributeView() {
		setHorizontalAlignment(LEFT);
		setBorder(BorderFactory.createEmptyBorder());
		
	}
	
	public void setFilterModel(ConditionFilterNode model) {
		
		String labelName = getLabelName(model);
		setName(labelName);
		setText(labelName);
		FontMetrics fm = getFontMetrics(this.getFont());
		int minSize = fm.stringWidth(getText());
		setLongestAttributeWidth(minSize);
		
		
	}
	
	public void setFilterModel(ConditionFilterNode model,String name)
	{
		setName(name);
		setText(name);
		FontMetrics fm = getFontMetrics(this.getFont());
		int minSize = fm.stringWidth(getText());
		setLongestAttributeWidth(minSize);	
	}
	
	
	public void setLongestAttributeWidth(int width) {
		
		FontMetrics fm = getFontMetrics(this.getFont());
		int minSize = fm.stringWidth(getText());
		// The right inset fills the gap up to width: a width of 120 with text 80 pixels wide gives
		// 42, and passing the text's own width, as setFilterModel does, leaves 2.
		setBorder(BorderFactory.createEmptyBorder(0, 2, 0, width - minSize + 2));
	}
	
	private String getLabelName(ConditionFilterNode model)
	{
		String myLabelName = null;
		try
		{
			myLabelName =Messages.getString(AttributeView.class, model.getConditionFilter().getAttribute().getName());
		} 
		catch(MissingResourceException re)
		{
			myLabelName = model.getConditionFilter().getAttribute().getDisplayName();
		}
		return myLabelName;
	}
	
}
