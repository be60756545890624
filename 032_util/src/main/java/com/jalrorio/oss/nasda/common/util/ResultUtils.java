package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Failure;
import com.jalrorio.oss.nasda.common.PartialFailureException;
import com.jalrorio.oss.nasda.common.Result;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A set of utility methods intended for use with {@link Result} classes.
 * 
 * @see Result
 */
public final class ResultUtils
{

    /**
     * Converts given
     * 
     * @param objectList
     *            to List of {@link Result} objects. Each Result will wrap the
     *            one and only object from the original List.
     */
    public static <T> List<Result<T>> toResultList(List<? extends T> objectList)
    {
        // A null list is rejected up front; an empty list gives an empty result list.
        ValidateArgument.notNull(objectList);

        List<Result<T>> resultList = new ArrayList<Result<T>>(objectList.size());

        // Results keep the order of objectList, so index i of the output wraps element i of the
        // input.
        for (T obj : objectList)
        {
            resultList.add(new Result<T>(obj));
        }

        return resultList;
    }

    /**
     * Iterates through corresponding objects from {@code sourceObjects} and
     * {@code results} lists and adds the result object if the result is a
     * success, or a {@link Failure} wrapping the result object (or the source
     * object if there is none) if the result is a failure, to the returned
     * list.
     * 
     * @param sourceObjects
     *            the source objects
     * @param results
     *            results for the source objects
     * @return an {@link ArrayList} which contains a mix of successful result
     *         objects and {@link Failure}s.
     * @throws IllegalArgumentException
     *             if any of the arguments is null or sizes differ
     */
    public static <S, R> List<Object> toMixedObjectList
    (List<S> sourceObjects, List<Result<R>> results)
    {
        // Both lists must be non-null and the same length, because the loop pairs them by index.
        ValidateArgument.equalSize(sourceObjects, results);

        List<Object> mixedObjectList = new ArrayList<Object>(results.size());

        for (int i = 0, size = results.size(); i < size; i++)
        {
            Result<R> result = results.get(i);
            S sourceObject = sourceObjects.get(i);

            if (result.isFailure())
            {
                // A failed result that carries no object of its own is reported against its source
                // object, so every Failure names something.
                Object failureObject = (result.getResultObject() == null)
                    ? sourceObject : result.getResultObject();

                mixedObjectList.add(new Failure(failureObject, result
                        .getFailureCause()));
            }
            else
            {
                // A success adds the bare result object, not a Failure, so callers must tell the
                // two apart by type.
                mixedObjectList.add(result.getResultObject());
            }
        }

        return mixedObjectList;
    }
    
    /**
     * Tests whether collection of {@link Result} objects contains a failure case.
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean containsFailureCases(Collection<Result<T>> results)
    {
        ValidateArgument.notNull(results);
        boolean hasFailure;
        @SuppressWarnings("rawtypes")
        Iterator iterator = results.iterator();

        // The loop stops at the first failure; an empty collection returns false.
        for (hasFailure = false; iterator.hasNext() && !hasFailure;)
        {
            Result result = (Result<?>) iterator.next();

            hasFailure = result.isFailure();
        }

        return hasFailure;
    }

    /**
     * Tests whether collection of {@link Result} objects contains a success
     * case.
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean containsSuccessCases(Collection<Result<T>> results)
    {
        ValidateArgument.notNull(results);
        boolean hasSuccess;
        @SuppressWarnings("rawtypes")
        Iterator iterator = results.iterator();

        // The loop stops at the first success; an empty collection returns false.
        for (hasSuccess = false; iterator.hasNext() && !hasSuccess;)
        {
            Result result = (Result<?>) iterator.next();

            hasSuccess = result.isSuccess();
        }

        return hasSuccess;
    }

    /**
     * Returns a List of objects that represent failure cases.
     */
    public static <T> List<Result<T>> getFailureCases
    (Collection<Result<T>> results)
    {
        ValidateArgument.notNull(results);

        // The input order is kept, and the Result objects themselves are added rather than copies.
        List<Result<T>> failureResults = new ArrayList<Result<T>>();

        for (Result<T> result : results)
        {
            if (result.isFailure())
            {

                failureResults.add(result);
            }
        }

        return failureResults;
    }

    /**
     * Returns a List of objects that represent successful cases.
     */
    public static <T> List<Result<T>> getSuccessCases
    (Collection<Result<T>> results)
    {
        ValidateArgument.notNull(results);

        List<Result<T>> successResults = new ArrayList<Result<T>>();

        for (Result<T> result : results)
        {
            if (result.isSuccess())
            {
                successResults.add(result);
            }
        }

        return successResults;
    }

    /**
     * Iterates through corresponding objects from {@code sourceObjects} and
     * {@code results} lists and returns {@link Failure}s for results that fail.
     * 
     * @param sourceObjects
     *            the source objects
     * @param results
     *            results for the source objects
     * @return an {@link ArrayList} of {@link Failure}s, each wrapping the
     *         source object of a failed result.
     */
    public static <S, R> List<Failure> extractFailureCases
    (List<S> sourceObjects, List<Result<R>> results)
    {
        // Pairing is by index, so the lists must be non-null and the same length.
        ValidateArgument.equalSize(sourceObjects, results);

        List<Failure> failures = new ArrayList<Failure>();

        for (int index = 0, size = sourceObjects.size(); index < size; index++)
        {
            Result<R> result = results.get(index);

            if (result.isFailure())
            {
                // Unlike toMixedObjectList, a Failure here always wraps the source object, even
                // when the result carries an object of its own.
                S sourceObject = sourceObjects.get(index);
                Throwable cause = result.getFailureCause();
                Failure moFailure = new Failure(sourceObject, cause);

                failures.add(moFailure);
            }
        }

        return failures;
    }
    
    /**
     * Extract success cases of {@code results} and returns a List of them.
     */
    public static <T> List<T> extractSuccessCases
    (Collection<Result<T>> results)
    {

        // There is no null check here, so a null collection fails at the for-each.
        List<T> successes = new ArrayList<T>();

        for (Result<T> result : results)
        {
            if (result.isSuccess())
            {
                T o = result.getResultObject();

                successes.add(o);
            }
        }

        return successes;
    }
    
    /**
     * Iterates through corresponding objects from {@code sourceObjects} and
     * {@code results} lists and returns {@link Failure}s for results that fail.
     * If returned list is <b>not</b> empty {@link PartialFailureException} is
     * thrown.
     * 
     * @param sourceObjects
     *            the source objects
     * @param results
     *            results for the source objects
     * @exception PartialFailureException
     *                if any of the results is a failure. To find which of the
     *                operations failed use methods defined by
     *                {@link PartialFailureException}.
     */
    public static <S, R> void throwFailureCases
    (List<S> sourceObjects, List<Result<R>> results)
        throws PartialFailureException
    {
        ValidateArgument.equalSize(sourceObjects, results);

        // An empty list of failures means nothing is thrown, so an all-success call returns
        // normally.
        List<Failure> failures = extractFailureCases(sourceObjects, results);

        if (!failures.isEmpty())
        {
            throw new PartialFailureException(failures);
        }
    }
    
    /**
     * Maps failure cause from {@code resultList} source list to
     * similarly ordered {@code objectList}. 
     * 
     * @return a list of mapped objects. Success results will have 
     *         {@code objectList} element i.e. with no failure cause.
     */
    public static <S, T> List<Result<T>> mapResultList
    (List<Result<S>> resultList, List<? extends T> objectList)
    {
        // Element i of objectList is paired with result i, so both lists must share one order and
        // one length.
        ValidateArgument.equalSize(resultList, objectList);

        List<Result<T>> mappedResultList = 
            new ArrayList<Result<T>>(objectList.size());

        for (int i = 0, size = resultList.size(); i < size; i++)
        {
            Result<S> srcResult = resultList.get(i);
            T object = objectList.get(i);

            // The failure cause of source result i is copied onto object i.
            Result<T> tgtResult = new Result<T>(object, srcResult.getFailureCause());
            mappedResultList.add(tgtResult);
        }

        return mappedResultList;
    }
    
    /**
     * Converts a List of objects to a List of failed {@link Result} objects,
     * each having the given failure cause.
     */
    public static <T> List<Result<T>> propagateFailure
    (Throwable failureCause, List<? extends T> objectList)
    {
        ValidateArgument.notNull(objectList);
        ValidateArgument.notNull(failureCause);

        List<Result<T>> resultList = new ArrayList<Result<T>>(objectList.size());

        // Every object gets the same Throwable instance as its cause.
        for (T o : objectList)
        {
            resultList.add(new Result<T>(o, failureCause));
        }

        return resultList;
    }
    /**
     * Only static methods exist, so no instance is ever created.
     */
    private ResultUtils()
    {
        // utility
    }
}
