// Stand-in for Luban (top.zibin.luban), which no registry serves. Written from the callers.
package top.zibin.luban;

/** Whether the image at a path is to be compressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}
