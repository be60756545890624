# Stand-in for the application server's HTTP side on 127.0.0.1: the client properties (HTTP) and the
# connection manager's HTTPS address (connection check, monitor session register/update/unregister, with
# an optional per-user maximum of sessions, desktop-started notice, the users' saved workspace
# configurations, the alarm sounds), with the certificate data that its sign-in would hand to the user.
import argparse
import base64
import http.server
import math
import os
import queue
import ssl
import subprocess
import threading
import urllib.parse
import uuid

HERE = os.path.dirname(os.path.abspath(__file__))
sessions = {}  # the registered monitor sessions: id -> user
terminals = {}  # the terminal server's sessions: id -> queue of output (None ends the session)
# the sign-in's session, whose id (JSESSIONID, in the server's form 0000<id>:<clone>) the client's session tracking registers
SIGN_IN_SESSION = uuid.uuid4().hex


def make_keys(folder, user, password, user_days=None):
    """A self-signed server certificate for 127.0.0.1 and the user's key store (JKS, alias = user), made
    again where the user certificate's days are given (a part of a day: the certificate starts before now and ends after it)."""
    os.makedirs(folder, exist_ok=True)
    cert, key, store = (os.path.join(folder, n) for n in ("server.crt", "server.key", "user.jks"))
    if not os.path.exists(cert):
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "365",
                        "-subj", "/CN=127.0.0.1", "-addext", "subjectAltName=IP:127.0.0.1",
                        "-keyout", key, "-out", cert], check=True, capture_output=True)
    if user_days is not None and os.path.exists(store):
        os.remove(store)
    if not os.path.exists(store):
        days = user_days or 365
        start = ["-startdate", "-%dM" % round((math.ceil(days) - days) * 1440)] if math.ceil(days) != days else []
        subprocess.run(["keytool", "-genkeypair", "-alias", user, "-keyalg", "RSA", "-validity", str(math.ceil(days))] + start + [
                        "-dname", "CN=" + user, "-storetype", "JKS", "-keystore", store,
                        "-storepass", password, "-keypass", password], check=True, capture_output=True)
    return cert, key, store


def client_properties(cert, store, password, http_port=8085, https_port=8443):
    """The served monitor.properties on this server's ports, with the user's certificate data (sso.*) and session after it."""
    with open(os.path.join(HERE, "monitor.properties"), "rb") as f:
        text = f.read().replace(b"127.0.0.1:8085/", b"127.0.0.1:%d/" % http_port)
        text = text.replace(b"127.0.0.1:8443", b"127.0.0.1:%d" % https_port)
    b64 = lambda data: base64.b64encode(data).decode("ascii")
    with open(cert, "rb") as f:
        trust = f.read()
    with open(store, "rb") as f:
        keys = f.read()
    lines = ["", "sso.trustdata=" + b64(trust), "sso.longtermcertdata1=" + b64(keys),
             "sso.longtermcertdata2=" + b64(password.encode("ascii")),
             "jnlp.defra.JSESSIONID=0000" + SIGN_IN_SESSION + ":-1",
             "certgen.ca.url=http://127.0.0.1:%d/server.crt" % http_port, ""]
    return text + "\n".join(lines).encode("ascii")


class PropertiesHandler(http.server.SimpleHTTPRequestHandler):
    """GET of the files beside this script; monitor.properties comes with the certificate data, server.crt
    is the server's certificate (the CA certificate of the certificate generator's stand-in)."""
    properties = b""
    certificate = b""

    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=HERE, **kwargs)

    def do_GET(self):
        if urllib.parse.urlsplit(self.path).path == "/monitor.properties":
            self.answer(200, self.properties)
        elif urllib.parse.urlsplit(self.path).path == "/server.crt":
            self.answer(200, self.certificate)
        else:
            super().do_GET()

    def answer(self, code, body, kind="text/plain"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


class ConnectionManagerHandler(PropertiesHandler):
    def do_GET(self):
        path = urllib.parse.urlsplit(self.path).path
        if path in ("/DFConnMgrSSLWeb/", "/desktop/desktop_started"):
            self.answer(200, b"")
        else:
            self.answer(404, b"not found")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = urllib.parse.parse_qs(self.rfile.read(length).decode("utf-8"))
        path = urllib.parse.urlsplit(self.path).path
        if path == "/descor/register":
            user = form.get("user", [""])[0]
            if self.max_instances is not None and list(sessions.values()).count(user) >= self.max_instances:
                self.answer(403, ("Unable to register session for user '%s' as its instance count has reached "
                                  "MAX_INSTANCE_PER_USER INSTANCE_LIMIT_REACHED:%d" % (user, self.max_instances)).encode("utf-8"))
                return
            session = uuid.uuid4().hex
            sessions[session] = user
            self.answer(200, session.encode("ascii"))
        elif path == "/mmssrv/service":
            self.terminal(form)
        elif path == "/zeroadmin/nbconfig":
            self.answer(200, self.configuration(form))
        elif path in ("/descor/update", "/descor/unregister"):
            session = form.get("id", [""])[0]
            if session not in sessions:
                self.answer(410, b"INSTANCE_REFRESH")
                return
            if path == "/descor/unregister":
                sessions.pop(session)
            self.answer(200, b"")
        elif path == "/fms/SoundServlet":
            self.sound(form)
        else:
            self.answer(404, b"not found")

    def sound(self, form):
        """The alarm sounds (the .wav files of sounds/ beside this script): their names, or one of them."""
        folder = os.path.join(HERE, "sounds")
        names = sorted(n for n in os.listdir(folder) if n.endswith(".wav"))
        if form.get("requestType", [""])[0] == "listSounds":
            self.answer(200, ", ".join(n.replace(",", "\\,") for n in names).encode("utf-8"), "text/csv")
        elif form.get("soundName", [""])[0] in names:
            with open(os.path.join(folder, form["soundName"][0]), "rb") as f:
                self.answer(200, f.read(), "audio/x-wav")
        else:
            self.answer(404, b"javax.servlet.ServletException: Sound not found")


    def terminal(self, form):
        """The terminal server that the rexec launch's terminal window talks to, on 127.0.0.1 only: OPEN
        starts a session, READ streams its output until CLOSE, WRITE/EXECUTE send typed text (DATA,
        URL-encoded once more), which the session echoes and answers line by line by repeating it; a text that starts with #AUDITLOGS#
        is the window's audit record of a typed command, written to this server's log."""
        action = form.get("ACTION", [""])[0]
        session = form.get("SESSION", [""])[0]
        if action == "OPEN":
            session = uuid.uuid4().hex
            terminals[session] = queue.Queue()
            terminals[session].line = ""
            target = form.get("dnList", form.get("DB_LOOKUP_CONTEXT", [""]))[0]
            terminals[session].put("Connected to %s (stand-in terminal server: each line is answered by "
                                   "repeating it)\r\n< " % target)
            self.answer(200, ("%s\nCODE_NO_ERROR\n" % session).encode("utf-8"))
        elif session not in terminals:
            self.answer(200, ("%s\nERROR_CODE:1#@#no such session\n" % session).encode("utf-8"))
        elif action == "READ":
            self.send_response(200)
            self.send_header("Content-Type", "text/plain; charset=utf-8")
            self.end_headers()
            out = terminals[session]
            for text in iter(out.get, None):
                self.wfile.write(text.encode("utf-8"))
                self.wfile.flush()
        elif action == "CLOSE":
            terminals.pop(session).put(None)
            self.answer(200, b"")
        elif urllib.parse.unquote_plus(form.get("DATA", [""])[0]).startswith("#AUDITLOGS#"):
            # the window's audit record of a typed command (072's TerminalLineDiscipline): logged, not typed
            self.log_message("terminal audit %s: %s", session, urllib.parse.unquote_plus(form["DATA"][0])[11:])
            self.answer(200, b"")
        else:
            out, echo = terminals[session], ""
            for ch in urllib.parse.unquote_plus(form.get("DATA", [""])[0]):
                if ch == "\n":
                    continue
                if ch == "\r":
                    echo += "\r\n%s\r\n< " % out.line if out.line else "\r\n< "
                    out.line = ""
                elif ch in "\b\x7f":
                    echo += "\b \b" if out.line else ""
                    out.line = out.line[:-1]
                else:
                    echo += ch
                    out.line += ch
            out.put(echo)
            self.answer(200, b"")

    def configuration(self, form):
        """A user's saved configuration (Base64 text): mode=save keeps cfg, mode=load hands it back (empty if none)."""
        user = form.get("user", [""])[0]
        if not user.replace(".", "").replace("-", "").replace("_", "").isalnum():
            return b""
        os.makedirs(self.configurations, exist_ok=True)
        stored = os.path.join(self.configurations, user + ".cfg")
        if form.get("mode", [""])[0] == "save":
            with open(stored, "w") as f:
                f.write(form.get("cfg", [""])[0])
            return b""
        if not os.path.exists(stored):
            return b""
        with open(stored, "rb") as f:
            return f.read()


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--http-port", type=int, default=8085)
    parser.add_argument("--https-port", type=int, default=8443)
    parser.add_argument("--keys", default=os.path.join(HERE, "..", "..", "app", "target", "server"))
    parser.add_argument("--user", default="monitor")
    parser.add_argument("--user-cert-days", type=float, help="the user certificate's days (default 365, made once)")
    parser.add_argument("--max-monitor-instances", type=int, help="the monitor sessions a user may hold at once (default: no maximum)")
    args = parser.parse_args()
    password = "changeit"
    cert, key, store = make_keys(args.keys, args.user, password, args.user_cert_days)
    with open(cert, "rb") as f:
        PropertiesHandler.certificate = f.read()
    ConnectionManagerHandler.configurations = os.path.join(args.keys, "zeroadmin")
    ConnectionManagerHandler.max_instances = args.max_monitor_instances
    PropertiesHandler.properties = client_properties(cert, store, password, args.http_port, args.https_port)

    https = http.server.ThreadingHTTPServer(("127.0.0.1", args.https_port), ConnectionManagerHandler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    https.socket = context.wrap_socket(https.socket, server_side=True)
    threading.Thread(target=https.serve_forever, daemon=True).start()
    http.server.ThreadingHTTPServer(("127.0.0.1", args.http_port), PropertiesHandler).serve_forever()


if __name__ == "__main__":
    main()
