/*
 * Supplies and stores the rule aspects of domain entities backed by the rule session.
 * getSupportedAspects and isAvailableForEntity tell the model which aspect names apply to which
 * entity type and key. The loadAspect and loadAspects variants read tree item values by key from
 * SessionManager's rule session and attach a general aspect, plus a rule or package aspect built
 * from the same value when detail is requested. updateAspect and updateAspects do a
 * read-modify-write: they re-read the stored item, copy the edited aspect's attributes onto it,
 * and write it back. The single-name and single-entity methods delegate to the array forms.
 */
package com.nokia.oss.rulgui.rulcli.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.model.RuleGeneralAspectImp;
import com.nokia.oss.rulgui.rulcli.model.RulePackageAspectImp;
import com.nokia.oss.rulgui.rulcli.model.RuleSpecialAspectImp;
import com.nokia.oss.rulgui.rulcli.model.RuleTreeItemValueAccess;
import com.nokia.oss.rulgui.rulcli.rule.RuleAspectAgent;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.rule.RulePackageAspect;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Implements RuleAspectAgent API.
 *
 */
public class RuleAspectAgentImp extends AbstractAgent implements RuleAspectAgent, AspectAgent {

    /**
     * These are the three aspects of a RULCLI_Rule entity, and getSupportedAspects returns this
     * array itself.
     */
    private static final String[] ASPECTS = {"RULCLI_RuleGeneralAspect",
        "RULCLI_RuleSpecialAspect",
        "RULCLI_RulePackageAspect"};
    /**
     * This shared zero-length array is the result for unknown types and the attribute list used
     * when full detail is loaded.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    public RuleAspectAgentImp() {
    }

    /**
     * Types are matched by exact string: RULCLI_Rule is tested against the literal first, and the
     * other four with type.equals. Any type not listed gets an empty array, not null.
     */
    public String[] getSupportedAspects(String type) {
        String[] results = null;
        if ("RULCLI_Rule".equals(type)) {
            results = ASPECTS;
        } else if (type.equals("RULGUI_Actions")) {
            results = new String[]{"RULGUI_ActionAspect"};
        } else if (type.equals("RULGUI_Relations")) {
            results = new String[]{"RULGUI_RelationAspect"};
        } else if (type.equals("RULGUI_Schedulings")) {
            results = new String[]{"RULGUI_ScheduleAspect"};
        } else if (type.equals("RULGUI_Alarms")) {
            results = new String[]{"RULGUI_AlarmAspect", "RULGUI_AlarmingObjectAspect", "RULGUI_RelationshipAspect", "RULGUI_ControllingObjectAspect", "RULGUI_Mode_Aspect"};
        } else {
            results = EMPTY_STRING_ARRAY;
        }
        return results;
    }

    @Override
    public void loadAspect(DomainEntityBody entity,
            String aspect)
            throws ModelException, AgentException, EntityDeletedException {
        loadAspects(entity, new String[]{aspect});
    }

    public void loadAspects(DomainEntityBody entity,
            String[] aspect)
            throws ModelException, AgentException,
            EntityDeletedException {

        // The entity's key must be a RuleEntityKey, or the cast fails.
        RuleEntityKey[] entityKeys = {(RuleEntityKey) entity.getKey()};

        String[] attributes = {"key", "name", "parentFolder"};   // default ones

        // Read just item attributes unless detail info is required
        boolean loadContentsAspect = false;
        // If any requested aspect is the special or package aspect, the attribute list becomes
        // empty and the scan stops. For example, {General} keeps the three defaults, while
        // {General, Package} switches to the empty list.
        for (int aspectIdx = 0; aspectIdx < aspect.length; aspectIdx++) {
            if ("RULCLI_RuleSpecialAspect".equals(aspect[aspectIdx])
                    || "RULCLI_RulePackageAspect".equals(aspect[aspectIdx])) {
                loadContentsAspect = true;
                attributes = EMPTY_STRING_ARRAY;
                break;
            }
        }

        // Read tree item values from the rule session
        RuleTreeItemValue[] items = SessionManager.getCRuleSession().getCRuleTreeItemsByKeys(entityKeys, attributes);
        // An empty result is reported as a deleted entity, with the requested aspect names
        // formatted as a list such as "[RULCLI_RuleSpecialAspect]".
        if (items.length == 0) {
            // EntityRemoved
            throw new EntityDeletedException(entity.getReference(), Arrays.asList(aspect).toString());
        }
        // The general aspect is set on every successful load, whatever was requested. With detail,
        // the same item is also cast to RuleValue or RulePackageValue according to the key, so the
        // key's isRule or isPackage must match the stored item's type.
        entity.setAspect(new RuleGeneralAspectImp(entity, items[0]));
        if (loadContentsAspect) {
            RuleEntityKey entityKey = (RuleEntityKey) entity.getKey();
            if (entityKey.isRule()) {
                entity.setAspect(new RuleSpecialAspectImp(entity, (RuleValue) items[0]));
            }
            if (entityKey.isPackage()) {
                entity.setAspect(new RulePackageAspectImp(entity, (RulePackageValue) items[0]));
            }

        }

    }

    @Override
    public void loadAspect(EntityBodyCollection collection, String aspect) throws ModelException, AgentException {
        loadAspects(collection, new String[]{aspect});
    }

    public void loadAspects(EntityBodyCollection collection, String[] aspect) throws ModelException, AgentException {

        // An empty collection returns before any session call.
        if (collection.isEmpty()) {
            return;
        }

        // Bodies are indexed by item key, so each returned value is matched to its entity by its
        // primary tree item key rather than by position.
        Map entityMap = new HashMap();
        RuleEntityKey[] entityKeys = new RuleEntityKey[collection.size()];
        int i = 0;
        EntityBodyIterator iter = collection.iterator();
        while (iter.hasNext()) {
            DomainEntityBody entity = iter.next();
            entityKeys[i] = (RuleEntityKey) entity.getKey();
            entityMap.put(entityKeys[i].getItemKey(), entity);
            i++;
        }

        String[] attributes = {"key", "name", "parentFolder"};   // default ones

        // Read just item attributes unless detail info is required
        boolean loadContentsAspect = false;
        for (int aspectIdx = 0; aspectIdx < aspect.length; aspectIdx++) {
            if ("RULCLI_RuleSpecialAspect".equals(aspect[aspectIdx])
                    || "RULCLI_RulePackageAspect".equals(aspect[aspectIdx])) {
                loadContentsAspect = true;
                attributes = EMPTY_STRING_ARRAY;
                break;
            }
        }

        // Read tree item values from the rule session
        RuleTreeItemValue[] items = SessionManager.getCRuleSession().getCRuleTreeItemsByKeys(entityKeys, attributes);

        // Unlike the single-entity form, entities missing from the result are not reported and get
        // no aspects.
        for (int j = 0; j < items.length; j++) {
            DomainEntityBody body = (DomainEntityBody) entityMap.get(items[j].getKey().getPrimaryRuleTreeItemKey());
            body.setAspect(new RuleGeneralAspectImp(body, items[j]));
            if (loadContentsAspect) {
                RuleEntityKey entityKey = (RuleEntityKey) body.getKey();
                if (entityKey.isRule()) {
                    body.setAspect(new RuleSpecialAspectImp(body, (RuleValue) items[j]));
                }
                if (entityKey.isPackage()) {
                    body.setAspect(new RulePackageAspectImp(body, (RulePackageValue) items[j]));
                }
            }

        }
    }

    public String getAgentName() {
        return "RULCLI_RuleAspectAgent";
    }

    public void updateAspect(DomainEntityBody entity, AspectBody aspectBody)
            throws ModelException, AgentException, EntityDeletedException {

        // Get item key from entity key
        RuleEntityKey entityKey = (RuleEntityKey) entity.getKey();

        // Copy the updated aspect attributes to the stored item
        RuleTreeItemValueAccess aspect = (RuleTreeItemValueAccess) aspectBody;
        // An aspect whose name is empty after trimming, such as "   ", is rejected with a
        // localized AgentException before the session is touched.
        if (aspect.getCRuleTreeItemValue().getName().trim().length() == 0) {
            String localizedMessage = PropertiesHandler.getString(PropertiesHandler.getBundle(RuleAspectAgentImp.class),
                    "RuleAspectAgentImp.NameShouldNotBeNull");
            AgentException exception = new AgentException(localizedMessage);
            ErrorManager.getDefault().annotate(exception, exception.getMessage());
            throw exception;
        }

        // The stored item is re-read with an empty attribute list so that the edited attributes
        // are applied to a freshly read value. An empty result means the entity was deleted.
        RuleTreeItemValue[] ruleItemValues = SessionManager.getCRuleSession().getCRuleTreeItemsByKeys(new RuleEntityKey[]{entityKey}, new String[0]);
        if (ruleItemValues.length == 0) {
            throw new EntityDeletedException(entity.getReference(), entityKey.toString());
        }
        RuleTreeItemValue ruleItemValue = ruleItemValues[0];


        aspect.updateAttributes(ruleItemValue);
        //The parent should not be null. In case of new tree items, the parent folder is null.
        if (ruleItemValue.getParentFolder() == null) {
            // A new item gets the root folder as its parent; the root is read by its key, and that
            // key is cast to RuleFolderKey.
            RuleTreeItemValue root = SessionManager.getCRuleSession().getCRuleTreeItemsByKeys(new RuleEntityKey[]{RuleEntityKeyImp.rootKey()}, new String[0])[0];
            ruleItemValue.setParentFolder((RuleFolderKey) root.getKey());
        }
        // The merged value is written only after the name check, the existence check and the
        // parent default have all passed.
        SessionManager.getCRuleSession().setCRuleTreeItemByValue(ruleItemValue);


    }

    /**
     * Each matching aspect triggers its own read and write, so a general aspect and a special
     * aspect cause two session reads and two writes. Aspects of any other type are ignored without
     * error.
     */
    public void updateAspects(DomainEntityBody body, AspectBody[] aspects) throws ModelException, AgentException, EntityDeletedException {

        // Update the rule aspects one at a time
        for (int i = 0; i < aspects.length; i++) {
            if (aspects[i] instanceof RuleSpecialAspect || aspects[i] instanceof RulePackageAspect || aspects[i] instanceof RuleGeneralAspect) {
                updateAspect(body, aspects[i]);
            }
        }
    }

    /**
     * This returns the same named logger that SetModeInactiveAction logs to.
     */
    public static Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.acgui");
    }

    /**
     * Only RULCLI_Rule entities have these aspects: the general aspect always, the special aspect
     * only for rule keys and the package aspect only for package keys. Any other type or aspect
     * name gives false.
     */
    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {
        boolean available = false;
        if (entity.getTypeId().equals("RULCLI_Rule")) {
            if ("RULCLI_RuleGeneralAspect".equals(aspectName)) {
                available = true;
            } else if ("RULCLI_RuleSpecialAspect".equals(aspectName)) {
                RuleEntityKey entityKey = (RuleEntityKey) entity.getKey();
                available = entityKey.isRule();
            } else if ("RULCLI_RulePackageAspect".equals(aspectName)) {
                RuleEntityKey entityKey = (RuleEntityKey) entity.getKey();
                available = entityKey.isPackage();
            }
        }
        return available;
    }
}
