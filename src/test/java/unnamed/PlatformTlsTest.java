/*
 * Checks the TLS side of the Android platform layer and one report task. The tests cover which
 * socket adapters are chosen, the flow of ALPN protocols into the socket and of the selected
 * protocol back out, and how the chain cleaner rebuilds a chain up to a trusted root. They also
 * cover how a connect task queues its source's result or error. Certificates are made at test time
 * with the JDK keytool in a temp directory: a root, an intermediate signed by the root and a leaf
 * signed by the intermediate, all in one PKCS12 store.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.*;
import java.util.*;
import javax.net.ssl.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTlsTest {
    /**
     * A minimal SSLSocket: configureTlsExtensions writes to its SSLParameters and selectProtocol
     * reads from them, so the test can inspect both, while every other method returns a fixed
     * value.
     */
    static class TestSocket extends SSLSocket { // keeps its SSLParameters
        SSLParameters params = new SSLParameters();
        public SSLParameters getSSLParameters() { return params; }
        public void setSSLParameters(SSLParameters p) { params = p; }
        /**
         * The fixed "h2" is what selectProtocol must report back.
         */
        public String getApplicationProtocol() { return "h2"; }
        public String[] getSupportedCipherSuites() { return null; }
        public String[] getEnabledCipherSuites() { return null; }
        public void setEnabledCipherSuites(String[] s) {}
        public String[] getSupportedProtocols() { return null; }
        public String[] getEnabledProtocols() { return null; }
        public void setEnabledProtocols(String[] s) {}
        public SSLSession getSession() { return null; }
        public void addHandshakeCompletedListener(HandshakeCompletedListener l) {}
        public void removeHandshakeCompletedListener(HandshakeCompletedListener l) {}
        public void startHandshake() {}
        public void setUseClientMode(boolean b) {}
        public boolean getUseClientMode() { return true; }
        public void setNeedClientAuth(boolean b) {}
        public boolean getNeedClientAuth() { return false; }
        public void setWantClientAuth(boolean b) {}
        public boolean getWantClientAuth() { return false; }
        public void setEnableSessionCreation(boolean b) {}
        public boolean getEnableSessionCreation() { return true; }
    }

    @Test
    public void picksSupportedAdaptersAndAnswersTlsCallsThroughTheMatchingOne() throws Exception {
        AndroidPlatform platform = new AndroidPlatform();
        assertEquals(3, platform.socketAdapters.size()); // no BouncyCastle JSSE here
        TestSocket socket = new TestSocket();
        // The host and protocol list go through the adapter that claims this socket; the list must
        // end up in the socket's SSLParameters in the given order.
        platform.configureTlsExtensions(socket, "example.com", List.of("h2", "http/1.1"));
        assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.params.getApplicationProtocols());
        assertEquals("h2", platform.selectProtocol(socket));
    }

    /**
     * Runs keytool from the current java.home against ks.p12 in dir, always with the same store
     * password, and fails the test on a non-zero exit; args is split on single spaces, so no
     * argument may contain one.
     */
    private static void keytool(File dir, String args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(("-keystore ks.p12 -storepass secret " + args).split(" ")));
        cmd.add(0, System.getProperty("java.home") + "/bin/keytool");
        assertEquals(0, new ProcessBuilder(cmd).directory(dir).inheritIO().start().waitFor());
    }

    @Test
    public void cleansAChainToATrustedRootAndRefusesAnUntrustedOne() throws Exception {
        File dir = Files.createTempDirectory("certs").toFile();
        for (String name : new String[]{"root", "inter", "leaf"}) {
            // Each alias gets an EC key pair and a self-signed certificate named after it; root
            // and inter are marked as CAs with bc:c so they may sign, leaf is not.
            keytool(dir, "-genkeypair -keyalg EC -alias " + name + " -dname CN=" + name + (name.equals("leaf") ? "" : " -ext bc:c"));
        }
        keytool(dir, "-certreq -alias inter -file inter.csr");
        // The root signs inter's request, again with the CA extension, producing inter.pem.
        keytool(dir, "-gencert -alias root -ext bc:c -infile inter.csr -outfile inter.pem");
        keytool(dir, "-certreq -alias leaf -file leaf.csr");
        // inter signs leaf's request into leaf.pem; the store's own leaf entry stays self-signed.
        keytool(dir, "-gencert -alias inter -infile leaf.csr -outfile leaf.pem");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new FileInputStream(new File(dir, "ks.p12")), "secret".toCharArray());
        X509Certificate root = (X509Certificate) ks.getCertificate("root");
        X509Certificate untrusted = (X509Certificate) ks.getCertificate("leaf"); // self-signed
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate inter = cf.generateCertificate(new FileInputStream(new File(dir, "inter.pem")));
        Certificate leaf = cf.generateCertificate(new FileInputStream(new File(dir, "leaf.pem")));
        // The trust manager lists only the root as an accepted issuer, and its check methods never
        // throw.
        CertificateChainCleaner cleaner = new AndroidPlatform().buildCertificateChainCleaner(new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}
            public void checkServerTrusted(X509Certificate[] chain, String authType) {}
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[]{root}; }
        });
        // From leaf, untrusted and inter, the cleaner keeps leaf, follows it to inter, drops the
        // unrelated self-signed certificate and appends the root, which the input did not contain.
        assertEquals(List.of(leaf, inter, root), cleaner.clean("example.com", List.of(leaf, untrusted, inter)));
        try {
            // A lone self-signed certificate that leads to no accepted issuer must be refused with
            // SSLPeerUnverifiedException.
            cleaner.clean("example.com", List.of(untrusted));
            fail();
        } catch (SSLPeerUnverifiedException expected) {
        }
    }

    @Test
    public void connectTaskStoresThePendingSourcesResultAndTurnsAnErrorIntoAFailure() {
        ReportRegistry registry = new ReportRegistry();
        RuntimeException error = new RuntimeException("refused");
        // This source always throws and is registered as pending, so the task below acts on it.
        ReportSource failing = () -> { throw error; };
        registry.pending.add(failing);
        // The error is not rethrown: execute returns -1 and queues a ReportResult that carries the
        // same exception.
        assertEquals(-1L, new ReportTask("connect", failing, registry).execute());
        assertSame(error, ((ReportResult) registry.results.poll()).error);
        // A source that was never added to pending leaves results empty, even though it returns
        // normally.
        new ReportTask("connect", () -> new ReportResult(null, null, 0), registry).execute(); // not pending
        assertTrue(registry.results.isEmpty());
    }
}
