package com.jalrorio.oss.opmprt.opclie.util;

import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Operation details collection class holds list of operations for further processing.
 * Whenever operation needs to process the details about operation log in the execution of a process, all such details can be stored in this collection class. Subsequently these operations can be performed by retrieving from the collection itself.
 */
public class OperationDetailsCollection implements Serializable {

    private static final long serialVersionUID = 1L;
    private final List<OperationStatusModel> operationDetailsVector;
    private static final int DEFAULT_HASHCODE = 7;

    /**
     *creates new instance of OperationDetailsCollection class
     */
    public OperationDetailsCollection() {
        this(new ArrayList<OperationStatusModel>());
    }

    /**
     * The given list is used as is, not copied, so later changes made through the caller's
     * reference show up in this collection.
     */
    public OperationDetailsCollection(List<OperationStatusModel> operationsVector) {
        operationDetailsVector = operationsVector;
    }

    /**
     * Used to add operation details in the collection.
     * @param details the details of the operation
     */
    public synchronized void addOperationsToCollection(OperationStatusModel details) {
        operationDetailsVector.add(details);
    }

    /**
     * Used to add operations in the collection.
     * @param collection the collection operations to be added.
     */
    public synchronized void addOperationsToCollection(OperationDetailsCollection collection) {

        // Adds the elements one by one through the single-element overload, keeping the order of
        // the source.
        for (Iterator<OperationStatusModel> iterator = collection.getIterator();
                iterator.hasNext(); ) {
            OperationStatusModel details = iterator.next();
            addOperationsToCollection(details);
        }
    }

    /**
     * Used to remove an operation from the collection.
     * @param details the details of the operation
     */
    public synchronized void removeOperationsFromCollection(OperationStatusModel details) {
        operationDetailsVector.remove(details);
    }

    /**
     * Used to remove the operations from the collection.
     * @param collection the collection to be removed
     */
    public synchronized void removeOperationsFromCollection(OperationDetailsCollection collection) {

        for (Iterator<OperationStatusModel> iterator = collection.getIterator();
                iterator.hasNext(); ) {
            OperationStatusModel details = iterator.next();
            removeOperationsFromCollection(details);
        }
    }

    /**
     * Used to get the iterator to traverse the collection.
     * @return iterator which points to the object
     */
    public Iterator<OperationStatusModel> getIterator() {
        return operationDetailsVector.iterator();
    }

    /**
     * Used to check whether the collection is empty.
     * @return indicates whether collection is empty or not
     */
    public boolean empty() {
        return operationDetailsVector.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {

        boolean same = false;

        if (obj instanceof OperationDetailsCollection) {

            OperationDetailsCollection oldCollection = (OperationDetailsCollection) obj;

            // Sizes must match first; each element of the other collection is then looked up in
            // this one by its operation status ID and compared with equals.
            if (oldCollection.size() == size()) {

                same = true;

                for (Iterator<OperationStatusModel> oldCollectionIterator = oldCollection.getIterator();
                        oldCollectionIterator.hasNext();) {

                    OperationStatusModel oldDetails = oldCollectionIterator.next();
                    boolean found = false;

                    // Only the first element with a matching ID is compared, and the inner search
                    // stops there.
                    for (Iterator<OperationStatusModel> newIterator = getIterator();
                            !found && newIterator.hasNext();) {
                        OperationStatusModel newDetails = newIterator.next();
                        found = newDetails.getOperationStatusID()==oldDetails.getOperationStatusID();
                        if (found) {
                            same = oldDetails.equals(newDetails);
                        }
                    }

                    // a missing or differing operation makes the collections unequal
                    if (!found || !same) {
                        same = false;
                        break;
                    }
                }
            }
        }

        return same;
    }

    @Override
    public int hashCode() {

        int hashCode = DEFAULT_HASHCODE;

        for (Iterator<OperationStatusModel> iterator = getIterator();
                iterator.hasNext();) {
            OperationStatusModel oldDetails = iterator.next();
            // The result does not depend on element order: element hashes are added to 7. For
            // example, elements hashing to 2 and 3 give 7+2+3=12. Null elements add 0.
            hashCode = hashCode + (oldDetails == null ? 0 : oldDetails.hashCode());
        }

        return hashCode;
    }

    /**
     * Gets the size of the collection
     * @return the size of the collection.
     */
    public int size() {
        return operationDetailsVector.size();
    }

    /**
     * Sorts the operations in collection.
     */
    public void sort() {
        // Uses the natural ordering of OperationStatusModel, so all elements must be mutually
        // comparable.
        Collections.sort(operationDetailsVector);
    }

    /**
     * Sorts the operations in collection in reverse order.
     */
    public void sortInReverseOrder() {
        // Reverses the natural ordering used by sort().
        Collections.sort(operationDetailsVector, Collections.reverseOrder());
    }
}
