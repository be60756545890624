package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofcli.client.agent.WSAdaptationNotFoundException;
import com.nokia.oss.mofcli.client.agent.WorkingSetFactory;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class WorkingSetFactoryImpl extends WorkingSetFactory {

    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMddhhmmssSSS");
    /**
     * Initial buffer capacity per chunk, twice the chunk length; it only sizes the buffer and does
     * not limit the result.
     */
    private static final int MAX_EXPRESSION_BUFFER = 256;
    /**
     * Upper bound on each chunk produced by splitExpression.
     */
    private static final int MAX_EXPRESSION_LENGTH = 128;

    private static final Logger theLogger = Logger.getLogger(WorkingSetFactoryImpl.class.getPackage().getName());

    /**
     * Concatenated list of part expressions to full expression
     * @param value parts of expression
     * @return full expression
     */
    @Override
    public String concatenateExpression(List value) {
        String expression = null;
        if (value != null) {
            // Capacity hint only: 3 chunks reserve 768 chars, and longer chunks just grow the
            // buffer. A null list returns null; an empty list returns "".
            StringBuffer buffer = new StringBuffer(MAX_EXPRESSION_BUFFER*value.size());
            Iterator chunks = value.iterator();
            String chunk = null;
            while (chunks.hasNext()) {
                // Every element must be a String, otherwise this throws ClassCastException.
                chunk = (String) chunks.next();
                buffer.append(chunk);
            }
            expression = buffer.toString();
        }
        return expression;
    }

    /**
     * Creates blank working set entity
     * @return working set entity
     * @throws AgentException
     */
    @Override
    public DomainEntity createWorkingSet() throws AgentException {
        return DomainModel.getDefault().getCreationTemplate("WorkingSet_Entity");
    }

    /**
     * Creates new working set from MO class
     * @param clazz class
     * @return working set
     * @throws AgentException
     */
    @Override
    public DomainEntity createWorkingSet(ClassDef clazz) throws AgentException {
        return createWorkingSet();
    }

    /**
     * Creates working sets for list of Mofs
     * @param entities moList
     * @return ws
     */
    @Override
    public DomainEntity createWorkingSet(EntityCollection entities) throws AgentException {
        String leadSelection = null;
        List<Long> idList = new ArrayList<Long>();
        // extract WS key attributes from the managed objects
        EntityIterator iterator = entities.iterator();
        while(iterator.hasNext()) {
            DomainEntity entity = iterator.next();
            // Creation templates contribute neither an id nor the lead name.
            if (!entity.isCreationTemplate()) {
                MofKey key = (MofKey) entity.getKey();
                idList.add(Long.valueOf(key.getGid()));
                // The lead name comes from the first non-template entity whose name can be read.
                // An entity deleted meanwhile still adds its gid but leaves the name to a later
                // entity.
                if (leadSelection == null) {
                    try {
                        leadSelection = entity.getDisplayName();
                    } catch (EntityDeletedException e) {
                        theLogger.log(Level.FINEST,"Entity Deleted Exception occured");
                    }
                }
            }
        }
        // The count is entities.size(), templates included, so it can exceed idList.size().
        Object[] args = new Object[]{entities.size(), leadSelection};
        // create empty working set
        DomainEntity ws = createWorkingSet();
        ws.setAttributeValue("staticMoList", idList);
        // The empty MO path is stored in split form, the same shape concatenateExpression expects.
        List<String> value = splitExpression(MoPathBuilder.getEmptyMoPath());
        ws.setAttributeValue("expression", value);
        String name = NbBundle.getMessage(WorkingSetFactory.class, "WorkingSetFactory.ObjectListName", args);
        ws.setAttributeValue("name", name);
        return ws;
    }

    /**
     * Creates working sets for list of Mofs
     * @param gids moList
     * @param isMrOrSite flag
     * @return ws
     */
    @Override
    public DomainEntity createWorkingSetForMosOfMrOrSite(long[] gids, boolean isMrOrSite)  throws AgentException{
        return createWorkingSet();
    }

    /**
     * Returns the mapped and registered WSET managed object class
     * @return the WSET class
     */
    @Override
    public ClassDef getWorkingSetClass() {
        try {
            // latest adaptation of the common application
            Adaptation adaptation = MetaModel.getDefault().
                getLatestAdaptation("com.jalrorio.netact.nasda.common");
            // WSET class of that adaptation
            return
                MetaModel.getDefault().getClassDef(adaptation.getId(),
                    adaptation.getRelease(), "WSET");

        } catch(IllegalArgumentException e) {
            // Rethrown unchecked, since this method declares no exceptions; it covers a missing
            // adaptation or WSET class.
            throw new WSAdaptationNotFoundException(e.getMessage());
        }
    }

    /**
     * Splits long MO path to list of smaller expressions
     * @param expression expression to split
     * @return expression chunks
     */
    @Override
    public List<String> splitExpression(String expression) {
        List<String> value = null;
        if (expression != null) {
            // Capacity example: 300 chars gives 300/128 + 1 = 3 slots for chunks of 128, 128 and
            // 44. A null expression returns null; "" returns an empty list.
            value = new ArrayList<String>(expression.length() / MAX_EXPRESSION_LENGTH + 1);
            int from = 0;
            int to = Math.min(expression.length(), from + MAX_EXPRESSION_LENGTH);
            // Ends when from reaches the expression length, so the last chunk may be shorter than
            // the limit.
            while (from < to) {
                value.add(expression.substring(from, to));
                from = to;
                to = Math.min(expression.length(), from + MAX_EXPRESSION_LENGTH);
            }
        }
        return value;
    }

}
