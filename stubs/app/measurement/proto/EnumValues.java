/*
 * Stand-in for the shrunk, unboxed forNumber() of a proto enum whose values are not known here: it
 * takes the numbers 0 to VALUE_COUNT - 1, answering position + 1 for them and 0 (unknown) for others.
 */
package app.measurement.proto;

public final class EnumValues
{
    public static final int VALUE_COUNT = 5;

    private EnumValues()
    {
    }

    public static int lookup(int number)
    {
        return number >= 0 && number < VALUE_COUNT ? number + 1 : 0;
    }
}
