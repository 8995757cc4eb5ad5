/*
 * Drives ServiceClient through its binder transact entry point, as a remote sign-in service would.
 * send packs a ConnectionRequest after the interface token and sends it as code 8. It then runs
 * the main looper so that work the client posts to its handler completes. The asserts read the
 * SignInHandler's recorded account, scopes, remote calls and failure, and the connection's
 * connected flag. That flag starts true and is cleared when a result is delivered.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AccountNameAccessor;
import com.google.android.gms.common.internal.ConnectedClient;
import com.google.android.gms.common.internal.ResolveAccountResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import signin.ServiceClient;
import signin.SignInHandler;

/** The sign-in binder stub checks the token, and code 8 hands the sign-in result to the sign-in task on the client's handler. */
@RunWith(RobolectricTestRunner.class)
public class ServiceStubTest {
    private final List<String> remoteCalls = new ArrayList<>();
    /**
     * The callback records the account name and the number of scopes, so one call with the single
     * "email" scope reads as the name followed by " 1".
     */
    private final SignInHandler handler = new SignInHandler((accessor, scopes) -> remoteCalls.add(accessor.accountName + " " + scopes.size()));
    private final Set<Scope> scopes = Collections.singleton(new Scope("email"));
    private final ConnectedClient connection = new ConnectedClient();
    /**
     * The client posts to a handler on the main looper, so results reach SignInHandler only after
     * the looper is idled.
     */
    private final ServiceClient client = new ServiceClient(new Handler(Looper.getMainLooper()), handler, scopes, connection);

    private boolean send(String token, ConnectionRequest request) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        // A non-zero int before the parcelable marks it as present, ahead of the request's own
        // fields.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        // Rewinds so the stub reads from the token onward.
        data.setDataPosition(0);
        boolean handled = client.transact(8, data, reply, 0);
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception into the reply instead of a result.
        reply.readException();
        // Runs what the client posted to the main handler before send returns, so callers can
        // assert at once.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void signInResultReachesTheHandlerAndTheClientDisconnects() throws Exception {
        // The handler is marked connected before the success case; the failure cases leave it at
        // its initial value.
        handler.connected = true;
        assertTrue(send(ServiceClient.DESCRIPTOR, new ConnectionRequest(new ConnectionResult(0), new ResolveAccountResponse(new ConnectionResult(0), new AccountNameAccessor("a@example.com")))));
        assertEquals("a@example.com", handler.accountAccessor.accountName);
        assertSame(scopes, handler.scopes);
        // Exactly one remote call was made, with the resolved account and the one scope.
        assertEquals(Collections.singletonList("a@example.com 1"), remoteCalls);
        assertNull(handler.failure);
        // Delivering a result disconnects the client's connection, which starts connected, as the
        // last test shows.
        assertFalse(connection.connected);
    }

    @Test
    public void failuresAtEitherLevelAndAMissingAccountGoToOnFailure() throws Exception {
        // Outer failure code 7 with no account response goes to the failure as is.
        send(ServiceClient.DESCRIPTOR, new ConnectionRequest(new ConnectionResult(7), null));
        assertEquals(7, handler.failure.getErrorCode());
        // The outer code is success but the inner code is 13, and the inner code is the one
        // reported.
        send(ServiceClient.DESCRIPTOR, new ConnectionRequest(new ConnectionResult(0), new ResolveAccountResponse(new ConnectionResult(13), new AccountNameAccessor("a@example.com"))));
        assertEquals(13, handler.failure.getErrorCode());
        // Both codes succeed but no account accessor is given, and the failure reported has code
        // 4.
        send(ServiceClient.DESCRIPTOR, new ConnectionRequest(new ConnectionResult(0), new ResolveAccountResponse(new ConnectionResult(0), null)));
        assertEquals(4, handler.failure.getErrorCode());
        // None of the three cases reached the remote call.
        assertTrue(remoteCalls.isEmpty());
        assertFalse(connection.connected);
    }

    @Test
    public void aWrongTokenIsRefusedAndUnknownCodesAreNotHandled() throws Exception {
        try {
            // The wrong token is refused with SecurityException.
            send("other.Interface", new ConnectionRequest(new ConnectionResult(0), null));
            fail("token accepted");
        } catch (SecurityException expected) {
        }
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ServiceClient.DESCRIPTOR);
        data.setDataPosition(0);
        // An unknown code returns false and the connection stays connected, so among the cases
        // shown only code 8 disconnects.
        assertFalse(client.transact(5, data, Parcel.obtain(), 0));
        assertTrue(connection.connected);
    }
}
