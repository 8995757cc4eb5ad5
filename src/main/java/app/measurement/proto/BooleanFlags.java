package app.measurement.proto;

public interface BooleanFlags
{
    boolean isDefined();

    boolean isEnabled();
}
