/*
 * Where the backend's fixed URLs go. With the system property "mego.backend" set (for example
 * http://127.0.0.1:8089, the local stand-in server), a URL's scheme and host are replaced by it
 * and its path and query kept; without it the URL is used as written.
 */
package unnamed;

public final class Endpoints {
    public static String resolve(String url) {
        String base = System.getProperty("mego.backend");
        if (base == null) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return path < 0 ? base : base + url.substring(path);
    }
}
