/*
 * A place found by the search: its title, a subtitle (never null) and its position.
 */
package unnamed;

public final class ResourceStrings {
    public final String title;
    public final String subtitle;
    public final GeoPoint location;

    public ResourceStrings(String title, String subtitle, GeoPoint location) {
        this.title = title;
        this.subtitle = subtitle;
        this.location = location;
    }
}
