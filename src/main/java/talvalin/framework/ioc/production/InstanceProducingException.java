package talvalin.framework.ioc.production;

/** Tells which type could not be produced, keeping what went wrong as the cause. */
public class InstanceProducingException extends RuntimeException {

    public InstanceProducingException(Throwable cause, Class<?> type) {
        super("Could not produce " + type.getName(), cause);
    }
}
