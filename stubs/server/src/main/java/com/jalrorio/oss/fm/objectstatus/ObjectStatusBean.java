// Stand-in for the server's object status service (cell/persistent/FM.ObjectStatusRemote), the data of
// the site views: the sites of the stand-in network (server.Network) and the objects under them, each
// with the alarm counters of the active alarms of its subtree in the FM database (jdbc/FMDataSource,
// counted by the state service bean). A site's internal id is its DN, that of an object under it
// <site DN>//<top-most DN>//<object DN>, the form that the site views' refresh reads and builds. The
// SingleRAN view's sites are the MRBTS/SBTS objects, each its own top-most object; the Site View's are the
// objects under a SITEC container, whose top-most objects are the objects related to them by SITE.
package com.jalrorio.oss.fm.objectstatus;

import com.jalrorio.oss.fm.ejb.StateServiceBean;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModelImpl;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;
import com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

import server.Network;

public class ObjectStatusBean implements ObjectStatusRemote {

    /** The classes of the SingleRAN sites, as the client's SingleRAN search names them. */
    private static final List<String> SINGLERAN_SITES = Arrays.asList("MRBTS", "SBTS", "MRSITE");

    /** The container class of the other groupings' roots, as the client's searches name them. */
    private static final Map<ObjectStatusType, String> CONTAINERS = new HashMap<ObjectStatusType, String>();

    static {
        CONTAINERS.put(ObjectStatusType.SITE, "SITEC");
        CONTAINERS.put(ObjectStatusType.MR, "MRC");
        CONTAINERS.put(ObjectStatusType.WSET, "WSETC");
    }

    /** The relationship of an object to its Site View site. */
    private static final String SITE = "SITE";

    /** Between the parts of an internal id (017's ObjectStatusConstants.INTERNAL_ID_DELIMETER). */
    private static final String DELIMITER = "//";

    /** The ids given to the objects, in the network's order on the first call. */
    private static final Map<String, Long> IDS = new HashMap<String, Long>();

    /** The DNs of the type's roots that meet the criteria. */
    public Set<String> getAllRootDns(ObjectStatusType type, ObjectStatusSearchCriteria criteria) throws FMServiceException {
        Set<String> dns = new LinkedHashSet<String>();
        for (Network.ManagedObject object : Network.get().objects()) {
            if (isRoot(type, object) && meets(object, criteria)) {
                dns.add(object.dn);
            }
        }
        return dns;
    }

    public List<ObjectStatusModel> getAllRootObjects(ObjectStatusType type, Set<String> dns, List<String> attributeNames)
            throws FMServiceException {
        List<Network.ManagedObject> roots = new ArrayList<Network.ManagedObject>();
        for (String dn : dns) {
            Network.ManagedObject object = Network.get().object(dn);
            if (object != null && isRoot(type, object)) {
                roots.add(object);
            }
        }
        return models(roots, attributeNames, dn -> dn);
    }

    /** The site of each object that has one (the object or the closest object above it that is a root of the type). */
    public Map<ObjectKey, List<ObjectStatusModel>> getTopMostAssociatedObjects(ObjectStatusType type, List<ObjectKey> listOfObjectKeys,
            ObjectStatusSearchCriteria criteria, List<String> attributeNames) throws FMServiceException {
        Map<ObjectKey, List<ObjectStatusModel>> found = new LinkedHashMap<ObjectKey, List<ObjectStatusModel>>();
        for (ObjectKey key : listOfObjectKeys) {
            Network.ManagedObject site = site(type, key.getDN());
            if (site != null && meets(site, criteria)) {
                found.put(key, models(Arrays.asList(site), attributeNames, dn -> dn));
            }
        }
        return found;
    }

    /** The objects directly under each parent (by internal id: site//top-most//object) that meet the criteria. */
    public Map<String, List<ObjectStatusModel>> getImmediateChildren(ObjectStatusType type, List<String> listOfParentObjectDns,
            ObjectStatusSearchCriteria criteria, List<String> attributeNames) throws FMServiceException {
        Map<String, List<ObjectStatusModel>> found = new LinkedHashMap<String, List<ObjectStatusModel>>();
        for (String parent : listOfParentObjectDns) {
            String siteAndTopMost = parent.substring(0, parent.lastIndexOf(DELIMITER) + DELIMITER.length());
            List<Network.ManagedObject> children = new ArrayList<Network.ManagedObject>();
            for (Network.ManagedObject child : Network.get().children(parent.substring(siteAndTopMost.length()))) {
                if (meets(child, criteria)) {
                    children.add(child);
                }
            }
            found.put(parent, models(children, attributeNames, dn -> siteAndTopMost + dn));
        }
        return found;
    }

    public Map<ObjectKey, List<String>> getTopMostAssociatedObjectDns(ObjectStatusType type, List<ObjectKey> objectKeyList)
            throws FMServiceException {
        Map<ObjectKey, List<String>> found = new LinkedHashMap<ObjectKey, List<String>>();
        for (ObjectKey key : objectKeyList) {
            Network.ManagedObject site = site(type, key.getDN());
            if (site != null) {
                found.put(key, new ArrayList<String>(Arrays.asList(site.dn)));
            }
        }
        return found;
    }

    /** The site of each object, or why it has none. */
    public TopMostAssociated fetchTopMostAssociatedObjectDns(ObjectStatusType type, List<ObjectKey> listOfObjectKeys)
            throws FMServiceException {
        Map<ObjectKey, Collection<String>> successes = new LinkedHashMap<ObjectKey, Collection<String>>();
        Map<ObjectKey, String> failures = new LinkedHashMap<ObjectKey, String>();
        for (ObjectKey key : listOfObjectKeys) {
            Network.ManagedObject site = site(type, key.getDN());
            if (site != null) {
                successes.put(key, site.dn.equals(key.getDN()) ? topMost(type, site) : new ArrayList<String>(Arrays.asList(site.dn)));
            } else {
                failures.put(key, key.getDN() + " is in no " + type + " object");
            }
        }
        TopMostAssociated associated = new TopMostAssociated();
        associated.setSuccesses(successes);
        associated.setFailures(failures);
        return associated;
    }

    /** For each key (a site), the models of its DNs (its top-most associated objects) that the network holds. */
    public Map<ObjectKey, List<ObjectStatusModel>> getAssociatedObjectModels(ObjectStatusType type,
            Map<ObjectKey, Set<String>> objectKeyListAndDNsMap, List<String> attributeNames) throws FMServiceException {
        Map<ObjectKey, List<ObjectStatusModel>> found = new LinkedHashMap<ObjectKey, List<ObjectStatusModel>>();
        for (Map.Entry<ObjectKey, Set<String>> entry : objectKeyListAndDNsMap.entrySet()) {
            String site = entry.getKey().getDN();
            found.put(entry.getKey(), models(Network.get().objects(entry.getValue()), attributeNames,
                    dn -> site + DELIMITER + dn + DELIMITER + dn));
        }
        return found;
    }

    private static boolean isRoot(ObjectStatusType type, Network.ManagedObject object) {
        if (type == ObjectStatusType.MRSITE && SINGLERAN_SITES.contains(object.objectClass)) {
            return true;
        }
        Network.ManagedObject parent = object.parent == null ? null : Network.get().object(object.parent);
        return parent != null && parent.objectClass.equals(CONTAINERS.get(type));
    }

    /** The site of the object of the DN: the object or the closest above it that is a root or (Site View) relates to one. */
    private static Network.ManagedObject site(ObjectStatusType type, String dn) {
        for (Network.ManagedObject object = Network.get().object(dn); object != null;
                object = object.parent == null ? null : Network.get().object(object.parent)) {
            if (isRoot(type, object)) {
                return object;
            }
            List<String> sites = type == ObjectStatusType.SITE ? Network.get().related(SITE, object.dn) : Collections.<String>emptyList();
            if (!sites.isEmpty()) {
                return Network.get().object(sites.get(0));
            }
        }
        return null;
    }

    /** The top-most objects of a site: the objects related to a Site View site, else the site itself. */
    private static List<String> topMost(ObjectStatusType type, Network.ManagedObject site) {
        return type == ObjectStatusType.SITE ? Network.get().relating(SITE, site.dn) : new ArrayList<String>(Arrays.asList(site.dn));
    }

    /** No conditions, or one that the object meets (the site views' search conditions are alternatives). */
    private static boolean meets(Network.ManagedObject object, ObjectStatusSearchCriteria criteria) {
        if (criteria == null || criteria.getConditions() == null || criteria.getConditions().isEmpty()) {
            return true;
        }
        for (Condition condition : criteria.getConditions()) {
            String value = "distinguishedName".equals(condition.getAttributeName()) ? object.dn
                    : "name".equals(condition.getAttributeName()) ? object.name : object.attributes.get(condition.getAttributeName());
            if (value != null && condition.getValue() != null && meets(value, condition)) {
                return true;
            }
        }
        return false;
    }

    private static boolean meets(String value, Condition condition) {
        String operator = condition.getOperator();
        boolean ignoreCase = condition.isCaseInsensitive() || operator.endsWith("IgnoreCase");
        boolean negated = operator.startsWith("not");
        boolean like = operator.toLowerCase().contains("like");
        String wanted = condition.getValue().toString();
        boolean matches;
        if (like) {
            StringBuilder regex = new StringBuilder();
            for (char c : wanted.toCharArray()) {
                regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
            }
            matches = Pattern.compile(regex.toString(), ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.DOTALL : Pattern.DOTALL)
                    .matcher(value).matches();
        } else if (operator.matches("(equal|notEqual)(IgnoreCase)?")) {
            matches = ignoreCase ? value.equalsIgnoreCase(wanted) : value.equals(wanted);
        } else {
            return false;
        }
        return matches != negated;
    }

    /** The models of the objects, each with the alarm counts of its subtree (a Site View site's: its top-most objects') and the internal id made from its DN. */
    private static List<ObjectStatusModel> models(List<Network.ManagedObject> objects, List<String> attributeNames,
            UnaryOperator<String> internalId) throws FMServiceException {
        Map<String, List<String>> subtrees = new LinkedHashMap<String, List<String>>();
        Set<String> all = new LinkedHashSet<String>();
        List<Network.ManagedObject> network = Network.get().objects();
        for (Network.ManagedObject object : objects) {
            List<String> subtree = new ArrayList<String>();
            List<String> tops = Network.get().relating(SITE, object.dn);
            tops.add(object.dn);
            for (Network.ManagedObject other : network) {
                for (String top : tops) {
                    if (other.dn.equals(top) || other.dn.startsWith(top + "/")) {
                        subtree.add(other.dn);
                    }
                }
            }
            subtrees.put(object.dn, subtree);
            all.addAll(subtree);
        }
        Map<String, AlarmStateCounter> counters = all.isEmpty() ? new HashMap<String, AlarmStateCounter>()
                : new StateServiceBean().fetchAlarmStates(all);
        List<ObjectStatusModel> models = new ArrayList<ObjectStatusModel>();
        for (Network.ManagedObject object : objects) {
            Map<String, Object> attributes = new HashMap<String, Object>();
            if (attributeNames != null) {
                for (String name : attributeNames) {
                    attributes.put(name, object.attributes.get(name));
                }
            }
            models.add(new ObjectStatusModelImpl(id(object.dn), object.dn, object.name, internalId.apply(object.dn),
                    ObjectClassDefKey.getKey(AdaptationDefKey.getKey(Network.get().adaptationId(object.objectClass),
                            Network.get().adaptationRelease(object.objectClass)), object.objectClass),
                    sum(subtrees.get(object.dn), counters), attributes));
        }
        return models;
    }

    private static AlarmStateCounter sum(List<String> dns, Map<String, AlarmStateCounter> counters) {
        int[] c = new int[5];
        Timestamp last = null;
        for (String dn : dns) {
            AlarmStateCounter counter = counters.get(dn);
            if (counter != null) {
                c[0] += counter.getCriticalCount();
                c[1] += counter.getMajorCount();
                c[2] += counter.getMinorCount();
                c[3] += counter.getWarningCount();
                c[4] += counter.getNonAckCount();
                if (last == null || (counter.getTimeStamp() != null && counter.getTimeStamp().after(last))) {
                    last = counter.getTimeStamp();
                }
            }
        }
        return new AlarmStateCounter(c[0], c[1], c[2], c[3], c[4], last);
    }

    private static long id(String dn) {
        synchronized (IDS) {
            if (IDS.isEmpty()) {
                for (Network.ManagedObject object : Network.get().objects()) {
                    IDS.put(object.dn, (long) IDS.size() + 1);
                }
            }
            if (!IDS.containsKey(dn)) {
                IDS.put(dn, (long) IDS.size() + 1);
            }
            return IDS.get(dn);
        }
    }
}
