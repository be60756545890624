package ilog.cpl.tree.css;

/**
 * This interface must be implemented by style sheets defined referencing
 * the Tree add-on.
 */
public interface IlpTreeAdapterCSS {
    
    /**
     * Get the &lt;tree-adapter&gt; element of a style sheet.
     * @return True if the &lt;tree-adapter&gt; element has been found,
     * false otherwise.
     */
    public boolean getAdapter();
}
