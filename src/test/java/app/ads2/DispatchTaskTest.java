package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.measurement.internal.CoB_2;
import com.google.android.gms.measurement.internal.aUM_2;
import com.google.android.gms.measurement.internal.nuF_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.measurement.AppMetadata;
import app.measurement.ConditionalProperty;
import app.measurement.ServiceConnection;
import appset.AppSetIdStore;
import appsetinfo.AppSetInfo;
import tasks.CompletionSource;

/** Kinds of app.ads2.DispatchTask run their tasks: the app set id, clearing a conditional property, the app launch and the service connection. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CoB_2 core = new CoB_2(context, true);
    private final List<String> calls = new ArrayList<>();
    private final aUM_2 service = new aUM_2() {
        @Override
        public void F0(AppMetadata metadata) {
            calls.add("launch " + metadata.packageName);
        }

        @Override
        public void COMH(AppMetadata metadata) {
        }

        @Override
        public void B0(ConditionalProperty property, AppMetadata metadata) {
            calls.add("property " + property.userProperty.name + " of " + property.appId);
        }

        @Override
        public void COH1(long screenId, String screenName, String screenClass, String packageName) {
        }

        @Override
        public void d1(Bundle params, AppMetadata metadata) {
        }

        @Override
        public String h0(AppMetadata metadata) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    private AppMetadata metadata() {
        return new AppMetadata(context.getPackageName(), "1:123:android:abc", "1.0", "", 1L, 0L, null, true, false, 1L, null, 0L, 0L, 0,
                true, false, null, null, 0L, null, null, "G1");
    }

    @Test
    public void appSetIdIsMadeOnceAndKept() {
        CompletionSource first = new CompletionSource();
        new DispatchTask(new AppSetIdStore(context), first).run();
        String id = ((AppSetInfo) first.task.getResult()).id;
        CompletionSource second = new CompletionSource();
        new DispatchTask(new AppSetIdStore(context), second).run();
        assertEquals(id, ((AppSetInfo) second.task.getResult()).id);
        assertEquals(id, AppSetIdStore.getPreferences(context).getString("app_set_id", null));
    }

    @Test
    public void aClearedPropertyIsHandedToTheServiceWithTheAppLaunch() throws Exception {
        Bundle clear = new Bundle();
        clear.putString("app_id", "app.one");
        clear.putString("name", "tier");
        clear.putString("origin", "app");
        clear.putString("expired_event_name", "tier_gone");
        core.coU().NuE(new DispatchTask(core.NUT(), clear)).get();
        nuF_2 client = core.nUH();
        assertEquals(1, client.kept.size());

        client.auX_2 = service;
        new DispatchTask(client, metadata()).run();
        assertEquals(2, calls.size());
        assertEquals("launch " + context.getPackageName(), calls.get(0));
        assertEquals("property tier of app.one", calls.get(1));
        assertTrue(client.kept.isEmpty());
        assertTrue(core.COZ().sentAt > 0);
    }

    @Test
    public void withoutAServiceTheLaunchIsDroppedAndAConnectionStoresTheService() throws Exception {
        nuF_2 client = core.nUH();
        new DispatchTask(client, metadata()).run();
        assertTrue(calls.isEmpty());
        assertEquals(0L, core.COZ().sentAt);

        ServiceConnection connection = new ServiceConnection(client);
        connection.connecting = true;
        core.coU().NuE(new DispatchTask(connection, service)).get();
        assertFalse(connection.connecting);
        assertSame(service, client.auX_2);
    }
}
