/*
 * Holds one page of results together with the setup for requesting the following page; a null next
 * setup means no further page exists, which hasNextPage reports. The content collection is kept as
 * passed, not copied.
 */
package com.jalrorio.oss.nasda.common.paging;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.Serializable;
import java.util.Collection;

public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public Page(Collection<T> content, PageSetup<T> nextPageSetup) {
        myContent = content;
        myNextPageSetup = nextPageSetup;
    }

    public Collection<T> getContent() {
        return myContent;
    }

    public PageSetup<T> getNextPageSetup() {
        return myNextPageSetup;
    }

    public boolean hasNextPage() {
        return myNextPageSetup != null;
    }

    @Override
    public String toString() {
        // Renders the next page setup first, then the content, each under its own label.
        Stringifier stringifier = new Stringifier(Page.class);

        stringifier.setName("Next page setup");
        stringifier.add(getNextPageSetup());

        stringifier.setName("Page content");
        stringifier.add(getContent());

        return stringifier.toString();
    }

    private Collection<T> myContent;
    private PageSetup<T> myNextPageSetup;
}
