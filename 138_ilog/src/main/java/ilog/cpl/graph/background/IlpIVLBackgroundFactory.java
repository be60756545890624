package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;
import java.text.MessageFormat;

/**
 * Chooses a map or a framework background from the creation mode; the URL is used only in the
 * error message.
 */
public class IlpIVLBackgroundFactory implements IlpBackgroundFactory {

    public static final String MAP_CREATION_MODE = "MAP_CREATION_MODE";

    public static final String FRAMEWORK_CREATION_MODE = "FRAMEWORK_CREATION_MODE";

    /**
     * The default mode is MAP_CREATION_MODE
     */
    public static String DEFAULT_CREATION_MODE = MAP_CREATION_MODE;

    /**
     * Copied from the static default when the factory is built; later changes to the default
     * affect only new factories.
     */
    private String creationMode = DEFAULT_CREATION_MODE;

    public IlpBackground createBackground(IlpViewsView view, URL fileURL)
            throws IlpBackgroundHandlingException {
        // Calling equals on the constant lets a null mode fall through to the exception instead of
        // failing with a NullPointerException.
        if (MAP_CREATION_MODE.equals(creationMode)) {
            return new IlpIVLMapBackground();
        } else if (FRAMEWORK_CREATION_MODE.equals(creationMode)) {
            return new IlpIVLFrameworkBackground();
        } else {
            throw new IlpBackgroundHandlingException(MessageFormat.format(
                    "Could not create IlpBackground implementation for URL {0}"
                            + " as the current creation mode {1} is not known",
                    new Object[] { fileURL, creationMode }));
        }
    }

    /**
     * This method return the current mode creation
     * 
     * @return the current mode creation
     */
    public String getCreationMode() {
        return creationMode;
    }

    /**
     * This setter is used to set the creation mode. By default the creation
     * mode is DEFAULT_CREATION_MODE.
     * 
     * @param creationMode
     *            the mode among two possibilities:
     *            <ul>
     *            <li>MAP_CREATION_MODE
     *            <li>FRAMEWORK_CREATION_MODE
     *            </ul>
     */
    public void setCreationMode(String creationMode) {
        // No check is made here; an unknown mode fails only when createBackground is called.
        this.creationMode = creationMode;
    }

}
