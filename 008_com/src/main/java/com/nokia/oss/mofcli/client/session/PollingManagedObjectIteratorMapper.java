package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValueIterator;

import org.openide.ErrorManager;

/**
 * This class is used to hold values returned from polling for alarm state changes.
 */
public class PollingManagedObjectIteratorMapper
    extends ManagedEntityIteratorMapper
{
    /** constant used for delete operations in polling */
    private static final String DELETE_OPERATION = "D";
    /** list of operations for polling */
    private static List operations;
    /** latest change record number used for polling */
    private static long changeRecordNo;
    private static final Logger theLogger = Logger.getLogger(PollingManagedObjectIteratorMapper.class.getPackage().getName());
    private ManagedEntityValueIterator myIterator;
    // The aspects from the original poll request.
    private String[] myAspects;
    private int noOfBodies;

    /**
     * constructor
     */
    public PollingManagedObjectIteratorMapper(ManagedEntityValueIterator iterator,
            String[] aspects, long prevChangeRecordNo)
    {
        super(iterator, aspects);
        myIterator = iterator;
        myAspects = aspects;
        // The field is static, so creating any mapper replaces the number that every instance
        // reports.
        changeRecordNo = prevChangeRecordNo;
    }

    /**
     * returns the polling operation at the given index
     */
    public String getOperation(int index) {
        return (String)operations.get(index);
    }

    /**
     * returns an empty array of DomainEntityBody objects
     */
    @Override
    public DomainEntityBody[] getNextDomainEntityBodies(int howMany)
            throws NoSuchElementException {
        // Always returns an empty array whatever howMany is, and never throws
        // NoSuchElementException.
        final DomainEntityBody[] result = new DomainEntityBody[0];

        return result;
    }

    /**
     * returns the latest change record number
     */
    public long getLatestChangeRecordNumber() {
        return changeRecordNo;
    }


    public int getNumberOfBodies() {
        return noOfBodies;
    }

    /**
     * removes the underlying iterator and releases it
     */
    @Override
    public void remove() {
        try {
            myIterator.remove();
        } catch (Exception e) {
            // A failure to release is only reported at informational level, and the mapper is
            // detached anyway.
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(
                ErrorManager.INFORMATIONAL, e);
        }
        // Cleared even when the release failed. A second call then hits null inside the try and is
        // only reported, not propagated.
        myIterator = null;
    }

}
