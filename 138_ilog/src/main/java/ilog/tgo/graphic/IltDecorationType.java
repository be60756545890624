package ilog.tgo.graphic;

import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

/**
 * The <code>IltDecorationType</code> class defines the types of decorations
 * that can be represented by the TGO Decorator.
 */
public class IltDecorationType extends IlEnum {

    static {
        // BeginInit here and EndInit below bracket the four constants, because static initializers
        // run in the order they appear.
        Trace.BeginInit(IltDecorationType.class);
    }

    /***
     * @exclude
     */
    public static IlEnumInfo metainfo = new IlEnumInfo(IltDecorationType.class,
                                                       false);

    /**
     * The gauge decoration.
     */
    public static IltDecorationType Gauge =
        new IltDecorationType("Gauge");

    /**
     * The chart decoration.
     */
    public static IltDecorationType Chart =
        new IltDecorationType("Chart");

    /**
     * The counter decoration.
     */
    public static IltDecorationType Counter =
        new IltDecorationType("Counter");

    /**
     * The icon decoration.
     */
    public static IltDecorationType Icon =
        new IltDecorationType("Icon");

    static {
        Trace.EndInit(IltDecorationType.class);
    }

    /**
     * Each named constant registers itself in metainfo, so metainfo must stay declared above the
     * constants or it would still be null here.
     */
    private IltDecorationType(String s) {
        setName(s);
        metainfo.addElement(this);
    }

    /***
     * @exclude
     */
    public IltDecorationType() {
    }

    /***
     * @exclude
     */    
    public void setName(String newName) {
        // Delegates unchanged to IlEnum; the private constructor names each constant through it.
        super.setName(newName);
    }

}
