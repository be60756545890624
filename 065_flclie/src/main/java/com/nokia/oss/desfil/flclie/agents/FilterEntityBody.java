/*
 * Entity body for "DESFIL_Filter" entities, created only through the static instance factory. The
 * factory turns the constructor's checked ModelException into an IllegalStateException that keeps
 * the original as its cause and is annotated through ErrorManager. getServiceRegistryPath chooses
 * a registry node from the key and the supported aspects, then appends the key's filter type.
 * getDisplayName reads the name attribute of the general aspect.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import org.openide.ErrorManager;

public class FilterEntityBody extends DomainEntityBody {

    private static final long serialVersionUID = -1669157508654303648L;
    public static final String DEFAULT_ENODE = "DESFIL_Filter/DefaultFilterFolder";
    public static final String FOLDER_ENODE = "DESFIL_Filter/FilterFolder";
    public static final String FILTER_ENODE = "DESFIL_Filter/Filter";

    public static FilterEntityBody instance(final DomainEntityKey key) throws IllegalArgumentException,
            IllegalStateException {
        FilterEntityBody body = null;

        try {
            body = new FilterEntityBody(key);
        } catch (final ModelException e) {
            final Exception state = new IllegalStateException(e.getLocalizedMessage());
            state.initCause(e);
            ErrorManager.getDefault().annotate(state, e.getMessage());
            throw (IllegalStateException) state;
        }

        return body;
    }

    /**
     * Private, so every body goes through instance and its exception conversion.
     */
    private FilterEntityBody(final DomainEntityKey key) throws IllegalArgumentException, ModelException {
        super("DESFIL_Filter", key);
    }

    public String getServiceRegistryPath() {
        final FilterEntityKey key = (FilterEntityKey) getKey();
        String path = null;
        try {
            // Primary key 0 (folder) picks the default folder node; otherwise a data aspect means
            // a filter node and a general aspect means a folder node. Any exception here is
            // reported as INFORMATIONAL and falls back to the default folder node. If no branch
            // matches, path stays null and the result starts with "null/".
            if (key.getPrimaryKey() == FilterEntityKey.FOLDER_PRIMARY_KEY) {
                path = FilterEntityBody.DEFAULT_ENODE;
            } else if (isAspectSupported("DESFIL_FilterDataAspect")) {
                path = FilterEntityBody.FILTER_ENODE;
            } else if (isAspectSupported(FilterGeneralAspect.ASPECT_NAME)) {
                path = FilterEntityBody.FOLDER_ENODE;
            }
        } catch (final Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
            path = FilterEntityBody.DEFAULT_ENODE;
        }

        // Dots in the filter type become dashes; type "a.b.C" on a filter node gives
        // "DESFIL_Filter/Filter/a-b-C".
        return path + '/' + key.getFilterType().replace('.', '-');
    }

    public String getDisplayName() throws EntityDeletedException, AgentException {
        // The name attribute's value is turned into text with toString, so a null name would throw
        // NullPointerException.
        return getAspectAttribute(FilterGeneralAspect.ASPECT_NAME, FilterGeneralAspect.NAME).toString();
    }

    private Object getAspectAttribute(final String aspectName, final String attribute) throws AgentException,
                LookupException, ModelException, EntityDeletedException {
        final Aspect aspect = (Aspect) getAspect(aspectName);
        return aspect.getAttributeValue(attribute);
    }
}
