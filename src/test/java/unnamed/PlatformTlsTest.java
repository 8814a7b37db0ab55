package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import javax.net.ssl.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTlsTest {
    /** A socket that only keeps its SSLParameters and answers a fixed protocol. */
    static class TestSocket extends SSLSocket {
        SSLParameters params = new SSLParameters();
        String selected = "h2";
        public SSLParameters getSSLParameters() { return params; }
        public void setSSLParameters(SSLParameters p) { params = p; }
        public String getApplicationProtocol() { return selected; }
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
        assertEquals(3, platform.socketAdapters.size()); // BouncyCastle JSSE is absent
        assertTrue(platform.socketAdapters.get(0) instanceof Android10SocketAdapter);
        TestSocket socket = new TestSocket();
        platform.configureTlsExtensions(socket, "example.com", Arrays.asList("h2", "http/1.1"));
        assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.params.getApplicationProtocols());
        assertEquals("h2", platform.selectProtocol(socket));
        socket.selected = "";
        assertNull(platform.selectProtocol(socket));
        assertEquals("TLS", platform.newSSLContext().getProtocol());
    }

    private static void keytool(File dir, String... args) throws Exception {
        String[] cmd = new String[args.length + 7];
        cmd[0] = System.getProperty("java.home") + "/bin/keytool";
        System.arraycopy(new String[]{"-keystore", "ks.p12", "-storepass", "secret", "-storetype", "PKCS12"}, 0, cmd, 1, 6);
        System.arraycopy(args, 0, cmd, 7, args.length);
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
    }

    @Test
    public void cleansAChainToATrustedRootAndRefusesAnUntrustedOne() throws Exception {
        File dir = Files.createTempDirectory("certs").toFile();
        for (String name : new String[]{"root", "inter", "leaf"}) {
            keytool(dir, "-genkeypair", "-alias", name, "-keyalg", "EC", "-dname", "CN=" + name, "-ext", name.equals("leaf") ? "ku=dS" : "bc:c");
        }
        keytool(dir, "-certreq", "-alias", "inter", "-file", "inter.csr");
        keytool(dir, "-gencert", "-alias", "root", "-ext", "bc:c", "-infile", "inter.csr", "-outfile", "inter.pem");
        keytool(dir, "-certreq", "-alias", "leaf", "-file", "leaf.csr");
        keytool(dir, "-gencert", "-alias", "inter", "-infile", "leaf.csr", "-outfile", "leaf.pem");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new FileInputStream(new File(dir, "ks.p12")), "secret".toCharArray());
        X509Certificate root = (X509Certificate) ks.getCertificate("root");
        X509Certificate selfSignedLeaf = (X509Certificate) ks.getCertificate("leaf");
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate inter = (X509Certificate) cf.generateCertificate(new FileInputStream(new File(dir, "inter.pem")));
        X509Certificate leaf = (X509Certificate) cf.generateCertificate(new FileInputStream(new File(dir, "leaf.pem")));

        X509TrustManager trustManager = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}
            public void checkServerTrusted(X509Certificate[] chain, String authType) {}
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[]{root}; }
        };
        CertificateChainCleaner2 cleaner = new AndroidPlatform().buildCertificateChainCleaner(trustManager);
        assertTrue(cleaner instanceof CertificateChainCleaner);
        // the unrelated certificate in the middle is skipped, the root is added
        List cleaned = cleaner.clean("example.com", Arrays.asList(leaf, selfSignedLeaf, inter));
        assertEquals(Arrays.asList(leaf, inter, root), cleaned);
        try {
            cleaner.clean("example.com", Arrays.asList(selfSignedLeaf));
            fail();
        } catch (SSLPeerUnverifiedException e) {
            assertTrue(e.getMessage().startsWith("Failed to find a trusted cert that signed"));
        }
    }
}
