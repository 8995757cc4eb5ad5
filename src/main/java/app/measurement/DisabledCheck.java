package app.measurement;

/**
 * This check always reports disabled.
 */
public final class DisabledCheck extends Checks {
    public DisabledCheck(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
