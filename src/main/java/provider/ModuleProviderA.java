/*
 * Provider singleton for the Dependency that ProviderModule.providesA builds. Every get call goes
 * through provideA, which invokes providesA anew and passes its result through
 * Preconditions.checkNotNull along with a message.
 */
package provider;

import inject.Preconditions;
import inject.Provider;

public final class ModuleProviderA implements Provider<Dependency> {

    public static ModuleProviderA getInstance() {
        return ModuleProviderA.Holder.INSTANCE;
    }

    public static Dependency provideA() {
        return Preconditions.checkNotNull(ProviderModule.providesA(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Dependency get() {
        return provideA();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily once.
     */
    private static final class Holder {
        private static final ModuleProviderA INSTANCE = new ModuleProviderA();
    }
}
