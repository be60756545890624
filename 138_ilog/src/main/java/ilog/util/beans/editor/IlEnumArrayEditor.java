/*
 * Edits properties whose value is an array of IlEnum items. Subclasses supply the IlEnumInfo that
 * gives the element class. objectArrayFrom builds a typed array by looking up each name in that
 * info. stringValueOf turns an item or array back into comma-separated names, and
 * getJavaInitializationString wraps getAsText in a Java array expression.
 */
package ilog.util.beans.editor;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.views.util.beans.editor.IlvArrayPropertyEditor;

import java.lang.reflect.Array;

/**
 * An IlvArrayPropertyEditor for IlEnum[] property types.
 */
public abstract
class IlEnumArrayEditor extends IlvArrayPropertyEditor {
    public String getJavaInitializationString() {
        Object o = getValue();

        if (null == o){
            return null;
        }
        
        // The element class name comes from the value's runtime component type, so a MyEnum[]
        // value gives new MyEnum[] {…} around whatever getAsText returns.
        return ("new " +
                o.getClass().getComponentType().getName() +
                "[] {" +
                getAsText() +
                "}");
    }

    protected Object objectArrayFrom(String[] s) {
        IlEnumInfo info = getEnumInfo();
        // Array.newInstance makes an array of the defining class itself, so the cast to IlEnum[]
        // holds and the result has the exact element type.
        IlEnum[] o = (IlEnum[])Array.newInstance(info.getDefiningClass(),
                                                 s.length);
        for (int i = 0; i < s.length; i++) {
            // An unknown name aborts the whole conversion, so no partly filled array is returned.
            if (! info.has(s[i])){
                throw new IllegalArgumentException("Could not convert " + 
                                                   s[i] +
                                                   " into an enumeration of " +
                                                   info.getDefiningClass().getName());
            }
            o[i] = info.get(s[i]);
        }
        return o;
    }

    protected String stringValueOf(Object obj) {
        if (obj instanceof IlEnum){
            return ((IlEnum)obj).getName();
        }
        else if (obj instanceof IlEnum[]){
            StringBuffer buf = new StringBuffer();
            IlEnum[] array = (IlEnum[])obj;
            boolean first = true;

            for (int i=0; i < array.length; i++) {
                IlEnum e = array[i];
                
                // Null elements are skipped, so {Left,null,Right} renders as Left,Right, and the
                // first flag keeps a leading comma out.
                if (null != e){
                    String name = e.getName();
                    
                    if (!first){
                        buf.append(",");
                    }
                    buf.append(name);
                    first = false;
                }
            }
            return buf.toString();
        }
        else{
            return "";
        }
    }
    
    protected abstract IlEnumInfo getEnumInfo();
}
