package com.jalsalor.widgets.tree;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.tree.TreeModel;

/**
 * Walks all nodes of a tree model, each parent before its children, children in model order.
 */
public class PreorderNodeIterator implements Iterator<Object> {
	private final TreeModel myModel;

	private final Deque<Object> myStack = new ArrayDeque<Object>();

	public PreorderNodeIterator(TreeModel model) {
		myModel = model;
		if (model.getRoot() != null) {
			myStack.push(model.getRoot());
		}
	}

	public boolean hasNext() {
		return !myStack.isEmpty();
	}

	public Object next() {
		if (myStack.isEmpty()) {
			throw new NoSuchElementException();
		}
		Object node = myStack.pop();
		for (int i = myModel.getChildCount(node) - 1; i >= 0; i--) {
			myStack.push(myModel.getChild(node, i));
		}
		return node;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}
