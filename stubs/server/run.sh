#!/usr/bin/env bash
# Starts the stand-in server for the app's back end (stubs/server): compiles it with javac against Gson from the
# local Maven repository and runs it in the foreground on port 443 (as root; STUB_PORT changes it).
# The app's JVM reaches it with: -Djdk.net.hosts.file=stubs/server/hosts
#   -Djavax.net.ssl.trustStore=target/stub-server/truststore.p12 -Djavax.net.ssl.trustStorePassword=stubserver
set -euo pipefail
cd "$(dirname "$0")/../.."
GSON="${HOME}/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar"
[ -f "$GSON" ] || mvn -B -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.5
WS="${HOME}/.m2/repository/com/pusher/java-websocket/1.4.1/java-websocket-1.4.1.jar"
[ -f "$WS" ] || mvn -B -q dependency:get -Dartifact=com.pusher:java-websocket:1.4.1
OUT=target/stub-server/classes
mkdir -p "$OUT"
javac -nowarn -d "$OUT" -cp "$GSON:$WS" $(find stubs/server/src -name '*.java')
exec java -cp "$OUT:$GSON:$WS" -Dstubserver.port="${STUB_PORT:-443}" stubserver.StubServer
