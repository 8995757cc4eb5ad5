/*
 * Round-trips the smaller messages through their byte form and checks what a built message
 * guarantees. Copies are equal and hash alike, presence flags tell set fields from unset ones, and
 * lists can't be changed once built. Builders' later edits don't reach messages already built. One
 * test writes raw wire bytes with CodedOutputStream and checks that EventList parses them and
 * writes them back unchanged.
 */
package app.measurement.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class ProtoMessagesTest {

    @Test
    public void idListMessageRoundTrip() throws Exception {
        IdListMessageBuilder builder = IdListMessage.newBuilder();
        IdListMessage.addAllIds(builder.message, Arrays.asList(5L, 1L << 40));
        IdListMessage.addAllExtraIds(builder.message, Arrays.asList(7L));
        // Two default segments are still counted after parsing: repeated message entries are kept
        // even when every field in them is unset.
        IdListMessage.addAllSegments(builder.message, Arrays.asList(Segment.getDefaultInstance(), Segment.getDefaultInstance()));
        IdListMessage built = builder.build();

        IdListMessage parsed = IdListMessage.newBuilder().mergeFrom(built.toByteArray()).build();
        assertEquals(built, parsed);
        assertEquals(built.hashCode(), parsed.hashCode());
        assertEquals(Arrays.asList(5L, 1L << 40), parsed.getIdsList());
        assertEquals(2, parsed.getSegmentsCount());
        assertNotEquals(IdListMessage.getDefaultInstance(), parsed);
    }

    @Test
    public void eventList2RoundTripAndBuiltMessageStaysFrozen() throws Exception {
        EventList2Builder builder = EventList2.newBuilder();
        EventList2.setName(builder.message, "_e");
        EventList2.setField3(builder.message, 42L);
        EventList2.addEvent(builder.message, ComponentFactory.getDefaultInstance());
        EventList2 built = builder.build();

        EventList2 parsed = EventList2.newBuilder().mergeFrom(built.toByteArray()).build();
        assertEquals(built, parsed);
        assertEquals("_e", parsed.getName());
        assertEquals(42L, parsed.getField3());
        // field2 reports present although the test sets only name, field3 and one event; field4
        // stays absent.
        assertTrue(parsed.hasField2());
        assertFalse(parsed.hasField4());
        // A built message's repeated field rejects add with UnsupportedOperationException, so a
        // message others already hold can't be changed through its lists.
        try {
            parsed.getEventsList().add(ComponentFactory.getDefaultInstance());
            fail("a built message's list took an element");
        } catch (UnsupportedOperationException expected) {
        }

        // Editing after build works on a copy: the built message keeps its values.
        builder.mergeFrom(parsed);
        // Merging into the old builder after build leaves parsed with its single event.
        assertEquals(1, parsed.getEventCount());
        // toBuilder starts a new builder from parsed's values; renaming through it leaves parsed
        // as "_e", and only the newly built message reads "_s".
        EventList2Builder again = parsed.toBuilder();
        EventList2.setName(again.message, "_s");
        assertEquals("_e", parsed.getName());
        assertEquals("_s", again.build().getName());
    }

    @Test
    public void configMessageAndEventListParseWhatTheWireCarries() throws Exception {
        ConfigMessageBuilder config = ConfigMessage.getDefaultInstance().toBuilder();
        ConfigMessage.setName(config.message, "value");
        ConfigMessage param = config.build();
        ConfigMessage parsedParam = ConfigMessage.getDefaultInstance().toBuilder().mergeFrom(param.toByteArray()).build();
        assertEquals("value", parsedParam.getName());
        // fieldD is present after the round trip even though only name was set.
        assertTrue(parsedParam.hasFieldD());
        assertEquals(param, parsedParam);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Field 1 as a varint holding 17 becomes the timestamp.
        out.writeInt64(1, 17L);
        // Field 2 as a length-delimited string becomes the name.
        out.writeString(2, "1:123:android:abc");
        // The tag for field 4 with wire type 2 (length-delimited) is followed by a zero length: an
        // embedded message with no bytes, which parses as one default event.
        out.writeTag(4, 2);
        out.writeUInt32NoTag(0);
        // flush moves the bytes CodedOutputStream buffers into the ByteArrayOutputStream; without
        // it the array could come out empty or short.
        out.flush();
        byte[] wire = bytes.toByteArray();

        EventList list = EventList.newBuilder().mergeFrom(wire).build();
        assertTrue(list.hasTimestamp());
        assertEquals(17L, list.getTimestamp());
        assertEquals("1:123:android:abc", list.getName());
        assertEquals(1, list.getEventsList().size());
        // Writing the parsed list back gives the exact same bytes, so fields are written in
        // field-number order and the empty event is kept.
        assertArrayEquals(wire, list.toByteArray());
        // toString prints the fields in text form, with the name quoted.
        assertTrue(list.toString().contains("name: \"1:123:android:abc\""));
    }

    @Test
    public void engineParamsAndUserPropertiesRoundTrip() throws Exception {
        EventParamBuilder param = EventParam.newBuilder().setName("_err").setLongValue(10L);
        EventParam built = param.build();
        // The builder is reused after build, yet built keeps "_err" and no string value, so build
        // takes a snapshot.
        EventParam renamed = param.setName("_ev").setStringValue("x").build();
        assertEquals("_err", built.getName());
        assertFalse(built.hasStringValue());
        // renamed carries both the long and the string value, so setting one does not clear the
        // other.
        EventParam parsed = EventParam.newBuilder().mergeFrom(renamed.toByteArray()).build();
        assertEquals(renamed, parsed);
        assertEquals(10L, parsed.getLongValue());
        assertEquals("x", parsed.getStringValue());

        UserProperty property = UserProperty.newBuilder().setName("_npa").setTimestamp(5L).setDoubleValue(0.5).build();
        UserProperty back = UserProperty.newBuilder().mergeFrom(property.toByteArray()).build();
        assertEquals(property, back);
        assertEquals(0.5, back.getDoubleValue(), 0);
        assertTrue(back.hasTimestamp());
        // Only the double value was set, so the long value is absent after parsing.
        assertFalse(back.hasLongValue());
    }

    @Test
    public void appInfoCarriesItsFactsAndUserProperties() throws Exception {
        // The two apply calls fill in the platform "android" and protocol version 1 checked below;
        // the setters after them add the app's own values.
        AppInfoBuilder info = AppInfo.newBuilder().applyPlatformDefaults().applyProtocolDefaults()
                .setAppId("com.example").setGmpVersion(12451L).setAdMobAppId("ca-app").setTimezoneOffsetMinutes(-300);
        info.addAllExperimentIds(Arrays.asList(7, 9));
        info.addUserProperty(UserProperty.newBuilder().setName("_fot").setLongValue(1L));
        info.addUserProperty(UserProperty.newBuilder().setName("_fi").setLongValue(1L));
        AppInfo built = info.build();

        AppInfo parsed = AppInfo.newBuilder().mergeFrom(built.toByteArray()).build();
        assertEquals(built, parsed);
        assertEquals("android", parsed.getPlatform());
        assertEquals(1, parsed.getProtocolVersion());
        assertEquals(12451L, parsed.getGmpVersion());
        assertEquals("ca-app", parsed.getAdMobAppId());
        // A negative offset of -300 minutes must come back signed.
        assertEquals(-300, parsed.getTimezoneOffsetMinutes());
        // Experiment ids and user properties keep their insertion order; index 1 is "_fi", the one
        // added second.
        assertEquals(Arrays.asList(7, 9), parsed.getExperimentIdsList());
        assertEquals("_fi", parsed.getUserPropertiesList().get(1).getName());
        // The gmp app id was never set, so it stays absent even after the defaults were applied.
        assertFalse(parsed.hasGmpAppId());
    }
}
