package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltImageMappingValueGetter;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltSymbolicState;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

import java.awt.Image;
import java.util.Enumeration;

/**
 * The mapper for the misc state system.
 * @see ilog.tgo.model.IltMisc
 */
public class IltMiscStateSystemMapper extends IltStateSystemMapper {

    /**
     * Shared by all instances and created on the first call to GetSecStateImageMappingGetter.
     */
    static IltImageMappingValueGetter secStateImageMappingGetter;

    static {
        Trace.BeginInit(IltMiscStateSystemMapper.class);
        Trace.EndInit(IltMiscStateSystemMapper.class);
    }

    /**
     * Returns the default secondary state image mapping value getter.
     * @return The default secondary state image mapping value getter.
     */
    public static IltImageMappingValueGetter GetSecStateImageMappingGetter() {
        if (secStateImageMappingGetter == null)
            secStateImageMappingGetter =
                new IltImageMappingValueGetter() {
                    public Image get(IltObject object, IltGraphic graphic, IltStatePath path) {
                        // The cast assumes the last path component is an IltMisc.SecState. Paths
                        // built by initializeState come from the misc state system, so they
                        // qualify.
                        IltSymbolicState secState = (IltMisc.SecState) path.getLastPathComponent();
                        // The image is looked up under the state name followed by ".Icon".
                        return IltSettings.GetImage(secState.getName() + ".Icon");
                    }
                };
        return secStateImageMappingGetter;
    }

    /**
     * Constructs a new <code>IltMiscStateSystemMapper</code>.
     */
    public IltMiscStateSystemMapper() {}

    /**
     * Initializes the mapper by creating the mappers for all the
     * states of the misc state system.
     */
    @Override
    public void initialize() {
        // Creates one mapper for each state of the misc state system.
        Enumeration secs = IltMisc.StateSystem().states();
        while (secs.hasMoreElements()) {
            IltState sec = (IltState) secs.nextElement();
            initializeState(sec);
        }
    }

    /**
     * Called by {@link #initialize} for every secondary
     * state of the state system.
     * Creates the mapper for the specified secondary state. This implementation
     * creates a mapper that uses the secondary state image mapping getter obtained
     * with the {@link #GetSecStateImageMappingGetter} method of this mapper class.
     * @param sec The secondary state.
     * @see #initialize
     */
    public void initializeState(IltState sec) {
        IltStatePath path = new IltStatePath((IltStatePath) null, sec);
        // An existing mapper for the path is kept, so running initialize again does not replace a
        // mapper added earlier.
        if (get(path) == null)
            add(path, new IltSecondaryStateMapper(GetSecStateImageMappingGetter()));
    }
}
