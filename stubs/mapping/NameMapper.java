/* Stand-in for the analytics SDK's shrunk name mapper: the name at the same index in the other table. */
package mapping;

public final class NameMapper
{
    private NameMapper()
    {
    }

    public static String map(String name, String[] names, String[] mappedNames)
    {
        for (int i = 0; i < Math.min(names.length, mappedNames.length); i++) {
            if (names[i].equals(name)) {
                return mappedNames[i];
            }
        }
        return null;
    }
}
