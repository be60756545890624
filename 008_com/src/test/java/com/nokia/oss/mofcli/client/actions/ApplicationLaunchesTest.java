package com.nokia.oss.mofcli.client.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchExecutor;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.ui.impl.UIAttributesImpl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.oss.AttributeAccess;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

/**
 * The launches that the stand-in server's adaptation layer hands on MRBTS, made by 084's launch
 * factory from this part's launch types, and what they reach on the server's side.
 */
class ApplicationLaunchesTest {

    private static final String MRBTS = "ExtensibleNode/Actions/CM/com-jalrorio-netact-equipment/1-0/MRBTS/";

    /** The loggers listened to, held here so that they stay (a logger is weakly held). */
    private static final List<Logger> LOGS = new CopyOnWriteArrayList<>();

    /** The records of the named server log (the stand-in beans log there). */
    private static List<String> records(String log) {
        List<String> records = new CopyOnWriteArrayList<>();
        LOGS.add(Logger.getLogger(log));
        Logger.getLogger(log).addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(java.text.MessageFormat.format(record.getMessage(), record.getParameters()));
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return records;
    }

    /** The launch that the file describes, made as 084's layer entries make it. */
    private static ApplicationLaunchAction launch(FileObject entry) {
        return (ApplicationLaunchAction) ApplicationLaunchAction.getInstance(entry);
    }

    private static ApplicationLaunchAction launch(String name) {
        return launch(FileUtil.getConfigFile(MRBTS + name + ".instance"));
    }

    @BeforeAll
    static void server() {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("netbeans.appuser", "monitor");
    }

    /** Every launch on MRBTS is made as its type's action. */
    @Test
    void eachLaunchOfTheAdaptationIsItsTypesAction() {
        Map<String, Class<?>> expected = new HashMap<>();
        expected.put("WebPage", HttpAction.class);
        expected.put("ServerPage", HttpaAction.class);
        expected.put("LocalCommand", LocalAction.class);
        expected.put("IntegrationDataUpload", OssLaunchAction.class);
        expected.put("TopologyUpload", TopologyUploadAction.class);
        expected.put("ConfigurationUpload", SmirpOperationAction.class);
        for (Map.Entry<String, Class<?>> launch : expected.entrySet()) {
            assertEquals(launch.getValue(), launch(launch.getKey()).getClass(), launch.getKey());
        }
        assertEquals("Topology Upload", launch("TopologyUpload").getDisplayName());
    }

    /** The launches stand on the path that 009's UI attributes give the nodes of the network's MRBTS objects (of their extended class). */
    @Test
    void theLaunchesStandOnTheSitesNodePath() {
        ClassDef mrbts = (ClassDef) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ClassDef.class },
                (p, m, a) -> "getModelElementKey".equals(m.getName())
                        ? new ModelElementKey("com.jalrorio.netact.equipment", "1.0", "MRBTS")
                        : "getObjectClassAbbreviation".equals(m.getName()) ? "MRBTS" : "hashCode".equals(m.getName()) ? (Object) 1 : null);

        String path = new UIAttributesImpl(mrbts).getServiceRegistryPath();

        assertNotNull(FileUtil.getConfigFile("ExtensibleNode/Actions/" + path + "/Terminal.instance"), path);
    }

    /** The integration data upload hands its launch (command, properties) on to the topology upload that it runs. */
    @Test
    void integrationDataUploadHandsItsLaunchOnToTheTopologyUpload() {
        TopologyUploadAction upload = (TopologyUploadAction) ((OssLaunchAction) launch("IntegrationDataUpload"))
                .callCorrespondingAction(new Node[0]);

        assertTrue(upload.isValidActionCommand(upload.getActionCommand()), String.valueOf(upload.getActionCommand()));
        assertEquals("1", upload.getAdditionProperties().get("mediationId"));
    }

    /** A local launch through the launch executor runs its command, with a flexible function's value, and is audited. */
    @Test
    void localLaunchRunsItsCommandAndLeavesAnAuditRecord() throws Exception {
        List<String> audit = records("LOG.AuditTrail");
        File out = File.createTempFile("local-launch", ".txt");
        out.deleteOnExit();
        FileObject entry = FileUtil.createMemoryFileSystem().getRoot().createData("Whoami.instance");
        entry.setAttribute("type", "Local");
        entry.setAttribute("command", "echo @UserNameFunction > " + out.getAbsolutePath());
        ApplicationLaunchAction action = launch(entry);

        ApplicationLaunchExecutor.getInstance(action).launch(action, new Node[0]);

        long end = System.currentTimeMillis() + 10000;
        while (out.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals("monitor", new String(Files.readAllBytes(out.toPath())).trim());
        while (audit.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(audit.get(0).contains("OSS_CLIENT_APPLICATION_LAUNCH"), audit.toString());
    }

    /** The web launch's address is the server's single sign-on page with a token from the token manager. */
    @Test
    void webLaunchAddressCarriesTheUsersToken() throws Exception {
        HttpAction action = (HttpAction) launch("WebPage");

        String url = action.updateActionCommandWithSSOURL("http://127.0.0.1/objects?dn=PLMN-PLMN/MRBTS-1", "",
                Collections.<String, String>emptyMap(), "PLMN-PLMN/MRBTS-1", null);

        assertTrue(url.startsWith("https://127.0.0.1:8443/sm-web/SingleSignOnDesktopServlet?username=monitor&SSOToken=monitor-"), url);
        assertTrue(url.contains("&DN=PLMN-PLMN%2FMRBTS-1&targetUrl=http%3A%2F%2F127.0.0.1%2Fobjects%3Fdn%3DPLMN-PLMN%2FMRBTS-1"), url);
    }

    /** A web launch whose fragment names only the target's object class carries no single sign-on parameters, and does not fail for their lack. */
    @Test
    void webLaunchWithOnlyTheObjectClassHasNoSignOnParameters() throws Exception {
        HttpAction action = (HttpAction) launch("WebPage");

        String url = action.updateActionCommandWithSSOURL("http://127.0.0.1/objects?dn=PLMN-PLMN/MRBTS-1", "",
                Collections.singletonMap("ObjectClass", "MRBTS"), "PLMN-PLMN/MRBTS-1", null);

        assertTrue(url.contains("&DN=PLMN-PLMN%2FMRBTS-1&targetUrl="), url);
    }

    /**
     * The GUI launch's command gets the element's credentials and the user's node manager password
     * from the server's credential services, through the flexible functions that it names.
     */
    @Test
    void guiLaunchCommandGetsTheCredentials() throws Exception {
        System.setProperty("credentials.url", new File("../stubs/server/credentials.properties").toURI().toString());
        AttributeAccess site = (AttributeAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { AttributeAccess.class }, (p, m, a) -> "hashCode".equals(m.getName()) ? (Object) 1
                        : "getAttributeValue".equals(m.getName()) && "distinguishedName".equals(a[0]) ? "PLMN-PLMN/MRBTS-1" : null);
        String command = (String) FileUtil.getConfigFile(MRBTS + "NodeManager.instance").getAttribute("command");

        assertEquals("nodemanager -ne PLMN-PLMN/MRBTS-1 -neuser espoo -nepassword espoo-secret -user monitor -password monitor",
                AttributeParserFactory.getDefault().parse(command, site));
    }

    /** The topology and configuration upload launches hand their operation to the server's upload services. */
    @Test
    void uploadLaunchesReachTheUploadServices() throws Exception {
        List<String> topology = records("FM.TopologyUploadWrapperIF");
        List<String> smirp = records("FM.SmirpOperationInterface");
        TopologyUploadAction upload = (TopologyUploadAction) launch("TopologyUpload");
        SmirpOperationAction configuration = (SmirpOperationAction) launch("ConfigurationUpload");

        upload.triggerTopologyUpload(Collections.singletonMap("agent_fqdn", "PLMN-PLMN/MRBTS-1"));
        configuration.triggerSMIRPOperation(Collections.<String, Object>singletonMap("type", "configuration"));

        assertEquals(List.of("upload accepted: {agent_fqdn=PLMN-PLMN/MRBTS-1}"), topology);
        assertEquals(List.of("upload accepted: {type=configuration}"), smirp);
    }

    /** The connection manager's HTTP service, on the server's HTTPS address. */
    public static class ConnectionManager implements HTTPConnectionService {
        public HttpURLConnection getURL(String urlString) {
            throw new UnsupportedOperationException();
        }

        public HttpURLConnection postURL(String urlString, Map params) {
            throw new UnsupportedOperationException();
        }

        public void setFollowRedirect(boolean followRedirect) {
        }

        public boolean isFollowRedirect() {
            return true;
        }

        public void clearCookies() {
        }

        public URI getDefaultURL() {
            return URI.create("https://127.0.0.1:8443");
        }

        public URI getHttpServerURL() {
            return null;
        }

        public URI getHttpsServerURL() {
            return getDefaultURL();
        }

        public String getHttpsServerLocation() {
            return null;
        }
    }
}
