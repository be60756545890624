/*
 * Defines a fixed set of named expansion type constants on top of IlEnum. It registers property
 * editors so that single values and arrays of them can be edited from the shared enum meta
 * information.
 */
package ilog.cpl.util;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * This class enumerates the possible expansion types.
 * <p>
 * The available expansion types are:
 * <ul>
 * <li>{@link #IN_PLACE}
 * <li>{@link #IN_PLACE_MINIMAL_LOADING}
 * <li>{@link #NO_EXPANSION}
 * </ul> 
 * 
 * @see ilog.cpl.util.IlpExpansionStrategy
 */
public class IlpExpansionType extends IlEnum{

    /**
     * Must be declared before the constants: each constructor call adds itself to metainfo, and
     * static fields initialize in textual order, so moving this below them would hit a null field.
     */
    static public final IlEnumInfo metainfo =
        new IlEnumInfo(IlpExpansionType.class, false, true);

    public final static IlpExpansionType IN_PLACE =
        new IlpExpansionType("IN_PLACE");

    public final static IlpExpansionType NO_EXPANSION =
        new IlpExpansionType("NO_EXPANSION");

    public final static IlpExpansionType IN_PLACE_MINIMAL_LOADING =
        new IlpExpansionType("IN_PLACE_MINIMAL_LOADING");

    static {
    	   // Runs after the constants exist, registering one editor for the type itself and one
    	   // for its array type.
    	   IlPropertyEditorManager.RegisterEditor(
    	            IlpExpansionType.class,
    	            ilog.cpl.util.IlpExpansionType.ExpansionTypeEditor.class);
    	            
        IlPropertyEditorManager.RegisterEditor(
            IlvReflection.arrayType(IlpExpansionType.class),
            ilog.cpl.util.IlpExpansionType.ExpansionTypeArrayEditor.class);
    }

    /**
     * Protected so subclasses can add values; every instance, whichever class creates it, is
     * appended to the same metainfo the editors read.
     */
    protected IlpExpansionType(String name) {
        this.setName(name);
        metainfo.addElement(this);
    }

    public static class ExpansionTypeArrayEditor
            extends IlEnumArrayEditor {

        public IlEnumInfo getEnumInfo() {
            return metainfo;
        }
    }
    
    public static class ExpansionTypeEditor
            extends IlEnumEditor {

        public IlEnumInfo getEnumInfo() {
            return metainfo;
        }
    }


}
