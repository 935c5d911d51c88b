/*
 * Builds a container from an inline application ioclet, which registers a Profile singleton, and
 * ResourceIoclet, then prints the instance for each type name given on the command line. The
 * application ioclet is listed first, so its keys are taken before the module's.
 */
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Catalog;
import talvalin.framework.ioc.ioclet.DefaultIoc;
import talvalin.framework.ioc.ioclet.Ioclet;
import talvalin.framework.ioc.ioclet.SingletonFactory;
import talvalin.framework.ioc.key.TypeKey;
import talvalin.framework.profile.Profile;
import talvalin.framework.resource.internal.ResourceIoclet;

/** Loads ResourceIoclet beside an application ioclet and prints the instance of each type named. */
public class ResourceExample {

    public static void main(String[] args) {
        final Ioclet application = new Ioclet() {
            @Override
            public String getId() {
                return "example";
            }

            @Override
            public void addFactories(Catalog catalog) {
                // accept must come before add, because DefaultIoc files the factory under the last
                // accepted key; it answers false when the key is already taken.
                if (catalog.accept(new TypeKey("talvalin.framework.profile.Profile"), null, null, false)) {
                    catalog.add(new SingletonFactory<Profile>() {
                        @Override
                        public void setup(AdvancedIoc ioc) {
                        }

                        @Override
                        protected Profile create(Object fabricationTicket) {
                            return new Profile();
                        }
                    });
                }
            }
        };
        // The constructor collects every factory and then sets each up, so a missing dependency
        // fails here rather than at lookup.
        final DefaultIoc ioc = new DefaultIoc(application, new ResourceIoclet());
        for (final String name : args) {
            // A name with no factory throws IllegalArgumentException naming it, which ends the
            // loop; the null ticket is what a singleton's first creation receives.
            System.out.println(name + " -> " + ioc.factory(new TypeKey(name)).get(null));
        }
    }
}
