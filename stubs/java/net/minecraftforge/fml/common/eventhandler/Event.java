// Stand-in for Forge's Event (stubs/): only what this project calls.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /** True when the event's class, or a class it extends, is marked @Cancelable. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(Cancelable.class)) return true;
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be canceled");
        canceled = cancel;
    }
}
