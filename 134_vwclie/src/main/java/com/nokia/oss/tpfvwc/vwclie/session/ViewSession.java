/*
 * Declares the view management operations that the client uses: reading, creating, updating and
 * deleting view items by key, value or template, making item keys and values for an aspect name,
 * and fetching a background URL and a state map. Every method reports failures as AgentException.
 */
package com.nokia.oss.tpfvwc.vwclie.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.Map;
import java.util.Set;

import javax.oss.OssResyncRequiredException;

/**
 * ViewSession defines methods used for view management.
 *
 */

public interface ViewSession {

    /**
     * Besides AgentException, this update may also throw OssResyncRequiredException, which callers
     * must handle separately.
     */
    public ViewItemValue setViewItemByValue(final ViewItemValue value) throws AgentException,
            OssResyncRequiredException;

    public ViewEntityKey getRootFolderKey() throws AgentException;

    public ViewItemValue[] getViewItemsByKeys(ViewEntityKey[] erViewItemKeys, String[] aspectNames)
            throws AgentException;

    /**
     * Unlike getViewItemsByKeys, which returns an array, a template query returns an
     * EntityBodyIterator.
     */
    public EntityBodyIterator getViewItemsByTemplate(final ViewItemValue template, final String[] aspectNames)
            throws AgentException;

    public ViewItemValue makeViewItemValue(final String aspectName) throws AgentException;

    public ViewItemKey makeViewItemKey(final String aspectName) throws AgentException;

    public void deleteViewItemsByKeys(final ViewEntityKey[] keys) throws AgentException;

    public ViewEntityKey createViewItemByValue(final ViewItemValue value) throws AgentException;

    public String getBackgroundUrlByViewKey(final ViewEntityKey viewKey, final long viewPackageKey, final String fileName,
            final int fileType) throws AgentException;

    public Map<String, Set<String>> getStateMap() throws AgentException;

}
