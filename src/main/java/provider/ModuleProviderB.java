/*
 * Provider singleton for the Dependency that ProviderModule.providesB builds. Every get call goes
 * through provideB, which invokes providesB anew and passes its result through
 * Preconditions.checkNotNull along with a message.
 */
package provider;

import inject.Preconditions;
import inject.Provider;

public final class ModuleProviderB implements Provider<Dependency> {

    public static ModuleProviderB getInstance() {
        return ModuleProviderB.Holder.INSTANCE;
    }

    public static Dependency provideB() {
        return Preconditions.checkNotNull(ProviderModule.providesB(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Dependency get() {
        return provideB();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily once.
     */
    private static final class Holder {
        private static final ModuleProviderB INSTANCE = new ModuleProviderB();
    }
}
