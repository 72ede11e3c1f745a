// Stand-in for R8's merged holder; as media3's stream callback owner it holds the audio output (target);
// over a FragmentActivity it is androidx.lifecycle's ViewModelProvider: one view model of each class.
package app.scheduler.config;

public class ProviderHolder {
    public final Object target;

    public ProviderHolder(Object target) {
        this.target = target;
    }

    public Object get(Class<?> modelClass) {
        return ((fragment.FragmentActivity) target).viewModels.computeIfAbsent(modelClass, type -> {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type, e);
            }
        });
    }
}
