package app.slices;

// Checks extracted pack files.
public final class VerificationStep {
}
