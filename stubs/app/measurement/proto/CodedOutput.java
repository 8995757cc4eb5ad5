/* Stand-in for the shrunk protobuf-lite CodedOutputStream: hands the bytes to protobuf-javalite's CodedOutputStream. */
package app.measurement.proto;

public final class CodedOutput
{
    public final com.google.protobuf.CodedOutputStream out;
    public CodedOutputStream codedOutputStream;

    public CodedOutput(com.google.protobuf.CodedOutputStream out)
    {
        this.out = out;
    }
}
