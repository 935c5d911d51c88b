package talvalin.framework.resource;

/** Options that an application may register for the resource kit. */
public class ResourceOptionsPrototype {
}
