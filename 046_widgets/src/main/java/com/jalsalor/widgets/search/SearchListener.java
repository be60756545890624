package com.jalsalor.widgets.search;

import java.util.EventListener;

/**
 * Listens to the searches of a search field.
 */
public interface SearchListener extends EventListener {
	void searchStarted(SearchEvent evt);

	void searchFinished(SearchEvent evt);
}
