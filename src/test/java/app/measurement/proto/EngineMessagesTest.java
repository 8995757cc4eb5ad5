/*
 * Builds the nested messages the engine uploads and the remote config it reads, then checks that
 * each survives a round trip. The upload is a batch of event bundles holding events, params, user
 * properties, audience filter state and app info. The config holds entries, event configs,
 * audiences with filters, and programs. Each is serialized to bytes, parsed into a fresh builder
 * and compared with the original, field by field. Some types are filled through fluent builder
 * setters and others through static methods that take a builder's message field, so both styles
 * are exercised in one tree.
 */
package app.measurement.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

// The messages the analytics engine builds: each one, nested in what the engine sends or reads, comes back equal.
public class EngineMessagesTest {

    @Test
    public void uploadBatchOfBundlesRoundTrips() throws Exception {
        // The event goes to the bundle as an unbuilt builder through addEventBuilder, so the
        // params added on the next lines still end up in the batch.
        EventProtoBuilder event = Event.newBuilder().setName("_e").setTimestamp(1000L).setPreviousTimestamp(900L).setCount(2);
        event.addParam(EventParam.newBuilder().setName("_et").setLongValue(5L));
        event.addParam(EventParam.newBuilder().setName("value").setDoubleValue(1.5));

        IdListMessageBuilder results = IdListMessage.newBuilder();
        // 1L << 33 is 8589934592, beyond 32 bits, so the id list must keep full 64-bit values
        // through the wire.
        IdListMessage.addAllIds(results.message, Arrays.asList(3L, 1L << 33));
        FilterStateProto.Builder audience = FilterStateProto.newBuilder();
        FilterStateProto.setIndex(audience.message, 4);
        // The id list is built here, before the audience is built and added, so the audience
        // stores a finished IdListMessage.
        FilterStateProto.setBundle(audience.message, results.build());
        FilterStateProto.setEnabled(audience.message, true);

        BundleBuilder bundle = EventBundle.newBuilder().addEventBuilder(event)
                .addUserProperty(UserProperty.newBuilder().setName("_fot").setTimestamp(7L).setLongValue(1L).build())
                .addAudience(audience.build())
                .setAppInfo(AppInfo.newBuilder().applyPlatformDefaults().setAppId("com.example").build())
                .setMinTimestamp(1000L).setMaxTimestamp(2000L).setSessionCount(1).setRetryCount(3)
                .setUploadTimestamp(3000L).setServiceUpload(true).setBundleHash(-42L).setGroupingId("g");
        BundleBatchBuilder batch = BundleBatch.newBuilder().addBundle(bundle);
        // The second bundle holds only a "_s" event and no app info, which the asserts below use
        // to check that unset fields stay absent after parsing.
        batch.addBundle(EventBundle.newBuilder().addEventBuilder(Event.newBuilder().setName("_s")));
        BundleBatch built = batch.build();

        // mergeFrom into an empty builder rebuilds the whole tree from bytes alone, so equality
        // covers every nested field, including the negative bundle hash and the double param.
        BundleBatch parsed = BundleBatch.newBuilder().mergeFrom(built.toByteArray()).build();
        assertEquals(built, parsed);
        assertEquals(2, parsed.getBundleCount());
        EventBundle first = parsed.getBundle(0);
        assertEquals(1.5, first.getEvent(0).getParam(1).getDoubleValue(), 0);
        assertEquals(900L, first.getEvent(0).getPreviousTimestamp());
        assertEquals(Arrays.asList(3L, 1L << 33), first.getAudience(0).getBundle().getIdsList());
        assertEquals("com.example", first.getAppInfo().getAppId());
        assertTrue(first.getServiceUpload());
        assertEquals(-42L, first.getBundleHash());
        assertEquals("_s", parsed.getBundle(1).getEvent(0).getName());
        // hasAppInfo is false because setAppInfo was called only on the first bundle; presence is
        // tracked per bundle.
        assertFalse(parsed.getBundle(1).hasAppInfo());
    }

    @Test
    public void remoteConfigWithAudiencesAndFiltersRoundTrips() throws Exception {
        // ConfigMessage gets its builder from the default instance rather than from newBuilder,
        // and setName writes to that builder's message.
        ConfigMessageBuilder param = ConfigMessage.getDefaultInstance().toBuilder();
        ConfigMessage.setName(param.message, "currency");
        Audience audience = Audience.newBuilder().setId(9)
                .addEventFilter(EventFilter.newBuilder().setFilterId(1).setEventName("purchase").addParam(param.build()).setSessionScoped(true).build())
                .addPropertyFilter(PropertyFilter.newBuilder().setFilterId(2).setPropertyName("_npa").build())
                .build();
        MeasurementConfig config = MeasurementConfig.newBuilder().setVersion(12L).setGmpAppId("1:123:android:abc").setEnabled(true)
                .addEntries(ConfigEntry.newBuilder().setKey("measurement.upload.max_bundles").setValue("50").build())
                .addEventConfig(EventConfig.newBuilder().setName("purchase").setConversion(true).setSampleRate(10).build())
                .addAudiences(audience)
                .addEesPrograms(EesProgram.newBuilder().addActivities(EesActivity.newBuilder().setName("act").build()).build())
                .build();

        MeasurementConfig parsed = MeasurementConfig.newBuilder().mergeFrom(config.toByteArray()).build();
        assertEquals(config, parsed);
        // Equal messages must also give equal hash codes, as the equals and hashCode contract
        // requires.
        assertEquals(config.hashCode(), parsed.hashCode());
        assertEquals("50", parsed.getEntries(0).getValue());
        assertEquals(10, parsed.getEventConfig(0).getSampleRate());
        // setEnabled was never called on the event config, so it reads as absent after the round
        // trip rather than as a set false.
        assertFalse(parsed.getEventConfig(0).hasEnabled());
        EventFilter filter = parsed.getAudiences(0).getEventFilter(0);
        assertEquals("currency", filter.getParam(0).getName());
        assertTrue(filter.getSessionScoped());
        assertEquals("_npa", parsed.getAudiences(0).getPropertyFilter(0).getPropertyName());
        assertEquals("act", parsed.getEesPrograms(0).getActivities(0).getName());
        // A filled config must differ from the default instance, so equality is not trivially true
        // for any two messages.
        assertNotEquals(MeasurementConfig.getDefaultInstance(), parsed);
    }
}
