/*
 * Reads flag values from the shared value map of one flag package. It first reads the defaults,
 * then writes keys to the map and reads the values those keys now hold. Single flags, a holder and
 * two providers are all checked this way.
 */
package app.measurement.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;

public class ProtoFlagsTest {

    @Test
    public void flagsAndProvidersAnswerFromTheirFlags() {
        Map<String, Object> store = FlagContext.forPackage("com.google.android.gms.measurement").values;
        // No keys are in the store yet, so these are the defaults: the click identifier flag off,
        // the collection flag on and the holder enabled.
        assertFalse(new ClickIdentifierFlag().get());
        assertTrue(new SdkCollectionFlag().get());
        assertTrue(FlagHolder.INSTANCE.get().isEnabled());

        store.put("measurement.service.click_identifier_control", true);
        store.put("measurement.sdk.collection.retrieve_deeplink_from_bow_2", false);
        store.put("measurement.config.persist_last_modified", false);
        store.put("measurement.service.window", 60000L);
        store.put("measurement.upload.batch", 5L);
        // The same flag classes now return the written values, so they read the store when asked
        // rather than keeping what they saw earlier.
        assertTrue(new ClickIdentifierFlag().get());
        assertFalse(new SdkCollectionFlag().get());
        assertFalse(FlagHolder.INSTANCE.get().isEnabled());
        assertTrue(FlagHolder.isDefined());
        // The holder and the shared provider return the same object on each call, so it is created
        // once and reused.
        assertSame(FlagHolder.INSTANCE.get(), FlagHolder.INSTANCE.get());
        assertEquals(60000L, ((ServiceImpl) ServiceHolder.INSTANCE.get()).windowValue());
        assertEquals(5L, SharedProvider.INSTANCE.get().batchValue());
        assertSame(SharedProvider.INSTANCE.get(), SharedProvider.INSTANCE.get());
    }
}
