/*
 * A zip entry found in an APK with the open ZipFile it came from (platform's class; only the type
 * that Applicable names is here).
 */
package unnamed;

public final class ChannelReply {
}
