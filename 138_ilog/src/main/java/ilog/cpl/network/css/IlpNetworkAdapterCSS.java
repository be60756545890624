package ilog.cpl.network.css;

/**
 * This interface defines the CSS bean for network adapter.
 */
public interface IlpNetworkAdapterCSS {
    /**
     * Returns whether an adapter is available.
     * @return whether an adapter is available.
     */
    public boolean getAdapter();
}
