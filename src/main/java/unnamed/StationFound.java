/*
 * Search result wrapping a matched station. Equality and hash code delegate entirely to the
 * station, so results wrapping equal stations are equal.
 */
package unnamed;

public final class StationFound implements StationSearchResult {
    public final StationMatch station;

    public StationFound(StationMatch station) {
        this.station = station;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes first, then the type and station comparison. Any other object,
        // including null, is unequal.
        if (this != obj) {
            if (obj instanceof StationFound) {
                StationFound other = (StationFound) obj;
                if (station.equals(other.station)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return station.hashCode();
    }

    @Override
    public final String toString() {
        return "Found(station=" + station + ")";
    }
}
