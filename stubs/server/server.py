# Stand-in for the application server's HTTP side on 127.0.0.1: the client properties (HTTP) and the
# connection manager's HTTPS address (connection check, monitor session register/update/unregister,
# desktop-started notice, the alarm sounds), with the certificate data that its sign-in would hand to
# the user.
import argparse
import base64
import http.server
import os
import ssl
import subprocess
import threading
import urllib.parse
import uuid

HERE = os.path.dirname(os.path.abspath(__file__))
sessions = set()


def make_keys(folder, user, password):
    """A self-signed server certificate for 127.0.0.1 and the user's key store (JKS, alias = user)."""
    os.makedirs(folder, exist_ok=True)
    cert, key, store = (os.path.join(folder, n) for n in ("server.crt", "server.key", "user.jks"))
    if not os.path.exists(cert):
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "365",
                        "-subj", "/CN=127.0.0.1", "-addext", "subjectAltName=IP:127.0.0.1",
                        "-keyout", key, "-out", cert], check=True, capture_output=True)
    if not os.path.exists(store):
        subprocess.run(["keytool", "-genkeypair", "-alias", user, "-keyalg", "RSA", "-validity", "365",
                        "-dname", "CN=" + user, "-storetype", "JKS", "-keystore", store,
                        "-storepass", password, "-keypass", password], check=True, capture_output=True)
    return cert, key, store


def client_properties(cert, store, password, http_port=8085, https_port=8443):
    """The served monitor.properties on this server's ports, with the user's certificate data (sso.*) after it."""
    with open(os.path.join(HERE, "monitor.properties"), "rb") as f:
        text = f.read().replace(b"127.0.0.1:8085/", b"127.0.0.1:%d/" % http_port)
        text = text.replace(b"127.0.0.1:8443", b"127.0.0.1:%d" % https_port)
    b64 = lambda data: base64.b64encode(data).decode("ascii")
    with open(cert, "rb") as f:
        trust = f.read()
    with open(store, "rb") as f:
        keys = f.read()
    lines = ["", "sso.trustdata=" + b64(trust), "sso.longtermcertdata1=" + b64(keys),
             "sso.longtermcertdata2=" + b64(password.encode("ascii")), ""]
    return text + "\n".join(lines).encode("ascii")


class PropertiesHandler(http.server.SimpleHTTPRequestHandler):
    """GET of the files beside this script; monitor.properties comes with the certificate data."""
    properties = b""

    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=HERE, **kwargs)

    def do_GET(self):
        if urllib.parse.urlsplit(self.path).path == "/monitor.properties":
            self.answer(200, self.properties)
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
            session = uuid.uuid4().hex
            sessions.add(session)
            self.answer(200, session.encode("ascii"))
        elif path in ("/descor/update", "/descor/unregister"):
            session = form.get("id", [""])[0]
            if session not in sessions:
                self.answer(410, b"INSTANCE_REFRESH")
                return
            if path == "/descor/unregister":
                sessions.discard(session)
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


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--http-port", type=int, default=8085)
    parser.add_argument("--https-port", type=int, default=8443)
    parser.add_argument("--keys", default=os.path.join(HERE, "..", "..", "app", "target", "server"))
    parser.add_argument("--user", default="monitor")
    args = parser.parse_args()
    password = "changeit"
    cert, key, store = make_keys(args.keys, args.user, password)
    PropertiesHandler.properties = client_properties(cert, store, password, args.http_port, args.https_port)

    https = http.server.ThreadingHTTPServer(("127.0.0.1", args.https_port), ConnectionManagerHandler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    https.socket = context.wrap_socket(https.socket, server_side=True)
    threading.Thread(target=https.serve_forever, daemon=True).start()
    http.server.ThreadingHTTPServer(("127.0.0.1", args.http_port), PropertiesHandler).serve_forever()


if __name__ == "__main__":
    main()
