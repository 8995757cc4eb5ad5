package app.measurement.proto;

public final class RawMessageInfo implements FieldInfoProvider {
    public final MessageInfo defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    @Override
    public final MessageInfo getMessageInfo() {
        return this.defaultInstance;
    }

    @Override
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isProto2() {
        return (this.flags & 1) == 1;
    }

    public RawMessageInfo(MessageInfo messageInfo, String info, Object[] objects) {
        this.defaultInstance = messageInfo;
        this.info = info;
        this.objects = objects;
        // The flags are encoded at the start of the info string in 13-bit chunks;
        // chars at or above 0xD800 mean another chunk follows.
        char c = info.charAt(0);
        if (c < '\ud800') {
            this.flags = c;
        } else {
            int i = c & 0x1fff;
            int shift = 13;
            int j = 1;

            while((c = info.charAt(j++)) >= '\ud800') {
                i |= (c & 0x1fff) << shift;
                shift += 13;
            }

            this.flags = i | c << shift;
        }
    }
}
