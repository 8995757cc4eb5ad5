/*
 * Robolectric tests that pin small behaviours of ads-SDK helpers in this package. They cover
 * comma-list merging, range validators, casting identity and no-op helpers, a gbid flag written
 * into a Bundle, failures turned into futures, and parcel round trips. Each test builds its inputs
 * by hand and checks exact results, so a changed range, key or field id fails an assertion.
 * Robolectric supplies working Bundle, Parcel and Binder classes on the JVM.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.NativeAdViewHolderDelegateCreatorProxy;
import com.google.android.gms.internal.ads.NativeAdViewHolderDelegateCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutionException;

/** Values, validators, parcels and future fallbacks of the ads SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdValuesTest {

    @Test
    public void commaListsMergeWithoutStrayCommas() {
        StringMerger merger = new CommaListMerger();
        // Commas at the ends of each side are dropped before joining, so "a," and ",b" give "a,b".
        // A side made only of commas counts as absent, so ",,," with "x," gives "x", and a null
        // side leaves the other unchanged.
        assertEquals("a,b", merger.merge("a,", ",b"));
        assertEquals("x", merger.merge(",,,", "x,"));
        assertEquals("a", merger.merge("a", null));
        // When nothing but commas remains, trimCommas gives null rather than an empty string.
        assertNull(CommaListMerger.trimCommas(",,,"));
    }

    @Test
    public void validatorsAcceptOnlyTheirRanges() {
        // 11 is accepted, while 12 and -1 are not. ValidRangeChecker accepts 0 but rejects 4.
        assertTrue(AdTypeValidator.INSTANCE.isValid(11));
        assertFalse(AdTypeValidator.INSTANCE.isValid(12));
        assertFalse(AdTypeValidator.INSTANCE.isValid(-1));
        assertTrue(ValidRangeChecker.INSTANCE.isValid(0));
        assertFalse(ValidRangeChecker.INSTANCE.isValid(4));
        MetadataEntry entry = new MetadataEntry() { };
        // The same entry object comes back. Both IdentityFunction and NoOpWriter cast their
        // argument, so a wrong type fails with ClassCastException.
        assertSame(entry, IdentityFunction.INSTANCE.apply(entry));
        try {
            IdentityFunction.INSTANCE.apply("not an entry");
            // An AssertionError is not a ClassCastException, so the catch below lets it through
            // and the test fails.
            throw new AssertionError("a non-entry passed");
        } catch (ClassCastException expected) {
        }
        try {
            NoOpWriter.INSTANCE.write("not a target", null);
            throw new AssertionError("a non-target was written");
        } catch (ClassCastException expected) {
        }
        // define(7) registers 7 before the check. NonZeroIntChecker then accepts 7 and rejects 8,
        // which is not defined here.
        EnumCodes.define(7);
        assertTrue(NonZeroIntChecker.INSTANCE.isValid(7));
        assertFalse(NonZeroIntChecker.INSTANCE.isValid(8));
    }

    @Test
    public void gbidIsWrittenIntoTheBundle() {
        Bundle bundle = new Bundle();
        // Built with true, the writer stores true under the key is_gbid.
        new GbidBundleWriter(true).writeTo(bundle);
        assertTrue(bundle.getBoolean("is_gbid"));
    }

    @Test
    public void failedLoadsTurnIntoFutures() throws Exception {
        IllegalStateException cause = new IllegalStateException("load");
        try {
            // The converter unwraps the ExecutionException into a failed future, so get rethrows
            // with the very same cause object.
            ExecutionExceptionConverter.INSTANCE.zza(new ExecutionException(cause)).get();
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
        // AssetLoadErrorHandler turns the exception into a future that completes with null instead
        // of failing.
        assertNull(new AssetLoadErrorHandler().zza(new Exception("assets")).get());
    }

    @Test
    public void resultParcelIsReadBackSkippingUnknownFields() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        // The parcel is written by hand in SafeParcel form: a header, then fields by id. Id 9,
        // which the reader does not know, sits between known fields to check that it is skipped by
        // its recorded size.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "id", false);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeLong(parcel, 2, 42L);
        SafeParcelWriter.writeParcelable(parcel, 3, new AdErrorParcel(3, "no fill", "d"), 0, false);
        SafeParcelWriter.writeBundle(parcel, 4, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        // Ids 1 to 4 map to value, timeMillis, error and extras. setDataPosition(0) is needed
        // first because writing left the position at the end.
        AdResultParcel result = (AdResultParcel) new ResultParcelCreator().createFromParcel(parcel);
        assertEquals("id", result.value);
        assertEquals(42L, result.timeMillis);
        assertEquals("no fill", result.error.message);
        assertEquals("v", result.extras.getString("k"));
    }

    @Test
    public void textPairSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        // Reading back gives first and second in the order they were written.
        new TextPairParcelable("one", "two").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextPairParcelable back = TextPairParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("one", back.first);
        assertEquals("two", back.second);
    }

    @Test
    public void viewHolderCreatorWrapsOnlyRemoteBinders() {
        ViewHolderDelegateCreator creator = new ViewHolderDelegateCreator();
        // A null binder gives null. A plain Binder is wrapped in the proxy, whose asBinder is that
        // same Binder. A Binder with an interface attached under the descriptor returns that local
        // object itself, not a proxy.
        assertNull(creator.getRemoteCreator(null));
        Binder remote = new Binder();
        assertSame(remote, ((NativeAdViewHolderDelegateCreatorProxy) creator.getRemoteCreator(remote)).asBinder());
        Binder local = new Binder();
        NativeAdViewHolderDelegateCreator delegate = () -> local;
        local.attachInterface(delegate,
                "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        assertSame(delegate, creator.getRemoteCreator(local));
    }
}
