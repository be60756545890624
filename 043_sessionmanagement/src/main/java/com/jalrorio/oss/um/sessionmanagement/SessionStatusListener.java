/*
 * Receives the session state whenever the polled status changes.
 */
package com.jalrorio.oss.um.sessionmanagement;

import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;

public interface SessionStatusListener {

  public void onChange(SessionStateDTO sessionStateDTO);

}
