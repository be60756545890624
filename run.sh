#!/bin/sh
# Starts the program (DFStartup) on the class path that `mvn package` assembles in app/target/lib,
# under Xvfb where there is no display. JVM options go in JAVA_OPTS (e.g. the jnlp.defra.* properties
# of the warmup); arguments are handed on to NetBeans.
cd "$(dirname "$0")" || exit 1
USERDIR=${MONITOR_USERDIR:-$PWD/app/target/userdir}
mkdir -p "$USERDIR"
set -- java \
  --add-opens=java.base/java.net=ALL-UNNAMED --add-opens=java.base/java.lang=ALL-UNNAMED \
  --add-opens=java.desktop/javax.swing=ALL-UNNAMED --add-opens=java.desktop/sun.awt=ALL-UNNAMED \
  --add-opens=java.desktop/com.sun.beans.editors=ALL-UNNAMED \
  -Djava.security.manager=allow -Dnetbeans.user="$USERDIR" \
  -Djava.util.prefs.PreferencesFactory=com.nokia.oss.descor.corbas.configuration.DefraPreferencesFactory \
  -Dnetbeans.winsys.menu_bar.path=MenuBar/DFMenuBar.instance $JAVA_OPTS \
  -cp 'app/target/lib/*' com.nokia.oss.descor.corstu.DFStartup "$@"
if [ -z "$DISPLAY" ]; then
  exec xvfb-run -a -s "-screen 0 1280x1024x24" "$@"
fi
exec "$@"
