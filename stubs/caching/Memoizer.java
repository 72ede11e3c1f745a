// Stand-in for Dagger's DoubleCheck: a provider that makes its value once.
package caching;

import javax.inject.Provider;

public final class Memoizer {
    public static Provider memoize(Provider provider) {
        Object[] made = new Object[1];
        return () -> {
            synchronized (made) {
                // Unlike DoubleCheck, which keeps a null result as the value, this stub does not
                // keep a null, so the provider runs again on the next get.
                if (made[0] == null) made[0] = provider.get();
                return made[0];
            }
        };
    }
}
