package app.ads;

import com.google.android.gms.internal.ads.ae;

import java.util.Map;

public final class DisabledFlagHandler implements GmsgHandler {
    /**
     * Passes the inverse of "disabled"; a missing or non-"true" value yields true.
     */
    @Override
    public final void handle(Object obj, Map map) {
        ((ae) obj).coMd(!Boolean.parseBoolean((String) map.get("disabled")));
    }
}
