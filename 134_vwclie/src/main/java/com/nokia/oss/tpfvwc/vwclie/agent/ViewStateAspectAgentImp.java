/*
 * Loads a single view-state aspect onto view domain entities by fetching ViewState objects from
 * the state session, either for one entity or for a whole collection in one call. The
 * single-entity path wraps the key in a one-element array, queries the session, and treats an
 * empty result as a deleted entity. The collection path gathers every body's key, queries once,
 * indexes the results by primary view item key and attaches each match to its body. Both
 * loadAspects overloads ignore the requested ids and delegate to the matching loadAspect, and both
 * update methods refuse with UnsupportedOperationException.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.model.ViewStateAspectImp;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewStateAspectAgent;

import java.util.HashMap;
import java.util.Map;

public class ViewStateAspectAgentImp extends AbstractAgent implements ViewStateAspectAgent {

    /**
     * The only aspect id this agent offers, and the id both loadAspects overloads pass on
     * regardless of what was requested.
     */
    private final static String[] ASPECTS = {"TPFVWC_ViewStateAspect"};

    private final static String[] EMPTY_STRING_ARRAY = {};

    public String[] getSupportedAspects(String domainEntityTypeId) {
        // Any other entity type id, including null, gets the empty array.
        return "TPFVWC_View".equals(domainEntityTypeId) ? ASPECTS : EMPTY_STRING_ARRAY;
    }

    public void loadAspect(DomainEntityBody domainEntityBody, String aspectTypeId) throws ModelException, AgentException, EntityDeletedException {
        final ViewEntityKey key = (ViewEntityKey) domainEntityBody.getKey();

        // The single key is wrapped by getViewEntityKey so the same batch query serves one entity.
        final ViewState[] viewStates = SessionManager.getStateSession().getViewStatesByKeys(getViewEntityKey(key));

        // No state back for the key is read as the view having been deleted; when several come
        // back, getSetAspect uses only the first.
        if (viewStates.length == 0) {
            throw getInstanceOfEntityDeletedException(domainEntityBody, aspectTypeId);
        }
        getSetAspect(domainEntityBody, viewStates);
    }

    protected EntityDeletedException getInstanceOfEntityDeletedException(DomainEntityBody domainEntityBody, String aspectTypeId) {
        // Built from the body's reference and the requested aspect id.
        return new EntityDeletedException(domainEntityBody.getReference(), aspectTypeId);
    }

    protected void getSetAspect(DomainEntityBody domainEntityBody, ViewState[] viewStates) {
        domainEntityBody.setAspect(new ViewStateAspectImp(domainEntityBody, viewStates[0]));
    }

    protected ViewEntityKey[] getViewEntityKey(final ViewEntityKey key) {
        return new ViewEntityKey[]{key};
    }

    public void loadAspects(DomainEntityBody domainEntityBody, String[] aspectTypeIds) throws AgentException, EntityDeletedException {
        assert aspectTypeIds != null;

        // Beyond the null assertion the requested ids are not consulted; the one supported aspect
        // is loaded.
        loadAspect(domainEntityBody, "TPFVWC_ViewStateAspect");
    }

    public void loadAspect(EntityBodyCollection bodies, String aspectTypeId) throws ModelException, AgentException {
        assert "TPFVWC_ViewStateAspect".equals(aspectTypeId);

        // Every body's key is collected before a single session call is made for the whole batch.
        final ViewEntityKey[] keys = getViewKeys(bodies);
        final ViewState[] viewStates = SessionManager.getStateSession().getViewStatesByKeys(keys);

        // Matching is by primary view item key, not by array position, so the order of the
        // returned states does not matter.
        Map<Long, ViewState> map = mapViewKeyAndStates(viewStates);
        EntityBodyIterator iterator = bodies.iterator();
        while (iterator.hasNext()) {
            DomainEntityBody deb = iterator.next();
            // A result of -1 marks a body whose key has no view item key; such bodies are skipped
            // and get no aspect.
            long key = getViewItemPrimaryKey(deb);

            if (key != -1) {
                // The long key is boxed to Long for the lookup; when no state came back for it,
                // map.get yields null and the aspect is built with that null.
                setAspect(deb, map.get(key));

            }
        }
    }

    private ViewEntityKey[] getViewKeys(EntityBodyCollection bodies) {
        // The array is sized from the collection, and the loop stops at whichever runs out first,
        // the iterator or the array.
        final ViewEntityKey[] keys = new ViewEntityKey[bodies.size()];
        EntityBodyIterator iterator = bodies.iterator();
        for (int i = 0; (iterator.hasNext()) && (i < keys.length); i++) {
            DomainEntityBody deb = iterator.next();
            // One body without a key fails the whole batch before the service is called.
            if (deb.getKey() == null) {
                throw new IllegalArgumentException("View objects is not mapped to subview");
            }
            keys[i] = (ViewEntityKey) deb.getKey();
        }
        return keys;
    }

    private long getViewItemPrimaryKey(DomainEntityBody de) {
        long itemKey = -1;
        // The cast requires the key to be a ViewEntityKeyImp; any other key type raises
        // ClassCastException.
        ViewItemKey viewKey = ((ViewEntityKeyImp) de.getKey()).getViewItemKey();
        if (viewKey != null) {
            itemKey = viewKey.getPrimaryViewItemKey();
        }
        return itemKey;
    }

    private Map<Long, ViewState> mapViewKeyAndStates(ViewState[] viewStates) {
        Map<Long, ViewState> viewKeyToViewState = new HashMap<Long, ViewState>();
        for (ViewState viewState : viewStates) {
            nullCheck(viewState);
            // If two states share a primary view item key, the later one in the array replaces the
            // earlier.
            viewKeyToViewState.put(viewState.getViewKey().getPrimaryViewItemKey(), viewState);
        }
        return viewKeyToViewState;
    }

    private void nullCheck(ViewState state) {
        if (state == null) {
            // A single null entry aborts the whole batch, so no body receives an aspect.
            throw new ModelException("One of the View State returned from service is NULL");
        }
    }

    protected void setAspect(DomainEntityBody domainEntityBody, ViewState viewState) {
        domainEntityBody.setAspect(new ViewStateAspectImp(domainEntityBody, viewState));
    }

    public void loadAspects(EntityBodyCollection bodies, String[] aspectTypeIds) throws ModelException, AgentException {
        assert aspectTypeIds != null;
        loadAspect(bodies, "TPFVWC_ViewStateAspect");
    }

    public String getAgentName() {
        return "TPFVWC_ViewStateAspectAgent";
    }

    public void updateAspect(DomainEntityBody body, AspectBody aspect) throws ModelException {
        assert body != null;
        assert aspect != null;
        // Throws unconditionally once the assertions pass.
        throw new UnsupportedOperationException("View states can't be changed in tier 1.");
    }

    public void updateAspects(DomainEntityBody body, AspectBody[] aspects) throws ModelException {
        assert body != null;
        assert aspects != null;
        throw new UnsupportedOperationException("View states can't be changed in tier 1.");
    }

    public boolean isAvailableForEntity(DomainEntityBody body, String aspectTypeId) {
        boolean aReturn = false;
        if ("TPFVWC_ViewStateAspect".equals(aspectTypeId)) {
            // True only when the aspect id matches, the type is a view and the key reports isView;
            // every other case returns false.
            if (body.getTypeId().equals("TPFVWC_View")) {
                ViewEntityKey key = (ViewEntityKey) body.getKey();

                return key.isView();
            }
        }
        return aReturn;
    }
}
