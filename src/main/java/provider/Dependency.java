package provider;

// Something a class is given to reach another object through.
public interface Dependency {
}
