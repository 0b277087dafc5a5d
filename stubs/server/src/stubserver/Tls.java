// Stand-in server (see StubServer): makes its self-signed certificate for the app's host names with the JDK's
// keytool, and the trust store (-Djavax.net.ssl.trustStore) that lets the app's HTTPS clients accept it.
package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Tls {
  private Tls() {}

  /** Run by the build before the tests: their JVM's trust store (surefire's argLine) must exist before any HTTPS call. */
  public static void main(String[] args) throws Exception {
    ensureKeyStores(new File(args[0]));
  }

  /** Writes server.p12 and truststore.p12 into dir unless they are there for the hosts file as it is; returns server.p12. */
  static File ensureKeyStores(File dir) throws Exception {
    File keyStore = new File(dir, "server.p12"), trustStore = new File(dir, "truststore.p12"), cert = new File(dir, "server.cer");
    File hostsFile = new File(System.getProperty("stubserver.hosts", "stubs/server/hosts"));
    if (keyStore.exists() && trustStore.exists() && keyStore.lastModified() >= hostsFile.lastModified()) return keyStore;
    dir.mkdirs();
    keyStore.delete(); trustStore.delete(); cert.delete();
    List<String> hosts = new ArrayList<>();
    for (String line : Files.readAllLines(hostsFile.toPath())) {
      String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
      for (int i = 1; i < parts.length; i++) hosts.add("dns:" + parts[i]);
    }
    String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
    String pass = StubServer.PASSWORD;
    keytool(keytool, "-genkeypair", "-alias", "stubserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
        "-dname", "CN=stub server", "-ext", "SAN=" + String.join(",", hosts), "-storetype", "PKCS12",
        "-keystore", keyStore.getPath(), "-storepass", pass, "-keypass", pass);
    keytool(keytool, "-exportcert", "-rfc", "-alias", "stubserver", "-keystore", keyStore.getPath(), "-storepass", pass, "-file", cert.getPath());
    keytool(keytool, "-importcert", "-noprompt", "-alias", "stubserver", "-file", cert.getPath(), "-storetype", "PKCS12",
        "-keystore", trustStore.getPath(), "-storepass", pass);
    return keyStore;
  }

  private static void keytool(String... command) throws Exception {
    Process p = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
    String out = new String(StubServer.readAll(p.getInputStream()));
    if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
  }
}
