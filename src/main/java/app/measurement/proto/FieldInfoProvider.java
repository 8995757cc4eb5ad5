/*
 * Supplies a message's info together with its syntax details.
 */
package app.measurement.proto;

public interface FieldInfoProvider
{
    MessageInfo getMessageInfo();

    boolean isProto2();

    int getSyntax();
}
