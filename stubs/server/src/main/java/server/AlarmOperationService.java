// Stand-in for the server's alarm operations service (GEP), which the FM operation executor bean posts the
// operations on objects to (DAAHttpClient: http://<gepServiceIp, localhost>:14004/gephttpservice/, an
// AlarmCleanUp request holding an alarmOperationRequest): it acknowledges, unacknowledges, cancels or
// cleans up the active alarms of each object (scope 0) or of each object and the objects under it (scope 1)
// in the FM database (jdbc/FMDataSource), then reports the operation finished, with its log, to the progress
// tracker. It runs in this process once started (ProgressTrackerBean starts it).
package server;

import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class AlarmOperationService implements HttpHandler {

    /** The port that DAAHttpClient posts the operations on objects to. */
    public static final int PORT = 14004;

    private static final Logger LOGGER = Logger.getLogger(AlarmOperationService.class.getName());

    private static final Timestamp ACTIVE_TERMINATED_TIME = Timestamp.valueOf("9999-12-31 23:59:59");

    private static final int ACKED = 1;

    private static final int UNACKED = 2;

    private static HttpServer server;

    private final ExecutorService operations;

    private AlarmOperationService(ExecutorService operations) {
        this.operations = operations;
    }

    /** Starts the service on 127.0.0.1 once; the operations run one after another in this class loader's context. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        final ClassLoader loader = Thread.currentThread().getContextClassLoader();
        ExecutorService operations = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "alarm operations");
            thread.setDaemon(true);
            thread.setContextClassLoader(loader);
            return thread;
        });
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "The alarm operations service cannot listen on port " + PORT, e);
            return;
        }
        server.createContext("/gephttpservice/", new AlarmOperationService(operations));
        server.setExecutor(operations);
        server.start();
    }

    /** Takes the request, answers it, then runs its operation. */
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
        operations.execute(() -> run(body));
    }

    private static void run(byte[] body) {
        Element request;
        try {
            request = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body)).getElementsByTagName("alarmOperationRequest").item(0);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "An alarm operation request that cannot be read", e);
            return;
        }
        Long operationId = Long.valueOf(text(request, "operationId"));
        String operation = text(request, "operation");
        String user = text(request, "userId");
        boolean subnetwork = "1".equals(text(request, "scope"));
        List<String> dns = new ArrayList<String>();
        NodeList ids = ((Element) request.getElementsByTagName("distinguishedNames").item(0)).getElementsByTagName("id");
        for (int i = 0; i < ids.getLength(); i++) {
            dns.add(ids.item(i).getTextContent().trim());
        }
        List<String> log = new ArrayList<String>();
        OperationCompletionStatus status = OperationCompletionStatus.SUCCESS;
        try (Connection connection = ((DataSource) new InitialContext().lookup("java:comp/env/jdbc/FMDataSource")).getConnection()) {
            for (String dn : dns) {
                log.add(operate(connection, operation, user, dn, subnetwork) + " alarms of " + dn + (subnetwork ? " and the objects under it" : ""));
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, operation + " failed", e);
            log.add(operation + " failed: " + e);
            status = OperationCompletionStatus.FAILURE;
        }
        report(operationId, status, log);
    }

    /** Changes the object's active alarms as the operation says; the number of alarms changed. */
    private static int operate(Connection connection, String operation, String user, String dn, boolean subnetwork) throws Exception {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        List<Object> values = new ArrayList<Object>();
        String change;
        if (operation.startsWith("Ack")) {
            change = "ACK_STATUS = ?, ACK_TIME = ?, ACKED_BY = ?, UPDATE_TIMESTAMP = ? WHERE ACK_STATUS <> ? AND ";
            values.addAll(Arrays.asList(ACKED, now, user, now, ACKED));
        } else if (operation.startsWith("Unack")) {
            change = "ACK_STATUS = ?, ACK_TIME = ?, ACKED_BY = ?, UPDATE_TIMESTAMP = ? WHERE ACK_STATUS = ? AND ";
            values.addAll(Arrays.asList(UNACKED, now, user, now, ACKED));
        } else if (operation.startsWith("Cancel")) {
            change = "CANCEL_TIME = ?, CANCELLED_BY = ?, TERMINATED_TIME = ?, UPDATE_TIMESTAMP = ? WHERE ";
            values.addAll(Arrays.asList(now, user, now, now));
        } else {
            change = "TERMINATED_TIME = ?, UPDATE_TIMESTAMP = ? WHERE ";
            values.addAll(Arrays.asList(now, now));
        }
        values.add(1);
        values.add(ACTIVE_TERMINATED_TIME);
        values.add(dn);
        if (subnetwork) {
            values.add(dn + "/%");
        }
        try (PreparedStatement statement = connection.prepareStatement("UPDATE FMS_FX_ALARM SET " + change
                + "ALARM_STATUS = ? AND TERMINATED_TIME = ? AND (DN = ?" + (subnetwork ? " OR DN LIKE ?)" : ")"))) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            return statement.executeUpdate();
        }
    }

    /** The operation finished, with a log line for each object, in the progress tracker. */
    static void report(Long operationId, OperationCompletionStatus status, List<String> log) {
        try {
            ProgressTrackerInterface tracker = (ProgressTrackerInterface) new InitialContext().lookup(ProgressTrackerInterface.FIXED_NAME_JNDI);
            for (String line : log) {
                OperationLogModel entry = new OperationLogModel();
                entry.setOperationStatusID(operationId);
                entry.setOperationLogTime(new Date());
                entry.setOperationLogText(line);
                tracker.insertOperationLog(entry);
            }
            OperationStatusModel operation = tracker.getOperationInformation(operationId);
            operation.setOperationProgress(100);
            operation.setOperationCompletionStatus(status.value());
            tracker.updateOperationStatus(operation);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "The progress of operation " + operationId + " could not be reported", e);
        }
    }

    private static String text(Element request, String name) {
        return request.getElementsByTagName(name).item(0).getTextContent().trim();
    }
}
