/*
 * Holds a zip entry found in an APK together with the open ZipFile it came from.
 */
package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelReply {
    public final int kind;
    public final boolean flag;
    public ZipFile source;
    public ZipEntry entry;

    public ChannelReply(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
