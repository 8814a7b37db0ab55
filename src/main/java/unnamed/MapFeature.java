/*
 * One report from the reports backend: its id, its kind code (e.g. "closure") and where it is.
 */
package unnamed;

public final class MapFeature {
    public final String id;
    public final String typeName;
    public final GeoPoint location;

    public MapFeature(String id, String typeName, GeoPoint location) {
        this.id = id;
        this.typeName = typeName;
        this.location = location;
    }

    @Override
    public final String toString() {
        return "MapFeature(" + this.id + ", " + this.typeName + ", " + this.location + ")";
    }
}
