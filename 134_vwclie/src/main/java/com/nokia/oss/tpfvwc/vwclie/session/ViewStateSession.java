package com.nokia.oss.tpfvwc.vwclie.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewStateIterator;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.Date;

/**
 * Client-side access to view states, either by view key or as an iterator over the states modified
 * since a given date.
 */
public interface ViewStateSession {

  /**
   * Retrieve the specified ViewStates
   *
   * @param viewKeys the keys of the views
   * @return the ViewStates of these views
   * @throws AgentException if the states could not be retrieved
   * @see ViewState
   */
  ViewState[] getViewStatesByKeys(ViewEntityKey[] viewKeys)
      throws AgentException;

      

  /**
   * Passes a date, and returns all the ViewStates of the views that were updated
   * after the date.
   * @param time - the date after which modified states are returned.
   * @return an iterator over the modified states
   * @throws AgentException if the states could not be retrieved
   */
  ViewStateIterator queryModifiedStatesSince (Date time) throws AgentException;
  
  
}
