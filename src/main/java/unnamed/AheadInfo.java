/*
 * Immutable value describing a map report ahead of the user, with its input kind and distance in
 * meters, compared by all three fields.
 */
package unnamed;

public final class AheadInfo {
    public final double aheadMeters;
    public final ReportInput kind;
    public final MapFeature report;

    public AheadInfo(MapFeature report, ReportInput kind, double aheadMeters) {
        super();
        this.report = report;
        this.kind = kind;
        this.aheadMeters = aheadMeters;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof AheadInfo)) {
            return false;
        }
        if(!this.report.equals(((AheadInfo)object).report)) {
            return false;
        }
        if(this.kind != ((AheadInfo)object).kind) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, matching
        // Double.hashCode below.
        return Double.compare(this.aheadMeters, ((AheadInfo)object).aheadMeters) == 0;
    }

    @Override
    public final int hashCode() {
        // Equivalent to (report.hashCode() * 31 + kind.hashCode()) * 31 +
        // Double.hashCode(aheadMeters), so equal objects always hash alike.
        return Double.hashCode(this.aheadMeters) + (this.kind.hashCode() + this.report.hashCode() * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        ReportInput kind = this.kind;
        double v = this.aheadMeters;
        StringBuilder sb = new StringBuilder();
        sb.append("Ahead(report=");
        sb.append(this.report);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(", aheadM=");
        sb.append(v);
        sb.append(")");
        return sb.toString();
    }
}
