/*
 * A fixed set of shortcut attribute kinds, built as an IlEnum. Each constant adds itself to
 * metainfo from its constructor, and the static block registers property editors for the type and
 * its array type. Both editors read their choices from that same metainfo.
 */
package ilog.tgo.model.attribute;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * Type of shortcut attribute.
 */
public class IltShortcutAttributeType extends IlEnum {

    /**
     * Package-private, so new kinds can only be created inside this package; creating one also
     * adds it to metainfo.
     */
    IltShortcutAttributeType(String name) {
        setName(name);
        metainfo.addElement(this);
    }
    
    /**
     * Must be initialized before STANDARD and DANGLING, whose constructors add to it; declaring it
     * above them makes static initialization order guarantee this.
     */
    public static IlEnumInfo metainfo =
            new IlEnumInfo(IltShortcutAttributeType.class, false, true);

    public static class ShortcutAttributeTypeEditor extends IlEnumEditor {

        public ShortcutAttributeTypeEditor() {
            super();
        }

        public IlEnumInfo getEnumInfo() {
            return metainfo;
        }

    }

    public static class ShortcutAttributeTypeArrayEditor extends
            IlEnumArrayEditor {

        public ShortcutAttributeTypeArrayEditor() {
            super();
        }

        public IlEnumInfo getEnumInfo() {
            return metainfo;
        }

    }

    static {
        IlPropertyEditorManager.RegisterEditor(
                IltShortcutAttributeType.class,
                ShortcutAttributeTypeEditor.class);
        IlPropertyEditorManager.RegisterEditor(
                IlvReflection.arrayType(IltShortcutAttributeType.class),
                ShortcutAttributeTypeArrayEditor.class);
    }

    /**
     * Standard shortcut attribute.
     */
    public static final IltShortcutAttributeType STANDARD =
            new IltShortcutAttributeType("STANDARD");

    /**
     * Dangling shortcut attribute.
     */
    public static final IltShortcutAttributeType DANGLING =
            new IltShortcutAttributeType("DANGLING");
        
}
