/* Stand-in for the shrunk protobuf-lite CodedOutputStreamWriter: the writer a schema writes fields through. */
package app.measurement.proto;

public final class CodedOutputStream
{
    public final com.google.protobuf.CodedOutputStream out;

    public CodedOutputStream(CodedOutput output)
    {
        this.out = output.out;
        output.codedOutputStream = this;
    }
}
