/*
 * A check-box panel, one box per tag, that maintains a display string of the checked tags joined
 * by a localized "or" word. Each check-box change rebuilds the string from myTagIsUsed in tag
 * order. setDisplayString works the other way, ticking the boxes whose tag appears in the given
 * string.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class ScheduleTypeCustomEditor extends JPanel implements ItemListener {
	private static final long serialVersionUID = 1L;
	JCheckBox myButtons[];
	private String[] myTags; 
	private boolean[] myTagIsUsed;
	private String myDisplayString = null;
	
	public ScheduleTypeCustomEditor(final String[] tags){
		super(new BorderLayout());
		myTags = tags;
		// Parallel to myTags and myButtons, recording which tags are currently checked.
		myTagIsUsed = new boolean[tags.length];
		final JPanel checkPanel = new JPanel(new GridLayout(0, 1));
		myButtons= new JCheckBox[tags.length];
		for(int i=0; i<tags.length; i++){
			myButtons[i] = new  JCheckBox(tags[i]);
			myButtons[i].addItemListener(this);
			checkPanel.add(myButtons[i]);
		}

		//Put everything together.
		add(checkPanel, BorderLayout.BEFORE_LINE_BEGINS);
		setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
	}
	
	public void itemStateChanged(final ItemEvent e) {
		final Object source = e.getItemSelectable();
		for(int i=0; i< myButtons.length; i++){
			if(source == myButtons[i]){
				// Swing also fires item events for programmatic setSelected calls that change
				// state, so setDisplayString reaches this method too.
				if(e.getStateChange() == ItemEvent.DESELECTED){
					removeFromDisplayString(myTags[i]);
				} else {
					addToDisplayString(myTags[i]);
				}
			}
		}
	}

	private void addToDisplayString(final String newItem) {
		// The string is rebuilt from scratch in myTags order, not click order: with tags {Daily,
		// Weekly}, checking Weekly then Daily gives "Daily <or> Weekly".
		myDisplayString = "";
		boolean alreadySomething = false;
		for (int i=0; i< myTags.length; i++ ){

			if(newItem.equals(myTags[i])){
				myTagIsUsed[i] = true;
			}
			if(myTagIsUsed[i]){
				if(alreadySomething){
					myDisplayString = myDisplayString +
					PropertiesHandler.getMessage(
							NegatableStringCustomEditor.class,
					"OrDisplayString") + " ";
				}
				myDisplayString = myDisplayString + myTags[i] + " ";
				alreadySomething = true;
			}
		}
		// Drops the trailing space; the added tag guarantees at least one entry.
		myDisplayString = myDisplayString.substring(0, myDisplayString.length()-1 );
	}

	private void removeFromDisplayString(final String oldItem) {

		myDisplayString = "";
		boolean alreadySomething = false;
		for (int i=0; i< myTags.length; i++ ){
			if(oldItem.equals(myTags[i])){
				myTagIsUsed[i] = false;
			}
			if(myTagIsUsed[i]){
				if(alreadySomething){
					myDisplayString = myDisplayString +
					PropertiesHandler.getMessage(
							ScheduleTypeCustomEditor.class,
					"OrDisplayString") + " ";
				}
				myDisplayString = myDisplayString + myTags[i] + " ";
				alreadySomething = true;
			}
		}
		// When no tag remains checked, the string stays empty and nothing is trimmed.
		if (myDisplayString != "") {
			myDisplayString = myDisplayString.substring(0, myDisplayString
					.length() - 1);
		}
	}

	public String getDisplayString() {
		return myDisplayString;
	}

	public void setDisplayString(final String string) {
		for(int i=0; i<myTags.length; i++ ){
			// Reassigned on every pass because setSelected triggers itemStateChanged, which
			// overwrites myDisplayString; this restores the given text before each match.
			myDisplayString = string;
			if(myDisplayString != null
					&& myDisplayString.matches("[A-Za-z ,]*" + myTags[i] + "[A-Za-z ,]*")){
				myButtons[i].setSelected(true);
				myTagIsUsed[i] = true;
			} else {
				myButtons[i].setSelected(false);
				myTagIsUsed[i] = false;
			}
		}
	}
}
