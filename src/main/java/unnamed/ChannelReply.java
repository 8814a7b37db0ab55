/*
 * One entry of an opened zip file: the file and the entry.
 */
package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelReply {
    public final int kind;
    public final boolean owned;
    public ZipFile source;
    public ZipEntry entry;

    public ChannelReply(int kind, boolean owned) {
        this.kind = kind;
        this.owned = owned;
    }
}
