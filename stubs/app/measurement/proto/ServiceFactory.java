/* Stand-in for the shrunk factory of ServiceHolder's flag set. */
package app.measurement.proto;

public final class ServiceFactory implements Provider<ServiceImpl>
{
    @Override
    public ServiceImpl get()
    {
        return new ServiceImpl();
    }
}
