/*
 * Pages through the DNs returned as top-most associated successes and loads status data for each
 * batch through ObjectStatusAgentHelper.getTopMostObjects. The constructor flattens the DNs of
 * every success entry into one list sorted by String order, keeps the failures as given, and keeps
 * a single ObjectKey. Each getNext call takes the next slice, puts it into resultMap under that
 * key, advances the position, fetches the data, and flattens the per-key lists into one list.
 * getNext throws NoSuchElementException once hasNext is false.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TopMostObjectStatusDataIteratorImpl implements ObjectStatusDataIterator {

    private static final Logger LOGGER = Logger.getLogger(TopMostObjectStatusDataIteratorImpl.class.getName());

    private GuiParameters guiParam = null;
    /**
     * Ends up holding the key of the last success entry iterated. Every DN is sent under this one
     * key, whichever entry it came from. It stays null when there are no successes.
     */
    private ObjectKey objectKey = null;
    private List<String> dnList = null;
    private int currentPosition = 0;
    private int totalDnSize = 0;
    /**
     * Reused for each batch: it is cleared and refilled before every fetch, so it only ever holds
     * the current batch.
     */
    private Map<ObjectKey, Set<String>> resultMap = new HashMap<ObjectKey, Set<String>>();

    private Map<ObjectKey, String> failures;

    public TopMostObjectStatusDataIteratorImpl(final TopMostAssociated topMostAssociated, final GuiParameters guiParams) {

        dnList = new ArrayList<String>();
        Map<ObjectKey, Collection<String>> successes = topMostAssociated.getSuccesses();
        setFailures(topMostAssociated.getFailures());
        for (Map.Entry<ObjectKey, Collection<String>> entry : successes.entrySet()) {
            objectKey = entry.getKey();
            dnList.addAll(entry.getValue());
        }

        // Same as natural String order: case-sensitive and by UTF-16 code unit, so "B" sorts
        // before "a". Duplicate DNs from different entries are kept.
        Collections.sort(dnList, new Comparator<String>() {
            @Override
            public int compare(final String dn1, final String dn2) {
                return dn1.compareTo(dn2);
            }
        });
        totalDnSize = dnList.size();
        guiParam = guiParams;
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

    private void prepareObjectKeyDnMap(final int count) {
        resultMap.clear();
        // The subList end is exclusive, so position 20 with count 10 takes indices 20 to 29.
        // Duplicate DNs within one batch collapse into a single entry of the set.
        Set<String> dnSet = new HashSet<String>(dnList.subList(currentPosition, currentPosition + count));
        resultMap.put(objectKey, dnSet);
        // The position advances before the fetch, so if getTopMostObject throws, a later getNext
        // moves on to the following batch.
        currentPosition += count;
    }

    @Override
    public List<ObjectStatusData> getNext(final int howMany) throws AgentException {

        LOGGER.log(Level.FINE, "TopMostObjectStatusDataIteratorImpl.getNext called with batch size {0}", howMany);

        checkAllObjectsFetched();

        int remainingDnsCount = totalDnSize - currentPosition;
        // With 7 DNs left and howMany 10 the count is 7; with 30 left it is 10.
        int count = remainingDnsCount > howMany ? howMany : remainingDnsCount;

        prepareObjectKeyDnMap(count);
        Map<GuiObjectKey, List<ObjectStatusData>> objectStatusDataMap = getTopMostObject();

        List<ObjectStatusData> objectStatusDatas = new ArrayList<ObjectStatusData>();
        // The combined list follows the iteration order of the returned map, not the sorted DN
        // order.
        for (Map.Entry<GuiObjectKey, List<ObjectStatusData>> entry : objectStatusDataMap.entrySet()) {
            objectStatusDatas.addAll(entry.getValue());
        }
        LOGGER.log(Level.FINE, "TopMostObjectStatusDataIteratorImpl.getNext finshised batch size {0}", howMany);

        return objectStatusDatas;
    }

    /**
     * Package-private, so the fetch can be overridden within this package.
     */
    Map<GuiObjectKey, List<ObjectStatusData>> getTopMostObject() throws AgentException {
        return ObjectStatusAgentHelper.getTopMostObjects(resultMap, guiParam);
    }

    @Override
    public Map<ObjectKey, String> getFailures() {
        // Returns the map given at construction, not a copy; paging never adds failures to it.
        return failures;
    }

    public void setFailures(final Map<ObjectKey, String> failures) {
        this.failures = failures;
    }

}
