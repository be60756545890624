package com.jalsalor.widgets.search;

import java.util.EventObject;

/**
 * Tells a SearchListener that a search field started or finished a search.
 */
public class SearchEvent extends EventObject {
	public SearchEvent(Object source) {
		super(source);
	}
}
