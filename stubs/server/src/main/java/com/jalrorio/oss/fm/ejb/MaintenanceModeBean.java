// Stand-in for the server's maintenance mode service (cell/persistent/FM.MaintenanceModeRemote, also
// looked up by its interface's name): the maintenance state of the objects of the stand-in network
// (server.Network), kept while the program runs; an object that the network does not hold fails. Each
// change, a subtree's objects with it, is published on jms/MOFDMONotificationTopic (ObjectType MAMO), as
// the server tells its clients.
package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;
import com.jalrorio.oss.fm.ejb.interfaces.MaintenanceModeRemote;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.InitialContext;

import server.Network;

public class MaintenanceModeBean implements MaintenanceModeRemote {

    /**
     * The states as the client's MaintenanceModes (008) reads them: not under maintenance, the object and its
     * subtree (mmRoot), under its parent's subtree (mmChild), the object (mmElem), the object and under its
     * parent's subtree (mmCE).
     */
    private static final int NOT_UNDER_MAINTENANCE = 0;
    private static final int NE_AND_SUBTREE_UNDER_MAINTENANCE = 1;
    private static final int UNDER_PARENTS_SUBTREE = 2;
    private static final int NE_UNDER_MAINTENANCE = 4;
    private static final int NE_AND_PARENT_UNDER_MAINTENANCE = 6;

    /** The states by DN; an object that it does not name is not under maintenance. */
    private static final Map<String, Integer> STATES = new HashMap<String, Integer>();

    /**
     * Sets each object (and with includeSubtree the objects under it) under maintenance; one already under it is
     * left as it is, except that an object under maintenance alone may take its subtree.
     */
    public MaMoValue[] trySetMaintenanceMode(MaMoValue[] mamoValues, boolean includeSubtree) throws MaMoException {
        synchronized (STATES) {
            List<MaMoValue> published = new ArrayList<MaMoValue>(Arrays.asList(mamoValues));
            for (MaMoValue value : mamoValues) {
                String dn = value.getFqDistinguishedName();
                int state = state(dn);
                value.setInitialMamoState(state);
                value.setResultantMamoState(state);
                if (Network.get().object(dn) == null) {
                    value.setFailed(true);
                } else if (state != NOT_UNDER_MAINTENANCE && !(includeSubtree && state == NE_UNDER_MAINTENANCE)) {
                    value.setMamoAlreadySet(true);
                } else {
                    value.setResultantMamoState(includeSubtree ? NE_AND_SUBTREE_UNDER_MAINTENANCE : NE_UNDER_MAINTENANCE);
                    STATES.put(dn, value.getResultantMamoState());
                    if (includeSubtree) {
                        for (Network.ManagedObject object : Network.get().objects()) {
                            int under = state(object.dn);
                            if (object.dn.startsWith(dn + "/") && (under == NOT_UNDER_MAINTENANCE || under == NE_UNDER_MAINTENANCE)) {
                                published.add(changed(object.dn, under, under + UNDER_PARENTS_SUBTREE));
                            }
                        }
                    }
                }
            }
            publish(published.toArray(new MaMoValue[0]));
            return mamoValues;
        }
    }

    /**
     * Resumes monitoring of each object (and of the objects that its subtree maintenance set); one that is under
     * an object above it stays under its parent's subtree.
     */
    public MaMoValue[] trySetResumeMonitoring(MaMoValue[] mamoValues) throws MaMoException {
        synchronized (STATES) {
            List<MaMoValue> published = new ArrayList<MaMoValue>(Arrays.asList(mamoValues));
            for (MaMoValue value : mamoValues) {
                String dn = value.getFqDistinguishedName();
                int state = state(dn);
                value.setInitialMamoState(state);
                value.setResultantMamoState(state);
                if (Network.get().object(dn) == null) {
                    value.setFailed(true);
                } else if (state == UNDER_PARENTS_SUBTREE) {
                    value.setMamoAlreadySet(true);
                } else {
                    value.setResultantMamoState(state == NE_AND_PARENT_UNDER_MAINTENANCE ? UNDER_PARENTS_SUBTREE : NOT_UNDER_MAINTENANCE);
                    STATES.put(dn, value.getResultantMamoState());
                    if (state == NE_AND_SUBTREE_UNDER_MAINTENANCE) {
                        for (Network.ManagedObject object : Network.get().objects()) {
                            int under = state(object.dn);
                            if (object.dn.startsWith(dn + "/") && (under == UNDER_PARENTS_SUBTREE || under == NE_AND_PARENT_UNDER_MAINTENANCE)) {
                                published.add(changed(object.dn, under, under - UNDER_PARENTS_SUBTREE));
                            }
                        }
                    }
                }
            }
            publish(published.toArray(new MaMoValue[0]));
            return mamoValues;
        }
    }

    /** Keeps the new state of an object under the one that a call named, and the value that tells of it. */
    private static MaMoValue changed(String dn, int initial, int resultant) {
        STATES.put(dn, resultant);
        MaMoValue value = new MaMoValue();
        value.setFqDistinguishedName(dn);
        value.setInitialMamoState(initial);
        value.setResultantMamoState(resultant);
        return value;
    }

    /** The state of each object of the network that the DNs name. */
    public List<MaMoValue> getMaMoValueForListOfFqdn(Set<String> fqdns) throws MaMoException {
        synchronized (STATES) {
            List<MaMoValue> values = new ArrayList<MaMoValue>();
            for (String dn : fqdns) {
                if (Network.get().object(dn) != null) {
                    MaMoValue value = new MaMoValue();
                    value.setFqDistinguishedName(dn);
                    value.setInitialMamoState(state(dn));
                    value.setResultantMamoState(state(dn));
                    values.add(value);
                }
            }
            return values;
        }
    }

    /** The maintenance state of the object of the DN, as the objects' fetchers hand it out. */
    public static int state(String dn) {
        synchronized (STATES) {
            Integer state = STATES.get(dn);
            return state == null ? NOT_UNDER_MAINTENANCE : state;
        }
    }

    /**
     * Tells of the objects' new states on jms/MOFDMONotificationTopic: an object message of the
     * values, its properties ObjectType (MAMO) and numOfObjects. A failure is logged: the change stands.
     */
    private static void publish(MaMoValue[] mamoValues) {
        try {
            InitialContext context = new InitialContext();
            TopicConnection connection = ((TopicConnectionFactory) context.lookup("jms/FM.SERVER.TCF")).createTopicConnection();
            try {
                TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
                ObjectMessage message = session.createObjectMessage(mamoValues);
                message.setStringProperty("ObjectType", "MAMO");
                message.setIntProperty("numOfObjects", mamoValues.length);
                session.createPublisher((Topic) context.lookup("jms/MOFDMONotificationTopic")).publish(message);
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            Logger.getLogger(MaintenanceModeBean.class.getName()).log(Level.WARNING, "cannot publish the maintenance states", e);
        }
    }
}
