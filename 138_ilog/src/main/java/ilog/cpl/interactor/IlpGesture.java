package ilog.cpl.interactor;

import ilog.cpl.interactor.internal.IlpGestureArrayEditor;
import ilog.cpl.interactor.internal.IlpGestureEditor;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.views.util.beans.IlvCommonPropertyEditors;
import ilog.views.util.beans.IlvPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * This class defines the enumerated type that represents the different gestures
 * that can be interpreted by an interactor. It also contains the
 * enumerated values.
 *
 * @see IlpGestureAction
 * @see IlpInteractor#getGestureAction(IlpGesture)
 * @see IlpInteractor#getGestureAction(IlpGesture, int)
 * @see IlpInteractor#setGestureAction(IlpGesture, Action)
 * @see IlpInteractor#setGestureAction(IlpGesture, int, Action)
 */
public class IlpGesture extends IlEnum {

    /**
     * The left mouse button is clicked.
     */
    public static IlpGesture BUTTON1_CLICKED;
    /**
     * The middle mouse button is clicked.
     */
    public static IlpGesture BUTTON2_CLICKED;
    /**
     * The right mouse button is clicked.
     */
    public static IlpGesture BUTTON3_CLICKED;
    /**
     * The left mouse button is double clicked.
     */
    public static IlpGesture BUTTON1_DOUBLE_CLICKED;
    /**
     * The middle mouse button is double clicked.
     */
    public static IlpGesture BUTTON2_DOUBLE_CLICKED;
    /**
     * The right mouse button is double clicked.
     */
    public static IlpGesture BUTTON3_DOUBLE_CLICKED;
    /**
     * The object has focus.
     */
    public static IlpGesture FOCUS_IN;
    /**
     * The object has lost focus.
     */
    public static IlpGesture FOCUS_OUT;
    /**
     * The mouse has entered the object.
     */
    public static IlpGesture MOUSE_ENTERED;
    /**
     * The mouse has exited the object.
     */
    public static IlpGesture MOUSE_EXITED;
    /**
     * The mouse has moved over the object.
     */
    public static IlpGesture MOUSE_MOVED;

    /**
     * Static initializers run in text order, so this metainfo exists before the editors below are
     * registered.
     */
    static public final IlEnumInfo metainfo = new IlEnumInfo(IlpGesture.class);

    // Register the property editors
    static {
        // The common editors are set up before the gesture-specific editors are registered.
        IlvCommonPropertyEditors.initializePropertyEditors(true);
        // Editor for a single gesture value.
        IlvPropertyEditorManager.registerEditor(IlpGesture.class,
                                                IlpGestureEditor.class);
        // A separate editor for gesture arrays, keyed by the array class, not the element class.
        IlvPropertyEditorManager.registerEditor(IlvReflection.arrayType(IlpGesture.class),
                                                 IlpGestureArrayEditor.class);
    }
}
