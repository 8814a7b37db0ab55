/*
 * Checks more WorkTask kinds against their collaborators: the small kinds noted on the first test,
 * and kind 6, which writes an HTTP/2 ping frame and records a protocol error on the connection
 * when the write fails.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkTaskPlatformTest {
    /**
     * Rethrows any Throwable unchecked by casting it to an inferred type parameter, so a lambda of
     * a non-throwing interface can throw SSLPeerUnverifiedException.
     */
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T { throw (T) t; }

    @Test
    public void smallKinds() { // 1 reports drawn, 2 evicts a file, 4 turns a TLS refusal into [], default names the share provider
        FullyDrawnReporter reporter = new FullyDrawnReporter();
        new WorkTask(1, reporter).run();
        assertTrue(reporter.reportedFullyDrawn);
        File file = new File("a.preferences_pb");
        // The file goes into the cache under its absolute path, and kind 2 removes that entry.
        FileCache.cache.add(file.getAbsolutePath());
        assertEquals(Unit.INSTANCE, new WorkTask(2, file).run());
        assertTrue(FileCache.cache.isEmpty());
        RouteCallback refused = () -> { throw sneaky(new SSLPeerUnverifiedException("no")); };
        assertEquals(EmptyCollection.INSTANCE, new WorkTask(4, refused).run());
        ShareInfo share = new ShareInfo();
        share.context = RuntimeEnvironment.getApplication();
        assertEquals("unnamed.app.flutter.share_provider", new WorkTask(12, share).run());
    }

    @Test
    public void pingWritesAPingFrameAndAFailedOneClosesTheConnection() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new WorkTask(6, new ConnectionHandle(new FrameWriter(out))).run();
        // The first nine bytes are the frame header: length 8, type 6, no flags, stream 0; the
        // last eight are the ping payload.
        assertArrayEquals(new byte[]{0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0}, out.toByteArray());
        ConnectionHandle broken = new ConnectionHandle(new FrameWriter(new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("reset"); }
        }));
        assertEquals(Unit.INSTANCE, new WorkTask(6, broken).run());
        // The IOException is not propagated: run still returns Unit and the handle records
        // PROTOCOL_ERROR.
        assertEquals(ErrorCode.PROTOCOL_ERROR, broken.connectionCode);
    }
}
