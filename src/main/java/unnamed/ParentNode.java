/*
 * The parent job a ChildHandle belongs to (marker type).
 */
package unnamed;

public interface ParentNode {
}
