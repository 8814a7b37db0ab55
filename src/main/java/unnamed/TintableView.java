/*
 * A View whose background takes a support tint.
 */
package unnamed;

public interface TintableView {
}
