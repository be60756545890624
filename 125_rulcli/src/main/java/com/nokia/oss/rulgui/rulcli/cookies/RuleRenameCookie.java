/*
 * Renames a rule entity after checking the new name and the caller's permission. rename validates
 * the text, then pins a modifiable clone, replaces the "name" attribute of its general aspect,
 * pushes the clone to the DomainModel and writes an audit record. If the update fails, it writes
 * the old name back, turns a duplicate-name failure into a dialog and rethrows any other failure.
 * Permission comes from the Authorizer in the default Lookup, which receives this object with its
 * fixed object and operation names.
 */
package com.nokia.oss.rulgui.rulcli.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.cookies.RenameCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.session.RuleSessionImp;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

public class RuleRenameCookie implements RenameCookie, Node.Cookie, AuthorizableAction {
    
    private static final Logger LOGGER = Logger.getLogger(RuleRenameCookie.class.getName());
    /**
     * Any name containing one of these characters is rejected, for example "a/b" or "it's".
     */
    private static final String[] NOT_ALLOWED_CHARS = new String[]{"\\", "/", ":", "*", "?", "\"", "<", ">", "|", "\'"};
    private static final String CLASS_NAME = RuleRenameCookie.class.getName();
    /**
     * A name of 251 characters or more is rejected; exactly 250 is accepted.
     */
    private static final int MAX_NAME_LENGTH = 250;

    public boolean isRenameAllowed(DomainEntity entity) {
        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (auth != null) {
            authorized = auth.authorize(this);
        }
        return authorized && entity.getKey() instanceof RuleEntityKey;
    }

    /**
     * The checks run in order: null or empty, then forbidden characters, then length, so "" fails
     * before any character test. A blank name such as " " has length 1 and passes the empty check.
     * When isRenameAllowed is false, the method returns with no change and no message.
     */
    public void rename(DomainEntity entity, String name) throws AgentException {

        try {
            if (name == null || name.length() == 0) {
                Object[] args = {entity.getDisplayName()};
                String message = PropertiesHandler.getMessage(RuleRenameCookie.class, "RuleRenameCookie.NameEmpty", args);
                AgentException exception = new AgentException(message);
                ErrorManager.getDefault().annotate(exception, message);
                throw exception;
            }

            // The loop stops at the first forbidden character found; the message comes from the
            // RuleSessionImp bundle, not from this class's bundle.
            for (int i = 0; i < NOT_ALLOWED_CHARS.length; i++) {
                if (name.contains(NOT_ALLOWED_CHARS[i])) {
                    String exceptionMessage =
                            PropertiesHandler.getString(PropertiesHandler
                            .getBundle(RuleSessionImp.class),
                            "RuleSessionImp.InvalidCharacter");
                    AgentException newException = new AgentException(exceptionMessage);
                    throw newException;
                }
            }
            if (name.length() > MAX_NAME_LENGTH) {
                String exceptionMessage =
                        PropertiesHandler.getString(PropertiesHandler
                        .getBundle(RuleSessionImp.class),
                        "RuleSessionImp.NameTooLong");
                AgentException newException = new AgentException(exceptionMessage);
                throw newException;
            }
            String oldName = null;
            if (isRenameAllowed(entity)) {
                DomainEntity clone = null;
                Pin pin = null;
                try {
                    DomainModel dm = DomainModel.getDefault();
                    // The change is made on a modifiable clone held by a pin, which the finally
                    // block releases.
                    clone = entity.getModifiableClone();
                    pin = clone.pin();
                    Aspect aspect = clone.getAspect("RULCLI_RuleGeneralAspect", pin);
                    // The previous name is read before it is overwritten, so it can go into the
                    // audit record and be restored on failure.
                    oldName = (String) aspect.getAttributeValue("name");
                    aspect.setAttributeValue("name", name);
                    dm.updateEntity(clone);

                    // The audit entry is written only after updateEntity returns without an
                    // exception.
                    logInAuditLogger(clone, pin, name, oldName);

                } catch (AgentException agentException) {
                    // If the clone was never created there is nothing to restore; otherwise the
                    // old name is written back and the clone is updated again.
                    if (clone == null) {
                        LOGGER.log(Level.FINE, "Cloned entity is null");
                    } else {                        
                        Aspect aspect = clone.getAspect("RULCLI_RuleGeneralAspect", pin);
                        aspect.setAttributeValue("name", oldName);
                        DomainModel dm = DomainModel.getDefault();
                        dm.updateEntity(clone);

                    }
                    String message = "Name must be unique for rules and folders within a folder.";
                    // A failure whose message contains the uniqueness text is logged and shown to
                    // the user as a dialog, and rename then returns normally instead of throwing.
                    if (agentException.getMessage().indexOf(message) != -1) {
                        String exceptionMessage =
                                PropertiesHandler.getString(PropertiesHandler
                                .getBundle(RuleSessionImp.class),
                                "RuleSessionImp.NameExistsWarning");
                        Exception newException = new AgentException("Name must be unique for rules and folders within a folder.");
                        LOGGER.log(Level.SEVERE, "", newException);
                        notifyDialogBox(exceptionMessage);
                        return;
                    }
                    // Any other AgentException reaches the caller after the old name has been
                    // restored.
                    throw agentException;
                } finally {
                    // If getModifiableClone or pin() failed, clone or pin is still null here and
                    // nothing is released.
                    if ((clone != null) && (pin != null)) {
                        clone.unpin(pin);
                    }
                }
            }
        } catch (EntityDeletedException e) {
            // An entity deleted during the rename is reported as a warning through ErrorManager
            // rather than thrown.
            notifyError(ErrorManager.WARNING, e);
        }

    }

    /**
     * Protected, like notifyError and logInAuditLogger, so a subclass can replace how the user is
     * told.
     */
    protected void notifyDialogBox(String exceptionMessage) {
        new RulesHelper().notifyError(exceptionMessage, 0);
    }

    /**
     * Only entities with a RuleEntityKey whose isRule() is true are logged. The record text is the
     * rule id, a dash, then the old and new names: id 42 with "A" renamed to "B" gives "42-[name=
     * A has been renamed to B ] ,".
     */
    protected void logInAuditLogger(DomainEntity entity, Pin pin, String name, String oldName) throws AgentException, EntityDeletedException {
        boolean isRuleKey = (entity.getKey() instanceof RuleEntityKey);

        if (isRuleKey) {

            RuleEntityKey key = (RuleEntityKey) entity.getKey();

            if (key.isRule()) {
                StringBuilder ruleIdentifierForAuditLog = new StringBuilder();
                RuleSpecialAspect ruleAspect = (RuleSpecialAspect) entity.getAspect("RULCLI_RuleSpecialAspect", pin);

                String formatName = "[name= " + oldName + " has been renamed to " + name + " ] ,";
                ruleIdentifierForAuditLog.append(Integer.toString(ruleAspect.getRuleId())).append("-").append(formatName);

                final String operationMethodName = "logInAuditLogger";
                AuditLoggerUtil audit = new AuditLoggerUtil();
                LogRecord logRecord = new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_RENAME.getMessage());
                audit.logRuleOperation(ruleIdentifierForAuditLog,
                                       AuditLoggerUtil.RuleAuditOperation.RULE_RENAME,
                                       logRecord,
                                       CLASS_NAME,
                                       operationMethodName);
            }
        }
    }

    protected void notifyError(int severity, Exception exceptionErrorMessage) {
        ErrorManager.getDefault().notify(severity, exceptionErrorMessage);
    }

    @Override
    public String getObjectName() {
        return "RUL_Rule";
    }

    /**
     * Renaming is authorized under the same operation name as editing a rule.
     */
    @Override
    public String getOperationName() {
        return "RUL_Modify";
    }

    @Override
    public void setObjectName(String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOperationName(String name) {
        throw new UnsupportedOperationException();
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Rename Rule Help");
    }
    
}
