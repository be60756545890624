package ilog.cpl.util;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;

/**
 * This class represents the ILOG JViews CPL Direction enumeration. The ILOG JViews CPL Direction
 * enumeration has the following attributes: Top, Bottom, Left, Right, Invalid.
 */
public class IlpDirection extends IlEnum {

    /**
     * The meta information object for a IlpDirection.
     */
    public static IlEnumInfo metainfo =
            new IlEnumInfo(IlpDirection.class, false);

    static {
        // This block and metainfo must stay above the constants. Static initializers run in text
        // order, and each constant's constructor adds itself to metainfo, which would still be
        // null if declared later.
        IlPropertyEditorManager.RegisterEditor(
                ilog.cpl.util.IlpDirection.class,
                ilog.cpl.util.IlpDirection.DirectionEditor.class);
        // A separate editor is registered for IlpDirection arrays, so array-typed properties can
        // be edited as well.
        IlPropertyEditorManager.RegisterEditor(
                ilog.views.util.internal.IlvReflection.arrayType(
                        ilog.cpl.util.IlpDirection.class),
                ilog.cpl.util.IlpDirection.DirectionArrayEditor.class);
    };

    /**
     * The IlpDirection enumeration value: Top.
     */
    public final static IlpDirection Top = new IlpDirection("Top");
    /**
     * The IlpDirection enumeration value: Bottom.
     */
    public final static IlpDirection Bottom = new IlpDirection("Bottom");
    /**
     * The IlpDirection enumeration value: Right.
     */
    public final static IlpDirection Right = new IlpDirection("Right");
    /**
     * The IlpDirection enumeration value: Left.
     */
    public final static IlpDirection Left = new IlpDirection("Left");
    /**
     * The IlpDirection enumeration value: Invalid.
     */
    public final static IlpDirection Invalid = new IlpDirection("Invalid");

    /**
     * Initalizes a newly created IlpDirection enumeration from a string.
     * @param name the string that represents the enumeration.
     */
    protected IlpDirection(String name) {
        this.setName(name);
        // Adding the constant to metainfo is what lets a name such as "Top" be resolved back to
        // this instance, e.g. by IlEnumInfo.get in a type converter.
        metainfo.addElement(this);
    }

    /**
     * Initalizes a newly created IlpDirection empty enumeration.
     */
    public IlpDirection() {
        // Unlike the named constructor, this one gives no name and adds nothing to metainfo.
        super();
    }

    /**
     * Sets the enumeration name. This name should be unique and thus set once only.
     * This method should only be called at enumeration creation time if you
     * implement your own enumeration values.
     * @param name the string that represents the enumeration.
     */
    @Override
    public void setName(String name) {
        super.setName(name);
    }

    /**
     * This properties editor is used to provide array edition of the strings corresponding to IlpDirection enumeration.
     */
    public static class DirectionArrayEditor
            extends ilog.util.beans.editor.IlEnumArrayEditor {

        /**
         * Provides the IlEnumIinfo object which describes the enumeration
         * (in this case, the meta information object for IlpDirection).
         * @return an IlEnumInfo object which describes the enumeration.
         */
        @Override
        public ilog.util.IlEnumInfo getEnumInfo() {
            return ilog.cpl.util.IlpDirection.metainfo;
        }
    }

    /**
     * This properties editor is used to provide text field edition of the strings corresponding to IlpDirection enumeration.
     */
    public static class DirectionEditor
            extends ilog.util.beans.editor.IlEnumEditor {

        /**
         * Provides the IlEnumIinfo object which describes the enumeration
         * (in this case, the meta information object for IlpDirection).
         * @return an IlEnumInfo object which describes the enumeration.
         */
        @Override
        public ilog.util.IlEnumInfo getEnumInfo() {
            return ilog.cpl.util.IlpDirection.metainfo;
        }
    }
}
