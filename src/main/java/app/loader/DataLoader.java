package app.loader;

// A loader of data for a model.
public interface DataLoader {
}
