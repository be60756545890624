package ilog.cpl.graphic;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * Enumeration to select the type of frame to select an object.
 */
public class IlpObjectFrameType extends IlEnum
{
    /**
     * Registry of all values. Every named constructor call adds one, including calls made outside
     * the three constants.
     */
    static public final IlEnumInfo metainfo = new IlEnumInfo(IlpObjectFrameType.class, false);

    /**
     * Display a frame to move or hide the panel informations. The title bar may contain titles
     * and icons to give more informations.
     */
    public static final IlpObjectFrameType TITLEBAR_FRAME = new IlpObjectFrameType("TITLEBAR_FRAME");

    /**
     * Do not display a frame to move or hide the panel informations.
     * A filled rectangle is displayed near the object. The informations are always displayed.
     */
    public static final IlpObjectFrameType FILLED_RECTANGLE_FRAME = new IlpObjectFrameType("FILLED_RECTANGLE_FRAME");

    /**
     * Do not display a frame to move or hide the panel informations.
     * The informations are displayed only if the user click on the representation object.
     */
    public static final IlpObjectFrameType NO_FRAME = new IlpObjectFrameType("NO_FRAME");

    //--------------------------------------------------------------------------
    // Creation
    //--------------------------------------------------------------------------
    /**
     * Creates an ObjectFrameType.
     * @param name The object frame type name (TITLEBAR_FRAME, FILLED_RECTANGLE...)
     */
    public IlpObjectFrameType(String name)
    {
        super();
        setName(name);
        // Registration happens on each call, so creating another instance with an existing name
        // adds a second element.
        metainfo.addElement(this);
    }

    /**
     * Default constructor.
     */
    public IlpObjectFrameType() {}

    //--------------------------------------------------------------------------
    public static class  ObjectFrameTypeEditor extends IlEnumEditor
    {
        @Override
        protected IlEnumInfo getEnumInfo()
        {
            return metainfo;
        }
    }

    public static class  ObjectFrameTypeArrayEditor extends IlEnumArrayEditor
    {
        @Override
        protected IlEnumInfo getEnumInfo()
        {
            return metainfo;
        }
    }

    /**
     * Runs after the three constants above, in textual order. It registers editors for the type
     * and for arrays of the type.
     */
    static
    {
        IlPropertyEditorManager.RegisterEditor(IlpObjectFrameType.class, ObjectFrameTypeEditor.class);
        IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(IlpObjectFrameType.class),
                                               ObjectFrameTypeArrayEditor.class);
    }

    /**
     * Sets the name.
     * @param name The object frame type name (TITLEBAR_FRAME, FILLED_RECTANGLE...)
     */
    @Override
    public void setName(String name)
    {
        super.setName(name);
    }
}
