package talvalin.framework.ioc.ioclet;

/** Makes the instances of one key; it finds the factories it depends on in {@link #setup}. */
public interface Factory<T> {

    void setup(AdvancedIoc ioc);

    T get(Object fabricationTicket);
}
