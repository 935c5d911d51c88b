package talvalin.framework.ioc.ioclet;

/** A unit of factories that a container loads: it offers each factory to the container's catalog. */
public interface Ioclet {

    String getId();

    void addFactories(Catalog catalog);
}
