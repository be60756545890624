package com.jalsalor.widgets.tree;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.DocumentListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import com.jalsalor.widgets.search.SearchEvent;
import com.jalsalor.widgets.search.SearchListener;
import com.jalsalor.widgets.text.PTextField;
import com.jalsalor.widgets.util.WidgetResources;

/**
 * Base of the search fields: a text field that searches when Enter is pressed (the subclass's
 * search action), tells its SearchListeners when a search starts and ends, and limits the number
 * of matches it collects (-1 for no limit).
 */
public abstract class AbstractSearchTextField extends PTextField implements PropertyChangeListener {
	protected int myMaxSearchCount = 200;

	private final List<SearchListener> mySearchListeners = new ArrayList<SearchListener>();

	protected AbstractSearchTextField() {
		setPrompt(WidgetResources.getString("Search_Text"));
		addActionListener(createSearchAction());
	}

	/**
	 * The action that runs the search, called when Enter is pressed in the field.
	 */
	protected abstract ActionListener createSearchAction();

	public void setMaxSearchCount(int maxSearchCount) {
		myMaxSearchCount = maxSearchCount;
	}

	public int getMaxSearchCount() {
		return myMaxSearchCount;
	}

	public void addDocumentListener(DocumentListener listener) {
		getDocument().addDocumentListener(listener);
	}

	public void removeDocumentListener(DocumentListener listener) {
		getDocument().removeDocumentListener(listener);
	}

	public void addSearchListener(SearchListener listener) {
		mySearchListeners.add(listener);
	}

	public void removeSearchListener(SearchListener listener) {
		mySearchListeners.remove(listener);
	}

	protected void fireSearchStarted() {
		SearchEvent evt = new SearchEvent(this);
		for (SearchListener l : new ArrayList<SearchListener>(mySearchListeners)) {
			l.searchStarted(evt);
		}
	}

	protected void fireSearchFinished() {
		SearchEvent evt = new SearchEvent(this);
		for (SearchListener l : new ArrayList<SearchListener>(mySearchListeners)) {
			l.searchFinished(evt);
		}
	}

	/**
	 * Subclasses listen to their searched component's properties and call this first; the base
	 * field keeps no state that depends on them.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
	}

	/**
	 * The parent of a tree node, or null for the root and for nodes that are no TreeNode.
	 */
	protected Object getParentNode(Object node) {
		return node instanceof TreeNode ? ((TreeNode) node).getParent() : null;
	}

	/**
	 * The path from the root to the node, following getParentNode.
	 */
	protected TreePath getPathToRoot(Object node) {
		Object parent = getParentNode(node);
		return parent == null ? new TreePath(node) : getPathToRoot(parent).pathByAddingChild(node);
	}
}
