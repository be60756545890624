/*
 * Offers each class definition from the default meta model as an enumeration choice, tagged by its
 * presentation name in upper case. Values and tags are cached in static fields shared by all
 * instances, so after the first call they are not rebuilt. setAsText upper-cases the text before
 * passing it on, which matches the case of the tags.
 */
package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.List;

public class ObjectClassPropertyEditor extends EnumerationPropertyEditor {
	
    private static ClassDef[] theValues;
    
    private static String[] theTags;
        
    public String[] getTags() {
        synchronized(ObjectClassPropertyEditor.class) {
        	if (theTags == null) {
        		// Tags are built in the same order as the values, so index i in both arrays refers
        		// to the same class.
        		ClassDef[] values = (ClassDef[])getValues();
        		theTags = new String[values.length];
        		for(int i = 0; i < theTags.length; i++) {
        			theTags[i] = values[i].getPresentation().toUpperCase();
        		}
        	}
        }
        return theTags;
    }
    
    public void setAsText(String text) throws IllegalArgumentException {
        text = text.toUpperCase();
        super.setAsText(text);
    }

    protected Object[] getValues() {
        if (theValues == null) {
            List<ClassDef> classDefs = MetaModel.getDefault().getAllClassDefs();
            ClassDef[] classes = new ClassDef[classDefs.size()];
            theValues = classDefs.toArray(classes);
        }
        return theValues;
    }
}
