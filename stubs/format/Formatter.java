/* Stand-in for a shrunk string-concatenation helper: joins text and numbers into a builder of the given size. */
package format;

public final class Formatter
{
    private Formatter()
    {
    }

    public static String format(int capacity, String a, int b, String c, int d)
    {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a).append(b).append(c).append(d);
        return sb.toString();
    }
}
