package ilog.tgo.mapper;

/**
 * Base class of the mappers.
 */
public abstract class IltMapper {
    /**
     * Initializes this mapper. The default implementation does nothing.
     */
    public void initialize() {
    }
}
