// Stand-in for androidx.fragment's SpecialEffectsController.Operation, reached through the effect that owns it.
package transitions;

public final class TransitionOperation {
    public final Owner owner;
    public boolean completed;

    public TransitionOperation(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final Object controller;

        public Owner(Object controller) {
            this.controller = controller;
        }
    }
}
