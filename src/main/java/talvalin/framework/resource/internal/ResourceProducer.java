/*
 * Provides the kit interface as the given implementation object itself, and a new default
 * localization config.
 */
package talvalin.framework.resource.internal;

import talvalin.framework.resource.ResourceKit;
import talvalin.framework.resource.rewriters.localization.L10nRewriterConfigPrototype;

/** Produces what ResourceIoclet does not construct itself. */
public class ResourceProducer {

    public ResourceKit getResourcesKit(ResourceKitImpl impl) {
        return impl;
    }

    /**
     * Each call builds a separate config, so any sharing rests on the caller.
     */
    public L10nRewriterConfigPrototype getDefaultRewriterConfigPrototype() {
        return new L10nRewriterConfigPrototype();
    }
}
