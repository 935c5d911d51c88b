package talvalin.framework.resource;

/** What the resource module hands to the application. */
public interface ResourceKit {
}
