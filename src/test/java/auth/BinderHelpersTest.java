/*
 * Checks three small helpers. BinderHolder exposes the remote binder it wraps, along with its
 * interface descriptor. ServiceHandler runs its callback only when its looper processes the
 * message. ConnectionWrapper passes its registry and listener to the delegate it builds.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import connection.ConnectionWrapper;
import registry.TopicRegistry;
import subscriber.SubscriptionCallback;

@RunWith(RobolectricTestRunner.class)
public class BinderHelpersTest {

    @Test
    public void binderHolderProxiesToItsRemote() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws SecurityException unless the caller wrote the same
                // descriptor first, which is why the test writes proxy.descriptor before the
                // payload.
                data.enforceInterface("auth.IDoubler");
                // The reply is the sent int times the transaction code: 21 with code 2 gives 42.
                reply.writeInt(data.readInt() * code);
                return true;
            }
        };
        BinderHolder proxy = new BinderHolder(remote, "auth.IDoubler");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(proxy.descriptor);
        data.writeInt(21);
        // Rewinds the parcel so the remote reads from the start, token first; writing left the
        // position at the end.
        data.setDataPosition(0);
        proxy.asBinder().transact(2, data, reply, 0);
        // Rewinds the reply before reading it back, for the same reason.
        reply.setDataPosition(0);
        assertEquals(42, reply.readInt());
        // asBinder returns the wrapped remote itself, so transact calls go straight to it.
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void serviceHandlerHandlesItsMessagesOnItsLooper() {
        List<Integer> handled = new ArrayList<>();
        ServiceHandler handler = new ServiceHandler(Looper.getMainLooper(), msg -> {
            handled.add(msg.what);
            return true;
        });
        handler.sendMessage(Message.obtain(handler, 7));
        // sendMessage only queues; nothing has run until the main looper is idled below.
        assertEquals(0, handled.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the queued message, and the callback records its what value, 7.
        assertEquals(7, (int) handled.get(0));
    }

    @Test
    public void connectionWrapperBuildsItsSubscriber() {
        TopicRegistry registry = new TopicRegistry() { };
        SubscriptionCallback.SubscriptionListener listener = new SubscriptionCallback.SubscriptionListener() { };
        ConnectionWrapper wrapper = new ConnectionWrapper(registry, listener);
        // The delegate holds the very objects passed in.
        assertSame(registry, wrapper.delegate.registry);
        assertSame(listener, wrapper.delegate.listener);
    }
}
