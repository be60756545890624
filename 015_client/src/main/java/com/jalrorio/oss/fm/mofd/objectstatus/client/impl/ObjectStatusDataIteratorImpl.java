/*
 * Pages through a fixed set of DNs in sorted order and loads the status data for each page. The
 * constructor copies and sorts the DNs once. Each getNext call takes the next batch starting at
 * currentPosition, clears those array slots, asks ObjectStatusAgentHelper.getRootObjects for their
 * data, and then advances the position. Callers should check hasNext first, because getNext on an
 * exhausted iterator throws NoSuchElementException. Failures are not tracked, so getFailures
 * always returns an empty map.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.NaturalCollationKey;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectStatusDataIteratorImpl implements ObjectStatusDataIterator {

    private static final Logger LOGGER = Logger.getLogger(ObjectStatusDataIteratorImpl.class.getName());

    private GuiParameters guiParam;
    private String[] dnArray;
    private final int totalDnSize;
    private int currentPosition = 0;

    /**
     * Sorting once here fixes the page order for the whole iteration; the DNs are copied into an
     * array and the given set is not kept.
     */
    public ObjectStatusDataIteratorImpl(final Set<String> dnSet, final GuiParameters guiParam) {
        dnArray = dnSet.toArray(new String[dnSet.size()]);
        Arrays.sort(dnArray, new NaturalSortComparator());
        totalDnSize = dnArray.length;
        this.guiParam = guiParam;
    }

    @Override
    public List<ObjectStatusData> getNext(final int howMany) throws AgentException {

        LOGGER.log(Level.FINE, "ObjectStatusGuiModelIteratorImpl.getNext called with batch size {0}", howMany);

        checkAllObjectsFetched();

        int remainingDnsCount = totalDnSize - currentPosition;
        // Caps the batch at what remains: with 25 DNs left and howMany 10 the count is 10, and
        // with 5 left it is 5.
        int count = remainingDnsCount > howMany ? howMany : remainingDnsCount;

        List<ObjectStatusData> objectStatusDatas = ObjectStatusAgentHelper.getRootObjects(getDns(count), guiParam);
        // The position advances only after the helper returns; an AgentException leaves it
        // unchanged.
        currentPosition += count;
        return objectStatusDatas;
    }

    @Override
    public boolean hasNext() {
        return (totalDnSize - currentPosition) > 0;
    }

    private void checkAllObjectsFetched() {
        if (!hasNext()) {
            LOGGER.log(Level.WARNING, "No more elements to be fetched");
            throw new NoSuchElementException("No more objects to fetch");
        }
    }

    /**
     * Collects the next count DNs starting at currentPosition and nulls each slot it reads.
     * hasNext depends only on the position, so getNext never reads the cleared slots again.
     */
    private Set<String> getDns(final int count) {

        Set<String> dnSet = new HashSet<String>();
        for (int position = currentPosition; position < currentPosition + count; position++) {

            dnSet.add(dnArray[position]);
            dnArray[position] = null;
        }
        return dnSet;
    }

    /**
     * Returns a copy of the array, in which slots already handed out appear as null.
     */
    protected String[] getdnAStrings() {
        return Arrays.copyOfRange(dnArray, 0, dnArray.length);
    }

    /**
     * Compares two strings by building a NaturalCollationKey for each from the default locale's
     * Collator and DecimalFormat; a new pair of keys is built for every comparison.
     */
    private static final class NaturalSortComparator implements Comparator<String> {

        private Collator stringCollator = Collator.getInstance(Locale.getDefault());
        private DecimalFormat defaultDecimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());

        @Override
        public int compare(String value1, String value2) {
            NaturalCollationKey key1 = NaturalCollationKey.create(stringCollator, value1, defaultDecimalFormat);
            NaturalCollationKey key2 = NaturalCollationKey.create(stringCollator, value2, defaultDecimalFormat);
            return key1.compareTo(key2);
        }
    }

    @Override
    public Map<ObjectKey, String> getFailures() {
        LOGGER.log(Level.WARNING, "Returning empty data as this method is not supported");
        // Always an empty, immutable map; no failures are recorded by this iterator.
        return Collections.emptyMap();
    }
}
