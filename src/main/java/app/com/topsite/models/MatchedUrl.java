/*
 * Immutable value pairing a URL string with start and end positions, with value-based equality and
 * a matching hash.
 */
package app.com.topsite.models;

public class MatchedUrl {
    public final String url;
    public final int start;
    public final int end;

    public MatchedUrl(String url, int start, int end) {
        this.url = url;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MatchedUrl that = (MatchedUrl) o;

        if (start != that.start) return false;
        if (end != that.end) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        // Mixes the url hash with start and end using the multiplier 31, and a null url counts as
        // 0. For url null, start 2 and end 5 the result is 31*(31*0+2)+5 = 67.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + start;
        result = 31 * result + end;
        return result;
    }

    @Override
    public String toString() {
        return "MatchedUrl{" +
                "url='" + url + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
