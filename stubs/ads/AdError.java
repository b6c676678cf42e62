// Stands in for the ad SDK's load error.
package ads;

public final class AdError {
}
