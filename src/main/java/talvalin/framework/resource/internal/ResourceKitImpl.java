package talvalin.framework.resource.internal;

import java.util.List;
import java.util.function.Supplier;
import talvalin.framework.resource.ResourceKit;
import talvalin.framework.resource.ResourceOptionsPrototype;

/** The resource kit; it takes the options as a supplier so none are fetched while it is built. */
public class ResourceKitImpl implements ResourceKit {

    final Supplier<List<ResourceOptionsPrototype>> options;

    public ResourceKitImpl(Supplier<List<ResourceOptionsPrototype>> options) {
        this.options = options;
    }
}
