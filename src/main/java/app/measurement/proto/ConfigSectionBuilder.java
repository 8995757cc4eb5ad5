/*
 * A builder that starts from the ConfigSection default instance. The Marker argument is ignored.
 */
package app.measurement.proto;

import common.Marker;

public final class ConfigSectionBuilder extends MessageBuilder<ConfigSection, ConfigSectionBuilder> {
    public ConfigSectionBuilder(Marker marker) {
        super(ConfigSection.getDefaultInstance());
    }
}
