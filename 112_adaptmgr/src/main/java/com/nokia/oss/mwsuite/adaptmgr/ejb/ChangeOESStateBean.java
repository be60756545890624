package com.nokia.oss.mwsuite.adaptmgr.ejb;

import com.nokia.oss.mwsuite.adaptmgr.irp.ChangeOesStateException;
import com.nokia.oss.mwsuite.adaptmgr.irp.OESState;
import com.nokia.oss.mwsuite.adaptmgr.util.DBHelperImpl;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The session bean behind ChangeOESState. The system state is the one kept in the adaptation
 * state log (DBHelperImpl); a system whose state was never set is online.
 */
public class ChangeOESStateBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    private static final OESState[] STATES = { OESState.ONLINE, OESState.ADMIN, OESState.IN_CONSISTENT };

    public void ejbCreate() {
    }

    public OESState getOESState() throws ChangeOesStateException {
        String state;
        try {
            state = DBHelperImpl.getInstance().getSystemState();
        } catch (Exception e) {
            throw new ChangeOesStateException(e);
        }
        if (state == null) {
            return OESState.ONLINE;
        }
        for (OESState known : STATES) {
            if (known.getName().equals(state)) {
                return known;
            }
        }
        throw new ChangeOesStateException("Unknown system state " + state);
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
