/*
 * Makes an instance of a class without running a constructor.
 */
package unnamed;

public abstract class ObjectAllocator {
    public abstract Object newInstance(Class cls) throws Exception;
}
