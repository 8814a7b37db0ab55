/*
 * Robolectric tests of AppUtils against the platform. They check that cipher suite registration
 * makes a TLS_ name reachable under its SSL_ twin, and that native library lookup scans the base
 * and split APKs in the caller's ABI order. They also check that a permission result intent
 * becomes a name-to-granted map, and that an EditTextPreference gets its summary. The APKs are
 * real zip files written to the cache directory and handed to AppUtils through a ContextWrapper
 * whose ApplicationInfo points at them.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import androidx.preference.EditTextPreference;
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsPlatformTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cipherSuiteRegistryMapsBothPrefixesToOneSuite() {
        // Registering under "TLS_A" makes the same instance come back for "SSL_A", both through
        // getCipherSuite and straight from CipherSuite.INSTANCES.
        CipherSuite tls = AppUtils.registerCipherSuite(null, "TLS_A");
        assertSame(tls, new AppUtils().getCipherSuite("SSL_A"));
        assertSame(tls, CipherSuite.INSTANCES.get("SSL_A"));
    }

    /**
     * Writes a zip holding empty entries with the given names, which is enough for a lookup that
     * only matches entry names, and returns its path.
     */
    private String apk(String name, String... entries) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) zip.putNextEntry(new ZipEntry(entry));
        }
        return file.getPath();
    }

    @Test
    public void findsTheNativeLibraryInTheApks() throws IOException {
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = apk("base.apk", "lib/arm64-v8a/libfoo.so", "lib/x86_64/libfoo.so");
        info.splitSourceDirs = new String[]{apk("split.apk", "lib/armeabi-v7a/libfoo.so")};
        ContextWrapper context = new ContextWrapper(app) {
            public ApplicationInfo getApplicationInfo() { return info; }
        };
        // The base APK lists arm64-v8a before x86_64, yet x86_64 is found: the ABI array decides
        // the order. x86 has no entry, so the lookup moves on to x86_64. The callback is ignored
        // here.
        ChannelReply found = AppUtils.findLibraryInApk(context, new String[]{"x86", "x86_64", "arm64-v8a"}, "libfoo.so", (f, a) -> {});
        assertEquals("lib/x86_64/libfoo.so", found.entry.getName());
        assertEquals(info.sourceDir, found.source.getName());
        assertNull(AppUtils.findLibraryInApk(context, new String[]{"x86"}, "libfoo.so", (f, a) -> {}));
        // findAbis gathers ABIs from the split APK as well as the base one.
        assertEquals(Set.of("arm64-v8a", "x86_64", "armeabi-v7a"), Set.of(AppUtils.findAbis(context, "libfoo.so")));
    }

    @Test
    public void permissionResultPairsNamesWithGrants() {
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{"A", "B", "C"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        // Three names meet two grant codes, so only A and B are paired, with 0 meaning granted and
        // -1 denied. A result code of 0 rather than RESULT_OK (-1) gives an empty map.
        assertEquals(Map.of("A", true, "B", false), new AppUtils(0).parseResult(-1, data));
        assertEquals(Map.of(), new AppUtils(0).parseResult(0, data));
    }

    @Test
    public void summaryIsTheTextOrNotSet() {
        EditTextPreference preference = new EditTextPreference(app);
        // With no text set, the summary falls back to "Not set".
        assertEquals("Not set", new AppUtils(0).provideSummary(preference));
        preference.setText("حمرا");
        assertEquals("حمرا", new AppUtils(0).provideSummary(preference));
    }
}
