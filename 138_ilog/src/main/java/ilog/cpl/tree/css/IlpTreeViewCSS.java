package ilog.cpl.tree.css;

/**
 * This interface must be implemented by style sheets defined referencing
 * the Tree add-on.
 */
public interface IlpTreeViewCSS {
    
    /**
     * Get the &lt;tview&gt; element of a style sheet.
     * @return True if the &lt;tview&gt; element has been found,
     * false otherwise.
     */
    public boolean getView();
    
    /**
     * Get the &lt;interactor&gt; element of a style sheet.
     * @return True if the &lt;interactor&gt; element has been found,
     * false otherwise.
     */
    public boolean getInteractor();
}
