/*
 * Registers injection factories for the resource kit, its implementation, a default localization
 * config prototype and three rewriters. addFactories offers each of six type keys to a Catalog and
 * adds a factory only for the keys the catalog accepts. Each factory looks up the factories it
 * depends on in setup and builds its product in create. ResourceKit is built from a
 * ResourceKitImpl, and L10nRewriter from the config prototype plus a Profile provider. Every
 * create rethrows InstanceProducingException unchanged and wraps any other Throwable in one tagged
 * with the product's class.
 */
package talvalin.framework.resource.internal;

import talvalin.framework.assist.LazySingleton;
import talvalin.framework.assist.codegen.Genstamp;
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Catalog;
import talvalin.framework.ioc.ioclet.DefaultPolysupplier;
import talvalin.framework.ioc.ioclet.DefaultProvider;
import talvalin.framework.ioc.ioclet.Factory;
import talvalin.framework.ioc.ioclet.Ioclet;
import talvalin.framework.ioc.ioclet.SingletonFactory;
import talvalin.framework.ioc.key.TypeKey;
import talvalin.framework.ioc.production.InstanceProducingException;
import talvalin.framework.profile.Profile;
import talvalin.framework.resource.ResourceKit;
import talvalin.framework.resource.ResourceOptionsPrototype;
import talvalin.framework.resource.rewriters.ParamRewriter;
import talvalin.framework.resource.rewriters.PrefixRewriter;
import talvalin.framework.resource.rewriters.localization.L10nRewriter;
import talvalin.framework.resource.rewriters.localization.L10nRewriterConfigPrototype;

@Genstamp(
        generator = "talvalin.framework.ioc.codegen.generator.IocletGenerator",
        timestamp = "2023-11-27T16:00:02.181Z",
        hashId = "19145cfa-6960-4f70-aa5f-be7f6f3a1e55",
        comments = "Producer: talvalin.framework.resource.internal.ResourceProducer"
)
public final class ResourceIoclet implements Ioclet {

    /**
     * The anonymous create() builds a ResourceProducer. The ResourceKit and config-prototype
     * factories both reach it only through producer.get(), so they share whatever instance this
     * holder returns.
     */
    private final LazySingleton<ResourceProducer> producer
            = new LazySingleton<>() {
        @Override
        public final ResourceProducer create() {
            return new ResourceProducer();
        }
    };

    /**
     * The id is the producer class's fully qualified name, given as a literal rather than taken
     * from the class object.
     */
    @Override
    public final String getId() {
        return "talvalin.framework.resource.internal.ResourceProducer";
    }

    public Factory<ResourceKit> getResourcesKitFactory0() {
        return new SingletonFactory<ResourceKit>() {
            // Null until setup runs. create dereferences it, so calling create before setup raises
            // a NullPointerException, which the Throwable catch wraps in an
            // InstanceProducingException.
            private Factory<ResourceKitImpl> implFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                this.implFac = ioc.factory(new TypeKey(
                        "talvalin.framework.resource.internal.ResourceKitImpl"
                ));
            }

            // The implementation is fetched with the same fabrication ticket and handed to the
            // producer, which turns it into the ResourceKit.
            public final ResourceKit create(Object fabricationTicket) {
                try {
                    return producer.get().getResourcesKit(
                            this.implFac.get(fabricationTicket)
                    );
                } catch (InstanceProducingException ipe) {
                    // Rethrown as is, so a failure from the nested ResourceKitImpl factory is not
                    // wrapped a second time under ResourceKit.
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, ResourceKit.class);
                }
            }
        };

    }

    /**
     * There are no dependencies, so setup is empty. This factory is one source for the
     * config-prototype key that the L10nRewriter factory's setup looks up.
     */
    public Factory<L10nRewriterConfigPrototype> getDefaultRewriterConfigPrototypeFactory1() {
        return new SingletonFactory<L10nRewriterConfigPrototype>() {

            @Override
            public final void setup(AdvancedIoc ioc) {
            }

            public final L10nRewriterConfigPrototype create(Object fabricationTicket) {
                try {
                    return producer.get().getDefaultRewriterConfigPrototype();
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, L10nRewriterConfigPrototype.class);
                }
            }
        };

    }

    public Factory<ResourceKitImpl> getResourceKitImplFactory2() {
        return new SingletonFactory<ResourceKitImpl>() {
            private Factory<ResourceOptionsPrototype> configsFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                // Unlike every other setup here, this lookup uses factoryOrNull. Its result goes
                // unchanged into the DefaultPolysupplier below.
                this.configsFac = ioc.factoryOrNull(new TypeKey(
                        "talvalin.framework.resource.ResourceOptionsPrototype"
                ));
            }

            public final ResourceKitImpl create(Object fabricationTicket) {
                try {
                    // Each create call builds a new ResourceKitImpl. The options arrive through a
                    // polysupplier wrapping the factory, not as one resolved instance.
                    return new ResourceKitImpl(new DefaultPolysupplier<ResourceOptionsPrototype>(
                            this.configsFac
                    ));
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, ResourceKitImpl.class);
                }
            }
        };

    }

    /**
     * This factory and the ParamRewriter factory below take no dependencies. They only call a
     * no-argument constructor inside the same rethrow-or-wrap pattern.
     */
    public Factory<PrefixRewriter> getPrefixRewriterFactory3() {
        return new SingletonFactory<PrefixRewriter>() {

            @Override
            public final void setup(AdvancedIoc ioc) {
            }

            public final PrefixRewriter create(Object fabricationTicket) {
                try {
                    return new PrefixRewriter();
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, PrefixRewriter.class);
                }
            }
        };

    }

    public Factory<ParamRewriter> getParamRewriterFactory4() {
        return new SingletonFactory<ParamRewriter>() {

            @Override
            public final void setup(AdvancedIoc ioc) {
            }

            public final ParamRewriter create(Object fabricationTicket) {
                try {
                    // Any exception thrown by the constructor reaches the catches below, so it
                    // surfaces as an InstanceProducingException for ParamRewriter.
                    return new ParamRewriter();
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, ParamRewriter.class);
                }
            }
        };

    }

    /**
     * This factory holds two dependency fields filled in setup, so setup must run before create
     * here too.
     */
    public Factory<L10nRewriter> getL10nRewriterFactory5() {
        return new SingletonFactory<L10nRewriter>() {
            private Factory<L10nRewriterConfigPrototype> configFac;

            private Factory<Profile> profileProvFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                this.configFac = ioc.factory(new TypeKey(
                        "talvalin.framework.resource.rewriters.localization.L10nRewriterConfigPrototype"
                ));
                // The Profile factory is stored here but not called in create. It is only passed
                // on inside the provider.
                this.profileProvFac = ioc.factory(new TypeKey(
                        "talvalin.framework.profile.Profile"
                ));
            }

            public final L10nRewriter create(Object fabricationTicket) {
                try {
                    // The config is fetched now with the ticket. Profile is passed as a
                    // DefaultProvider holding its factory and the same ticket, not as a built
                    // instance.
                    return new L10nRewriter(this.configFac.get(fabricationTicket),
                            new DefaultProvider<Profile>(
                                    this.profileProvFac,
                                    fabricationTicket
                            )
                    );
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, L10nRewriter.class);
                }
            }
        };

    }

    /**
     * Every key is tested with the same accept arguments. A rejected key skips its getter, so no
     * factory object is built for it. An accepted key gets a new anonymous factory each time this
     * method runs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void addFactories(Catalog catalog) {
        // ResourceKit's factory needs the ResourceKitImpl key at setup, and that key is offered
        // separately below. Accepting this key alone does not register the implementation.
        if (catalog.accept(new TypeKey(
                "talvalin.framework.resource.ResourceKit"
        ), null, null, false)) {
            catalog.add(getResourcesKitFactory0());
        }
        if (catalog.accept(new TypeKey(
                "talvalin.framework.resource.rewriters.localization.L10nRewriterConfigPrototype"
        ), null, null, false)) {
            catalog.add(getDefaultRewriterConfigPrototypeFactory1());
        }
        if (catalog.accept(new TypeKey(
                "talvalin.framework.resource.internal.ResourceKitImpl"
        ), null, null, false)) {
            catalog.add(getResourceKitImplFactory2());
        }
        if (catalog.accept(new TypeKey(
                "talvalin.framework.resource.rewriters.PrefixRewriter"
        ), null, null, false)) {
            catalog.add(getPrefixRewriterFactory3());
        }
        if (catalog.accept(new TypeKey(
                "talvalin.framework.resource.rewriters.ParamRewriter"
        ), null, null, false)) {
            catalog.add(getParamRewriterFactory4());
        }
        if (catalog.accept(new TypeKey(
                "talvalin.framework.resource.rewriters.localization.L10nRewriter"
        ), null, null, false)) {
            catalog.add(getL10nRewriterFactory5());
        }
    }
}
