package com.jalrorio.oss.nasda.relationshipservice.irp;

import com.jalrorio.oss.nasda.common.paging.Page;
import com.jalrorio.oss.nasda.common.paging.PageSetup;
import com.jalrorio.oss.nasda.relationshipservice.exception.RelationshipServiceException;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over list of {@link Relationship}.
 * 
 */
public class RelationshipIterator implements Iterator<Collection<Relationship>> {

    private RelationshipService myRelationshipService;
    private RelationshipDef myRelationshipDef;
    private int myLimit;
    private Collection<MOKey> mySourceKeys;
    private Page<Relationship> myLastPage;
    private boolean myIsFinished;
    private boolean myHasPending;

    public RelationshipIterator(RelationshipService relationshipService, RelationshipDef relationshipDef, Collection<MOKey> sourceKeys,
            int limit) {
        myRelationshipService = relationshipService;
        myRelationshipDef = relationshipDef;
        mySourceKeys = sourceKeys;
        myLimit = limit;
    }

    /**
     * Fetches a page from the service unless a fetched page is still waiting for next. The first uses a fresh setup with myLimit, and
     * later ones use the last page's next setup.
     */
    @Override
    public boolean hasNext() {
        try {
            if (myHasPending) {
                return true;
            }
            // A last page without a following page ends iteration without another service call.
            if (myLastPage != null && !myLastPage.hasNextPage()) {
                myIsFinished = true;
                return false;
            }

            final PageSetup<Relationship> pageSetup = getPageSetup();
            final Page<Relationship> relationshipsPage = myRelationshipService.getRelationships(myRelationshipDef, mySourceKeys, pageSetup);

            // An empty page ends iteration even if the service reported more pages.
            if (!relationshipsPage.getContent().isEmpty()) {
                myLastPage = relationshipsPage;
                myHasPending = true;
                return true;
            } else {
                myIsFinished = true;
                return false;
            }
        } catch (RelationshipServiceException e) {
            // Iterator methods cannot throw checked exceptions, so service failures surface
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    private PageSetup<Relationship> getPageSetup() {
        if (myLastPage == null) {
            return new PageSetup<Relationship>(myLimit);
        }

        return myLastPage.getNextPageSetup();
    }

    @Override
    public Collection<Relationship> next() {
        if (myIsFinished || !hasNext()) {
            throw new NoSuchElementException();
        }
        myHasPending = false;
        // Returns the page loaded by hasNext, fetching it first when no page is waiting.
        return myLastPage.getContent();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();

    }
}
