package app.measurement.proto;

import common.Marker;

public final class ConfigBuilder extends MessageBuilder<ConfigSection, ConfigBuilder> {
    public ConfigBuilder(Marker marker) {
        super(ConfigSection.getDefaultInstance());
    }
}
