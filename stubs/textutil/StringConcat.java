/* Stand-in for a string helper (not in the tree): appends the parts to the builder and answers the text. */
package textutil;

public final class StringConcat {
    public static String build(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
