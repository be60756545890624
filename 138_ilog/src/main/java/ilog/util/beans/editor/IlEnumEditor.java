package ilog.util.beans.editor;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.beans.PropertyEditorSupport;
import java.util.Enumeration;

/**
 * A property editor for IlEnum property types.
 */
public abstract class IlEnumEditor extends PropertyEditorSupport {
    public String getJavaInitializationString() { 
        Object o = getValue();

        if (null == o){
            return null;
        }
        
        // This yields "Class.Name", which compiles only if a static field has the item's name, as
        // populated fields do.
        return (o.getClass().getName() + "." + getAsText());
    }

    /**
     * Returns the names of all the items of the enumeration.
     */
    public String[] getTags() {
        IlEnumInfo info = getEnumInfo();
        Enumeration e = info.elements();
        // The array is sized by size(), so elements() must yield exactly that many items. Tags
        // follow its order.
        String tags[] = new String[info.size()];
        
        for (int i = 0; i < tags.length; i++) {
            tags[i] = ((IlEnum)e.nextElement()).getName();
        }
        return tags;
    }

    public String getAsText() {
        Object o = getValue();

        // A null value gives null text rather than an exception.
        return ((null == o)?
                null:
                ((IlEnum)o).getName());
    }

    /**
     * Sets the property editor's value.
     *
     * @param s The name of the new property value.
     * @exception IllegalArgumentException if the argument is invalid.
     */
    public void setAsText(String s) throws IllegalArgumentException {
        IlEnumInfo info = getEnumInfo();
        
        // An unknown name leaves the value unchanged and throws. A null name makes the Hashtable
        // lookup throw NullPointerException.
        if (info.has(s)){
            setValue(info.get(s));
        }
        else{
            throw new IllegalArgumentException("Could not convert " + 
                                               s +
                                               " into an enumeration of " +
                                               info.getDefiningClass().getName());
        }
    }
    
    protected abstract IlEnumInfo getEnumInfo();
}
