/*
 * One entry of a template's item list.
 */
package unnamed;

public interface ListItem {
}
