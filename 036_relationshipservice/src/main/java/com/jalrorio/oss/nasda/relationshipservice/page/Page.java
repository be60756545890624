package com.jalrorio.oss.nasda.relationshipservice.page;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.util.Collection;

/**
 * A subset of content as well as all required information to page the set of all content.
 * 
 * @param <T> content type
 * 
 */
public class Page<T> {

    private Collection<T> myContent;
    private PageSetup myNextPageSetup;

    /**
     * Constructor
     * 
     * @param pageSetup define how the result is paginated
     * @param content collection of element
     */
    public Page(final PageSetup pageSetup, final Collection<T> content) {
        // The setup given here describes the following page, not the one that produced this
        // content.
        myNextPageSetup = pageSetup;
        myContent = content;
    }

    /**
     * Return the paginated content;
     * 
     * @return collection of element (the paginated content)
     */
    public Collection<T> getContent() {
        return myContent;
    }

    /**
     * Define how to paginate content
     * 
     * @return pagination setup
     */
    public PageSetup getNextPageSetup() {
        return myNextPageSetup;
    }

    @Override
    public String toString() {
        final Stringifier stringifier = new Stringifier(Page.class);
        stringifier.setName("Next page setup");
        stringifier.add(getNextPageSetup());
        stringifier.setName("Page content");
        stringifier.add(getContent());
        return stringifier.toString();
    }

    /**
     * Determine if there is more page to iterate through
     * 
     * @return false if there no more page.
     */
    public boolean hasNextPage() {
        // Only a setup equal to PageSetup.END ends paging, so a null next setup counts as more
        // pages. Because cursors compare by identity, END matches only a setup with limit -1 and
        // no cursor.
        return !PageSetup.END.equals(myNextPageSetup);
    }

}
