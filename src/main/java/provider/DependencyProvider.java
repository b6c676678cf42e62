package provider;

// A dependency that supplies its object on each get().
public interface DependencyProvider extends Dependency, Provider {
}
