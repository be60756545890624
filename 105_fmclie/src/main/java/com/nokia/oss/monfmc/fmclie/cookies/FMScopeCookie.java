/*
 * Decides whether alarm operations, alarm sync and maintenance uploads, and alarm viewing are
 * permitted for a given object. The two entity checks each build a MyAuthorizableFMAction that
 * carries a fixed operation and object name. They pass it, together with the DomainEntity, to the
 * ScopeAuthorizeHelper held in sah. Viewing checks go instead to the AlarmViewScopeAuthorizer
 * given at construction, which defaults to a new instance.
 */
package com.nokia.oss.monfmc.fmclie.cookies;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.util.ScopeAuthorizeHelper;
import com.nokia.oss.monfmc.fmclie.alarmauthorizer.AlarmViewScopeAuthorizer;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;

import org.openide.nodes.Node;

public class FMScopeCookie implements Node.Cookie {
    /**
     * Set by calling the overridable getScopeAuthorizeHelper during field initialization, which
     * runs before either constructor body and before any subclass fields are set.
     */
    public ScopeAuthorizeHelper sah = getScopeAuthorizeHelper();

    private AlarmViewScopeAuthorizer alarmViewScopeAuthorizer;

    public FMScopeCookie() {
        this(new AlarmViewScopeAuthorizer());
    }

    public FMScopeCookie(AlarmViewScopeAuthorizer alarmViewScopeAuthorizer) {
        this.alarmViewScopeAuthorizer = alarmViewScopeAuthorizer;
    }


    /**
     * Mutable holder of the operation and object names that the scope helper reads through the
     * AuthorizableAction getters; a fresh instance is built for each check.
     */
    public class MyAuthorizableFMAction implements AuthorizableAction {
        public String opName;
        public String obName;

        public String getObjectName() {
            return obName;
        }

        public String getOperationName() {
            return opName;
        }

        public void setObjectName(String s) {
            obName = s;
        }

        public void setOperationName(String s) {
            opName = s;
        }
    }

    public boolean isAlarmOperationAllowed(DomainEntity de) {
        String operationName = "AlarmOperation";
        String objectName = "FM_Alarm";
        return isOperationAllowed(de, operationName, objectName);
    }

    public boolean isUploadAllowed(DomainEntity de) {
        String operationName = "AlarmSyncandMaintenance";
        String objectName = "FM_ManagedObject";
        return isOperationAllowed(de, operationName, objectName);
    }

    /**
     * A null entity throws IllegalArgumentException instead of returning false, so callers must
     * pass a non-null entity.
     */
    private boolean isOperationAllowed(DomainEntity de, String opName, String obName) {
        if (de != null) {
            MyAuthorizableFMAction myAction = new MyAuthorizableFMAction();
            myAction.setObjectName(obName);
            myAction.setOperationName(opName);
            return sah.authorizeOperationInScope(myAction, de);
        } else {
            throw new IllegalArgumentException("Not a FM Object");
        }
    }

    /**
     * The key's sender id is boxed to a Long and passed along with the key's DN.
     */
    public boolean isAlarmViewingAllowed(AlarmKey alarmKey) {
        return alarmViewScopeAuthorizer.isAuthorized(Long.valueOf(alarmKey.getSenderId()), alarmKey.getDn());
    }

    /**
     * Hook for subclasses to supply a different helper; it is called once per cookie instance.
     */
    protected ScopeAuthorizeHelper getScopeAuthorizeHelper() {
        return new ScopeAuthorizeHelper();
    }
};
